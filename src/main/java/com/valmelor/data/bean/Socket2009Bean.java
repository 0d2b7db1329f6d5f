/*
 * Carries a BigDecimal gold amount and an integer countdown; neither has a setter, so this class
 * only reads them.
 */
package com.valmelor.data.bean;

import java.math.BigDecimal;

public class Socket2009Bean {
    private BigDecimal userGold;
    private int countDown;

    public BigDecimal getUserGold() {
        return userGold;
    }

    public int getCountDown() {
        return countDown;
    }
}
