/*
 * Wraps one content string as an IM message tagged app:LiveLinkMsg, flagged as counted and
 * persisted. encode stores content under the JSON key content as UTF-8 bytes, the byte-array
 * constructor reads it back, and writeToParcel with the Parcel constructor copy the same single
 * string between Android components.
 */
package com.valmelor.data.bean;

import android.os.Parcel;

import core.base.common.toast.ToastHelper;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:LiveLinkMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveMessage extends MessageContent
{

    private String content;//content

    /**
     * Creates an outgoing message whose content stays null until setContent is called.
     */
    public LiveMessage()
    {

    }

    @Override
    public byte[] encode()
    {
        JSONObject jsonObj = new JSONObject();
        try
        {
            // A null content is dropped by org.json, so the JSON becomes {} and a decoded copy
            // keeps content null.
            jsonObj.put("content", getContent());
        }
        catch (JSONException e)
        {
            // Only logged; encoding goes on with whatever JSON was built.
            ToastHelper.log("JSONException", e.getMessage());
        }

        try
        {
            // UTF-8 is required on every Java platform, so the catch and the null return below are
            // not normal paths.
            return jsonObj.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Decodes the bytes as UTF-8 and copies content only when the key exists; parse errors are
     * swallowed and leave content null.
     */
    public LiveMessage(byte[] data)
    {
        String jsonStr = null;
        try
        {
            jsonStr = new String(data, "UTF-8");
        }

        catch (UnsupportedEncodingException e1)
        {
        }
        try
        {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // The has check keeps content null for a missing key, where optString alone would give
            // an empty string.
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");

        }
        catch (JSONException e)
        {
        }
    }


    public LiveMessage(Parcel in)
    {
        // Reads the one string that writeToParcel writes; both sides must change together.
        content = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
    }

    /**
     * Parcelable factory that the Android runtime calls to rebuild instances from a Parcel.
     */
    public static final Creator<LiveMessage> CREATOR = new Creator<LiveMessage>()
    {

        @Override
        public LiveMessage createFromParcel(Parcel source)
        {
            return new LiveMessage(source);
        }

        @Override
        public LiveMessage[] newArray(int size)
        {
            return new LiveMessage[size];
        }
    };


    public String getContent()
    {
        return content;
    }


    public void setContent(String content)
    {
        this.content = content;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, content);//该类为工具类，消息属性
    }
}
