/*
 * Holds the account type that ModifyPWDHandlerTest expects to become the AccountType of a
 * modify-password request.
 */
package com.ysdz.tas.trade.data;

/**
 * The logged-in account.
 */
public class AccountInfo {
    private String accountType;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
