/*
 * Mutable request bean on top of TasData. It holds a customer's bank, account, currency, operator
 * and exchange ticket identifiers, a bank account password and a serial number. Callers create it
 * empty and fill it through the setters.
 */
package com.message.tas.glodAccess.data;

import com.message.tas.global.TasData;

public class BankSignPWDConfrimReq extends TasData {
	
	private String Currency;
	private String CusBankId;
	private String AccountCode;
	private String ExtOperatorID;
	private String ExchTicket;
	private String BankAccountPWD;
	
	/**
	 * The constructor does not set this, so it reads 0 until setSerialNumber is called.
	 */
	private int SerialNumber;
	
	public String getAccountCode() {
		return AccountCode;
	}
	public String getBankAccountPWD() {
		return BankAccountPWD;
	}
	public String getCurrency() {
		return Currency;
	}
	public String getCusBankId() {
		return CusBankId;
	}
	public String getExchTicket() {
		return ExchTicket;
	}
	public String getExtOperatorID() {
		return ExtOperatorID;
	}
	public int getSerialNumber() {
		return SerialNumber;
	}
	public void setAccountCode(String accountCode) {
		AccountCode = accountCode;
	}
	public void setBankAccountPWD(String bankAccountPWD) {
		BankAccountPWD = bankAccountPWD;
	}
	public void setCurrency(String currency) {
		Currency = currency;
	}
	public void setCusBankId(String cusBankId) {
		CusBankId = cusBankId;
	}
	public void setExchTicket(String exchTicket) {
		ExchTicket = exchTicket;
	}
	public void setExtOperatorID(String extOperatorID) {
		ExtOperatorID = extOperatorID;
	}
	public void setSerialNumber(int serialNumber) {
		SerialNumber = serialNumber;
	}
	/**
	 * All six strings start as "", so each getter returns an empty string rather than null until a
	 * setter stores something else.
	 */
	public BankSignPWDConfrimReq(){
		
		Currency = "";
		CusBankId = "";
		AccountCode = "";
		ExtOperatorID = "";
		ExchTicket = "";
		BankAccountPWD = "";
		
	}
	
}
