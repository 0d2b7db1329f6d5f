package com.valmelor.data.bean;

/**
 * A reply to a recharge request that gives back an order id and an extra string, both read-only.
 */
public class RechargeBean {
    private String orderId;
    private String extra;

    public String getOrderId() {
        return orderId;
    }

    public String getExtra() {
        return extra;
    }
}
