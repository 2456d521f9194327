package com.message.tas.tcp;

public class MessageFrame {
	private int length = 2;
	
	private byte type = 0x40;
	private byte[] lengthBytes = new byte[2];
	private byte[] data = null;
	
	/**
	 * lengthBytes holds the fixed length 2 low byte first: {2, 0}. Null data throws an
	 * Exception.
	 */
	public MessageFrame(byte[] data) throws Exception {
		lengthBytes[1] = (byte) ((length & 0xFF00) >> 8); 
		lengthBytes[0] = (byte)(length & 0xFF);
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

	public byte[] getLengthBytes() {
		return lengthBytes;
	}
}
