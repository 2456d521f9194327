/*
 * Holds the fixed fields QuoteSession puts in its session header packet: type 0x21, the code 999
 * as two bytes, and a token from a constant string encoded with the platform default charset.
 */
package com.message.tas.tcp;

public class SessionHeader {
    /**
     * 999 is stored low byte first: smallPackage[0] = 0xE7, smallPackage[1] = 0x03.
     */
    private int smallPackageCode = 999;
    private byte type = 0x21;
    private byte[] smallPackage = new byte[2];
    private byte[] token = null;

    public SessionHeader() {
        smallPackage[1] = (byte) ((smallPackageCode & 0xFF00) >> 8);
        smallPackage[0] = (byte) (smallPackageCode & 0x00FF);
        token = "0NDH6bf+zvHG99Hp1qTC6w==".getBytes();
    }

    public byte[] getToken() {
        return token;
    }

    public byte getType() {
        return type;
    }

    public byte[] getSmallPackage() {
        return smallPackage;
    }
}
