/*
 * Mutable holder of a tile's id, display name and icon code, each a String with a getter and a
 * setter.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * A home-page tile.
 */
public class ModelInfo {
    private String modelId;
    private String modelName;
    /**
     * A code held as text; nothing in this class maps it to an image.
     */
    private String iconCode;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }
}
