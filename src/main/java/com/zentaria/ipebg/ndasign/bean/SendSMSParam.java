/*
 * Holds nine strings: four auth fields, the contract, signer and company ids, and device info with
 * user location. Each one is null until set, and no method checks or links them.
 */
package com.zentaria.ipebg.ndasign.bean;

public class SendSMSParam {
    /**
     * Each auth field has its own setter, so an object can be only partly filled; nothing here
     * requires all four to be set.
     */
    private String authUserName;
    private String authMobile;
    private String authID;
    private String authBankNO;
    /**
     * contractId, signUserId and companyId are plain text ids, with no check between them.
     */
    private String contractId;
    private String signUserId;
    private String companyId;
    /**
     * deviceInfo and userLocation have the same names and types as in DownFileParam and
     * SaveAgreeLogParam, so one value can fill all three.
     */
    private String deviceInfo;
    private String userLocation;

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public String getAuthUserName() {
        return authUserName;
    }

    public void setAuthUserName(String authUserName) {
        this.authUserName = authUserName;
    }

    public String getAuthMobile() {
        return authMobile;
    }

    public void setAuthMobile(String authMobile) {
        this.authMobile = authMobile;
    }

    public String getAuthID() {
        return authID;
    }

    public void setAuthID(String authID) {
        this.authID = authID;
    }

    public String getAuthBankNO() {
        return authBankNO;
    }

    public void setAuthBankNO(String authBankNO) {
        this.authBankNO = authBankNO;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getSignUserId() {
        return signUserId;
    }

    public void setSignUserId(String signUserId) {
        this.signUserId = signUserId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
