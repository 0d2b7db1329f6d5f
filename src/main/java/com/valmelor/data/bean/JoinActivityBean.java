package com.valmelor.data.bean;

public class JoinActivityBean {
    private String extra;

    public String getExtra() {
        return extra;
    }
}
