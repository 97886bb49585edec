package com.zentaria.ipebg.ndasign.bean;

/**
 * Employee number to check (registration, forgotten password).
 */
public class CheckNumParam {
    /**
     * Set once, in the constructor, with no setter to change it.
     */
    private String jobNum;

    public CheckNumParam(String jobNum) {
        this.jobNum = jobNum;
    }
}
