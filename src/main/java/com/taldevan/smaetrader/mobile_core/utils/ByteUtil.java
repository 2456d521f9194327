package com.taldevan.smaetrader.mobile_core.utils;

public final class ByteUtil {
    /**
     * 4 bytes, low byte first: the inverse of CommandBuilder.intToBytes.
     */
    public static int bytesToInt(byte[] bytes) {
        return (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }
}
