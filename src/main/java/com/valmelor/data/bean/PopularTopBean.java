package com.valmelor.data.bean;

public class PopularTopBean {
    private String url;
    private int onlineStatus;

    public String getUrl() {
        return url;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }
}
