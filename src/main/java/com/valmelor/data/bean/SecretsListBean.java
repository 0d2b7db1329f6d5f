/*
 * A read-only entry with a url and a video address; being Serializable, it can travel in an Intent
 * or Bundle extra.
 */
package com.valmelor.data.bean;

import java.io.Serializable;

public class SecretsListBean implements Serializable {
    private String url;
    private String videoAddress;

    public String getUrl() {
        return url;
    }

    public String getVideoAddress() {
        return videoAddress;
    }
}
