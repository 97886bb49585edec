/*
 * Holds the full record of one signing as fields: the signer's identity and organisation,
 * certificate details, jianZheng details, signature and head image URLs, creation date and status.
 * It has no logic, every field is null until set, and values are kept exactly as given, with no
 * parsing of dates, types or status.
 */
package com.zentaria.ipebg.ndasign.bean;

public class SignInfo {


    /**
     * ndaNum has no counterpart in CreateNDAFormParam, although this class repeats most of that
     * class's other fields.
     */
    private String ndaNum;
    /**
     * userTypeString is text, unlike the int userType in CreateNDAFormParam, so the two must be
     * converted before they can be compared.
     */
    private String userTypeString;
    private String signJobNum;
    private String signuserName;
    private String deptCode;
    private String companyName;
    private String cijituan;
    private String shiyeQun;
    private String chanpinchu;
    private String zhuanAn;
    /**
     * certificateType is a String here but an int in CreateNDAFormParam.
     */
    private String certificateType;
    private String certificateNO;
    private String jianZhengJobNO;
    private String jianZhengName;
    private String headUrl;
    /**
     * userSignUrl has the same name and type as the field in ApproveTaskParam and
     * SignAgreementParam.
     */
    private String userSignUrl;
    /**
     * jianzhengSignUrl is typed Object rather than String, so a reader must check its runtime type
     * before using it as text, and its setter accepts any object.
     */
    private Object jianzhengSignUrl;
    /**
     * createDate is text, so sorting by it compares strings, not dates.
     */
    private String createDate;
    /**
     * status is free text, and no fixed set of values is enforced here.
     */
    private String status;

    public String getNdaNum() {
        return ndaNum;
    }

    public void setNdaNum(String ndaNum) {
        this.ndaNum = ndaNum;
    }

    public String getUserTypeString() {
        return userTypeString;
    }

    public void setUserTypeString(String userTypeString) {
        this.userTypeString = userTypeString;
    }

    public String getSignJobNum() {
        return signJobNum;
    }

    public void setSignJobNum(String signJobNum) {
        this.signJobNum = signJobNum;
    }

    public String getSignuserName() {
        return signuserName;
    }

    public void setSignuserName(String signuserName) {
        this.signuserName = signuserName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCijituan() {
        return cijituan;
    }

    public void setCijituan(String cijituan) {
        this.cijituan = cijituan;
    }

    public String getShiyeQun() {
        return shiyeQun;
    }

    public void setShiyeQun(String shiyeQun) {
        this.shiyeQun = shiyeQun;
    }

    public String getChanpinchu() {
        return chanpinchu;
    }

    public void setChanpinchu(String chanpinchu) {
        this.chanpinchu = chanpinchu;
    }

    public String getZhuanAn() {
        return zhuanAn;
    }

    public void setZhuanAn(String zhuanAn) {
        this.zhuanAn = zhuanAn;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNO() {
        return certificateNO;
    }

    public void setCertificateNO(String certificateNO) {
        this.certificateNO = certificateNO;
    }

    public String getJianZhengJobNO() {
        return jianZhengJobNO;
    }

    public void setJianZhengJobNO(String jianZhengJobNO) {
        this.jianZhengJobNO = jianZhengJobNO;
    }

    public String getJianZhengName() {
        return jianZhengName;
    }

    public void setJianZhengName(String jianZhengName) {
        this.jianZhengName = jianZhengName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserSignUrl() {
        return userSignUrl;
    }

    public void setUserSignUrl(String userSignUrl) {
        this.userSignUrl = userSignUrl;
    }

    /**
     * Returns the Object exactly as stored; callers cast it or call toString themselves, and a
     * null value stays null.
     */
    public Object getJianzhengSignUrl() {
        return jianzhengSignUrl;
    }

    public void setJianzhengSignUrl(Object jianzhengSignUrl) {
        this.jianzhengSignUrl = jianzhengSignUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
