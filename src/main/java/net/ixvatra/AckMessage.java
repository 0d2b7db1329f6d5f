/*
 * Builds the acknowledgement message of type 35225. Its payload is a JSON object holding only the
 * acknowledged msgId, which BaseMessage.encode then encrypts and frames.
 */
package net.ixvatra;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class AckMessage extends BaseMessage {

    public String msgId;

    public AckMessage(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public int getType() {
        return 35225;
    }

    @Override
    public byte[] getPayload() {
        byte[] body = null;
        JSONObject object = new JSONObject();
        try {
            // putOpt skips a null msgId, which leaves the payload as an empty JSON object.
            object.putOpt("msgId", msgId);
            body = object.toString().getBytes(Charset.defaultCharset());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    public String toString() {
        return msgId;
    }

}
