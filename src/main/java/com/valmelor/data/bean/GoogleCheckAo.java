package com.valmelor.data.bean;

public class GoogleCheckAo {
    public String payProductId;
    public String subscriptionId;
    public String payToken;
    public String receipt;
    public String extra;
    public String packageName;
    public String sign;
}
