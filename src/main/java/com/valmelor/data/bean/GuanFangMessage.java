/*
 * Carries a content string plus four extra text fields as an IM message tagged app:GuanFangMsg,
 * flagged as counted and persisted. The IM library calls encode to turn the fields into UTF-8 JSON
 * bytes, and builds the receiving side through the byte-array constructor, which reads the same
 * five keys back. writeToParcel and the Parcel constructor copy the same five fields between
 * Android components, and both must use the same field order.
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

@MessageTag(value = "app:GuanFangMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GuanFangMessage extends MessageContent
{

    private String content;//content
    private String text1;
    private String text2;
    private String text3;
    private String text4;


    /**
     * Used for an outgoing message; all five fields stay null until the setters fill them.
     */
    public GuanFangMessage()
    {

    }

    @Override
    public byte[] encode()
    {
        JSONObject jsonObj = new JSONObject();
        try
        {
            // org.json removes a key whose value is null, so an unset field is left out of the
            // JSON and the decoding constructor leaves it null again.
            jsonObj.put("content", getContent());

            jsonObj.put("text1", getText1());

            jsonObj.put("text2", getText2());

            jsonObj.put("text3", getText3());

            jsonObj.put("text4", getText4());
        }
        catch (JSONException e)
        {
            // A failed put is only logged, and encoding goes on with the keys already added.
            ToastHelper.log("JSONException", e.getMessage());
        }

        try
        {
            // Every Java platform must support UTF-8, so the catch below and the trailing null
            // return are not reached in normal running.
            return jsonObj.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rebuilds a message from bytes made by encode: it decodes them as UTF-8, parses the JSON and
     * copies each of the five keys that is present.
     */
    public GuanFangMessage(byte[] data)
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

            // Checking has first keeps a missing key's field null, because optString alone would
            // return an empty string; a non-string value such as 5 comes back as the text "5".
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");

            if (jsonObj.has("text1"))
                text1 = jsonObj.optString("text1");

            if (jsonObj.has("text2"))
                text2 = jsonObj.optString("text2");

            if (jsonObj.has("text3"))
                text3 = jsonObj.optString("text3");

            if (jsonObj.has("text4"))
                text4 = jsonObj.optString("text4");

        }
        catch (JSONException e)
        {
        }
    }


    /**
     * Reads the fields in the order writeToParcel writes them; changing the order on only one side
     * swaps values between fields.
     */
    public GuanFangMessage(Parcel in)
    {
        content = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        text1 = ParcelUtils.readFromParcel(in);
        text2 = ParcelUtils.readFromParcel(in);
        text3 = ParcelUtils.readFromParcel(in);
        text4 = ParcelUtils.readFromParcel(in);
    }

    /**
     * Parcelable factory that the Android runtime uses to rebuild instances from a Parcel through
     * the Parcel constructor.
     */
    public static final Creator<GuanFangMessage> CREATOR = new Creator<GuanFangMessage>()
    {

        @Override
        public GuanFangMessage createFromParcel(Parcel source)
        {
            return new GuanFangMessage(source);
        }

        @Override
        public GuanFangMessage[] newArray(int size)
        {
            return new GuanFangMessage[size];
        }
    };


    public String getContent()
    {
        return content;
    }

    public String getText1()
    {
        return text1;
    }

    public String getText2()
    {
        return text2;
    }

    public String getText3()
    {
        return text3;
    }

    public String getText4()
    {
        return text4;
    }


    public void setContent(String content)
    {
        this.content = content;
    }

    public void setText1(String text1)
    {
        this.text1 = text1;
    }

    public void setText2(String text2)
    {
        this.text2 = text2;
    }

    public void setText3(String text3)
    {
        this.text3 = text3;
    }

    public void setText4(String text4)
    {
        this.text4 = text4;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order content, then text1 to text4, must match the reads in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, content);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, text1);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, text2);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, text3);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, text4);//该类为工具类，消息属性
    }
}
