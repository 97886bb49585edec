/*
 * Holds an employee number together with a zhuananKey and zhuanan pair. The key and the value are
 * set separately, so nothing keeps them in step with each other.
 */
package com.zentaria.ipebg.ndasign.bean;

public class NdaContractInfoBean {
    private String empNo;
    private String zhuananKey;
    private String zhuanan;

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getZhuananKey() {
        return zhuananKey;
    }

    public void setZhuananKey(String zhuananKey) {
        this.zhuananKey = zhuananKey;
    }

    public String getZhuanan() {
        return zhuanan;
    }

    public void setZhuanan(String zhuanan) {
        this.zhuanan = zhuanan;
    }
}
