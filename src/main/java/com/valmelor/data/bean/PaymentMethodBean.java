package com.valmelor.data.bean;

import java.math.BigDecimal;

public class PaymentMethodBean {
    private String icon;
    private String payChannel;
    private int payType;
    private BigDecimal presentRate;

    public String getIcon() {
        return icon;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public int getPayType() {
        return payType;
    }

    public BigDecimal getPresentRate() {
        return presentRate;
    }
}
