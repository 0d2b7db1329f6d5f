/*
 * Carries one extra string as an IM message tagged app:PayMsg. encode writes it under the JSON key
 * extra as UTF-8 bytes and the byte-array constructor reads it back. writeToParcel and the Parcel
 * constructor copy the same string. No no-argument constructor is declared, so instances come only
 * from bytes or a Parcel.
 */
package com.valmelor.data.bean;

import android.os.Parcel;

import core.base.common.toast.ToastHelper;

import io.rong.common.ParcelUtils;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付消息
 */
@DestructionTag()
@MessageTag(value = "app:PayMsg")
public class IMPayMessage extends MessageContent
{

    /**
     * Parses UTF-8 JSON made by encode; a missing key leaves extra null, and invalid JSON is
     * printed and also leaves it null.
     */
    public IMPayMessage(byte[] data)
    {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("extra"))
                extra = jsonObject.optString("extra");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * It has no initializer, so declaring it after the constructor changes nothing: the
     * constructor's assignment stands.
     */
    private String extra;

    @Override
    public byte[] encode()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // A null extra leaves the key out, giving the payload {}.
            jsonObject.put("extra", getExtra());
        }
        catch (JSONException e)
        {
            // Only logged; the bytes of whatever JSON was built are still returned.
            ToastHelper.log("JSONException", e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getExtra()
    {
        return extra;
    }

    @Override
    public void setExtra(String value)
    {
        this.extra = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public IMPayMessage(Parcel in)
    {
        // Must read exactly what writeToParcel writes, one string.
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcelable factory used by the Android runtime to rebuild instances from a Parcel.
     */
    public static final Creator<IMPayMessage> CREATOR = new Creator<IMPayMessage>()
    {

        @Override
        public IMPayMessage createFromParcel(Parcel source)
        {
            return new IMPayMessage(source);
        }

        @Override
        public IMPayMessage[] newArray(int size)
        {
            return new IMPayMessage[size];
        }
    };
}
