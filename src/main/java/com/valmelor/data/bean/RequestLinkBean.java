/*
 * A reply to a call link request that carries a channel name, a token and the target user's
 * profile. Both this class and its nested TargetUserInfoBean implement Serializable, so the whole
 * object can be put into a Bundle or Intent extra, as ActivityHelper does with a user.
 */
package com.valmelor.data.bean;

import java.io.Serializable;

public class RequestLinkBean implements Serializable {
    private String cname;
    private String token;
    /**
     * The nested type must stay Serializable as well; otherwise serializing this bean fails with
     * NotSerializableException.
     */
    private TargetUserInfoBean targetUserInfo;

    public String getCname() {
        return cname;
    }

    public String getToken() {
        return token;
    }

    public TargetUserInfoBean getTargetUserInfo() {
        return targetUserInfo;
    }

    public static class TargetUserInfoBean implements Serializable {
        private String appId;
        private String userId;
        private String uid;
        private String nickname;
        private String headImg;
        /**
         * A public field with no getter, so callers read it directly.
         */
        public String countryCode;

        public String getAppId() {
            return appId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
