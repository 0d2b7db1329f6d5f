/*
 * Holds one event record as plain strings: user identity and profile fields, the source and live
 * id, and the event time, each set and read through a paired getter and setter. No field is parsed
 * or checked, so any value not supplied stays null.
 */
package com.valmelor.data.bean;

import java.io.Serializable;

/**
 * Uses default Java serialization with no declared serialVersionUID, so adding, removing or
 * retyping a field changes the serialized form and can stop previously stored or sent instances
 * from being read back.
 */
public class Socket2007Bean implements Serializable {

    private String age;
    private String androidId;
    private String appId;
    private String city;
    private String cname;
    /**
     * Kept as text, so callers that need a number or a date must parse it themselves and handle
     * null or malformed values.
     */
    private String eventTime;
    /**
     * Stored and returned as a String like every other field, so no numeric range or unit is
     * enforced here.
     */
    private String linkFreeTimeMills;
    private String liveId;
    private String name;
    private String portraitUri;
    private String sex;
    private String source;
    /**
     * uid and userId are separate fields with separate accessors, and nothing here keeps them in
     * step.
     */
    private String uid;
    private String userId;

    public String getAge() {
        return age;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppId() {
        return appId;
    }

    public String getCity() {
        return city;
    }

    public String getCname() {
        return cname;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getLinkFreeTimeMills() {
        return linkFreeTimeMills;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getSex() {
        return sex;
    }

    public String getSource() {
        return source;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setLinkFreeTimeMills(String linkFreeTimeMills) {
        this.linkFreeTimeMills = linkFreeTimeMills;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
