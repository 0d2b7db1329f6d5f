/*
 * Carries one extra string as an IM message tagged app:IMRobotLinkMsg. The library sends it
 * through encode, which produces UTF-8 JSON bytes with the key extra, and receives it through the
 * byte-array constructor. writeToParcel and the Parcel constructor copy the same single string. No
 * no-argument constructor is declared, so an instance is made only from received bytes or a
 * Parcel.
 */
package com.valmelor.data.bean;

import android.os.Parcel;

import core.base.common.toast.ToastHelper;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:IMRobotLinkMsg")
public class IMRobotLinkMessage extends MessageContent
{

    /**
     * Reads the extra key when present; a missing key or unparsable JSON leaves extra null, and
     * the parse error is only printed.
     */
    public IMRobotLinkMessage(byte[] data)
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
     * It starts null because there is no initializer, so its position after the constructor has no
     * effect.
     */
    private String extra;

    @Override
    public byte[] encode()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // org.json removes a key set to null, so a null extra encodes as {}.
            jsonObject.put("extra", getExtra());
        }
        catch (JSONException e)
        {
            // A failure is only logged, and the JSON built so far is still encoded.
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

    public IMRobotLinkMessage(Parcel in)
    {
        // Reads the single string that writeToParcel writes.
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcelable factory that the Android runtime uses to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<IMRobotLinkMessage> CREATOR = new Creator<IMRobotLinkMessage>()
    {

        @Override
        public IMRobotLinkMessage createFromParcel(Parcel source)
        {
            return new IMRobotLinkMessage(source);
        }

        @Override
        public IMRobotLinkMessage[] newArray(int size)
        {
            return new IMRobotLinkMessage[size];
        }
    };
}
