/*
 * A read-only, Serializable profile record holding ids, display details, covers, a list of
 * SecretsListBean, a price and a status. Private fields are read through getters, and no setters
 * exist.
 */
package com.valmelor.data.bean;

import java.io.Serializable;
import java.util.List;

public class AngleInfoByUserIdBean implements Serializable {
    /**
     * vsId is public with no getter, the one field that outside code can assign directly.
     */
    public String vsId;
    private String userId;
    private String appId;
    private String nickName;
    private String headImg;
    private String age;
    private String countryCode;
    private String description;
    private String cover;
    /**
     * getCovers and getSecrets return the stored lists themselves, so a caller's edits change this
     * bean; both are null when never filled.
     */
    private List<String> covers;
    /**
     * Java serialization of this bean also writes each SecretsListBean, so that type must be
     * Serializable or writeObject throws NotSerializableException.
     */
    private List<SecretsListBean> secrets;
    private int price;
    private int status;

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

    public String getCountryCode() {
        return countryCode;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getCovers() {
        return covers;
    }

    public List<SecretsListBean> getSecrets() {
        return secrets;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
