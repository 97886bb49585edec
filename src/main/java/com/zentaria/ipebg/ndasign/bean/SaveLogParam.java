/*
 * Mutable request object of nine string fields: name, phone, ID number, bank card and employee
 * number, the check's result and response data, and the user's location and device info. Only
 * bankNo, empNo and responseResult can be read back.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * Audit record of one identity check.
 */
public class SaveLogParam {
    private String userNameSimple;
    private String cellphone;
    private String idNum;
    private String bankNo;
    private String empNo;
    /**
     * responseResult and responseData are separate fields, so a caller can set the outcome and the
     * full response independently.
     */
    private String responseResult;
    private String responseData;
    private String userLocation;
    private String deviceInfo;

    public void setUserNameSimple(String userNameSimple) {
        this.userNameSimple = userNameSimple;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(String responseResult) {
        this.responseResult = responseResult;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
