/*
 * The body of a gift send request. It holds the sender's identity and nickname, the receiver's
 * identity and nickname, which goods and how many, and the send type, each set through a setter
 * with no getter.
 */
package com.valmelor.data.bean;

public class SendGiftBody {
    private String appId;
    private String userId;
    private String packageAppId;
    private String appKey;
    private String senderNickName;
    /**
     * The receiver has its own app id, user id and nickname, apart from the sender's appId and
     * userId above.
     */
    private String receiverAppId;
    private String receiverUserId;
    private String receiverNickName;
    /**
     * goodsId, goodsNum and sendGiftType are primitive ints, so any that is left unset holds 0.
     */
    private int goodsId;
    private int goodsNum;
    private int sendGiftType;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public void setReceiverAppId(String receiverAppId) {
        this.receiverAppId = receiverAppId;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public void setReceiverNickName(String receiverNickName) {
        this.receiverNickName = receiverNickName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setSendGiftType(int sendGiftType) {
        this.sendGiftType = sendGiftType;
    }
}
