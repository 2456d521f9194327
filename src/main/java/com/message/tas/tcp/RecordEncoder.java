/*
 * Packs strings made of a three-digit market number followed by a goods code into fixed 9-byte
 * records.
 */
package com.message.tas.tcp;

public class RecordEncoder {

	/**
	 * The record needs at least 9 chars: "001ABCDEF" gives {1, ' ', 'A' to 'F', 0}. A goods code
	 * longer than six bytes overflows rec and throws, and a non-numeric market part makes parseInt
	 * throw.
	 */
	public byte[] encodeRecord(final String record) {
		byte[] rec = null;
		if (record == null) {
			return rec;
		}
		if (record.length() < 9) {
			return rec;
		}
		rec = new byte[9];
		String tmpMarket = record.substring(0, 3);
		String tmpGoodsCode = record.substring(3, record.length());
		rec[0] = (byte) Integer.parseInt(tmpMarket);
		rec[1] = " ".getBytes()[0];
		System.arraycopy(tmpGoodsCode.getBytes(), 0, rec, 2, tmpGoodsCode.getBytes().length);
		rec[8] = "\0".getBytes()[0];
		return rec;
	}

	public byte[] encodeRecords(final String[] records) {
		// A null or short record makes encodeRecord return null, and arraycopy then throws.
		byte[] bytes = new byte[records.length * 9];
		
		for (int i = 0; i < records.length; i++) {
			System.arraycopy(encodeRecord(records[i]), 0, bytes, i * 9, 9);
		}
		return bytes;
	}
}
