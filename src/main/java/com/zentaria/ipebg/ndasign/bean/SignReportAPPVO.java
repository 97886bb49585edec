/*
 * Holder of one report row: employee number and name, project, sign time and status, contract name
 * and a file url, all strings.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * One employee's line in the group sign report.
 */
public class SignReportAPPVO {
    private String empNo;
    private String userName;
    private String projValue;
    private String signTime;
    private String signStatus;
    private String contractName;
    private String caFileUrl;

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getProjValue() {
        return projValue;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getSignStatus() {
        return signStatus;
    }

    /**
     * Along with setEmpNo, this is the only setter, so a row's status can be rewritten after the
     * row is filled while the other fields stay as received.
     */
    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getContractName() {
        return contractName;
    }

    public String getCaFileUrl() {
        return caFileUrl;
    }
}
