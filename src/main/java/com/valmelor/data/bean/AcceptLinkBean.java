/*
 * A read-only pair of cname and token; with no setters or constructor, only reflection can fill
 * them.
 */
package com.valmelor.data.bean;

public class AcceptLinkBean {
    private String cname;
    private String token;

    public String getCname() {
        return cname;
    }

    public String getToken() {
        return token;
    }
}
