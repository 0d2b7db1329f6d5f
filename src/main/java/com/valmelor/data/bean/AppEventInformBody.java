/*
 * A write-only holder of appId, userId, appKey and an event string, each filled by its own setter;
 * nothing in the class reads them back.
 */
package com.valmelor.data.bean;

public class AppEventInformBody {
    private String appId;
    private String userId;
    private String appKey;
    private String event;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
