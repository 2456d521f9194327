/*
 * Field store for one binary frame, with defaults for every header byte. CommandBuilder reads
 * these fields, and uses getLengthContent, to size and fill the frame. Only content is null by
 * default.
 */
package com.message.tas.tcp;

import com.message.tas.global.TasData;

public class CommandData extends TasData {
	/**
	 * -0x01 is the byte 0xFF; TradeMessageParser looks for -1 at index 0 as the start of a frame.
	 */
	private byte HEAD = -0x01;
	private byte[] length = new byte[]{0,0,0,0};
	private byte bigPackage = 0x00;
	private byte[] smallPackage = new byte[]{0,0};
	private byte[] sessionID = new byte[4];
	private byte encryptMode = 0x00;
	private byte versionCode = 0x00;
	private byte[] content = null;

	private byte END = 0x00;
	
	public byte getBigPackage() {
		return bigPackage;
	}

	public byte[] getContent() {
		return content;
	}

	public byte getEND() {
		return END;
	}

	public byte getEncryptMode() {
		return encryptMode;
	}

	public byte getHEAD() {
		return HEAD;
	}

	public byte[] getLength() {
		return length;
	}
	
	/**
	 * Counts the head, four length bytes, big package, two small package bytes, four session id
	 * bytes, encrypt mode, version and end byte, which is 15 with the default array sizes, and
	 * adds the content length: 5 content bytes give 20. It uses the current array lengths, so a
	 * longer session id set through setSessionID makes the result larger.
	 */
	public int getLengthContent(){
		
		if(getContent()!=null){
			return length.length+ 1 + 1 +smallPackage.length + sessionID.length + 1+1+getContent().length+1;
		}else{
			return length.length+ 1 + 1 +smallPackage.length + sessionID.length + 1+1+1;
		}
		
	}

	public byte[] getSessionID() {
		return sessionID;
	}

	public byte[] getSmallPackage() {
		return smallPackage;
	}

	public byte getVersionCode() {
		return versionCode;
	}

	public void setBigPackage(byte bigPackage) {
		this.bigPackage = bigPackage;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public void setEND(byte eND) {
		END = eND;
	}

	public void setEncryptMode(byte encryptMode) {
		this.encryptMode = encryptMode;
	}

	public void setHEAD(byte hEAD) {
		HEAD = hEAD;
	}

	public void setLength(byte[] length) {
		this.length = length;
	}

	public void setSessionID(byte[] sessionID) {
		this.sessionID = sessionID;
	}

	public void setSmallPackage(byte[] smallPackage) {
		this.smallPackage = smallPackage;
	}

	public void setVersionCode(byte versionCode) {
		this.versionCode = versionCode;
	}
}
