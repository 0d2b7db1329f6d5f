package com.valmelor.data.bean;

public class IMRoleAndStateInfoBean {
    public String id;
    public String state;
}
