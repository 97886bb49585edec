/*
 * Holds a file id along with device info and user location strings, all null until set. It uses
 * the same deviceInfo and userLocation fields as SendSMSParam and SaveAgreeLogParam.
 */
package com.zentaria.ipebg.ndasign.bean;

public class DownFileParam {

    private String fileId;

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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
