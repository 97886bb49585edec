package com.zentaria.ipebg.ndasign.bean;

/**
 * The logged-in user as the login calls return it, token included.
 */
public class UserInfo {
    private String empNum;
    private String token;
    private String realname;
    private String userTypeString;
    private String sex;
    private String mobile;
    private String companyName;
    private String photoUrl;
    private String certType;
    private String certNO;
    private String postLevel;
    private String headShip;
    private String deptCode;
    private String cijituan;
    private String shiyeQun;
    private String chanpinchu;
    private String siteId;
    private String deptCost;
    private String dispatchCorporate;
    private String employeeType;
    private String role;

    public String getEmpNum() {
        return empNum;
    }

    public String getToken() {
        return token;
    }

    public String getRealname() {
        return realname;
    }

    public String getUserTypeString() {
        return userTypeString;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertNO() {
        return certNO;
    }

    public void setCertNO(String certNO) {
        this.certNO = certNO;
    }

    public String getPostLevel() {
        return postLevel;
    }

    public String getHeadShip() {
        return headShip;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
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

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getDeptCost() {
        return deptCost;
    }

    public String getDispatchCorporate() {
        return dispatchCorporate;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public String getRole() {
        return role;
    }
}
