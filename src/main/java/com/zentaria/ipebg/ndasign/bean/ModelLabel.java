/*
 * Pairs a model label id with a model label name. Both are strings that stay null until set, with
 * no check for duplicates or format.
 */
package com.zentaria.ipebg.ndasign.bean;

public class ModelLabel {
    private String modelLabelId;
    private String modelLabelName;

    public String getModelLabelId() {
        return modelLabelId;
    }

    public void setModelLabelId(String modelLabelId) {
        this.modelLabelId = modelLabelId;
    }

    public String getModelLabelName() {
        return modelLabelName;
    }

    public void setModelLabelName(String modelLabelName) {
        this.modelLabelName = modelLabelName;
    }

}
