/*
 * The body of a recharge request. It holds the caller's app and user identity, the chosen goods
 * and price, the payment channel, and country, page and version details. Each value has its own
 * setter and there are no getters, so a field whose setter is skipped keeps its default: null for
 * the objects, 0 for the ints.
 */
package com.valmelor.data.bean;

import java.math.BigDecimal;

public class RechargeBody {
    private String packageAppId;
    private String appId;
    private String userId;
    private String appKey;
    private String goodsUniqueCode;
    /**
     * A BigDecimal, so the price keeps its exact decimal digits, which a double could round; it
     * stays null until setPayPrice is called.
     */
    private BigDecimal payPrice;
    private int buyGoodsType;
    private String payChannel;
    /**
     * channelType is an int, the same type that QueryPayConfigExtBean.getChannelType returns,
     * while payChannel above is free text.
     */
    private int channelType;
    private String country;
    private String channel;
    private String pageName;
    /**
     * Like buyGoodsType and channelType, a primitive that reads 0 when unset.
     */
    private int bizVersion;
    private String extra;

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public void setPayPrice(BigDecimal payPrice) {
        this.payPrice = payPrice;
    }

    public void setBuyGoodsType(int buyGoodsType) {
        this.buyGoodsType = buyGoodsType;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setBizVersion(int bizVersion) {
        this.bizVersion = bizVersion;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
