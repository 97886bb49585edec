/*
 * Holds one contract's id, name and template id, plus an htmlApp string, all null until set. It is
 * Serializable and has only String fields; it shares the id, name and template id fields of
 * Contract but has no check flag.
 */
package com.zentaria.ipebg.ndasign.bean;

import java.io.Serializable;

public class ContractPreviewBean implements Serializable {
    private String conractId;
    private String contractName;
    private String htmlApp;
    private String tempId;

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

    public String getHtmlApp() {
        return htmlApp;
    }

    public void setHtmlApp(String htmlApp) {
        this.htmlApp = htmlApp;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }
}
