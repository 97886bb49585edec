/*
 * Pairs one form number with one signature URL. Both are set by the constructor and can be
 * replaced through setters, while ApproveTaskParam carries the same URL with a list of form
 * numbers instead.
 */
package com.zentaria.ipebg.ndasign.bean;

public class SignAgreementParam {
    private String formNO;
    private String userSignUrl;

    public SignAgreementParam(String formNO, String userSignUrl) {
        this.formNO = formNO;
        this.userSignUrl = userSignUrl;
    }

    public String getFormNO() {
        return formNO;
    }

    public void setFormNO(String formNO) {
        this.formNO = formNO;
    }

    public String getUserSignUrl() {
        return userSignUrl;
    }

    public void setUserSignUrl(String userSignUrl) {
        this.userSignUrl = userSignUrl;
    }
}
