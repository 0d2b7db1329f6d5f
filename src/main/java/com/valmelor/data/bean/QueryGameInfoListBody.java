package com.valmelor.data.bean;

public class QueryGameInfoListBody {
    private String appId;
    private String packageAppId;
    private int biz;
    private String key;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setBiz(int biz) {
        this.biz = biz;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
