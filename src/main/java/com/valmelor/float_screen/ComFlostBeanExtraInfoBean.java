/*
 * Holds the extra reward details of a notice. ComFloatView reads goodsUrl, reward and goodsNum for
 * type 3 notices, and toString lists all eight fields with string values in quotes.
 */
package com.valmelor.float_screen;

import java.io.Serializable;
import java.util.List;

public class ComFlostBeanExtraInfoBean implements Serializable {
    public int reward;

    public int goodsNum;

    /**
     * A non-empty goodsUrl is what makes ComFloatView show the goods row for type 3.
     */
    public String goodsUrl;

    public String nickname;

    public String barrageImageUrl;

    public String barrageDesc;

    public List<String> barrageDescList;

    public int styleType;

    @Override
    public String toString() {
        return "ComFlostBeanExtraInfoBean{" +
                "reward=" + reward +
                ", goodsNum=" + goodsNum +
                ", goodsUrl='" + goodsUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", barrageImageUrl='" + barrageImageUrl + '\'' +
                ", barrageDesc='" + barrageDesc + '\'' +
                ", barrageDescList=" + barrageDescList +
                ", styleType=" + styleType +
                '}';
    }
}
