package com.zentaria.ipebg.ndasign.bean;

import java.util.List;

/**
 * Tiles to add to the home page.
 */
public class AddModelParam {
    /**
     * Holds the list as given; no copy is made.
     */
    private List<String> modelId;

    public void setModelId(List<String> modelId) {
        this.modelId = modelId;
    }
}
