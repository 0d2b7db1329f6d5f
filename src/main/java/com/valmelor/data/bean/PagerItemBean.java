package com.valmelor.data.bean;

public class PagerItemBean {
    private String text;
    private String text2;
    private int img;

    public PagerItemBean(String text, String text2, int img) {
        this.text = text;
        this.text2 = text2;
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public String getText2() {
        return text2;
    }

    public int getImg() {
        return img;
    }
}
