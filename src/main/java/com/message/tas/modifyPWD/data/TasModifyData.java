package com.message.tas.modifyPWD.data;

import com.message.tas.global.TasData;

/**
 * Modify-password request: the old and new password, with the trade code, account type and
 * serial number that ModifyPWDHandler fills in.
 */
public class TasModifyData extends TasData {
	private String TradeCode;
	private String AccountType;
	private String OldPWD;
	private String NewPWD;
	
	private int SerialNumber;
	
	public void setAccountType(String accountType) {
		AccountType = accountType;
	}
	public void setNewPWD(String newPWD) {
		NewPWD = newPWD;
	}
	public void setOldPWD(String oldPWD) {
		OldPWD = oldPWD;
	}
	public void setSerialNumber(int serialNumber) {
		SerialNumber = serialNumber;
	}
	public void setTradeCode(String tradeCode) {
		TradeCode = tradeCode;
	}
	/**
	 * Strings start as "" and SerialNumber as -1.
	 */
	public TasModifyData(){
		
		TradeCode = "";
		AccountType = "";
		OldPWD = "";
		NewPWD = "";
		SerialNumber = -1;
	}
	
}
