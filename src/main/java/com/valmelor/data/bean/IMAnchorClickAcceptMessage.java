/*
 * Wraps a single extra string as an IM message tagged app:AnchorClickAccept. encode writes it
 * under the JSON key extra as UTF-8 bytes, the byte-array constructor reads that key back, and the
 * Parcel pair copies the same single string. getExtra and setExtra override the base class
 * accessors, so library code that reads or writes extra uses this class's own field.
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

/**
 * 主播点击接受未知错误 消息
 */
@MessageTag(value = "app:AnchorClickAccept")
@DestructionTag()
public class IMAnchorClickAcceptMessage extends MessageContent {
    /**
     * 消息内容
     */
    private String extra ;

    /**
     * Creates an empty outgoing message; extra stays null until setExtra is called.
     */
    public IMAnchorClickAcceptMessage() {

    }

    /**
     * 消息编码
     *
     * @return 编码后的数据
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If extra is null, org.json drops the key, so the encoded payload is the empty object
            // {}.
            jsonObject.put("extra", getExtra());
        } catch (JSONException e) {

        }
        // StandardCharsets.UTF_8 throws no checked exception, so this method returns bytes without
        // any fallback.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 附加信息
     *
     * @return extra
     */
    @Override
    public String getExtra() {
        return extra;
    }

    /**
     * 附加信息
     *
     * @param extra
     */
    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 写字段到Parcel中。
     *
     * @param dest  写入的目标 Parcel。
     * @param flags 写入的 Parcel 标志位。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    /**
     * 构建消息内容的方法。
     *
     * @param data 消息内容。
     */
    public IMAnchorClickAcceptMessage(byte[] data) {
        // Decodes as UTF-8 to match encode; malformed JSON is printed and leaves extra null.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The has check keeps extra null when the key is missing instead of turning it into an
            // empty string.
            if (jsonObject.has("extra"))
                extra = jsonObject.optString("extra");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息内容的构造方法。
     *
     * @param in 传入一个 Parcel 对象。
     */
    public IMAnchorClickAcceptMessage(Parcel in) {
        // Goes through setExtra, so the value ends up in the same field that writeToParcel reads
        // through getExtra.
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable factory that the Android runtime calls to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<IMAnchorClickAcceptMessage> CREATOR = new Creator<IMAnchorClickAcceptMessage>() {

        @Override
        public IMAnchorClickAcceptMessage createFromParcel(Parcel source) {
            return new IMAnchorClickAcceptMessage(source);
        }

        @Override
        public IMAnchorClickAcceptMessage[] newArray(int size) {
            return new IMAnchorClickAcceptMessage[size];
        }
    };
}
