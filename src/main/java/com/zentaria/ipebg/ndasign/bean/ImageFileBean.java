package com.zentaria.ipebg.ndasign.bean;

/**
 * An uploaded file: its id and url on the server.
 */
public class ImageFileBean {
    private String fileId;
    private String fileUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
