/*
 * Mutable request bean on top of TasData. It holds a trade code, amount, bank account number and
 * password, currency, in/out type, account type, bank id, customer sign id, old password,
 * description and serial number. The constructor gives the fields placeholder values, and callers
 * then overwrite them through the setters.
 */
package com.message.tas.glodAccess.data;

import com.message.tas.global.TasData;

public class OutAccessMoneyDataReq extends TasData {
	private String TradeCode;
	/**
	 * Amount is kept as text, and nothing in this class parses it or checks its format.
	 */
	private String Amount;
	private String BankAccountNo;
	private String Currency;
	/**
	 * OutInMoneyType, CustomerSignId and SerialNumber get -1 from the constructor as their
	 * not-yet-set value, since an int field cannot be empty.
	 */
	private int OutInMoneyType;
	private String AccountType;
	private String CusBankID;
	private int CustomerSignId;
	private String OldTaPWD;
	private String BankAccountPWD;
	private String Desc;
	
	private int SerialNumber;
	
	
	public String getAccountType() {
		return AccountType;
	}
	public String getAmount() {
		return Amount;
	}
	public String getBankAccountNo() {
		return BankAccountNo;
	}
	public String getBankAccountPWD() {
		return BankAccountPWD;
	}
	public String getCurrency() {
		return Currency;
	}
	public String getCusBankID() {
		return CusBankID;
	}
	public int getCustomerSignId() {
		return CustomerSignId;
	}
	public String getDesc() {
		return Desc;
	}
	public String getOldTaPWD() {
		return OldTaPWD;
	}
	public int getOutInMoneyType() {
		return OutInMoneyType;
	}
	public int getSerialNumber() {
		return SerialNumber;
	}
	public String getTradeCode() {
		return TradeCode;
	}
	public void setAccountType(String accountType) {
		AccountType = accountType;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
	public void setBankAccountNo(String bankAccountNo) {
		BankAccountNo = bankAccountNo;
	}
	public void setBankAccountPWD(String bankAccountPWD) {
		BankAccountPWD = bankAccountPWD;
	}
	public void setCurrency(String currency) {
		Currency = currency;
	}
	public void setCusBankID(String cusBankID) {
		CusBankID = cusBankID;
	}
	public void setCustomerSignId(int customerSignId) {
		CustomerSignId = customerSignId;
	}
	public void setDesc(String desc) {
		Desc = desc;
	}
	public void setOldTaPWD(String oldTaPWD) {
		OldTaPWD = oldTaPWD;
	}
	public void setOutInMoneyType(int outInMoneyType) {
		OutInMoneyType = outInMoneyType;
	}
	public void setSerialNumber(int serialNumber) {
		SerialNumber = serialNumber;
	}
	public void setTradeCode(String tradeCode) {
		TradeCode = tradeCode;
	}
	/**
	 * The strings start as "" and the three ints as -1. BankAccountPWD is not assigned here, so it
	 * stays null until setBankAccountPWD is called.
	 */
	public OutAccessMoneyDataReq(){
		
		TradeCode = "";
		Amount = "";
		BankAccountNo = "";
		Currency = "";
		OutInMoneyType = -1;
		AccountType = "";
		CusBankID = "";
		CustomerSignId = -1;
		OldTaPWD = "";
		Desc = "";
		SerialNumber = -1;
	}
	
}
