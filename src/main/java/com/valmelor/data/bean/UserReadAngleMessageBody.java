/*
 * Holds the values that mark one message as read: the reader's package app, app and user ids and
 * key, the other side's angleAppId and angleUserId, the message id and a robot type. All are
 * strings with setters only, so robotType goes out as text rather than as a number.
 */
package com.valmelor.data.bean;

public class UserReadAngleMessageBody {
    private String packageAppId;
    private String appId;
    private String userId;
    private String appKey;
    private String angleAppId;
    private String angleUserId;
    private String msgId;
    private String robotType;

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAngleAppId(String angleAppId) {
        this.angleAppId = angleAppId;
    }

    public void setAngleUserId(String angleUserId) {
        this.angleUserId = angleUserId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setRobotType(String robotType) {
        this.robotType = robotType;
    }
}
