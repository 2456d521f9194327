/*
 * Mutable bean on top of TasData for one exchange's settings. It holds an exchange id, three allow
 * flags, and a reckon type and reference time for both bid and market. Each value is a string
 * stored exactly as given through its setter, and the constructor makes each one empty.
 */
package com.message.tas.glodAccess.data;

import com.message.tas.global.TasData;

public class QueryTaAndReckonParameterWithExchangeData extends TasData {
	
	private String ExchID;
	/**
	 * The three IsAllow flags are plain strings; nothing here restricts or checks which values
	 * they hold.
	 */
	private String IsAllowInMoney;
	private String IsAllowClosePL;
	private String IsAllowNoSignOutMoney;
	/**
	 * Reckon types and reference times are also stored as raw strings; the times are not parsed or
	 * validated here.
	 */
	private String BidReckonType;
	private String BidReferenceTime;
	private String MarketReckonType;
	private String MarketReferenceTime;
	
	
	public String getBidReckonType() {
		return BidReckonType;
	}
	public String getBidReferenceTime() {
		return BidReferenceTime;
	}
	public String getExchID() {
		return ExchID;
	}
	public String getIsAllowClosePL() {
		return IsAllowClosePL;
	}
	public String getIsAllowInMoney() {
		return IsAllowInMoney;
	}
	public String getIsAllowNoSignOutMoney() {
		return IsAllowNoSignOutMoney;
	}
	public String getMarketReckonType() {
		return MarketReckonType;
	}
	public String getMarketReferenceTime() {
		return MarketReferenceTime;
	}
	public void setBidReckonType(String bidReckonType) {
		BidReckonType = bidReckonType;
	}
	public void setBidReferenceTime(String bidReferenceTime) {
		BidReferenceTime = bidReferenceTime;
	}
	public void setExchID(String exchID) {
		ExchID = exchID;
	}
	public void setIsAllowClosePL(String isAllowClosePL) {
		IsAllowClosePL = isAllowClosePL;
	}
	public void setIsAllowInMoney(String isAllowInMoney) {
		IsAllowInMoney = isAllowInMoney;
	}
	public void setIsAllowNoSignOutMoney(String isAllowNoSignOutMoney) {
		IsAllowNoSignOutMoney = isAllowNoSignOutMoney;
	}
	public void setMarketReckonType(String marketReckonType) {
		MarketReckonType = marketReckonType;
	}
	public void setMarketReferenceTime(String marketReferenceTime) {
		MarketReferenceTime = marketReferenceTime;
	}
	/**
	 * Every field starts as an empty string, so no getter returns null unless a setter has stored
	 * null.
	 */
	public QueryTaAndReckonParameterWithExchangeData() {
		
		ExchID = "";
		IsAllowInMoney = "";
		IsAllowClosePL = "";
		IsAllowNoSignOutMoney = "";
		BidReckonType = "";
		BidReferenceTime = "";
		MarketReckonType = "";
		MarketReferenceTime = "";
	}
	
}
