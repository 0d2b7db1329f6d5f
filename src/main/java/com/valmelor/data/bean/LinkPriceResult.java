package com.valmelor.data.bean;

public class LinkPriceResult {
    public int price;
}
