package com.valmelor.data.bean;

import java.io.Serializable;
import java.util.List;

public class MatchAnchorBean implements Serializable {
    private String cname;
    private String token;
    private String linkUid;
    private String linkAppId;
    private String linkUserId;
    private String linkName;
    private String linKPortraitUrl;
    private String linkAge;
    private String linkVideoAddress;
    private String randomVideo;
    private int lianmaiLinkType;
    private int setVoice;
    private List<MsgListBean> msgList;

    public String getCname() {
        return cname;
    }

    public String getToken() {
        return token;
    }

    public String getLinkUid() {
        return linkUid;
    }

    public String getLinkAppId() {
        return linkAppId;
    }

    public String getLinkUserId() {
        return linkUserId;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinKPortraitUrl() {
        return linKPortraitUrl;
    }

    public String getLinkAge() {
        return linkAge;
    }

    public String getLinkVideoAddress() {
        return linkVideoAddress;
    }

    public String getRandomVideo() {
        return randomVideo;
    }

    public int getLianmaiLinkType() {
        return lianmaiLinkType;
    }

    public int getSetVoice() {
        return setVoice;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public static class MsgListBean implements Serializable {
        private String content;
        private int contentType;
        private int timeGap;

        public String getContent() {
            return content;
        }

        public int getContentType() {
            return contentType;
        }

        public int getTimeGap() {
            return timeGap;
        }
    }
}
