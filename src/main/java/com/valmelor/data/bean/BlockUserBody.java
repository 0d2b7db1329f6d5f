/*
 * A write-only holder pairing a userId/appId with a blockUserId/blockAppId and an int type, each
 * set through its own setter, with no getters.
 */
package com.valmelor.data.bean;

public class BlockUserBody {
    private String userId;
    private String appId;
    private String blockUserId;
    private String blockAppId;
    /**
     * type stays 0 if setType is never called.
     */
    private int type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBlockUserId(String blockUserId) {
        this.blockUserId = blockUserId;
    }

    public void setBlockAppId(String blockAppId) {
        this.blockAppId = blockAppId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
