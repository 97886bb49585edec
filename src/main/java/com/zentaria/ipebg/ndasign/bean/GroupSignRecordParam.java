/*
 * Mutable request object for the group report: text filters, two string arrays for projects and
 * department codes, and a page number and size. Several fields have setters only.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * Filters and page of the group sign report.
 */
public class GroupSignRecordParam {
    private String empNo;
    private String siteId;
    private String ruzhiTime;
    private String contractId;
    private String signStatus;
    /**
     * The setters store the caller's array itself, so changing that array afterwards changes this
     * request.
     */
    private String[] projList;
    private String[] deptCode;
    /**
     * Both are ints that stay 0 until set, whereas unset text filters stay null.
     */
    private int pageNO;
    private int pageSize;

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setRuzhiTime(String ruzhiTime) {
        this.ruzhiTime = ruzhiTime;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setProjList(String[] projList) {
        this.projList = projList;
    }

    public String[] getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String[] deptCode) {
        this.deptCode = deptCode;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
