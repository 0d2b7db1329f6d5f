/*
 * A write-only query holding identity, package, product and device fields, a querySign, an int
 * page number, a language and two boolean switches. It has setters only, so unset fields keep
 * their Java defaults.
 */
package com.valmelor.data.bean;

public class AngleListNewResponse {
    private String appId;
    private String userId;
    private String packageAppId;
    private String appKey;
    private String productId;
    private String deviceId;
    /**
     * querySign and pageNo are ints and stay 0 until their setters run, unlike
     * AlbumPrivateListResponse, which keeps pageNo as a String.
     */
    private int querySign;
    private int pageNo;
    private String lang;
    /**
     * Both booleans default to false, so a query built without calling setUnderReview or
     * setAbandonRobotFlag carries false for each.
     */
    private boolean underReview;
    private boolean abandonRobotFlag;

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

    public void setQuerySign(int querySign) {
        this.querySign = querySign;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setUnderReview(boolean underReview) {
        this.underReview = underReview;
    }

    public void setAbandonRobotFlag(boolean abandonRobotFlag) {
        this.abandonRobotFlag = abandonRobotFlag;
    }
}
