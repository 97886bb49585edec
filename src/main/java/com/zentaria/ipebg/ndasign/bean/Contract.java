/*
 * Carries a contract's id, name and template id, plus a check flag that starts as false. Because
 * it is Serializable, its fields must stay serializable, and all of them are String or boolean.
 */
package com.zentaria.ipebg.ndasign.bean;

import java.io.Serializable;

public class Contract implements Serializable {

    /**
     * Each contract bean here spells this field conractId, so any mapping by name has to use that
     * exact spelling.
     */
    private String conractId;
    private String contractName;
    private String tempId;
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getConractId() {
        return conractId;
    }

    public void setConractId(String conractId) {
        this.conractId = conractId;
    }
}
