/*
 * Builds the message of type 1, carrying appId, userId, token and appKey as JSON.
 * BaseMessage.encode sends type 1 without encryption, so this payload does not depend on
 * cipherKey.
 */
package net.ixvatra;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginMessage extends BaseMessage {

    public String userId;
    public String appId;
    public String token;
    public String appKey;

    public LoginMessage(String appId, String userId, String token, String appKey) {
        this.appId = appId;
        this.userId = userId;
        this.token = token;
        this.appKey = appKey;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public byte[] getPayload() {
        byte[] body = null;
        JSONObject object = new JSONObject();

        try {
            object.putOpt("appId", appId);
            object.putOpt("userId", userId);
            object.putOpt("token", token);
            object.putOpt("appKey", appKey);
            // The payload is encoded with the platform default charset, as are the other message
            // payloads.
            body = object.toString().getBytes(Charset.defaultCharset());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return body;
    }

    @Override
    public String toString() {
        // Concatenates the three values with no separator and leaves out appKey.
        return appId + userId + token;
    }

}
