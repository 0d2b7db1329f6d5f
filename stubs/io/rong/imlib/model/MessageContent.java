/*
 * Stand-in for the RongCloud IM SDK's message content base (io.rong.imlib.model; IM SDK, not served here).
 * A content type carries @MessageTag, encodes itself to bytes with encode() and is rebuilt on the
 * receiving side through its (byte[]) constructor. extra and the sender's user info travel with it.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

import io.rong.imlib.MessageTag;

public abstract class MessageContent implements Parcelable {

    // transient: kept out of Gson's view of a content, whose own classes may declare a field of the same name
    private transient String extra;
    private transient UserInfo userInfo;

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The @MessageTag of a content class, or null when it has none. */
    public static MessageTag tagOf(Class<?> type) {
        return type == null ? null : type.getAnnotation(MessageTag.class);
    }
}
