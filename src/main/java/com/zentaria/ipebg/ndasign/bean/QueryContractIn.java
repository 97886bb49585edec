package com.zentaria.ipebg.ndasign.bean;

/**
 * Site whose contracts are listed.
 */
public class QueryContractIn {
    /**
     * Null until setSite is called.
     */
    private String site;

    public void setSite(String site) {
        this.site = site;
    }
}
