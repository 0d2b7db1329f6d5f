/*
 * Holds one participant from the JSON list in a notice's extra field, which Gson fills by field
 * name; ComFloatView reads only headImg, for the avatar row.
 */
package com.valmelor.float_screen;

import java.io.Serializable;

public class ComFloatBeanExtraBean implements Serializable {

    private String userId;
    private String appId;
    private String headImg;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
