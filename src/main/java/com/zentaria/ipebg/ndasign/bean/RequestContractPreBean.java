/*
 * Holds one employee number string, which is null until setEmpNO is called.
 */
package com.zentaria.ipebg.ndasign.bean;

public class RequestContractPreBean {
    private String empNO;

    public String getEmpNO() {
        return empNO;
    }

    public void setEmpNO(String empNO) {
        this.empNO = empNO;
    }
}
