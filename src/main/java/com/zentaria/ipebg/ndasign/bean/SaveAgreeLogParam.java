/*
 * Collects the fields of one agreement log entry as separate strings. No method validates or
 * combines them, and each is null until its setter runs.
 */
package com.zentaria.ipebg.ndasign.bean;

public class SaveAgreeLogParam {


    private String cellphone;
    private String certId;
    /**
     * responseResult and responseData are separate strings that the caller sets one by one, and
     * nothing checks that they describe the same response.
     */
    private String responseResult;
    private String responseData;
    /**
     * deviceInfo and userLocation have the same names and types as in DownFileParam and
     * SendSMSParam.
     */
    private String deviceInfo;
    private String empNo;
    /**
     * realNameSimple is stored exactly as given; this class does no shortening or masking.
     */
    private String realNameSimple;
    private String userLocation;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(String responseResult) {
        this.responseResult = responseResult;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getRealNameSimple() {
        return realNameSimple;
    }

    public void setRealNameSimple(String realNameSimple) {
        this.realNameSimple = realNameSimple;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }
}
