/*
 * Part of the RongCloud IM SDK stand-in (io.rong.imlib; the IM server can't be had here): the client's
 * link to its server, which is the app's API stand-in (server.api.ApiState) in the same process. The IM
 * token is the one vivalive-message/addImUser handed out; the IM id of a user is the account's id (vsId).
 * Sent messages go to ApiState.imSend; the server's pushes to this account come back: "IM" (a message from
 * another account) and "PayMsg" (a payment notice, delivered as app:PayMsg whose extra is the notice).
 */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.rong.common.rlog.RLog;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import server.api.ApiServer;
import server.api.ApiState;

final class ImServerLink implements ApiState.Listener {

    /** Sender of the server's own notices. */
    static final String SYSTEM_ID = "system";

    final String userId;
    private final String accountUserId;
    private final RongIMClient client;

    private ImServerLink(ApiState.User user, RongIMClient client) {
        this.userId = user.id;
        this.accountUserId = user.userId;
        this.client = client;
    }

    /** Signs in with an IM token: null when the server knows no such token; IllegalStateException when it is down. */
    static ImServerLink open(String token, RongIMClient client) {
        ApiState s = ApiServer.state();
        if (s == null) throw new IllegalStateException("IM server unreachable");
        ApiState.User u = s.userByImToken(token);
        if (u == null) return null;
        ImServerLink link = new ImServerLink(u, client);
        s.addListener(link);
        return link;
    }

    void close() {
        ApiState s = ApiServer.state();
        if (s != null) s.removeListener(this);
    }

    private ApiState.User me(ApiState s) {
        return s == null ? null : s.userByUserId(accountUserId);
    }

    /** Hands a message to the server; false when it can't be reached or no longer knows this account. */
    boolean send(Message message) {
        ApiState s = ApiServer.state();
        ApiState.User u = me(s);
        if (u == null) return false;
        if (message.getContent() instanceof ImageMessage) upload((ImageMessage) message.getContent(), s);
        byte[] data = message.getContent().encode();
        s.imSend(u, message.getTargetId(), message.getObjectName(),
                data == null ? "{}" : new String(data, StandardCharsets.UTF_8));
        return true;
    }

    /** Puts a picture sent from this device on the server, which gives it its remote URI. */
    private static void upload(ImageMessage image, ApiState s) {
        Context context = RongIMClient.context();
        if (image.getRemoteUri() != null || image.getLocalUri() == null || context == null) return;
        try (InputStream in = context.getContentResolver().openInputStream(image.getLocalUri())) {
            if (in == null) return;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            String path = "/im/" + UUID.randomUUID() + ".jpg";
            s.storeFile(path, "image/jpeg", out.toByteArray());
            image.setRemoteUri(Uri.parse(ApiServer.baseUrl() + path));
        } catch (IOException e) {
            RLog.e("ImServerLink", "picture upload failed", e);
        }
    }

    void sendTyping(String targetId, String typingContentType) {
        ApiState s = ApiServer.state();
        ApiState.User u = me(s);
        if (u != null) s.imSend(u, targetId, RongIMClient.TYPING, typingContentType == null ? "" : typingContentType);
    }

    @Override
    public void push(String userId, String kind, Object data) {
        if (!accountUserId.equals(userId)) return;
        if ("IM".equals(kind)) {
            JsonObject m = (JsonObject) data;
            JsonObject user = m.getAsJsonObject("user");
            UserInfo sender = user == null ? null : new UserInfo(user.get("id").getAsString(), user.get("name").getAsString(),
                    Uri.parse(user.get("portrait").getAsString()));
            String fromId = m.get("fromId").getAsString(), objectName = m.get("objectName").getAsString();
            byte[] content = m.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
            long sentTime = m.get("sentTime").getAsLong();
            RongIMClient.post(() -> client.deliver(fromId, objectName, content, sender, sentTime));
        } else if ("PayMsg".equals(kind)) {
            JsonObject content = new JsonObject();
            content.addProperty("extra", new Gson().toJson(data));
            byte[] bytes = content.toString().getBytes(StandardCharsets.UTF_8);
            long now = System.currentTimeMillis();
            RongIMClient.post(() -> client.deliver(SYSTEM_ID, "app:PayMsg", bytes, null, now));
        }
    }
}
