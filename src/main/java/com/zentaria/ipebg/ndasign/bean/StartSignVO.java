/*
 * Serializable, so it can be passed between screens in an Intent or Bundle. flowId and formNo have
 * no accessors, while documentId and mobile can be read and set.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * What startSign returns: the flow that the SMS confirmation completes.
 */
public class StartSignVO implements java.io.Serializable {
    private String flowId;
    private String documentId;
    private String formNo;
    private String mobile;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
