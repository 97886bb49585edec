package com.zentaria.ipebg.ndasign.bean;

/**
 * Where the newer build can be downloaded.
 */
public class CheckVersionBean {
    /**
     * No setter, so other classes can only read appUrl.
     */
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }
}
