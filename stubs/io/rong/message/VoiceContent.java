/* Stand-in for the RongCloud IM SDK's voice message content (io.rong.message; IM SDK, not served here): what VoiceMessage and HQVoiceMessage share, the recording's URI and its length in seconds. The wire form is JSON {uri, duration, extra}. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * This shared base exists only in this stub; in the SDK, VoiceMessage carries the recorded audio
 * itself as base64 in its JSON, while here both voice types send only the URI, duration and extra.
 */
abstract class VoiceContent extends MessageContent {

    Uri uri;
    int duration;

    VoiceContent() {
    }

    VoiceContent(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String u = json.optString("uri", null);
            uri = u == null ? null : Uri.parse(u);
            duration = json.optInt("duration");
            if (json.has("extra")) setExtra(json.optString("extra"));
        } catch (JSONException e) {
            uri = null;
        }
    }

    VoiceContent(Parcel in) {
        String u = ParcelUtils.readFromParcel(in);
        uri = u == null ? null : Uri.parse(u);
        duration = in.readInt();
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("uri", uri == null ? null : uri.toString());
            json.put("duration", duration);
            json.put("extra", getExtra());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uri == null ? null : uri.toString());
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getExtra());
    }
}
