package com.zentaria.ipebg.ndasign.bean;

/**
 * A bank whose cards are accepted.
 */
public class SupportBankInfoBean {
    /**
     * No setters: other classes can only read the bank number and name.
     */
    private String bankNo;
    private String bankName;

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }
}
