package server.socket;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmelor.float_screen.ComFloatBean;
import com.valmelor.float_screen.ComFlostBeanExtraInfoBean;

import net.renvatec.codec.XxteaCodec;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import server.api.ApiServer;
import server.api.ApiState;

/**
 * Stand-in for the app's socket server, which can't be had here. Speaks the app's frame format on
 * 127.0.0.1 (0xCC 0xCC, int total length of header and body, version 1, short command, short
 * sequence, 4 zero bytes, JSON body, CRC-16 (FCS-16) over everything after the sync bytes; bodies
 * XXTEA-encrypted with the key handed out at login, except the login and its reply and the pulse
 * reply) and works on the API stand-in's state (ApiServer.state()):
 * <ul>
 * <li>1 login {appId, userId, token, appKey}: answered by 32769 {code, errMsg, encryptKey}: 0 and a
 * new key when the token is the user's, 2 when it is another user's, 5 when ApiState knows no such
 * token; then the user's unacknowledged pushes go out again.</li>
 * <li>2 heartbeat: answered by 32770 {} once logged in.</li>
 * <li>35225 ack {msgId}: the push is done.</li>
 * <li>what ApiState pushes for a user (socket msgTypes: 2004, 2005, 2006, 2007, 2009, 2012, 2410)
 * goes to the user's connections as 2457 {msgId, msgType, content (the bean's JSON), droppable}.</li>
 * </ul>
 * Running calls are billed every 10 s (ApiState.tickCalls). A frame with a wrong CRC or lost sync
 * bytes closes its connection. ApiServer.start() starts this and points the settings socket.host
 * and socket.port at it.
 */
public final class SocketServer {

    private static final int LOGIN = 1, PULSE = 2, ACK = 35225, LOGIN_REPLY = 32769, PULSE_REPLY = 32770, PUSH = 2457;
    private static final int DELTA = 0x9E3779B9, MAX_PENDING = 100;
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One client connection. */
    private static final class Client {
        final Socket socket;
        volatile String userId, key;
        int sequence;

        Client(Socket socket) {
            this.socket = socket;
        }
    }

    private static ServerSocket server;
    private static ScheduledExecutorService ticker;
    private static final List<Client> clients = new CopyOnWriteArrayList<>();
    /** userId -> msgId -> push envelope, until acknowledged. */
    private static final Map<String, Map<String, JsonObject>> pending = new ConcurrentHashMap<>();
    private static final Map<String, Integer> logins = new ConcurrentHashMap<>(), pulses = new ConcurrentHashMap<>();
    private static volatile String lastUserId;
    private static final ApiState.Listener LISTENER = SocketServer::push;

    private SocketServer() {
    }

    /**
     * Starts the server on a free port of 127.0.0.1 (once; later calls return the running one),
     * listens to ApiServer.state()'s pushes, sets socket.host / socket.port and returns host:port.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ServerSocket listening = server;
            daemon("socket-stand-in", () -> accept(listening));
            ApiState state = ApiServer.state();
            if (state != null) state.addListener(LISTENER);
            ticker = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "socket-stand-in-billing");
                t.setDaemon(true);
                return t;
            });
            ticker.scheduleWithFixedDelay(() -> {
                ApiState s = ApiServer.state();
                if (s != null) s.tickCalls();
            }, 10, 10, TimeUnit.SECONDS);
            System.setProperty("socket.host", "127.0.0.1");
            System.setProperty("socket.port", String.valueOf(server.getLocalPort()));
        }
        return "127.0.0.1:" + server.getLocalPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        ApiState state = ApiServer.state();
        if (state != null) state.removeListener(LISTENER);
        ticker.shutdownNow();
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Client c : clients) close(c);
        server = null;
        pending.clear();
        logins.clear();
        pulses.clear();
        System.clearProperty("socket.host");
        System.clearProperty("socket.port");
    }

    // ---- for the start command and tests ----

    /**
     * A host calls a user (ApiState.inviteCall; the user hears 2007): hostUserId null picks an
     * online host, userId null the user who logged in last.
     */
    public static ApiState.Call raiseIncomingCall(String hostUserId, String userId) {
        ApiState state = ApiServer.state();
        String host = hostUserId;
        if (host == null) {
            for (ApiState.User h : state.hosts()) {
                if (h.status == ApiState.ONLINE) {
                    host = h.userId;
                    break;
                }
            }
        }
        return state.inviteCall(host, userId != null ? userId : lastUserId);
    }

