/*
 * Receives connection callbacks and incoming frames, decodes them and passes the results to the
 * MessageHandler. For each frame, the command at header offset 7 selects a class from typeClasses.
 * The body is then decrypted with BaseMessage.cipherKey, parsed from JSON into that class, and
 * optionally run through the converter registered for that command. Messages with command 2457 are
 * acknowledged with an AckMessage and deduplicated by msgId through receivedIds. Connection events
 * become SocketConnectMessage objects that carry the key and, for failures, the exception.
 */
package net.zalvilix;

import android.util.Log;
import android.util.SparseArray;

import app.core.SocketClient;

import com.ralneria.SocketConfig;
import com.ralneria.SocketConnectMessage;

import common.reflect.ClassUtils;
import net.renvatec.codec.XxteaCodec;

import com.valmelor.JsonUtil;

import app.socket.connection.ConnectionOptions;
import app.socket.connection.base.Connection;
import app.socket.connection.callback.ConnectionCallback;
import net.lorrarix.MessageHandler;
import net.ixvatra.AckMessage;
import net.ixvatra.BaseMessage;
import net.renvatec.api.Encodable;
import net.renvatec.api.Sendable;
import net.renvatec.frame.Frame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link BaseDispatcher} that sort packets from server then dispatch the entity by {@link MessageHandler},
 * the {@link MessageHandler} will deal the business logic with the entity.
 */
public class SocketDispatcher extends BaseDispatcher<Frame> implements ConnectionCallback {

    public JsonUtil gson = new JsonUtil();
    /**
     * onDataPacket drops any frame whose command has no entry here.
     */
    public SparseArray<Class<?>> typeClasses = new SparseArray<>();
    /**
     * This may be null, in which case parsed entities are returned unconverted and no AckMessage
     * is sent.
     */
    public SparseArray<MessageConverter> converters;
    public SocketConfig config;
    /**
     * Holds the msgIds of command 2457 messages already converted, so that redelivered ones skip
     * conversion.
     */
    public Set receivedIds = new HashSet();

    public SocketDispatcher(MessageHandler handler, SparseArray<MessageConverter> converters, SocketConfig config) {
        super(handler);
        this.converters = converters;
        this.config = config;
    }

    /**
     * Wraps the header without copying it, in big-endian order to match BaseMessage.encode.
     */
    private ByteBuffer getByteBuffer(Frame frame) {
        byte[] head = frame.getHead();
        ByteBuffer bbuf = ByteBuffer.wrap(head);
        bbuf.order(ByteOrder.BIG_ENDIAN);
        return bbuf;
    }

    // the command is the big-endian short at offset 7 of the header
    private int getCmd(ByteBuffer buffer) {
        byte[] cmd = new byte[2];
        // If the header is shorter than 9 bytes, the missing byte stays 0 instead of the exception
        // propagating.
        for (int i = 0; i < cmd.length; i++) {
            try {
                cmd[i] = buffer.get(7 + i);
            } catch (IndexOutOfBoundsException e) {
                e.getMessage();
            }
        }

        int command = 0;
        for (int i = 0; i < cmd.length; i++)
            command = (command << 8) | (cmd[i] & 0xFF);
        return command;
    }

    /**
     * A closure and onAction both pass a SocketConnectMessage with only the key, while the failure
     * callbacks also include the exception.
     */
    @Override
    public void onClosed(ConnectionOptions options, String key) {
        handler.handle(new SocketConnectMessage(key));
    }

    @Override
    public void onConnectFailed(ConnectionOptions options, String key, Exception e) {
        e.getMessage();
        handler.handle(new SocketConnectMessage(key, e));
    }

    @Override
    public void onError(ConnectionOptions options, String key, Exception e) {
        e.getMessage();
        handler.handle(new SocketConnectMessage(key, e));
    }

    @Override
    public void onMessage(ConnectionOptions options, String key, Encodable response) {
        String log = "onSocketWriteResponse " + response;
        handler.handle(response);
    }

    @Override
    public void onDataReceived(ConnectionOptions options, Sendable request) {
    }

    @Override
    public void onAction(String key) {
        handler.handle(new SocketConnectMessage(key));
    }

    @Override
    public void onActionError(String key, Exception e) {
        e.getMessage();
        handler.handle(new SocketConnectMessage(key, e));
    }

