/*
 * A write-only holder of two identity pairs, userId/appId and consumerUserId/consumerAppId, each
 * filled through its own setter; there are no getters.
 */
package com.valmelor.data.bean;

public class AngleInfoByUserIdBody {
    private String userId;
    private String appId;
    private String consumerAppId;
    private String consumerUserId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setConsumerAppId(String consumerAppId) {
        this.consumerAppId = consumerAppId;
    }

    public void setConsumerUserId(String consumerUserId) {
        this.consumerUserId = consumerUserId;
    }
}
