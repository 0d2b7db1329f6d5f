/*
 * Builds the message of type 5. Its JSON payload is made from appId, userId, oUserId, msgType and
 * content, then encrypted and framed by BaseMessage.encode.
 */
package net.ixvatra;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage extends BaseMessage {

    public String userId;
    public String appId;
    public String oUserId;
    public String oAppId;
    public int msgType;
    public String content;

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public byte[] getPayload() {
        // body stays null if building the JSON throws, so in that case the method returns null.
        byte[] body = null;
        JSONObject object = new JSONObject();
        try {
            object.putOpt("appId", appId);
            object.putOpt("userId", userId);
            object.putOpt("", appId);
            object.putOpt("", oUserId);
            // msgType is always written because an int is never null, while putOpt leaves out any
            // null string field.
            object.putOpt("msgType", msgType);
            object.putOpt("content", content);
            body = object.toString().getBytes(Charset.defaultCharset());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    public String toString() {
        return "userId is " + userId +
                " appId is " + appId +
                "" + oUserId +
                " msgType is " + msgType +
                " content is " + content;
    }

}
