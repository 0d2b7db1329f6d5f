/*
 * Filled through setters only, with no getters: it holds the app identity plus a zone and a phone
 * number.
 */
package com.valmelor.data.bean;

public class SendMessageResponse {
    private String packageAppId;
    private String productId;
    private String appId;
    private String appKey;
    /**
     * zone and phone are separate strings, and nothing here joins or checks them.
     */
    private String zone;
    private String phone;

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
