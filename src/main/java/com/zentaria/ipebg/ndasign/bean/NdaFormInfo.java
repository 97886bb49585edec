/*
 * Holds one NDA form's summary as plain strings with getters and setters; nothing is parsed or
 * validated, and no field has a default other than null.
 */
package com.zentaria.ipebg.ndasign.bean;

public class NdaFormInfo {


    private String documentId;
    private String formNO;
    /**
     * userType is a String here but an int in CreateNDAFormParam, so comparing the two needs the
     * same conversion on both sides.
     */
    private String userType;
    /**
     * Because the accessors are getFromStatus and setFromStatus, a mapper that works from accessor
     * names sees this property as fromStatus.
     */
    private String fromStatus;
    private String signName;
    private String zhuanAn;
    /**
     * createTime is kept as text, so sorting forms by it compares strings, not times.
     */
    private String createTime;
    private String headUrl;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getFormNO() {
        return formNO;
    }

    public void setFormNO(String formNO) {
        this.formNO = formNO;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getZhuanAn() {
        return zhuanAn;
    }

    public void setZhuanAn(String zhuanAn) {
        this.zhuanAn = zhuanAn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFromStatus() {
        return fromStatus;
    }

    public void setFromStatus(String fromStatus) {
        this.fromStatus = fromStatus;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
