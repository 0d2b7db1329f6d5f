package com.valmelor.data.bean;

public class FeedbackCreateBody {
    private String appId;
    private String userId;
    private String content;
    private String email;
    private int type;
    private int source;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
