/*
 * A read-only key/value pair of Strings; both are null when never set.
 */
package com.valmelor.data.bean;

public class ConfigBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
