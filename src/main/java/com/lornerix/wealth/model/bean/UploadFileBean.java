package com.lornerix.wealth.model.bean;

/**
 * The reply of a file upload.
 */
public class UploadFileBean {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
