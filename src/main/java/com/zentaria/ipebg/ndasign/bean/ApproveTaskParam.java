/*
 * Pairs one signature URL with a list of form numbers. The list is stored by reference, not
 * copied, so later changes the caller makes to that list are seen through getFormNO.
 */
package com.zentaria.ipebg.ndasign.bean;

import java.util.List;

public class ApproveTaskParam {
    private String userSignUrl;
    private List<String> formNO;

    public ApproveTaskParam(String userSignUrl, List<String> formNO) {
        this.userSignUrl = userSignUrl;
        this.formNO = formNO;
    }

    public String getUserSignUrl() {
        return userSignUrl;
    }

    public void setUserSignUrl(String userSignUrl) {
        this.userSignUrl = userSignUrl;
    }

    public List<String> getFormNO() {
        return formNO;
    }

    public void setFormNO(List<String> formNO) {
        this.formNO = formNO;
    }
}
