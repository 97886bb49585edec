package com.zentaria.ipebg.ndasign.bean;

import java.util.List;

/**
 * A group of home-page tiles under its title.
 */
public class ModelTypeBean {
    private String modelTypeName;
    /**
     * No setter; the list is returned as held, so callers can change it.
     */
    private List<ModelInfo> modelList;

    public String getModelTypeName() {
        return modelTypeName;
    }

    public List<ModelInfo> getModelList() {
        return modelList;
    }
}
