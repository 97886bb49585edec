/*
 * Mutable holder of a site id, a department code and a boolean check flag.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * A department that the group records can be filtered by.
 */
public class DeptBean {
    private String siteId;
    private String deptCode;
    /**
     * Starts false, so an object that is never set reads as unchecked.
     */
    private boolean check;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
