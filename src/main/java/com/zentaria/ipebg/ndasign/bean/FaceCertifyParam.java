package com.zentaria.ipebg.ndasign.bean;

/**
 * Face photo (base64) with the person and device it belongs to.
 */
public class FaceCertifyParam {
    private String imgbs;
    private String deviceInfo;
    private String userLocation;
    private String name;
    private String usid;

    public String getImgbs() {
        return imgbs;
    }

    public void setImgbs(String imgbs) {
        this.imgbs = imgbs;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsid() {
        return usid;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }
}
