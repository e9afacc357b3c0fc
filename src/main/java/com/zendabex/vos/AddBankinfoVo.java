/*
 * Holds the four text fields of one bank account with plain getters and setters. Nothing is
 * checked or parsed, so the account number and IFSC stay exactly as the text given, leading zeros
 * included.
 */
package com.zendabex.vos;

/**
 * One bank account of the user, as the store lists it.
 */
public class AddBankinfoVo {
    private String bank_id;
    private String bank_name;
    private String bank_ifsc;
    private String bank_account_number;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_ifsc() {
        return bank_ifsc;
    }

    public void setBank_ifsc(String bank_ifsc) {
        this.bank_ifsc = bank_ifsc;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }
}
