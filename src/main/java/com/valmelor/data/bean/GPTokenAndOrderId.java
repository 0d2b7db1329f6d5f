package com.valmelor.data.bean;

public class GPTokenAndOrderId {
    public String oldOrdId;
    public String oldPurchaseToken;
}
