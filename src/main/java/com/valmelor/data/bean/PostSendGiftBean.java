package com.valmelor.data.bean;

public class PostSendGiftBean {
    private int senderGold;

    public int getSenderGold() {
        return senderGold;
    }
}
