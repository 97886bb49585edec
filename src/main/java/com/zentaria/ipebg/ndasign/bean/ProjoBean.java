/*
 * Holds a site id, a projKey and projValue pair, and a selection flag that starts as false.
 */
package com.zentaria.ipebg.ndasign.bean;

public class ProjoBean {
    private String siteId;
    private String projKey;
    private String projValue;
    /**
     * The isCheck field is exposed through isCheck() and setCheck(), so bean introspection sees a
     * property named check, the same as in Contract and ContractInfoVO.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getProjKey() {
        return projKey;
    }

    public void setProjKey(String projKey) {
        this.projKey = projKey;
    }

    public String getProjValue() {
        return projValue;
    }

    public void setProjValue(String projValue) {
        this.projValue = projValue;
    }

}