    @Override
    public void onDataPacket(ConnectionOptions options, String key, Frame packet) {
        ByteBuffer bb = getByteBuffer(packet);
        int cmd = getCmd(bb);

        Class clz = typeClasses.get(cmd);
        if (clz == null) return;

        byte[] body = toBuffer(packet.getBody());
        Object entity2 = convertToObject(clz, body, cmd);

        // This branch is reached when parsing or a converter returns null. The body is decrypted
        // again and the plain text is handed to the listener's messageNotStatement, and any
        // exception is printed and swallowed.
        if (entity2 == null) {
            byte[] decodeBody = toBuffer(packet.getBody());
            try {
                if (config != null && config.getSocketEventListener() != null) {
                    String msg = new String(decrypt(cmd, decodeBody), Charset.defaultCharset());
                    config.getSocketEventListener().messageNotStatement(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            handler.handle(entity2);
        }
    }

    private Object convertToObject(Class<?> clz, byte[] buffer, int command) {
        if (buffer == null) return null;

        String json = new String(decrypt(command, buffer), Charset.defaultCharset());

        Object entity = JsonUtil.parseDataC(json, clz);
        entity = ClassUtils.toWrapperType(clz).cast(entity);

        String string = "";
        Log.i(string, "convertToObject: command = " + command);

        if (converters != null) {
            try {
                // The decrypted JSON is parsed a second time only to read msgId and droppable. A
                // JSONException here returns the entity as it stood when the exception was thrown.
                JSONObject object = new JSONObject(json);
                String msgId = object.optString("msgId");
                if (command == 2457) {
                    AckMessage ackMessage = new AckMessage(msgId);
                    boolean droppable = object.optBoolean("droppable", false);
                    // The ack is sent before the duplicate check, so a redelivered message is
                    // acknowledged again. It is skipped when droppable is true or when there is no
                    // connection.
                    if (!droppable) {
                        Connection connection = SocketClient.INSTANCE.getConnection();
                        if (connection != null)
                            connection.send(ackMessage);
                    }

                    // Only the first arrival of a msgId is converted. Repeats return the
                    // unconverted parsed entity, which onDataPacket still hands to the handler if
                    // it is not null.
                    if (!receivedIds.contains(msgId)) {
                        receivedIds.add(msgId);
                        MessageConverter converter = converters.get(command);
                        if (converter != null) entity = converter.convert(entity);
                    }
                } else {
                    // Commands other than 2457 are converted on every arrival, with no
                    // deduplication.
                    MessageConverter converter = converters.get(command);
                    if (converter != null) entity = converter.convert(entity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return entity;
    }

    /**
     * Copies the body into a new array of the same length; a null body throws here before any
     * decryption.
     */
    public final byte[] toBuffer(byte[] body) {
        ByteBuffer bb = ByteBuffer.allocate(body.length);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.put(body, 0, body.length);
        return bb.array();
    }

    public final byte[] decrypt(int cmd, byte[] content) {
        // Commands 32769 and 32770 are returned exactly as received, without decryption.
        boolean b2 = cmd == 32769 || cmd == 32770;
        if (b2) return content;

        byte[] key = BaseMessage.cipherKey.getBytes();
        byte[] result;
        if (content.length == 0) {
            result = content;
        } else {
            int[] ints = XxteaCodec.toIntArray(content, false);
            int[] ik = XxteaCodec.toIntArray(key, false);
            int o = ints.length - 1;
            // With fewer than two words no rounds run, matching the same rule in
            // BaseMessage.encode.
            if (o >= 1) {
                if (ik.length < 4) {
                    int[] k = new int[4];
                    System.arraycopy(ik, 0, k, 0, ik.length);
                    ik = k;
                }

                // XXTEA decryption rounds
                int y = ints[0];
                // sum starts at the delta times the round count, with int overflow wrapping just
                // as the additions in encode do. For example, 16 words give 52 / 16 + 6 = 9
                // rounds, and each pass subtracts one delta until sum returns to 0.
                int sum = -1640531527 * (52 / (o + 1) + 6);

                do {
                    int e = sum >>> 2 & 3;

                    int p;
                    int z;
                    // Words are undone from last to first, the reverse of the order encode used.
                    for (p = o; p > 0; --p) {
                        z = ints[p - 1];
                        y = ints[p] -= (y ^ sum) + (z ^ ik[p & 3 ^ e])
                                ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);
                    }

                    z = ints[o];
                    y = ints[0] -= (y ^ sum) + (ik[e ^ p & 3] ^ z)
                            ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);
                    sum -= -1640531527;
                } while (sum != 0);
            }
            // The boolean flags are the reverse of those BaseMessage.encode passes to toIntArray
            // and toByteArray.
            result = XxteaCodec.toByteArray(ints, true);
        }
        return result;
    }

}
