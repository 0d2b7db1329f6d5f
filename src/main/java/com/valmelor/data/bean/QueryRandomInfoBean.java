/*
 * A reply that holds a random price and a card count. Both are ints and read as 0 until filled.
 */
package com.valmelor.data.bean;

public class QueryRandomInfoBean {
    private int randomPrice;
    private int cardNum;

    public int getRandomPrice() {
        return randomPrice;
    }

    public int getCardNum() {
        return cardNum;
    }
}
