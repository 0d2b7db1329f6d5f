/*
 * A mutable holder of cname, uid and eventType as public fields, with no accessors.
 */
package com.valmelor.data.bean;

public class AppCallBackAo {
    public String cname;
    public String uid;
    public String eventType;
}
