package com.zentaria.ipebg.ndasign.bean;

/**
 * New account as the registration screens collect it.
 */
public class RegisterParam {
    private String email;
    private String empNO;
    private String qaNo;
    private String buyer;
    private String password;
    private String provinces;
    private String city;
    private String supplierCode;
    private String comsumptionBank;
    private String homeBank;
    private String accountNumber;

    public RegisterParam(String email, String empNO, String qaNo, String buyer, String password, String provinces, String city, String supplierCode, String comsumptionBank, String homeBank, String accountNumber) {
        this.email = email;
        this.empNO = empNO;
        this.qaNo = qaNo;
        this.buyer = buyer;
        this.password = password;
        this.provinces = provinces;
        this.city = city;
        this.supplierCode = supplierCode;
        this.comsumptionBank = comsumptionBank;
        this.homeBank = homeBank;
        this.accountNumber = accountNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmpNO() {
        return empNO;
    }

    public void setEmpNO(String empNO) {
        this.empNO = empNO;
    }

    public String getQaNo() {
        return qaNo;
    }

    public void setQaNo(String qaNo) {
        this.qaNo = qaNo;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getComsumptionBank() {
        return comsumptionBank;
    }

    public void setComsumptionBank(String comsumptionBank) {
        this.comsumptionBank = comsumptionBank;
    }

    public String getHomeBank() {
        return homeBank;
    }

    public void setHomeBank(String homeBank) {
        this.homeBank = homeBank;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
