/*
 * Holds an app id, a user id, a device string and an IP string for a user check; each is set
 * through its setter and never read here.
 */
package com.valmelor.data.bean;

public class UserCheckBody {
    private String appId;
    private String userId;
    private String device;
    private String ip;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
