package com.valmelor.data.bean;

public class FollowAnchorBody {
    private String userId;
    private String appId;
    private String anchorUserId;
    private String anchorAppId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setAnchorAppId(String anchorAppId) {
        this.anchorAppId = anchorAppId;
    }
}
