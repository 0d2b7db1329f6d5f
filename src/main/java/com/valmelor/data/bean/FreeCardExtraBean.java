package com.valmelor.data.bean;

import java.util.List;

public class FreeCardExtraBean {
    private List<ReceivedAwardsBean> receivedAwards;
    private int cardExpireTime;
    private int tomorrowRec;
    private long countDown;

    public List<ReceivedAwardsBean> getReceivedAwards() {
        return receivedAwards;
    }

    public int getCardExpireTime() {
        return cardExpireTime;
    }

    public int getTomorrowRec() {
        return tomorrowRec;
    }

    public long getCountDown() {
        return countDown;
    }

    public static class ReceivedAwardsBean {
        private int goodsNum;

        public int getGoodsNum() {
            return goodsNum;
        }
    }
}