    /** A barrage (2410) with these lines to every logged-in user. */
    public static void barrage(String... lines) {
        ComFloatBean bean = new ComFloatBean();
        bean.extraInfo = new ComFlostBeanExtraInfoBean();
        bean.extraInfo.barrageDescList = new ArrayList<>(Arrays.asList(lines));
        for (String userId : loggedIn()) ApiServer.state().push(userId, "2410", bean);
    }

    /** Closes the user's connections, as a lost network would. */
    public static void drop(String userId) {
        for (Client c : clients) if (userId.equals(c.userId)) close(c);
    }

    /** Successful logins of this user so far. */
    public static int logins(String userId) {
        return logins.getOrDefault(userId, 0);
    }

    /** Heartbeats this user sent while logged in. */
    public static int pulses(String userId) {
        return pulses.getOrDefault(userId, 0);
    }

    /** The user's pushes not acknowledged yet. */
    public static int pending(String userId) {
        Map<String, JsonObject> p = pending.get(userId);
        if (p == null) return 0;
        synchronized (p) {
            return p.size();
        }
    }

    // ---- connections ----

    private static List<String> loggedIn() {
        List<String> users = new ArrayList<>();
        for (Client c : clients) if (c.key != null && !users.contains(c.userId)) users.add(c.userId);
        return users;
    }

