/*
 * Read-only holder of the user's profile: twenty-one String fields, each with a getter and none
 * with a setter, so the values come from however the object is filled outside this class. It
 * covers identity (employee number, real name, sex, mobile, certificate type and number), work
 * details (company, post level, department code, site, cost department, employee type, role) and
 * the session token.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * The logged-in user as the login calls return it, token included.
 */
public class UserInfo {
    private String empNum;
    /**
     * Like every field here, it stays null until filled, so a missing value reads as null rather
     * than as an empty string.
     */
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
    /**
     * role is plain text too; this class defines no set of allowed values.
     */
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

    public String getCompanyName() {
        return companyName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertNO() {
        return certNO;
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

    public String getCijituan() {
        return cijituan;
    }

    public String getShiyeQun() {
        return shiyeQun;
    }

    public String getChanpinchu() {
        return chanpinchu;
    }

    public String getSiteId() {
        return siteId;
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

    public String getRole() {
        return role;
    }
}
