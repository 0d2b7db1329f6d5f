/*
 * Carries one extra string as an IM message tagged app:AnchorGet2008. The library sends it through
 * encode, which puts the value under the JSON key extra and returns UTF-8 bytes. It receives it
 * through the byte-array constructor, which parses those bytes back. Android code moves it with
 * writeToParcel and the Parcel constructor, which copy only that string, and the overridden
 * getExtra and setExtra keep each path on this class's field.
 */
package com.valmelor.data.bean;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:AnchorGet2008")
@DestructionTag()
public class IMAnchorGet2008Message extends MessageContent
{

    /**
     * 消息内容
     */
    private String extra;

    /**
     * Starts with extra null; an outgoing message needs setExtra before it is sent.
     */
    public IMAnchorGet2008Message()
    {

    }

    /**
     * 消息编码
     *
     * @return 编码后的数据
     */
    @Override
    public byte[] encode()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // A null extra is removed by org.json rather than stored, so the bytes then hold {}
            // and a decoded copy keeps extra null.
            jsonObject.put("extra", getExtra());
        }
        catch (JSONException e)
        {

        }
        // Uses the UTF_8 constant, so the charset needs no exception handling and a byte array is
        // always returned.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }


    /**
     * 附加信息
     *
     * @return extra
     */
    @Override
    public String getExtra()
    {
        return extra;
    }

    /**
     * 附加信息
     *
     * @param extra
     */
    @Override
    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    /**
     * 写字段到Parcel中。
     *
     * @param dest  写入的目标 Parcel。
     * @param flags 写入的 Parcel 标志位。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    /**
     * 构建消息内容的方法。
     *
     * @param data 消息内容。
     */
    public IMAnchorGet2008Message(byte[] data)
    {
        // Mirrors encode's charset; a broken payload only prints the JSONException, so the object
        // exists with extra null.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Without this has check a missing key would yield an empty string instead of null.
            if (jsonObject.has("extra"))
                extra = jsonObject.optString("extra");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 消息内容的构造方法。
     *
     * @param in 传入一个 Parcel 对象。
     */
    public IMAnchorGet2008Message(Parcel in)
    {
        // Reads the one string that writeToParcel writes, so the two must stay in step if fields
        // are added.
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcelable factory that the Android runtime calls to rebuild messages through the Parcel
     * constructor.
     */
    public static final Creator<IMAnchorGet2008Message> CREATOR = new Creator<IMAnchorGet2008Message>()
    {

        @Override
        public IMAnchorGet2008Message createFromParcel(Parcel source)
        {
            return new IMAnchorGet2008Message(source);
        }

        @Override
        public IMAnchorGet2008Message[] newArray(int size)
        {
            return new IMAnchorGet2008Message[size];
        }
    };
}
