package com.valmelor.data.bean;

public class QueryAppPayChannelResponse {
    private String appId;
    private String userId;
    private int flag;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
