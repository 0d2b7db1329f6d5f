/*
 * Carries id, app, user and status fields; all are public, and getters cover only id and status.
 */
package com.valmelor.data.bean;

public class Socket2012Bean {
    public String id;
    public String appId;
    public String userId;
    public int status;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
