package com.valmelor.data.bean;

public class GetUserAccountDetailBean {
    private int vipStatus;
    private String vipExpire;

    public int getVipStatus() {
        return vipStatus;
    }

    public String getVipExpire() {
        return vipExpire;
    }
}
