/*
 * A write-only set of values for a paged request: identity fields, language, a selectNew flag,
 * page number and page size. There are only setters, so each field keeps its Java default until
 * its setter runs.
 */
package com.valmelor.data.bean;

public class AlbumPrivateListResponse {
    private String packageAppId;
    private String appKey;
    private String lang;
    /**
     * This is a primitive int, so an unset selectNew reads as 0 rather than null.
     */
    private int selectNew;
    private String deviceId;
    private String appId;
    private String userId;
    /**
     * The page number and page size are Strings here, unlike the int pageNo of
     * AngleListNewResponse, so callers convert numbers first, e.g. String.valueOf(1).
     */
    private String pageNo;
    private String pageSize;

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSelectNew(int selectNew) {
        this.selectNew = selectNew;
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

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
