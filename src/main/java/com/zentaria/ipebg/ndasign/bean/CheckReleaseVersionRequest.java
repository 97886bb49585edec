package com.zentaria.ipebg.ndasign.bean;

/**
 * Asks for the newest release of one app type.
 */
public class CheckReleaseVersionRequest {
    /**
     * Null until setType is called.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
