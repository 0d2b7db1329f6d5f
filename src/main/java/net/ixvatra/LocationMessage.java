/*
 * Builds the message of type 2, which is also Sendable. Its JSON payload carries appId, userId,
 * appKey and the lat and lng strings set after construction, and BaseMessage.encode encrypts and
 * frames it.
 */
package net.ixvatra;

import java.nio.charset.Charset;

import net.renvatec.api.Sendable;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationMessage extends BaseMessage implements Sendable {

    public String userId;
    public String appId;
    public String lng;
    public String lat;
    public String appKey;

    public LocationMessage(String appId, String userId, String appKey) {
        this.appId = appId;
        this.userId = userId;
        this.appKey = appKey;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public byte[] getPayload() {
        // body is returned as null if the JSON step throws.
        byte[] body = null;
        JSONObject object = new JSONObject();
        try {
            object.putOpt("appId", appId);
            object.putOpt("userId", userId);
            object.putOpt("appKey", appKey);
            // lat and lng start out null, and putOpt omits them until they are assigned.
            object.putOpt("lat", lat);
            object.putOpt("lng", lng);
            body = object.toString().getBytes(Charset.defaultCharset());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

}
