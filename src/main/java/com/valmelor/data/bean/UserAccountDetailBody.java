/*
 * Holds the identifiers for an account-detail request: package app, app key, app, user and product
 * ids. Each is set through its own setter and never read in this class.
 */
package com.valmelor.data.bean;

public class UserAccountDetailBody {
    private String packageAppId;
    private String appKey;
    private String appId;
    private String userId;
    private String productId;

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
