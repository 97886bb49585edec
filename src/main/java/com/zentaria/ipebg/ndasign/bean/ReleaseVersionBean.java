package com.zentaria.ipebg.ndasign.bean;

/**
 * The newest release: version number and download url.
 */
public class ReleaseVersionBean {
    /**
     * version is a String; compare it as text or parse it first.
     */
    private String version;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
