/*
 * Describes one gift send for display: the gift, its size and count, and the receiver's name and
 * avatar. It is filled through setters and read through getters.
 */
package com.valmelor.data.bean;

/**
 * One entry of the gift combo layout. generateBean copies it with clone(), which is a shallow
 * copy; every field is a String or an int, so the copy shares no mutable state.
 */
public class SendGiftBean implements Cloneable {
    private int theGiftId;
    private int theUserId;
    private String giftName;
    private String giftImg;
    private int theSendGiftSize;
    private int theGiftCount;
    private String receiverUserName;
    private String userAvatar;

    public int getTheGiftId() {
        return theGiftId;
    }

    public int getTheUserId() {
        return theUserId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public String getReceiverUserName() {
        return receiverUserName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setTheGiftId(int theGiftId) {
        this.theGiftId = theGiftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setTheSendGiftSize(int theSendGiftSize) {
        this.theSendGiftSize = theSendGiftSize;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    public void setReceiverUserName(String receiverUserName) {
        this.receiverUserName = receiverUserName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * Widened to public so code outside the class can call it. Because the class implements
     * Cloneable, Object.clone copies each field and does not throw CloneNotSupportedException,
     * although the signature still declares it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
