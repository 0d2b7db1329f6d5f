package com.valmelor.data.bean;

public class QueryMatchCardNumBean {
    private int linkCardNum;
    // The highest per-minute price a free call card covers.
    private int linkCardPrice;

    public int getLinkCardNum() {
        return linkCardNum;
    }

    public int getLinkCardPrice() {
        return linkCardPrice;
    }
}
