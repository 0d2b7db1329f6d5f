/*
 * Holds the fields of a login request as a Serializable bean. The constructor fills in fixed
 * product, app, account type and key values, derives sign from packageAppId, takes the device's
 * local IP and sets a fixed access token. accountId, device, password and phone stay null until
 * the setters fill them, and each getter returns the stored value as is.
 */
package com.valmelor.data.bean;

import com.valmelor.util.AppUtils;

import app.sign.SignUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or removing a field changes it and stops older serialized copies from loading.
 */
public class LoginResponse implements Serializable
{

    /**
     * Public field with no accessors, read and written directly; it starts null.
     */
    public String aaid;

    private String accessToken;

    private String accountId;

    private int accountType;
    private String appId;
    private String appKey;
    private String device;
    private String ip;
    private String password;
    private String phone;
    private String productId;

    private String packageAppId;

    private String sign;

    /**
     * Values are fixed when the object is made; the IP is looked up here once, so a later network
     * change is not reflected unless setIp is called.
     */
    public LoginResponse()
    {
        this.productId = "301";
        this.appId = "YOUR_APP_ID";
        this.packageAppId = "YOUR_APP_ID";
        // sign is computed once from packageAppId; calling setPackageAppId afterwards does not
        // recompute it, so setSign must be called too to keep the two in step.
        this.sign = SignUtils.encode((packageAppId + "YOUR_SIGN_SECRET"), 0);
        // The default account type 7 applies unless setAccountType replaces it.
        this.accountType = 7;
        this.ip = AppUtils.getLocalIpAddress();
        this.appKey = "11002601";
        // accessToken starts as this fixed text until setAccessToken replaces it.
        this.accessToken = "quick login";
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getAccountId()
    {
        return accountId;
    }

    public int getAccountType()
    {
        return accountType;
    }

    public String getAppId()
    {
        return appId;
    }

    public String getAppKey()
    {
        return appKey;
    }

    public String getDevice()
    {
        return device;
    }

    public String getIp()
    {
        return ip;
    }

    public String getPackageAppId()
    {
        return packageAppId;
    }

    public String getPassword()
    {
        return password;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getSign()
    {
        return sign;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public void setAccountType(int accountType)
    {
        this.accountType = accountType;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setAppKey(String appKey)
    {
        this.appKey = appKey;
    }

    public void setDevice(String device)
    {
        this.device = device;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public void setPackageAppId(String packageAppId)
    {
        this.packageAppId = packageAppId;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }
}
