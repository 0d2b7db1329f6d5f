/*
 * Holds a user profile: identity, contact, display and level fields, a list of integers,
 * invitation terms in a nested object, and a few public display switches. Most fields have plain
 * getter and setter pairs, while the public booleans and lang are read and written directly.
 * Nothing is validated or derived, so each field holds exactly what was last set.
 */
package com.valmelor.data.bean;

import java.io.Serializable;
import java.util.List;

public class YihaUserInfo implements Serializable {

    private String id;
    private String appId;
    private String userId;
    private String countryCode;
    private String mobile;
    private String displayId;
    private String nickname;
    private String headImg;
    /**
     * isRegister, sex, status, level and charmLevel are boxed Integers and stay null until set.
     * Unboxing one into an int, as in int lvl = info.getLevel(), then throws a
     * NullPointerException.
     */
    private Integer isRegister;
    private Integer sex;
    private String extendInfo;
    private String birthday;
    private String role;
    private Integer status;
    private Integer level;
    private Integer charmLevel;
    /**
     * A primitive boolean, so it reads false rather than null when never set.
     */
    private boolean specialId;
    private InvitationBean invitation;
    private String privateVideoUrl;

    /**
     * getPris and setPris hand over the list reference itself, so changes made through either side
     * show up in this object.
     */
    private List<Integer> pris;

    /**
     * These four public fields have no accessors; the booleans default to false and lang to null.
     */
    public boolean showHomeList;
    public boolean showRobotMsg;
    public boolean showThirdPay;
    public String lang;


    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getIsRegister() {
        return isRegister;
    }

    public Integer getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRole() {
        return role;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getCharmLevel() {
        return charmLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIsRegister(Integer isRegister) {
        this.isRegister = isRegister;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setCharmLevel(Integer charmLevel) {
        this.charmLevel = charmLevel;
    }


    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public boolean isSpecialId() {
        return specialId;
    }

    public void setSpecialId(boolean specialId) {
        this.specialId = specialId;
    }

    public InvitationBean getInvitation() {
        return invitation;
    }

    public void setInvitation(InvitationBean invitation) {
        this.invitation = invitation;
    }

    public List<Integer> getPris() {
        return pris;
    }

    public void setPris(List<Integer> pris) {
        this.pris = pris;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to the YihaUserInfo that
     * created it. It can only be constructed through an outer instance, as in info.new
     * InvitationBean(), and serializing it also serializes that outer object.
     */
    public class InvitationBean implements Serializable {

        private boolean inviteLimit;
        /**
         * commission and expireTime are boxed and may be null, and bonus is kept as text with no
         * format enforced.
         */
        private Integer commission;
        private Integer expireTime;
        private String bonus;

        public boolean isInviteLimit() {
            return inviteLimit;
        }

        public void setInviteLimit(boolean inviteLimit) {
            this.inviteLimit = inviteLimit;
        }

        public Integer getCommission() {
            return commission;
        }

        public void setCommission(Integer commission) {
            this.commission = commission;
        }

        public Integer getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Integer expireTime) {
            this.expireTime = expireTime;
        }

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }
    }

    /**
     * Returned unchanged; nothing here checks that the value is a well-formed URL.
     */
    public String getPrivateVideoUrl() {
        return privateVideoUrl;
    }

    public void setPrivateVideoUrl(String privateVideoUrl) {
        this.privateVideoUrl = privateVideoUrl;
    }

}
