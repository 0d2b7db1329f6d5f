/*
 * Holds the values for a paged status-list request: app, user, package app, key, product and
 * device identifiers, a page number, a page size and a review flag. Every field has only a setter,
 * so this class is written and never read here.
 */
package com.valmelor.data.bean;

public class StatusListResponse {
    private String appId;
    private String userId;
    private String packageAppId;
    private String appKey;
    private String productId;
    private String deviceId;
    /**
     * Page number and size are plain ints with no range check here, so the caller alone decides
     * which values go out.
     */
    private int pageNo;
    private int pageSize;
    private boolean underReview;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUnderReview(boolean underReview) {
        this.underReview = underReview;
    }
}
