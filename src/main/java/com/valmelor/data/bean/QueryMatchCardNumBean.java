package com.valmelor.data.bean;

public class QueryMatchCardNumBean {
    private int linkCardNum;

    public int getLinkCardNum() {
        return linkCardNum;
    }
}
