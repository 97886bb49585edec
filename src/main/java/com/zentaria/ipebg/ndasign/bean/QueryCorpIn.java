/*
 * Request object carrying one company code, set through its setter.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * Company query.
 */
public class QueryCorpIn {
    private String corpCode;

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }
}
