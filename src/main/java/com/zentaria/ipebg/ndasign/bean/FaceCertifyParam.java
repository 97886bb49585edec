/*
 * Request object filled through setters; of its five fields only name has a getter, and the others
 * can only be written.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * Face photo (base64) with the person and device it belongs to.
 */
public class FaceCertifyParam {
    private String imgbs;
    private String deviceInfo;
    /**
     * userLocation and deviceInfo are free-form strings; the class imposes no format on them.
     */
    private String userLocation;
    private String name;
    private String usid;

    public void setImgbs(String imgbs) {
        this.imgbs = imgbs;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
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

    public void setUsid(String usid) {
        this.usid = usid;
    }
}
