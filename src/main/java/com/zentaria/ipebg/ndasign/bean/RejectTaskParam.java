/*
 * Wraps a list of form numbers passed to the constructor. The list is kept by reference, so later
 * changes the caller makes are seen through it.
 */
package com.zentaria.ipebg.ndasign.bean;

import java.util.List;

public class RejectTaskParam {
    public RejectTaskParam(List<String> formNO) {
        this.formNO = formNO;
    }

    private List<String> formNO;

    public List<String> getFormNO() {
        return formNO;
    }

    public void setFormNO(List<String> formNO) {
        this.formNO = formNO;
    }
}
