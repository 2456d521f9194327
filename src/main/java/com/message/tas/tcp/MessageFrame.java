package com.message.tas.tcp;

public class MessageFrame {
	private int length = 2;
	
	private byte type = 0x40;
	private byte[] lengthBytes = new byte[2];
	private byte[] data = null;
	
	/**
	 * lengthBytes holds the fixed length 2 low byte first: {2, 0}. Null data throws a checked
	 * Exception that the constructor does not declare.
	 */
	public MessageFrame(byte[] data) {
		lengthBytes[1] = (byte) ((length & 0xFF00) >> 8); 
		lengthBytes[0] = (byte)(length & 0xFF);
		if(data == null) {
			throw sneakyThrow(new Exception());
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

	// Throws a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
