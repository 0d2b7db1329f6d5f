/*
 * Carries one name string, cname, which only its getter reads.
 */
package com.valmelor.data.bean;

public class Socket2008Bean {
    private String cname;

    public String getCname() {
        return cname;
    }
}
