/*
 * Holds one recharge configuration entry as a plain Serializable bean: identifiers, channel and
 * type codes, display text, price data, item counts, award settings, a display type, a
 * modification time string and an enable flag. Each field has a getter and setter that store and
 * return the value as is, with no checks or derived values, so any rules about these values live
 * in the code that fills and reads the bean.
 */
package com.valmelor.data.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the serialized form is tied to the field list; changing
 * fields makes previously serialized instances fail to load.
 */
public class MoneyConfigBean implements Serializable
{
    private String id;
    private String name;
    private String configId; // 配置 ID
    private String appId;    // 应用 ID
    /**
     * Numeric codes such as channel, type and subType default to 0 when never set, so 0 cannot be
     * told apart from a missing value.
     */
    private int channel; //渠道
    private int type;//类型
    private int subType;
    private String title; //充值标题
    private String desc;
    /**
     * BigDecimal keeps decimal amounts exact, e.g. 0.10 plus 0.20 gives exactly 0.30, which a
     * double would not; it is null until set.
     */
    private BigDecimal price;
    private int charge;
    /**
     * Unlike price, the original price is kept as text, so it must be parsed before any comparison
     * with price.
     */
    private String origPrice;
    private int discount;
    private int itemType;
    private int itemCount;
    private int itemOrigCount;
    /**
     * awardType and awardValue are separate ints; both default to 0 when the source gives no
     * award.
     */
    private int awardType; //赠送类型
    private int awardValue;//赠送数量
    private int showType; //展示类型
    /**
     * Kept as a raw string; no parsing or time zone handling happens here.
     */
    private String gmtModify;
    /**
     * Defaults to false, so an entry whose source omits this flag reads as disabled.
     */
    private boolean enable;

    public String getAppId()
    {
        return appId;
    }

    public int getAwardType()
    {
        return awardType;
    }

    public int getAwardValue()
    {
        return awardValue;
    }

    public int getChannel()
    {
        return channel;
    }

    public int getCharge()
    {
        return charge;
    }

    public String getConfigId()
    {
        return configId;
    }

    public String getDesc()
    {
        return desc;
    }

    public int getDiscount()
    {
        return discount;
    }

    public String getGmtModify()
    {
        return gmtModify;
    }

    public String getId()
    {
        return id;
    }

    public int getItemCount()
    {
        return itemCount;
    }

    public int getItemOrigCount()
    {
        return itemOrigCount;
    }

    public int getItemType()
    {
        return itemType;
    }

    public String getName()
    {
        return name;
    }

    public String getOrigPrice()
    {
        return origPrice;
    }

    /**
     * Returns the stored reference, so null is possible when no price was set.
     */
    public BigDecimal getPrice()
    {
        return price;
    }

    public int getShowType()
    {
        return showType;
    }

    public int getSubType()
    {
        return subType;
    }

    public String getTitle()
    {
        return title;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Uses the is prefix for the boolean, so bean tools see the property as enable.
     */
    public boolean isEnable()
    {
        return enable;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setAwardType(int awardType)
    {
        this.awardType = awardType;
    }

    public void setAwardValue(int awardValue)
    {
        this.awardValue = awardValue;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    public void setCharge(int charge)
    {
        this.charge = charge;
    }

    public void setConfigId(String configId)
    {
        this.configId = configId;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public void setDiscount(int discount)
    {
        this.discount = discount;
    }

    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    public void setGmtModify(String gmtModify)
    {
        this.gmtModify = gmtModify;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setItemCount(int itemCount)
    {
        this.itemCount = itemCount;
    }

    public void setItemOrigCount(int itemOrigCount)
    {
        this.itemOrigCount = itemOrigCount;
    }

    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOrigPrice(String origPrice)
    {
        this.origPrice = origPrice;
    }

    /**
     * Stores the given BigDecimal reference; BigDecimal is immutable, so sharing it is harmless.
     */
    public void setPrice(BigDecimal price)
    {
        this.price = price;
    }

    public void setShowType(int showType)
    {
        this.showType = showType;
    }

    public void setSubType(int subType)
    {
        this.subType = subType;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
