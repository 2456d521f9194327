package com.message.tas.tcp;

public class SessionHeader {
    /**
     * 999 is stored low byte first: header[0] = 0xE7, header[1] = 0x03.
     */
    private int sequence = 999;
    private byte type = 0x21;
    private byte[] header = new byte[2];
    private byte[] token = null;

    public SessionHeader() {
        header[1] = (byte) ((sequence & 0xFF00) >> 8);
        header[0] = (byte) (sequence & 0x00FF);
        token = "0NDH6bf+zvHG99Hp1qTC6w==".getBytes();
    }

    public byte[] getToken() {
        return token;
    }

    public byte getType() {
        return type;
    }

    public byte[] getHeader() {
        return header;
    }
}
