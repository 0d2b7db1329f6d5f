/*
 * Holds the values sent to change a user's profile: package app, key, device, app and user ids,
 * plus nickname, birthday, head image and language strings. Each field has only a setter, and
 * nothing here checks or formats them, so birthday and lang go out exactly as the caller wrote
 * them.
 */
package com.valmelor.data.bean;

public class UpdateUserResponse {
    private String packageAppId;
    private String appKey;
    private String deviceId;
    private String appId;
    private String userId;
    private String nickname;
    private String birthday;
    private String headImg;
    private String lang;

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
