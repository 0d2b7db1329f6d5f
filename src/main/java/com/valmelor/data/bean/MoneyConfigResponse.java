package com.valmelor.data.bean;

public class MoneyConfigResponse {
    private int type;
    private int channel;
    private int itemType;
    private String packageAppId;
    private String appId;
    private String bizVersion;
    private int showType;

    public void setType(int type) {
        this.type = type;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBizVersion(String bizVersion) {
        this.bizVersion = bizVersion;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
