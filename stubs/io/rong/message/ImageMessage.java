/*
 * Stand-in for the RongCloud IM SDK's image message (io.rong.message; IM SDK, not served here):
 * "RC:ImgMsg", stored and counted. localUri is the picture on this device; remoteUri is where the
 * server keeps it once sent. The wire form is JSON {imageUri, extra}.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Extends MessageContent directly in this stub, unlike the SDK, where ImageMessage extends
 * MediaMessageContent and its wire form also carries a base64 thumbnail under "content", which
 * encode() here never writes.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MessageContent {

    private Uri localUri;
    private Uri remoteUri;

    public static ImageMessage obtain(Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.localUri = localUri;
        return m;
    }

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String uri = json.optString("imageUri", null);
            remoteUri = uri == null ? null : Uri.parse(uri);
            if (json.has("extra")) setExtra(json.optString("extra"));
        } catch (JSONException e) {
            remoteUri = null;
        }
    }

    public ImageMessage(Parcel in) {
        String local = ParcelUtils.readFromParcel(in);
        String remote = ParcelUtils.readFromParcel(in);
        localUri = local == null ? null : Uri.parse(local);
        remoteUri = remote == null ? null : Uri.parse(remote);
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    /** The picture to show: the server's copy once there is one, else the local file. */
    public Uri getMediaUrl() {
        return remoteUri != null ? remoteUri : (localUri != null ? localUri : Uri.EMPTY);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("imageUri", remoteUri == null ? null : remoteUri.toString());
            json.put("extra", getExtra());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, localUri == null ? null : localUri.toString());
        ParcelUtils.writeToParcel(dest, remoteUri == null ? null : remoteUri.toString());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
