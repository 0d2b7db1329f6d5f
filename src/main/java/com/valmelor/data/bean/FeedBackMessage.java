/*
 * An empty message content: every constructor ignores its input, encode always returns the two
 * bytes of "{}", and writeToParcel writes nothing. An instance built from bytes, from a Parcel or
 * from nothing is therefore always the same.
 */
package com.valmelor.data.bean;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 意见反馈消息: the support desk's invitation to send feedback, inserted locally and shown by
 * FeedBackMsgItemProvider. It carries no data; stored and counted under "app:FeedBackMsg".
 */
@MessageTag(value = "app:FeedBackMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FeedBackMessage extends MessageContent
{

    public FeedBackMessage()
    {
    }

    public FeedBackMessage(byte[] data)
    {
    }

    public FeedBackMessage(Parcel in)
    {
    }

    @Override
    public byte[] encode()
    {
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Because writeToParcel writes nothing, createFromParcel's constructor reads nothing, and the
     * Parcel position is left unchanged.
     */
    public static final Creator<FeedBackMessage> CREATOR = new Creator<FeedBackMessage>()
    {

        @Override
        public FeedBackMessage createFromParcel(Parcel source)
        {
            return new FeedBackMessage(source);
        }

        @Override
        public FeedBackMessage[] newArray(int size)
        {
            // Returns an array of the given size filled with nulls, as Parcelable.Creator expects.
            return new FeedBackMessage[size];
        }
    };

    @Override
    public int describeContents()
    {
        // 0 means the content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }
}
