package com.valmelor.data.bean;

public class GetUserAccountDetailBean {
    private int vipStatus;
    private String vipExpire;
    private long userGold;

    public int getVipStatus() {
        return vipStatus;
    }

    public String getVipExpire() {
        return vipExpire;
    }

    public long getUserGold() {
        return userGold;
    }
}
