/*
 * Carries an app id and a user id. It has only setters, so it is filled in to be sent and never
 * read here.
 */
package com.valmelor.data.bean;

public class QueryPayConfigExtResponse {
    private String appId;
    private String userId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
