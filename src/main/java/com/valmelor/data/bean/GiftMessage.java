package com.valmelor.data.bean;

import android.os.Parcel;

import core.base.common.toast.ToastHelper;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物消息: a gift sent in a chat (name, picture, count), stored and counted as unread under the wire
 * name "app:GiftMsg".
 */
@MessageTag(value = "app:GiftMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiftMessage extends MessageContent
{

    private String giftName;
    private String giftPic;
    private String giftNum;

    public GiftMessage()
    {
    }

    public GiftMessage(byte[] data)
    {
        try
        {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("giftName"))
                giftName = jsonObj.optString("giftName");
            if (jsonObj.has("giftPic"))
                giftPic = jsonObj.optString("giftPic");
            if (jsonObj.has("giftNum"))
                giftNum = jsonObj.optString("giftNum");
        }
        catch (JSONException e)
        {
            ToastHelper.log("JSONException", e.getMessage());
        }
    }

    public GiftMessage(Parcel in)
    {
        giftName = ParcelUtils.readFromParcel(in);
        giftPic = ParcelUtils.readFromParcel(in);
        giftNum = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode()
    {
        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put("giftName", getGiftName());
            jsonObj.put("giftPic", getGiftPic());
            jsonObj.put("giftNum", getGiftNum());
        }
        catch (JSONException e)
        {
            ToastHelper.log("JSONException", e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>()
    {

        @Override
        public GiftMessage createFromParcel(Parcel source)
        {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size)
        {
            return new GiftMessage[size];
        }
    };

    public String getGiftName()
    {
        return giftName;
    }

    public void setGiftName(String giftName)
    {
        this.giftName = giftName;
    }

    public String getGiftPic()
    {
        return giftPic;
    }

    public void setGiftPic(String giftPic)
    {
        this.giftPic = giftPic;
    }

    public String getGiftNum()
    {
        return giftNum;
    }

    public void setGiftNum(String giftNum)
    {
        this.giftNum = giftNum;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, giftName);
        ParcelUtils.writeToParcel(dest, giftPic);
        ParcelUtils.writeToParcel(dest, giftNum);
    }
}