    private static void accept(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Client c = new Client(listening.accept());
                clients.add(c);
                daemon("socket-stand-in-client", () -> serve(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Client c) {
        try {
            DataInputStream in = new DataInputStream(c.socket.getInputStream());
            while (true) {
                byte[] head = new byte[15];
                in.readFully(head);
                ByteBuffer h = ByteBuffer.wrap(head);
                if (h.getShort(0) != (short) 0xCCCC) throw new IOException("sync bytes lost");
                int command = h.getShort(7) & 0xFFFF;
                byte[] body = new byte[h.getInt(2) - 15];
                in.readFully(body);
                int crc = in.readUnsignedShort();
                byte[] covered = new byte[13 + body.length];
                System.arraycopy(head, 2, covered, 0, 13);
                System.arraycopy(body, 0, covered, 13, body.length);
                if (crc != crc16(covered)) throw new IOException("bad CRC");
                byte[] json = command == LOGIN ? body : decrypt(body, c.key == null ? "" : c.key);
                handle(c, command, json == null ? new JsonObject()
                        : JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        } catch (IOException | RuntimeException e) {
            close(c);
        }
    }

    private static void handle(Client c, int command, JsonObject body) {
        if (command == LOGIN) {
            login(c, body);
        } else if (command == PULSE && c.key != null) {
            pulses.merge(c.userId, 1, Integer::sum);
            send(c, PULSE_REPLY, new JsonObject());
        } else if (command == ACK && c.key != null && body.has("msgId")) {
            Map<String, JsonObject> p = pending.get(c.userId);
            if (p != null) {
                synchronized (p) {
                    p.remove(body.get("msgId").getAsString());
                }
            }
        }
    }

    private static void login(Client c, JsonObject body) {
        String userId = body.has("userId") ? body.get("userId").getAsString() : "";
        String token = body.has("token") ? body.get("token").getAsString() : null;
        JsonObject reply = new JsonObject();
        ApiState.User user;
        try {
            user = ApiServer.state().userByToken(token);
        } catch (ApiState.Fail f) {
            user = null;
        }
        if (user == null) {
            reply.addProperty("code", 5);
            reply.addProperty("errMsg", "token invalid");
        } else if (!user.userId.equals(userId)) {
            reply.addProperty("code", 2);
            reply.addProperty("errMsg", "token incorrect");
        } else {
            byte[] k = new byte[8];
            RANDOM.nextBytes(k);
            StringBuilder key = new StringBuilder();
            for (byte b : k) key.append(String.format("%02x", b));
            reply.addProperty("code", 0);
            reply.addProperty("errMsg", "");
            reply.addProperty("encryptKey", key.toString());
            send(c, LOGIN_REPLY, reply);
            c.userId = userId;
            c.key = key.toString();
            lastUserId = userId;
            logins.merge(userId, 1, Integer::sum);
            Map<String, JsonObject> p = pending.get(userId);
            List<JsonObject> unacknowledged = new ArrayList<>();
            if (p != null) {
                synchronized (p) {
                    unacknowledged.addAll(p.values());
                }
            }
            for (JsonObject push : unacknowledged) send(c, PUSH, push);
            return;
        }
        send(c, LOGIN_REPLY, reply);
    }

    /** ApiState's push: socket msgTypes go to the user's connections; other kinds (IM) are not ours. */
    private static void push(String userId, String kind, Object data) {
        int msgType;
        try {
            msgType = Integer.parseInt(kind);
        } catch (NumberFormatException e) {
            return;
        }
        JsonObject envelope = new JsonObject();
        String msgId = UUID.randomUUID().toString();
        envelope.addProperty("msgId", msgId);
        envelope.addProperty("msgType", msgType);
        envelope.addProperty("content", GSON.toJson(data));
        envelope.addProperty("droppable", false);
        Map<String, JsonObject> p = pending.computeIfAbsent(userId, u -> new LinkedHashMap<>());
        synchronized (p) {
            p.put(msgId, envelope);
            while (p.size() > MAX_PENDING) p.remove(p.keySet().iterator().next());
        }
        for (Client c : clients) if (userId.equals(c.userId) && c.key != null) send(c, PUSH, envelope);
    }

    private static void send(Client c, int command, JsonObject body) {
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        byte[] payload = command == LOGIN_REPLY || command == PULSE_REPLY ? json : encrypt(json, c.key);
        synchronized (c) {
            ByteBuffer frame = ByteBuffer.allocate(15 + payload.length + 2);
            frame.putShort((short) 0xCCCC).putInt(15 + payload.length).put((byte) 1).putShort((short) command)
                    .putShort((short) (++c.sequence & 0xFFFF)).putInt(0).put(payload);
            frame.putShort((short) crc16(Arrays.copyOfRange(frame.array(), 2, 15 + payload.length)));
            try {
                OutputStream out = c.socket.getOutputStream();
                out.write(frame.array());
                out.flush();
            } catch (IOException e) {
                close(c);
            }
        }
    }

    private static void close(Client c) {
        clients.remove(c);
        try {
            c.socket.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(String name, Runnable work) {
        Thread t = new Thread(work, name);
        t.setDaemon(true);
        t.start();
    }

    // ---- codec ----

    /** CRC-16 (FCS-16 of RFC 1662), bit by bit. */
    static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
        }
        return ~crc & 0xFFFF;
    }

    private static int[] key(String key) {
        int[] k = XxteaCodec.toIntArray(key.getBytes(StandardCharsets.UTF_8), false);
        return k.length < 4 ? Arrays.copyOf(k, 4) : k;
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    static byte[] encrypt(byte[] data, String key) {
        if (data.length == 0) return data;
        int[] v = XxteaCodec.toIntArray(data, true), k = key(key);
        int n = v.length - 1, z = v[n], y, sum = 0;
        for (int rounds = 6 + 52 / (n + 1); rounds > 0; rounds--) {
            sum += DELTA;
            int e = (sum >>> 2) & 3, p;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return XxteaCodec.toByteArray(v, false);
    }

    static byte[] decrypt(byte[] data, String key) {
        if (data.length == 0) return data;
        int[] v = XxteaCodec.toIntArray(data, false), k = key(key);
        int n = v.length - 1, y = v[0], z;
        for (int sum = (6 + 52 / (n + 1)) * DELTA; sum != 0; sum -= DELTA) {
            int e = (sum >>> 2) & 3, p;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, p, e, k);
        }
        return XxteaCodec.toByteArray(v, true);
    }
}
