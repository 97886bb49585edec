/*
 * Wraps an int flag id that is fixed by the constructor, with no getter to read it.
 */
package com.zentaria.ipebg.ndasign.bean;

public class GetModelsByIdParam {
    private int flagId;

    public GetModelsByIdParam(int flagId) {
        this.flagId = flagId;
    }
}
