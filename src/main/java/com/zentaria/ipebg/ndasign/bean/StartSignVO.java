package com.zentaria.ipebg.ndasign.bean;

/**
 * What startSign returns: the flow that the SMS confirmation completes.
 */
public class StartSignVO implements java.io.Serializable {
    private String flowId;
    private String documentId;
    private String formNo;
    private String mobile;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getFormNo() {
        return formNo;
    }

    public void setFormNo(String formNo) {
        this.formNo = formNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
