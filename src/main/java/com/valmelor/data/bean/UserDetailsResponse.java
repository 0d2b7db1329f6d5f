/*
 * Holds a single vsId string, set by its setter and never read here.
 */
package com.valmelor.data.bean;

public class UserDetailsResponse {
    private String vsId;

    public void setVsId(String vsId) {
        this.vsId = vsId;
    }
}
