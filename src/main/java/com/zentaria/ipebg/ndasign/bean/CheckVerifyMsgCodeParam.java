/*
 * Holds a single identifying code string, which is null until setIdentifyingCode is called, and
 * its format is never checked.
 */
package com.zentaria.ipebg.ndasign.bean;

public class CheckVerifyMsgCodeParam {
    private String identifyingCode;

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

}
