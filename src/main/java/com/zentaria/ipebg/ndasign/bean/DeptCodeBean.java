/*
 * Mutable holder of a department code with three counts: totleNum, signNum and noSignNum.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * Sign figures of one department.
 */
public class DeptCodeBean {
    private String deptCode;
    /**
     * The counts are Integer, not int, so any of them can be null when not set; unboxing a null
     * into an int throws NullPointerException.
     */
    private Integer totleNum;
    private Integer signNum;
    private Integer noSignNum;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public Integer getTotleNum() {
        return totleNum;
    }

    public void setTotleNum(Integer totleNum) {
        this.totleNum = totleNum;
    }

    public Integer getSignNum() {
        return signNum;
    }

    public void setSignNum(Integer signNum) {
        this.signNum = signNum;
    }

    public Integer getNoSignNum() {
        return noSignNum;
    }

    public void setNoSignNum(Integer noSignNum) {
        this.noSignNum = noSignNum;
    }
}
