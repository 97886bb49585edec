package com.zentaria.ipebg.ndasign.bean;

/**
 * Asks whether a newer build than this one exists.
 */
public class CheckVersionRequest {
    private String packageName;
    /**
     * Kept as a String, so the caller turns the numeric version code into text.
     */
    private String versionCode;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
