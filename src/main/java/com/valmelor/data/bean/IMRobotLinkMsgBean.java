package com.valmelor.data.bean;

import java.io.Serializable;

public class IMRobotLinkMsgBean implements Serializable {
    public String uid;
    private String angleAppId;
    private String angleUserId;
    private String msgId;
    private String nickName;
    private String headImg;
    private String countryCode;
    private String privateVideoUrl;

    public String getAngleAppId() {
        return angleAppId;
    }

    public String getAngleUserId() {
        return angleUserId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPrivateVideoUrl() {
        return privateVideoUrl;
    }
}
