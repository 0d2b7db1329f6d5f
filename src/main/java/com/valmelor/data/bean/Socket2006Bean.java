/*
 * Carries a name string and an integer reason code, both readable only through getters.
 */
package com.valmelor.data.bean;

public class Socket2006Bean {
    private String cname;
    private int reason;

    public String getCname() {
        return cname;
    }

    public int getReason() {
        return reason;
    }
}
