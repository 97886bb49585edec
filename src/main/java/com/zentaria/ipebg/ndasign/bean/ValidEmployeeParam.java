package com.zentaria.ipebg.ndasign.bean;

/**
 * Card-number check of an employee after the password login.
 */
public class ValidEmployeeParam {
    private String empNO;
    private String cardNum;

    public String getEmpNO() {
        return empNO;
    }

    public void setEmpNO(String empNO) {
        this.empNO = empNO;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
