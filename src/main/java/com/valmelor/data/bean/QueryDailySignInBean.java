package com.valmelor.data.bean;

import java.util.List;

public class QueryDailySignInBean {
    private boolean flag;
    private int days;
    private List<AwardsBean> awards;

    public boolean isFlag() {
        return flag;
    }

    public int getDays() {
        return days;
    }

    public List<AwardsBean> getAwards() {
        return awards;
    }

    public static class AwardsBean {
        private int goodsValue;
        private int goodsType;

        public int getGoodsValue() {
            return goodsValue;
        }

        public int getGoodsType() {
            return goodsType;
        }
    }
}
