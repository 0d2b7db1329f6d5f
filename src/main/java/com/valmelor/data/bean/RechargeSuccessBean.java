/*
 * A read-only reply that describes a completed recharge, read through its getters.
 */
package com.valmelor.data.bean;

import java.math.BigDecimal;

public class RechargeSuccessBean {
    private String orderId;
    private String currency;
    /**
     * A BigDecimal that stays null until filled, so check it before calling methods on
     * getAmount().
     */
    private BigDecimal amount;
    /**
     * A primitive int, as is coinNum, so both read 0 when absent.
     */
    private int type;
    private int coinNum;

    public String getOrderId() {
        return orderId;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public int getCoinNum() {
        return coinNum;
    }
}
