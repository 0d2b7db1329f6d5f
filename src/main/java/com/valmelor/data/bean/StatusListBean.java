/*
 * Holds one list entry's uid, user id, app id and head image string; every field has only a
 * getter, so this code reads instances but never builds them.
 */
package com.valmelor.data.bean;

public class StatusListBean {
    private String uid;
    private String userId;
    private String appId;
    private String headImg;

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getHeadImg() {
        return headImg;
    }
}
