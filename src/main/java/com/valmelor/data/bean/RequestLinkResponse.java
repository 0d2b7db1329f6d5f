/*
 * Holds the data for a link request between users in a live session as a plain Serializable bean.
 * It covers user and link user ids, live id, device and app identifiers, IP, version and group
 * numbers, stream type and three flags. Each private field has a getter and setter that store and
 * return the value unchanged. taskSign is public and is accessed directly.
 */
package com.valmelor.data.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or removing fields breaks reading older serialized copies.
 */
public class RequestLinkResponse implements Serializable
{
    /**
     * Public field with no getter or setter; it defaults to 0.
     */
    public int taskSign;
    private String cname;
    private String userId;
    private String linkUserId;
    /**
     * String ids such as liveId and userId stay null until set, so callers must expect null.
     */
    private String liveId;
    private String androidId;
    private String deviceId;
    private String ip;
    private String appId;
    private String packageAppId;
    private String appKey;
    /**
     * linkVersion, userGroup and streamType default to 0 when never set, and 0 is
     * indistinguishable from an explicit zero.
     */
    private int linkVersion;
    private int userGroup;
    private String linkAppId;
    private int streamType;
    /**
     * These three flags default to false, so a source that omits them reads as not queued and
     * cards not usable.
     */
    private boolean addLinkQueue;
    private boolean linkCardUsable;
    private boolean mixCardUsable;

    public String getAndroidId()
    {
        return androidId;
    }

    public String getAppId()
    {
        return appId;
    }

    public String getAppKey()
    {
        return appKey;
    }

    public String getCname()
    {
        return cname;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getIp()
    {
        return ip;
    }

    public String getLinkAppId()
    {
        return linkAppId;
    }

    public String getLinkUserId()
    {
        return linkUserId;
    }

    public int getLinkVersion()
    {
        return linkVersion;
    }

    public String getLiveId()
    {
        return liveId;
    }

    public String getPackageAppId()
    {
        return packageAppId;
    }

    public int getStreamType()
    {
        return streamType;
    }

    public int getUserGroup()
    {
        return userGroup;
    }

    public String getUserId()
    {
        return userId;
    }

    /**
     * The is prefix means bean tools expose the property as addLinkQueue, matching the field name.
     */
    public boolean isAddLinkQueue()
    {
        return addLinkQueue;
    }

    public boolean isLinkCardUsable()
    {
        return linkCardUsable;
    }

    public boolean isMixCardUsable()
    {
        return mixCardUsable;
    }

    /**
     * Plain store with no checks; the same holds for every setter below.
     */
    public void setAddLinkQueue(boolean addLinkQueue)
    {
        this.addLinkQueue = addLinkQueue;
    }

    public void setAndroidId(String androidId)
    {
        this.androidId = androidId;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setAppKey(String appKey)
    {
        this.appKey = appKey;
    }

    public void setCname(String cname)
    {
        this.cname = cname;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public void setLinkAppId(String linkAppId)
    {
        this.linkAppId = linkAppId;
    }

    public void setLinkCardUsable(boolean linkCardUsable)
    {
        this.linkCardUsable = linkCardUsable;
    }

    public void setLinkUserId(String linkUserId)
    {
        this.linkUserId = linkUserId;
    }

    public void setLinkVersion(int linkVersion)
    {
        this.linkVersion = linkVersion;
    }

    public void setLiveId(String liveId)
    {
        this.liveId = liveId;
    }

    public void setMixCardUsable(boolean mixCardUsable)
    {
        this.mixCardUsable = mixCardUsable;
    }

    public void setPackageAppId(String packageAppId)
    {
        this.packageAppId = packageAppId;
    }

    public void setStreamType(int streamType)
    {
        this.streamType = streamType;
    }

    public void setUserGroup(int userGroup)
    {
        this.userGroup = userGroup;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
