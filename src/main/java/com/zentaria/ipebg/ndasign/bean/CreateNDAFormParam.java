/*
 * Collects the values for one NDA form as plain fields with getters and setters, and has no logic
 * of its own. String fields start as null and int fields start at 0 until set. Because it is
 * Serializable, every field must stay serializable, and all of them are String or int.
 */
package com.zentaria.ipebg.ndasign.bean;

import java.io.Serializable;

public class CreateNDAFormParam implements Serializable {

    private String chanpinqun;
    private String zhizaochu;

    /**
     * userType is an int here, while NdaFormInfo stores userType as a String, so a value moved
     * between the two has to be converted.
     */
    private int userType;
    /**
     * signJobNum and signuserName have the same names as fields in SignInfo, so their values carry
     * over one to one.
     */
    private String signJobNum;
    private String signuserName;
    private String deptCode;

    private String companyName;
    private String cijituan;
    private String shiyeQun;
    private String chanpinchu;
    private String zhuanAn;
    /**
     * certificateType is an int here but a String in SignInfo; an unset value reads as 0, which
     * cannot be told apart from an explicit 0.
     */
    private int  certificateType;
    /**
     * certificateNO is free text, and nothing here ties its format to certificateType.
     */
    private String certificateNO;
    private String jianZhengJobNO;
    private String jianZhengName;
    /**
     * headUrl is a plain string; no method loads the address it holds or checks it.
     */
    private String headUrl;

    public String getChanpinqun() {
        return chanpinqun;
    }

    public void setChanpinqun(String chanpinqun) {
        this.chanpinqun = chanpinqun;
    }

    public String getZhizaochu() {
        return zhizaochu;
    }

    public void setZhizaochu(String zhizaochu) {
        this.zhizaochu = zhizaochu;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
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
}
