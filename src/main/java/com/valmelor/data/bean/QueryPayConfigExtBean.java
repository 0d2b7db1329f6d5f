/*
 * A reply that carries one pay channel type, which callers can only read through its getter.
 */
package com.valmelor.data.bean;

public class QueryPayConfigExtBean {
    private int channelType;

    public int getChannelType() {
        return channelType;
    }
}
