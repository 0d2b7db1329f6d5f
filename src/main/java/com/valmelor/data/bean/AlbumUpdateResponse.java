/*
 * A write-only holder: each of its seven fields has a setter and none has a getter, so callers
 * fill it one field at a time.
 */
package com.valmelor.data.bean;

/**
 * Business object of postAlbumUpdate: adds (type 1) or removes (type 2) one photo address of the
 * user's album.
 */
public class AlbumUpdateResponse {
    private String packageAppId;
    private String appKey;
    private String deviceId;
    private String appId;
    private String userId;
    private String address;
    /**
     * The int defaults to 0 when setType is never called, which is neither of the two type values
     * described above.
     */
    private int type;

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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(int type) {
        this.type = type;
    }
}
