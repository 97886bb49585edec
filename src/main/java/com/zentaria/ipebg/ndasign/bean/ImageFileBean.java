package com.zentaria.ipebg.ndasign.bean;

/**
 * An uploaded file: its id and url on the server.
 */
public class ImageFileBean {
    /**
     * No setters: other classes can only read the id and url.
     */
    private String fileId;
    private String fileUrl;

    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
