/*
 * Carries a gold amount as a BigDecimal, readable only through its getter.
 */
package com.valmelor.data.bean;

import java.math.BigDecimal;

public class Socket2004Bean {
    private BigDecimal userGold;

    public BigDecimal getUserGold() {
        return userGold;
    }
}
