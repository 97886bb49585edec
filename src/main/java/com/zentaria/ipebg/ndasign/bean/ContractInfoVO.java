/*
 * Holds a contract id, a name and a check flag that defaults to false. It has the same three
 * fields as Contract, but it has no template id and does not implement Serializable.
 */
package com.zentaria.ipebg.ndasign.bean;

public class ContractInfoVO {
    private boolean check;
    private String conractId;
    private String contractName;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getConractId() {
        return conractId;
    }

    public void setConractId(String conractId) {
        this.conractId = conractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
}
