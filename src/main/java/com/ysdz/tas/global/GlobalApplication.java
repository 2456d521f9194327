package com.ysdz.tas.global;

import com.ysdz.tas.trade.data.AccountInfo;
import com.ysdz.tas.trade.data.MarketData;

import java.util.HashMap;

/**
 * App-wide state: the trade code, the account and the cached market data.
 */
public class GlobalApplication {
    private static GlobalApplication instance;

    private String tradeCode;
    private AccountInfo accountInfo = new AccountInfo();
    /**
     * Market key (see getMarketKey) to MarketData, shared by QuoteSession and TradeMessageParser.
     */
    private final HashMap<String, MarketData> marketDataMap = new HashMap<String, MarketData>();

    public static synchronized GlobalApplication getInstance() {
        if (instance == null) {
            instance = new GlobalApplication();
        }
        return instance;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public HashMap<String, MarketData> getMarketDataMap() {
        return marketDataMap;
    }

    /**
     * Currency code then goods code, so "ABC123" and "5" give "5ABC123".
     */
    public String getMarketKey(String goodsCode, String currencyCode) {
        return currencyCode + goodsCode;
    }

    /**
     * HHmmss as HH:mm:ss, so "093005" gives "09:30:05"; a shorter value is returned as it is.
     */
    public String formatTime(String value) {
        if (value == null || value.length() < 6) {
            return value;
        }
        return value.substring(0, 2) + ":" + value.substring(2, 4) + ":" + value.substring(4, 6);
    }
}
