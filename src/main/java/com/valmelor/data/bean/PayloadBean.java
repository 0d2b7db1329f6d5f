package com.valmelor.data.bean;

public class PayloadBean {
    public String orderId;
    public String appId;
    public String userId;
}
