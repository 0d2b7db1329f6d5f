/*
 * A read-only list entry with ids, nickname, avatar, age, price and video URL, plus a status that
 * callers may change through the only setter.
 */
package com.valmelor.data.bean;

public class AngleListNewBean {
    /**
     * uid is public and has no accessor, unlike vsId beside it.
     */
    public String uid;
    private String vsId;
    private String userId;
    private String appId;
    private String nickName;
    private String headImg;
    private String age;
    /**
     * This is a boxed Integer, so getStatus returns null when no status was set, and unboxing that
     * to int throws NullPointerException.
     */
    private Integer status;
    private int price;
    private String videoUrl;

    public String getVsId() {
        return vsId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getAge() {
        return age;
    }

    public Integer getStatus() {
        return status;
    }

    public int getPrice() {
        return price;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
