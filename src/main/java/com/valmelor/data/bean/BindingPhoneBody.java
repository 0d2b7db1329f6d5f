/*
 * A write-only holder for binding a phone: product and app ids, a sign, zone, phone number, code,
 * user id and channel, each filled by its own setter.
 */
package com.valmelor.data.bean;

public class BindingPhoneBody {
    private String productId;
    private String appId;
    private String sign;
    private String zone;
    private String phone;
    private String code;
    private String userId;
    /**
     * channel is the only int field; left unset it stays 0, while every String field stays null.
     */
    private int channel;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
