package com.valmelor.data.bean;

public class LoginBean {
    private String token;
    private int outRole;
    private YihaUserInfo userInfo;

    public String getToken() {
        return token;
    }

    public int getOutRole() {
        return outRole;
    }

    public YihaUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(YihaUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
