/*
 * Reassembles quote frames from a byte stream and applies their fields to the cached MarketData in
 * GlobalApplication. feed stores new bytes, joining them after any tail left by the previous
 * parse. parsePackets cuts the buffer into frames using the length that follows the 0xFF head
 * byte, keeps an incomplete tail in remainder, and passes each frame to handlePacket. handlePacket
 * drops quotes older than the cache, updates known goods and posts their market keys on the
 * EventBus. Call feed before each parsePackets; both methods lock the instance.
 */
package com.message.tas.tcp;

import com.message.tas.EventBus;
import com.taldevan.smaetrader.mobile_core.utils.ByteUtil;
import com.taldevan.smaetrader.mobile_core.utils.LogUtil;
import com.ysdz.tas.global.GlobalApplication;
import com.ysdz.tas.trade.data.MarketData;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TradeMessageParser {
	private byte[] buffer = null;
	/**
	 * Holds the end of the last parse that did not form a whole frame; feed puts it in front of
	 * the next data.
	 */
	private byte[] remainder = null;
	/**
	 * Counts joins with remainder; once it reaches 2, the next feed drops remainder and resets the
	 * count.
	 */
	int appendCount = 0;

	private ArrayList packets = new ArrayList();

	private ArrayList results = new ArrayList();

	private int sequence = 0;

	private int retryCount = 0;

	/**
	 * Only stores the data; nothing is parsed until parsePackets is called.
	 */
	public TradeMessageParser(byte[] data) {
		feed(data);
	}

	private HashMap splitFields(String data) {
		HashMap map = new HashMap();
		String[] fields = data.split(QuoteTikPart.FieldStart + "");
		for (int j = 0; j < fields.length; j++) {
			if (!"".equals(fields[j])) {
				String[] subFields = fields[j].split(QuoteTikPart.ValueStart + "");

				if (subFields.length == 1)
					continue;

				map.put(subFields[0], subFields[1]);
			}

		}

		System.gc();
		return map;
	}
	
	// True when the incoming date and time are earlier than those of the cached quote.
	private boolean isOlderThanCache(String currencyCode, HashMap kvfs) {
		
		String goodsCode = (String) kvfs.get(new String(new byte[]{QuoteTikPart.GoodsCode}));
		MarketData exist = GlobalApplication.getInstance().getMarketDataMap().get(currencyCode + goodsCode);
		
		if (exist == null) {
			return false;
		}
		
		if (exist.getData() == null) {
			return false;
		}
		
		String date = (String) kvfs.get(new String(new byte[]{QuoteTikPart.Date}));
		String time = (String) kvfs.get(new String(new byte[]{QuoteTikPart.Time}));
		
		if (time == null) {
			time = "";
		}
		
		// This is a plain string comparison against the cache's date plus its time with colons
		// removed, so it orders correctly only when both sides use the same digit layout. Equal
		// values do not count as older, so they are applied.
		return (date + time).compareTo(exist.getData() + exist.getAtTime().replace(":", "")) < 0;
	}

	/**
	 * Returns null for frames under 23 bytes and "" otherwise. Byte 6 of the frame gives the
	 * currency code, which together with the goods code forms the MarketData map key. The body is
	 * every byte from index 15 up to, but not including, the last byte.
	 */
	private String handlePacket(byte[] data) {
		if (data == null || data.length < 23) {
			return null;
		}
		
		byte[] body = new byte[data.length - 15 - 1 ];
		
		// Byte.toString gives a signed value, so 256 is added to negatives: byte -56 becomes
		// "200".
		String currencyCode = Byte.toString(data[6]);
		if(Integer.parseInt(currencyCode)<0)
			currencyCode = String.valueOf(Integer.parseInt(currencyCode)+256);
		
		System.arraycopy(data, 15, body, 0, body.length);
		
		String[] priceSplits = new String(body).split(QuoteTikPart.PriceSplit+"");
		
		boolean changed = false;

		List list = new ArrayList();
			
		for (int j = 0; j < priceSplits.length; j++) {
			
			LogUtil.debug(" priceSplits : ", priceSplits[j]);
			
			if (!"".equals(priceSplits[j])) {
				HashMap kvfs = splitFields(priceSplits[j]);
				
				if (isOlderThanCache(currencyCode, kvfs)) {
					continue;
				}
				
				String goodsCode = null;
				try {
					goodsCode = (String) kvfs.get(new String(new byte[]{QuoteTikPart.GoodsCode}, "utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Quotes with no goods code, or for goods not in the map, are ignored.
				if (goodsCode != null) {
					if (!goodsCode.equals("") && GlobalApplication.getInstance().getMarketDataMap().get(currencyCode + goodsCode) != null) {
						MarketData marketData = GlobalApplication.getInstance().getMarketDataMap().get(currencyCode + goodsCode);
						
						list.add(GlobalApplication.getInstance().getMarketKey(goodsCode, currencyCode));
						
						Iterator it = kvfs.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry<String, String> entry = (Map.Entry<String, String>) it
									.next();
							if (entry.getKey().getBytes().length == 0)
								continue;
							
							byte key = entry.getKey().getBytes()[0];
							
							String value = entry.getValue();
							
							// setUpDownPriceColor runs before setLast, so any cached Last it reads
							// still holds the previous price.
							if (key == QuoteTikPart.Last) {
								marketData.setUpDownPriceColor(value);
								marketData.setLast(value);
							} else if (key == QuoteTikPart.Bid) {
								marketData.setUpDownColor(value);
								marketData.setBuyPrice(value);
							} else if (key == QuoteTikPart.Ask) {
								marketData.setSellPrice(value);
							} else if (key == QuoteTikPart.Time) {
								marketData.setAtTime(GlobalApplication.getInstance().formatTime(value));
							} else if (key == QuoteTikPart.Date) {
								marketData.setData(value);
							}else if(key == QuoteTikPart.Highest){
								// The incoming Highest is stored only when the cached Last is
								// above the cached Highest as a number. Lowest mirrors this.
								if(marketData.getLast() != null && marketData.getHighest() != null){
									// Entries arrive in HashMap order, so the Last compared here
									// may already hold this quote's value or may still be the
									// cached one. For example, a cached Last of 10.5 above a
									// cached Highest of 10.2 stores the incoming Highest.
									if(new BigDecimal(marketData.getLast()).compareTo(new BigDecimal(marketData.getHighest())) > 0){
										marketData.setHighest(value);
									}
								}
							}else if(key == QuoteTikPart.Lowest){
								if(marketData.getLast() != null && marketData.getLowest() != null){
									if(new BigDecimal(marketData.getLast()).compareTo(new BigDecimal(marketData.getLowest())) < 0)
										marketData.setLowest(value);
								}
							}
						}
						// Set once a known goods code has been matched, even if none of its fields
						// were handled.
						changed = true;
					}
				}
			}
		}

		if (changed) {
			new EventBus().post((String[]) list.toArray(new String[0]),
					"10001002", 0);
		}

		System.gc();
		return "";
	}

	private int readLength(byte... b) {
		return ByteUtil.bytesToInt(b);
	}
	
	// Splits the buffer into frames by their length field; an incomplete tail is kept for the next feed.
	public synchronized void parsePackets() {
		try {
			// If the first byte is not 0xFF, nothing is parsed, and any tail from an earlier parse
			// is left as it was.
			if(this.buffer[0] == -1) {
				boolean isFinish = true;
				LogUtil.info("sdasdas", " YCL -- >"+this.buffer.length);
				int offset = 0;
				do {
					byte[] length = new byte[4];
					// A tail under 5 bytes cannot hold head and length, so it is kept. A buffer
					// ending exactly on a frame keeps an empty array, which the next feed does not
					// count as a join.
					if(this.buffer.length - offset < (1 + length.length)) {
						remainder = new byte[this.buffer.length - offset];
						System.arraycopy(this.buffer, offset, remainder, 0, remainder.length);
						break;
					}
					System.arraycopy(this.buffer, offset + 1, length, 0, length.length);
					int sumLength = readLength(length);
					// A length smaller than the head plus the length field cannot describe a
					// frame, so parsing stops and the rest of the buffer is not kept.
					if(sumLength < (1 + length.length)) {
						break;
					}
					// A buffer that is exactly one frame is queued without copying, and the loop
					// ends.
					if(offset == 0 && sumLength == this.buffer.length) {
						this.packets.add(buffer);
						isFinish = false;
					} else if(sumLength <= this.buffer.length - offset) {
						byte[] tmp = new byte[sumLength];
						System.arraycopy(this.buffer, offset, tmp, 0, tmp.length);
						this.packets.add(tmp);
						offset += sumLength;
					} else if(sumLength > this.buffer.length - offset) {
						// The bytes left are kept for the next feed.
						int tmpLen = this.buffer.length - offset;
						remainder = new byte[tmpLen];
						System.arraycopy(this.buffer, offset, remainder, 0, remainder.length);
						isFinish = false;
					}
					
				} while (isFinish);
				
				for (int i = 0; i < packets.size(); i++) {
					// Frames whose byte 5 is 18 are skipped, and only frames starting with 0xFF
					// reach handlePacket.
					if(((byte[])packets.get(i)).length > 5 && ((byte[])packets.get(i))[0] == (byte)-1 && ((byte[])packets.get(i))[5] == (byte)18) {
						continue;
					}
					if(((byte[])packets.get(i))[0] == (byte)-1) {
						results.add(handlePacket((byte[]) packets.get(i)));
					}
				}
			}
		} catch (Exception e) {
			// Any exception, such as a null buffer, ends the call.
			e.printStackTrace();
		} finally {
			// Cleared however the call ends, so no frame is parsed twice.
			this.results.clear();
			this.packets.clear();
		}
	}
	
	public synchronized void feed(byte[] data) {

		// After two joins since the last reset, the tail held now is dropped instead of joined:
		// join, join, and then the third feed's data is used alone.
		if (appendCount == 2) {           
			remainder = null; 
			appendCount = 0;
		}
		if (remainder != null && remainder.length > 0) {
			appendCount ++;
			LogUtil.error( " AnalysisTradeMessage " ,"有数据拼接情况");
			buffer = new byte[remainder.length + data.length];
			System.arraycopy(remainder, 0, buffer, 0, remainder.length);
			System.arraycopy(data, 0, buffer, remainder.length, data.length);
			remainder = null;
		} else {
			this.buffer = data;
		}
	}
}
