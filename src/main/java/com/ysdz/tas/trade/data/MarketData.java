package com.ysdz.tas.trade.data;

import java.math.BigDecimal;

/**
 * One market's cached quote. Prices, date and time are kept as the text the quote server sends.
 */
public class MarketData {
    public static final int RED = 0xFFFF0000;
    public static final int GREEN = 0xFF00FF00;

    /**
     * 3-digit market code then goods code, e.g. "005ABC123".
     */
    private String symbol;
    private String last;
    private String buyPrice;
    private String sellPrice;
    private String highest;
    private String lowest;
    private String data;
    private String atTime;
    private int upDownPriceColor;
    private int upDownColor;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getHighest() {
        return highest;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }

    public String getLowest() {
        return lowest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }

    /**
     * The quote's date, yyyyMMdd.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The quote's time, HH:mm:ss.
     */
    public String getAtTime() {
        return atTime;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public int getUpDownPriceColor() {
        return upDownPriceColor;
    }

    /**
     * Call before the new last price is stored: red when it rose, green when it fell.
     */
    public void setUpDownPriceColor(String newLast) {
        upDownPriceColor = upDownColor(last, newLast, upDownPriceColor);
    }

    public int getUpDownColor() {
        return upDownColor;
    }

    /**
     * Call before the new buy price is stored: red when it rose, green when it fell.
     */
    public void setUpDownColor(String newBid) {
        upDownColor = upDownColor(buyPrice, newBid, upDownColor);
    }

    private static int upDownColor(String current, String value, int color) {
        if (current == null || value == null) {
            return color;
        }
        try {
            int change = new BigDecimal(value).compareTo(new BigDecimal(current));
            return change > 0 ? RED : change < 0 ? GREEN : color;
        } catch (NumberFormatException e) {
            return color;
        }
    }
}
