/*
 * A write-only holder of appId, userId, nickName and headImg: it has setters but no getters, so
 * the class itself never reads the values back.
 */
package com.valmelor.data.bean;

public class AddImUserResponse {
    private String appId;
    private String userId;
    private String nickName;
    private String headImg;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
