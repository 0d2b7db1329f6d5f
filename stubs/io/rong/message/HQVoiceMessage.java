/* Stand-in for the RongCloud IM SDK's high-quality voice message (io.rong.message; IM SDK, not served here): "RC:HQVCMsg", stored and counted; the recording's URI and its length in seconds. The wire form is JSON {uri, duration, extra}. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HQVoiceMessage extends VoiceContent {

    public static HQVoiceMessage obtain(Uri uri, int duration) {
        HQVoiceMessage m = new HQVoiceMessage();
        m.uri = uri;
        m.duration = duration;
        return m;
    }

    public HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        super(data);
    }

    public HQVoiceMessage(Parcel in) {
        super(in);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            return new HQVoiceMessage(source);
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
