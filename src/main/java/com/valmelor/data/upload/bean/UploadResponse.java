package com.valmelor.data.upload.bean;

/**
 * One uploaded file in the media server's reply.
 */
public class UploadResponse {
    private String url;
    private String fileName;
    private long size;
}
