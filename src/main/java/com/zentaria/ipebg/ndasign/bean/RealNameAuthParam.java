/*
 * Mutable holder of four strings, each with a getter and a setter: name, mobile number,
 * certificate number and bank card number.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * Identity that the user confirmed: name, mobile, ID and bank card.
 */
public class RealNameAuthParam {
    /**
     * Values are stored exactly as given; no field is checked here for format or emptiness.
     */
    private String name;
    private String mobile;
    private String certNO;
    private String bankNO;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCertNO() {
        return certNO;
    }

    public void setCertNO(String certNO) {
        this.certNO = certNO;
    }

    public String getBankNO() {
        return bankNO;
    }

    public void setBankNO(String bankNO) {
        this.bankNO = bankNO;
    }
}
