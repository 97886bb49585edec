package com.zentaria.ipebg.ndasign.bean;

/**
 * Card-number check of an employee after the password login.
 */
public class ValidEmployeeParam {
    private String empNO;
    /**
     * cardNum is text, so leading zeros in the card number are kept.
     */
    private String cardNum;

    public void setEmpNO(String empNO) {
        this.empNO = empNO;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
