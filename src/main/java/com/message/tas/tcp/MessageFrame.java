/*
 * Wraps a non-null payload with the fixed type byte 0x40 and the two-byte small-package code built
 * in the constructor; there are no public setters, so none of these can be replaced after
 * construction.
 */
package com.message.tas.tcp;

public class MessageFrame {
	private int smallPackageCode = 2;
	
	private byte type = 0x40;
	private byte[] smallPackage = new byte[2];
	private byte[] data = null;
	
	/**
	 * smallPackage holds the fixed code 2 low byte first: {2, 0}. Null data throws an
	 * Exception.
	 */
	public MessageFrame(byte[] data) throws Exception {
		smallPackage[1] = (byte) ((smallPackageCode & 0xFF00) >> 8); 
		smallPackage[0] = (byte)(smallPackageCode & 0xFF);
		if(data == null) {
			throw new Exception();
		}
		setData(data);
	}

	private void setData(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

	public byte getType() {
		return type;
	}

	public byte[] getSmallPackage() {
		return smallPackage;
	}
}
