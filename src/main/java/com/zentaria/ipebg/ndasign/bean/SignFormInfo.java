/*
 * Holder of one sign record: document id, sign time, status, project, contract name and a file
 * url, all strings. Only documentId has a setter; the rest are read-only.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * One of the user's own sign records.
 */
public class SignFormInfo {
    private String documentId;
    /**
     * signTime is kept as text, so its format is whatever the source supplied.
     */
    private String signTime;
    private String status;
    private String prodProj;
    private String contractName;
    private String caFileUrl;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getStatus() {
        return status;
    }

    public String getProdProj() {
        return prodProj;
    }

    public String getContractName() {
        return contractName;
    }

    public String getCaFileUrl() {
        return caFileUrl;
    }
}
