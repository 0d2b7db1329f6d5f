/*
 * Holds one imToken, read-only; it stays null unless reflection fills it.
 */
package com.valmelor.data.bean;

public class AddImUserBean {
    private String imToken;

    public String getImToken() {
        return imToken;
    }
}
