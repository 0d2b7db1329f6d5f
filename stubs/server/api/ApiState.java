package server.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmelor.data.bean.RechargeSuccessBean;
import com.valmelor.data.bean.Socket2004Bean;
import com.valmelor.data.bean.Socket2005Bean;
import com.valmelor.data.bean.Socket2006Bean;
import com.valmelor.data.bean.Socket2007Bean;
import com.valmelor.data.bean.Socket2009Bean;
import com.valmelor.data.bean.Socket2012Bean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the state of the app's API server, which can't be had here: accounts and tokens,
 * hosts, coins, VIP, match/call cards, sign-in, calls, gifts, orders and purchase tokens, OTP
 * codes, upload credentials and stored files. Kept in memory and seeded from
 * server/api/seed.json. ApiServer serves the app's calls from it; tests and the other stand-ins
 * (socket, IM) reach it through ApiServer.state() and hear its pushes through addListener.
 */
public class ApiState {

    public static final int OK = 200, BAD_REQUEST = 400, NOT_FOUND = 404, TOKEN_INVALID = 402;
    public static final int NO_COINS = 3002009, NO_MATCH_CARD = 30090019, PURCHASE_USED = 30170004;
    public static final int VIP_REQUIRED = 3002010, BLOCKED = 3002011, HOST_BUSY = 3002012,
            SIGNED_TODAY = 3002013, OTP_WRONG = 3002014, NO_ORDER = 30170001, PASSWORD_WRONG = 3002015;
    /** accountType of an account/password login (AccountLoginActivity); the device login sends 7. */
    public static final int ACCOUNT_TYPE_PASSWORD = 1;
    public static final int ONLINE = 0, BUSY = 1, OFFLINE = 2;
    public static final int RINGING = 0, TALKING = 1, CLOSED = 2;
    private static final long DAY = 24L * 3600 * 1000;

    /** A business failure; the server answers it with HTTP 200 and this code. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Hears pushes raised here: kind is the socket msgType ("2004", "2005", "2006", "2007", "2009",
     * "2012") with the app's Socket<kind>Bean as data, or "PayMsg" (IM app:PayMsg) with a
     * RechargeSuccessBean (its JSON is the message extra).
     */
    public interface Listener {
        void push(String userId, String kind, Object data);
    }

    public static final class User {
        public final String id, userId, appId;
        public String device, token, imToken, nickname, headImg, birthday, countryCode = "", mobile, lang = "en",
                description = "", role = "user";
        public int sex, status = ONLINE, price, outRole;
        public boolean host, star, robot, review;
        public long coins, vipUntil, income;
        public int matchCards, dailyCards, linkCards, pendingVipCards, signDays;
        public long dailyCardsDay = -1, signDay = -1, freeCardDay = -1, freeCardOpenAt;
        public final List<String> covers = new ArrayList<>(), videos = new ArrayList<>(), album = new ArrayList<>();
        public final Set<String> blocked = new HashSet<>(), follows = new HashSet<>();

        User(String id, String userId, String appId) {
            this.id = id;
            this.userId = userId;
            this.appId = appId;
        }
    }

    public static final class Call {
        public final String cname, token, payerId, hostId;
        public final boolean match;
        public boolean incoming;
        public int state = RINGING, price, freeMinutes, billedMinutes;
        public long createdAt, startedAt;

        Call(String cname, String token, String payerId, String hostId, boolean match) {
            this.cname = cname;
            this.token = token;
            this.payerId = payerId;
            this.hostId = hostId;
            this.match = match;
        }
    }

    public static final class Order {
        public final String orderId, userId, configId, payChannel;
        public final int buyGoodsType;
        public final JsonObject config;
        public boolean paid;
        public String purchaseToken;

        Order(String orderId, String userId, JsonObject config, int buyGoodsType, String payChannel) {
            this.orderId = orderId;
            this.userId = userId;
            this.config = config;
            this.configId = config.get("configId").getAsString();
            this.buyGoodsType = buyGoodsType;
            this.payChannel = payChannel;
        }
    }

    /** Temporary upload credentials; the key names the object the holder may write. */
    public static final class Credentials {
        public final String accessKey, accessSecret, securityToken, bucket, key, userId;
        public final long expiresAt;

        Credentials(String accessKey, String accessSecret, String securityToken, String bucket, String key,
                    String userId, long expiresAt) {
            this.accessKey = accessKey;
            this.accessSecret = accessSecret;
            this.securityToken = securityToken;
            this.bucket = bucket;
            this.key = key;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final JsonObject seed;
    final Map<String, String> config = new LinkedHashMap<>();
    private final Map<String, User> byId = new LinkedHashMap<>(), byUserId = new LinkedHashMap<>(),
            byToken = new LinkedHashMap<>(), byDevice = new LinkedHashMap<>();
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> usedPurchaseTokens = new HashSet<>();
    private final Map<String, String[]> otps = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, Credentials> credentials = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    public final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>(),
            feedbacks = new CopyOnWriteArrayList<>(), events = new CopyOnWriteArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000001, nextUserId = 20000001, timeOffset;
    String baseUrl = "";

    ApiState(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("config").entrySet()) {
            config.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        for (JsonElement element : seed.getAsJsonArray("hosts")) {
            JsonObject h = element.getAsJsonObject();
            User u = new User(h.get("id").getAsString(), h.get("userId").getAsString(), h.get("appId").getAsString());
            u.host = true;
            u.role = "anchor";
            u.nickname = str(h, "nickname");
            u.headImg = str(h, "headImg");
            u.birthday = str(h, "birthday");
            u.countryCode = str(h, "countryCode");
            u.lang = str(h, "lang");
            u.description = str(h, "description");
            u.sex = num(h, "sex");
            u.price = num(h, "price");
            u.status = num(h, "status");
            u.star = bool(h, "star");
            u.robot = bool(h, "robot");
            u.review = bool(h, "review");
            for (JsonElement c : h.getAsJsonArray("covers")) u.covers.add(c.getAsString());
            for (JsonElement v : h.getAsJsonArray("videos")) u.videos.add(v.getAsString());
            byId.put(u.id, u);
            byUserId.put(u.userId, u);
        }
    }

    static ApiState load() {
        try (InputStream in = ApiState.class.getClassLoader().getResourceAsStream("server/api/seed.json")) {
            if (in == null) throw new IllegalStateException("server/api/seed.json is not on the class path");
            return new ApiState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    private static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    /** A server-side setting of the seed (ossType, bucket, upiPayee). */
    String setting(String key) {
        return seed.getAsJsonObject("server").get(key).getAsString();
    }

    int rule(String key) {
        return seed.getAsJsonObject("rules").get(key).getAsInt();
    }

    /** A seed list (goods, money, payChannels, signInAwards, ...) as stored there. */
    JsonArray list(String key) {
        return seed.getAsJsonArray(key);
    }

    String url(String path) {
        return path.startsWith("http") ? path : baseUrl + path;
    }

    private String secret(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---- time (tests may move it on) ----

    public synchronized long now() {
        return System.currentTimeMillis() + timeOffset;
    }

    public synchronized void advanceTime(long millis) {
        timeOffset += millis;
    }

    long today() {
        return Math.floorDiv(now(), DAY);
    }

    long endOfToday() {
        return (today() + 1) * DAY;
    }

    // ---- pushes ----

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    void takeListeners(ApiState old) {
        listeners.addAll(old.listeners);
    }

    public void push(String userId, String kind, Object data) {
        for (Listener l : listeners) l.push(userId, kind, data);
    }

    private void pushBalance(User u) {
        push(u.userId, "2004", bean(Socket2004Bean.class, "userGold", u.coins));
    }

    private void setStatus(User host, int status) {
        if (host.status == status) return;
        host.status = status;
        Socket2012Bean b = bean(Socket2012Bean.class, "id", host.id, "appId", host.appId, "userId", host.userId,
                "status", status);
        for (User u : byToken.values()) push(u.userId, "2012", b);
    }

    // ---- IM (the server side of the IM stand-in, io.rong.imlib.ImServerLink) ----

    /** IM messages users sent, oldest first: {fromId, toId, objectName, content JSON}. */
    public final List<String[]> imSent = new CopyOnWriteArrayList<>();
    private long nextImMsgId = 1;

    /** Takes an IM message that a user sent and hands it on to the account it is addressed to. */
    public void imSend(User from, String toId, String objectName, String json) {
        imSent.add(new String[]{from.id, toId, objectName, json});
        User to = userById(toId);
        if (to != null) imPush(from, to, objectName, json);
    }

    /** Push "IM" to `to`: a JsonObject {fromId, objectName, content (JSON), sentTime, user {id, name, portrait}}. */
    void imPush(User from, User to, String objectName, String json) {
        JsonObject user = new JsonObject();
        user.addProperty("id", from.id);
        user.addProperty("name", from.nickname);
        user.addProperty("portrait", from.headImg == null || from.headImg.isEmpty() ? "" : url(from.headImg));
        JsonObject m = new JsonObject();
        m.addProperty("fromId", from.id);
        m.addProperty("objectName", objectName);
        m.addProperty("content", json);
        m.addProperty("sentTime", now());
        m.add("user", user);
        push(to.userId, "IM", m);
    }

    /** A host's text message to a user (tests: the host types it); a robot host's carries what the read report needs. */
    public synchronized void giveHostReply(String hostUserId, String userId, String text) {
        User host = target(hostUserId), u = target(userId);
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        if (host.robot) {
            content.addProperty("extra", GSON.toJson(bean(com.valmelor.data.bean.IMExtraBean.class, "angleAppId", host.appId,
                    "angleUserId", host.userId, "msgId", String.valueOf(nextImMsgId++), "robotType", "1")));
        }
        imPush(host, u, "RC:TxtMsg", content.toString());
    }

    /** A robot host's call invite over IM (app:IMRobotLinkMsg) to a user. */
    public synchronized void giveRobotInvite(String hostUserId, String userId) {
        User host = target(hostUserId), u = target(userId);
        Object invite = bean(com.valmelor.data.bean.IMRobotLinkMsgBean.class, "angleAppId", host.appId, "angleUserId",
                host.userId, "msgId", String.valueOf(nextImMsgId++), "nickName", host.nickname, "headImg", url(host.headImg),
                "countryCode", host.countryCode, "privateVideoUrl", host.videos.isEmpty() ? "" : url(host.videos.get(0)));
        JsonObject content = new JsonObject();
        content.addProperty("extra", GSON.toJson(invite));
        imPush(host, u, "app:IMRobotLinkMsg", content.toString());
    }

    // ---- accounts ----

    /** Finds the account of this device or creates it, and gives it a new token. */
    public synchronized User login(String device) {
        if (device == null || device.isEmpty()) throw new Fail(BAD_REQUEST, "device required");
        User u = byDevice.get(device);
        if (u == null) {
            u = new User(String.valueOf(nextId++), String.valueOf(nextUserId++), "YOUR_APP_ID");
            u.device = device;
            u.nickname = "User" + u.id;
            u.headImg = "/seed/avatar.png";
            u.birthday = "2000-01-01 00:00:00";
            u.outRole = seed.getAsJsonArray("outRoleDevices").contains(new com.google.gson.JsonPrimitive(device)) ? 1 : 0;
            byDevice.put(device, u);
            byId.put(u.id, u);
            byUserId.put(u.userId, u);
        }
        if (u.token != null) byToken.remove(u.token);
        u.token = secret(16);
        byToken.put(u.token, u);
        return u;
    }

    /**
     * Account/password login: an account id seen for the first time becomes an account with this
     * password; later logins need the same password. Gives the account a new token.
     */
    public synchronized User login(String accountId, String password) {
        if (accountId == null || accountId.isEmpty() || password == null || password.isEmpty())
            throw new Fail(BAD_REQUEST, "account and password required");
        String known = passwords.putIfAbsent(accountId, password);
        if (known != null && !known.equals(password)) throw new Fail(PASSWORD_WRONG, "Wrong account or password");
        return login("account:" + accountId);
    }

    /** The account holding this token; an unknown token fails with 402. */
    public synchronized User userByToken(String token) {
        User u = token == null ? null : byToken.get(token);
        if (u == null) throw new Fail(TOKEN_INVALID, "token invalid");
        return u;
    }

    public synchronized User userById(String vsId) {
        return vsId == null ? null : byId.get(vsId);
    }

    public synchronized User userByUserId(String userId) {
        return userId == null ? null : byUserId.get(userId);
    }

    public synchronized User userByImToken(String imToken) {
        for (User u : byId.values()) if (imToken != null && imToken.equals(u.imToken)) return u;
        return null;
    }

    public synchronized List<User> hosts() {
        List<User> list = new ArrayList<>();
        for (User u : byId.values()) if (u.host) list.add(u);
        return list;
    }

    synchronized String imToken(User u) {
        if (u.imToken == null) u.imToken = secret(16);
        return u.imToken;
    }

    synchronized void updateUser(User u, JsonObject b) {
        if (b.has("nickname") || b.has("nickName")) u.nickname = str(b, b.has("nickname") ? "nickname" : "nickName");
        if (b.has("headImg")) u.headImg = str(b, "headImg");
        if (b.has("birthday")) u.birthday = str(b, "birthday");
        if (b.has("lang")) u.lang = str(b, "lang");
        if (b.has("sex")) u.sex = num(b, "sex");
        if (b.has("countryCode")) u.countryCode = str(b, "countryCode");
    }

    public synchronized boolean isVip(User u) {
        return u.vipUntil > now();
    }

    private User target(String userId) {
        User t = userByUserId(userId);
        if (t == null) throw new Fail(NOT_FOUND, "user not found");
        return t;
    }

    synchronized void block(User u, String targetUserId, boolean block) {
        target(targetUserId);
        if (block) u.blocked.add(targetUserId);
        else u.blocked.remove(targetUserId);
    }

    synchronized boolean blocks(User a, User b) {
        return a.blocked.contains(b.userId);
    }

    synchronized void report(User u, String targetUserId, int type, String description) {
        target(targetUserId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", u.userId);
        r.put("reportUserId", targetUserId);
        r.put("type", type);
        r.put("description", description);
        r.put("time", now());
        reports.add(r);
        u.blocked.add(targetUserId);
    }

    synchronized void feedback(User u, int type, String content, String email) {
        if (content == null || content.trim().isEmpty()) throw new Fail(BAD_REQUEST, "content required");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("userId", u.userId);
        f.put("type", type);
        f.put("content", content);
        f.put("email", email);
        f.put("time", now());
        feedbacks.add(f);
    }

    synchronized void event(User u, String name, JsonObject data) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("userId", u.userId);
        e.put("event", name);
        e.put("data", data.toString());
        e.put("time", now());
        events.add(e);
    }

    synchronized void follow(User u, String hostUserId) {
        target(hostUserId);
        u.follows.add(hostUserId);
    }

    // ---- cards, sign-in ----

    /** Match cards usable now: kept ones plus today's free ones. */
    public synchronized int matchCards(User u) {
        return u.matchCards + (u.dailyCardsDay == today() ? u.dailyCards : 0);
    }

    private boolean takeMatchCard(User u) {
        if (u.dailyCardsDay == today() && u.dailyCards > 0) {
            u.dailyCards--;
            return true;
        }
        if (u.matchCards > 0) {
            u.matchCards--;
            return true;
        }
        return false;
    }

    /** Daily sign-in state: days signed in the current run of up to 7, and whether today is done. */
    synchronized int[] signInState(User u) {
        long today = today();
        boolean done = u.signDay == today;
        int days = done || u.signDay == today - 1 ? u.signDays : 0;
        if (!done && days >= 7) days = 0;
        return new int[]{days, done ? 1 : 0};
    }

    /** Signs in for today once and credits the day's award; returns that award. */
    synchronized JsonObject signIn(User u) {
        int[] state = signInState(u);
        if (state[1] == 1) throw new Fail(SIGNED_TODAY, "Signed in today");
        JsonObject award = list("signInAwards").get(state[0]).getAsJsonObject();
        u.signDays = state[0] + 1;
        u.signDay = today();
        int value = award.get("goodsValue").getAsInt();
        if (award.get("goodsType").getAsInt() == 1) {
            u.coins += value;
            pushBalance(u);
        } else {
            u.matchCards += value;
        }
        return award;
    }

    /**
     * The daily free match card: claimable once a day, rules.freeCardDelaySeconds after the day's
     * first look. Returns {awarded cards, seconds still to wait, 1 if already taken today}.
     */
    synchronized long[] freeCard(User u, boolean claim) {
        long today = today();
        if (u.freeCardDay == today) return new long[]{0, 0, 1};
        if (u.freeCardOpenAt < today * DAY) u.freeCardOpenAt = now() + rule("freeCardDelaySeconds") * 1000L;
        long wait = Math.max(0, (u.freeCardOpenAt - now() + 999) / 1000);
        if (!claim || wait > 0) return new long[]{0, wait, 0};
        u.freeCardDay = today;
        u.dailyCards = rule("freeMatchCards");
        u.dailyCardsDay = today;
        return new long[]{u.dailyCards, 0, 1};
    }

    /** Moves the call cards a VIP purchase earned onto the account; returns how many. */
    synchronized int claimVipCards(User u) {
        int n = u.pendingVipCards;
        u.linkCards += n;
        u.pendingVipCards = 0;
        return n;
    }

    // ---- matching and calls ----

    private Call newCall(User payer, User host, boolean match) {
        Call c = new Call("ch" + secret(6), secret(16), payer.userId, host.userId, match);
        c.createdAt = now();
        c.price = host.price;
        calls.put(c.cname, c);
        return c;
    }

    private Call activeCall(User u, String otherUserId) {
        Call found = null;
        for (Call c : calls.values()) {
            if (c.state != CLOSED && (c.payerId.equals(u.userId) || c.hostId.equals(u.userId))
                    && (otherUserId == null || c.payerId.equals(otherUserId) || c.hostId.equals(otherUserId))) found = c;
        }
        return found;
    }

    public synchronized Call call(String cname) {
        return calls.get(cname);
    }

    private void checkCallable(User u, User host) {
        if (!host.host) throw new Fail(NOT_FOUND, "not a host");
        if (blocks(u, host) || blocks(host, u)) throw new Fail(BLOCKED, "blocked");
        if (host.status != ONLINE) throw new Fail(HOST_BUSY, host.status == BUSY ? "busy" : "offline");
    }

    /**
     * Random match: VIP users pay the match price (or a match card) and get a channel with an
     * online host; others need a match card and get a host's video. Null when no host is free.
     */
    synchronized Call matchAnchor(User u) {
        boolean vip = isVip(u);
        if (!vip && matchCards(u) <= 0) throw new Fail(NO_MATCH_CARD, "no free match card");
        int price = rule("randomPrice");
        if (vip && matchCards(u) <= 0 && u.coins < price) throw new Fail(NO_COINS, "coins don't cover it");
        List<User> free = new ArrayList<>();
        for (User h : hosts()) {
            if (h.status == ONLINE && !blocks(u, h) && !blocks(h, u) && (vip || !h.videos.isEmpty())) free.add(h);
        }
        if (free.isEmpty()) return null;
        User host = free.get(random.nextInt(free.size()));
        if (!takeMatchCard(u)) {
            u.coins -= price;
            pushBalance(u);
        }
        Call c = newCall(u, host, true);
        if (!vip) c.state = CLOSED;
        else server.rtc.RtcChannels.join(c.cname, host.id); // the host waits in the match's channel (RTC stand-in)
        return c;
    }

    private void start(Call c, User payer, boolean useCard) {
        User host = userByUserId(c.hostId);
        if (useCard && payer.linkCards > 0 && c.price <= rule("linkCardPrice")) {
            payer.linkCards--;
            c.freeMinutes = rule("linkCardMinutes");
        } else if (payer.coins < c.price) {
            throw new Fail(NO_COINS, "coins don't cover it");
        }
        c.state = TALKING;
        server.rtc.RtcChannels.join(c.cname, host.id); // the host is in the call's channel (RTC stand-in)
        c.startedAt = now();
        bill(c, payer);
        setStatus(host, BUSY);
    }

    /** Outgoing call from a VIP user to a host; starts it at once and bills the first minute. */
    synchronized Call requestLink(User u, String hostUserId, boolean useCard) {
        if (!isVip(u)) throw new Fail(VIP_REQUIRED, "VIP only");
        User host = target(hostUserId);
        checkCallable(u, host);
        Call c = newCall(u, host, false);
        try {
            start(c, u, useCard);
        } catch (Fail f) {
            calls.remove(c.cname);
            throw f;
        }
        return c;
    }

    /**
     * A host calls this user (raised by tests or the socket stand-in): the call rings and the user
     * hears push 2007.
     */
    public synchronized Call inviteCall(String hostUserId, String userId) {
        User host = target(hostUserId), u = target(userId);
        checkCallable(u, host);
        Call c = newCall(u, host, false);
        c.incoming = true;
        Socket2007Bean b = new Socket2007Bean();
        b.setAppId(host.appId);
        b.setUserId(host.userId);
        b.setUid(host.id);
        b.setName(host.nickname);
        b.setPortraitUri(url(host.headImg));
        b.setCity(host.countryCode);
        b.setCname(c.cname);
        b.setAge(String.valueOf(age(host.birthday)));
        b.setSex(String.valueOf(host.sex));
        b.setEventTime(String.valueOf(now()));
        push(u.userId, "2007", b);
        return c;
    }

    synchronized Call acceptLink(User u, String hostUserId) {
        if (!isVip(u)) throw new Fail(VIP_REQUIRED, "VIP only");
        Call c = null;
        for (Call x : calls.values()) {
            if (x.incoming && x.state == RINGING && x.payerId.equals(u.userId) && x.hostId.equals(hostUserId)) c = x;
        }
        if (c == null) throw new Fail(NOT_FOUND, "no call to accept");
        start(c, u, false);
        return c;
    }

    /** The user refuses a ringing call (reason 1) or cancels their own (reason 2); the other side hears 2006. */
    synchronized void refuseLink(User u, String otherUserId) {
        Call c = activeCall(u, otherUserId);
        if (c == null) throw new Fail(NOT_FOUND, "no call");
        int reason = c.incoming && c.state == RINGING ? 1 : 2;
        if (c.state == TALKING) bill(c, userByUserId(c.payerId));
        end(c);
        String other = c.payerId.equals(u.userId) ? c.hostId : c.payerId;
        push(other, "2006", bean(Socket2006Bean.class, "cname", c.cname, "reason", reason));
    }

    /** The host side cancels a ringing call or hangs up (socket stand-in, tests): bills it, the user hears 2006 or 2005. */
    public synchronized void hostEndsCall(String cname) {
        Call c = calls.get(cname);
        if (c == null || c.state == CLOSED) return;
        boolean ringing = c.state == RINGING;
        if (!ringing) bill(c, userByUserId(c.payerId));
        end(c);
        if (ringing) push(c.payerId, "2006", bean(Socket2006Bean.class, "cname", c.cname, "reason", 2));
        else push(c.payerId, "2005", bean(Socket2005Bean.class, "cname", c.cname));
    }

    /** The matched VIP user likes the host: the match turns into a paid call. */
    synchronized Call fainLink(User u, String cname) {
        Call c = calls.get(cname);
        if (c == null || !c.match || !c.payerId.equals(u.userId) || c.state != RINGING) throw new Fail(NOT_FOUND, "no match");
        start(c, u, false);
        return c;
    }

    /** The app's channel callback: event 1 joined, 2 left (ends the call and bills it). */
    synchronized void callEvent(User u, String cname, String eventType) {
        Call c = calls.get(cname);
        if (c == null) throw new Fail(NOT_FOUND, "no call");
        if (!c.payerId.equals(u.userId) && !c.hostId.equals(u.userId)) throw new Fail(NOT_FOUND, "no call");
        if ("2".equals(eventType) && c.state != CLOSED) {
            if (c.state == TALKING) bill(c, userByUserId(c.payerId));
            end(c);
            push(c.payerId.equals(u.userId) ? c.hostId : c.payerId, "2005", bean(Socket2005Bean.class, "cname", c.cname));
        }
    }

    private void end(Call c) {
        c.state = CLOSED;
        User host = userByUserId(c.hostId);
        if (host != null) server.rtc.RtcChannels.leave(c.cname, host.id); // the host leaves the channel (RTC stand-in)
        if (host != null && activeCall(host, null) == null) setStatus(host, ONLINE);
    }

    /** Charges the minutes begun so far (beyond free ones) that aren't paid yet; false when coins ran out. */
    private boolean bill(Call c, User payer) {
        int begun = (int) ((now() - c.startedAt) / 60000) + 1;
        int due = Math.max(0, begun - c.freeMinutes) - c.billedMinutes;
        if (due <= 0) return true;
        long cost = Math.min(payer.coins, (long) due * c.price);
        payer.coins -= cost;
        c.billedMinutes += due;
        User host = userByUserId(c.hostId);
        if (host != null) host.income += cost;
        pushBalance(payer);
        return cost == (long) due * c.price;
    }

    /**
     * Bills every running call up to now (the socket stand-in calls this on a timer): a call whose
     * coins ran out ends (2005), and a payer whose coins don't cover the next minute hears 2009
     * with the seconds left.
     */
    public synchronized void tickCalls() {
        for (Call c : new ArrayList<>(calls.values())) {
            if (c.state != TALKING) continue;
            User payer = userByUserId(c.payerId);
            if (!bill(c, payer)) {
                end(c);
                push(c.payerId, "2005", bean(Socket2005Bean.class, "cname", c.cname));
                push(c.hostId, "2005", bean(Socket2005Bean.class, "cname", c.cname));
            } else if (payer.coins < c.price) {
                push(c.payerId, "2009", bean(Socket2009Bean.class, "userGold", payer.coins,
                        "countDown", 60 - ((now() - c.startedAt) / 1000) % 60));
            }
        }
    }

    // ---- gifts, orders, purchases ----

    synchronized JsonObject goods(long goodsId) {
        for (JsonElement g : list("goods")) if (g.getAsJsonObject().get("id").getAsLong() == goodsId) return g.getAsJsonObject();
        throw new Fail(NOT_FOUND, "no such gift");
    }

    synchronized long sendGift(User u, String receiverUserId, long goodsId, int num) {
        if (num <= 0) throw new Fail(BAD_REQUEST, "goodsNum");
        User receiver = target(receiverUserId);
        if (blocks(receiver, u)) throw new Fail(BLOCKED, "blocked");
        long cost = goods(goodsId).get("price").getAsLong() * num;
        if (u.coins < cost) throw new Fail(NO_COINS, "coins don't cover it");
        u.coins -= cost;
        receiver.income += cost;
        pushBalance(u);
        return u.coins;
    }

    synchronized JsonObject moneyConfig(String configId) {
        for (JsonElement m : list("money")) {
            if (m.getAsJsonObject().get("configId").getAsString().equals(configId)) return m.getAsJsonObject();
        }
        return null;
    }

    /** Creates an unpaid order for a coin package (goods type 0) or VIP plan (1). */
    synchronized Order recharge(User u, String configId, String payPrice, int buyGoodsType, String payChannel, int channelType) {
        JsonObject config = moneyConfig(configId);
        if (config == null || !config.get("enable").getAsBoolean()) throw new Fail(NOT_FOUND, "no such item");
        if (channelType == -1) throw new Fail(BAD_REQUEST, "payment closed");
        boolean vipItem = config.get("itemType").getAsInt() == 3;
        if (vipItem != (buyGoodsType == 1)) throw new Fail(BAD_REQUEST, "wrong goods type");
        if (payPrice == null || new java.math.BigDecimal(payPrice).compareTo(config.get("price").getAsBigDecimal()) != 0) {
            throw new Fail(BAD_REQUEST, "wrong price");
        }
        boolean known = false;
        for (JsonElement ch : list("payChannels")) known |= ch.getAsJsonObject().get("payChannel").getAsString().equals(payChannel);
        if (!known) throw new Fail(BAD_REQUEST, "no such pay channel");
        Order o = new Order("O" + now() + secret(3), u.userId, config, buyGoodsType, payChannel);
        orders.put(o.orderId, o);
        return o;
    }

    public synchronized Order order(String orderId) {
        return orders.get(orderId);
    }

    /**
     * A Play purchase check: the token must be new and match an unpaid Play order of this user for
     * that product; then the order is paid and coins (or VIP days and call cards) are credited.
     * A token already used credits nothing and answers 30170004.
     */
    synchronized Order payCheck(User u, String productId, String purchaseToken, boolean subscription) {
        if (purchaseToken == null || purchaseToken.isEmpty() || productId == null) throw new Fail(BAD_REQUEST, "token");
        if (usedPurchaseTokens.contains(purchaseToken)) throw new Fail(PURCHASE_USED, "purchase already credited");
        Order order = null;
        for (Order o : orders.values()) {
            if (order == null && !o.paid && o.userId.equals(u.userId) && o.configId.equals(productId)
                    && "googleplay".equals(o.payChannel) && (o.buyGoodsType == 1) == subscription) order = o;
        }
        if (order == null) throw new Fail(NO_ORDER, "no order for this purchase");
        usedPurchaseTokens.add(purchaseToken);
        order.paid = true;
        order.purchaseToken = purchaseToken;
        int count = order.config.get("itemCount").getAsInt();
        int coins = 0;
        if (subscription) {
            u.vipUntil = Math.max(u.vipUntil, now()) + count * DAY;
            u.pendingVipCards += rule("vipLinkCards");
        } else {
            coins = count + order.config.get("awardValue").getAsInt();
            u.coins += coins;
            pushBalance(u);
        }
        push(u.userId, "PayMsg", bean(RechargeSuccessBean.class, "orderId", order.orderId, "currency", "INR",
                "amount", order.config.get("price").getAsBigDecimal(), "type", subscription ? 1 : 0, "coinNum", coins));
        return order;
    }

    // ---- phone binding ----

    synchronized void sendOtp(User u, String zone, String phone) {
        if (phone == null || !phone.matches("\\d{5,15}")) throw new Fail(BAD_REQUEST, "phone");
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(u.userId, new String[]{zone + phone, code, String.valueOf(now() + rule("otpSeconds") * 1000L)});
    }

    /** The code last sent to this phone (tests read it here, as a user reads their SMS). */
    public synchronized String otp(String zone, String phone) {
        for (String[] o : otps.values()) if (o[0].equals(zone + phone)) return o[1];
        return null;
    }

    synchronized void bindPhone(User u, String zone, String phone, String code) {
        String[] o = otps.get(u.userId);
        if (o == null || !o[0].equals(zone + phone) || !o[1].equals(code) || now() > Long.parseLong(o[2])) {
            throw new Fail(OTP_WRONG, "wrong or expired code");
        }
        otps.remove(u.userId);
        u.mobile = phone;
    }

    // ---- uploads ----

    synchronized Credentials issueCredentials(User u, String key) {
        Credentials c = new Credentials("AK" + secret(8), secret(16), secret(24), setting("bucket"),
                key, u.userId, now() + rule("credentialSeconds") * 1000L);
        credentials.put(c.securityToken, c);
        return c;
    }

    /** Whether this security token allows writing this object now (Aliyun tokens cover the bucket: that client names its objects). */
    public synchronized boolean mayWrite(String securityToken, String bucket, String key) {
        Credentials c = securityToken == null ? null : credentials.get(securityToken);
        return c != null && c.expiresAt > now() && c.bucket.equals(bucket) && (c.key == null || c.key.equals(key) || "ali".equals(setting("ossType")));
    }

    public synchronized void storeFile(String path, String contentType, byte[] bytes) {
        files.put(path, new StoredFile(contentType, bytes));
    }

    public synchronized StoredFile file(String path) {
        return files.get(path);
    }

    // ---- for tests only (the app can't reach these) ----

    public synchronized void giveCoins(String userId, long coins) {
        User u = target(userId);
        u.coins += coins;
        pushBalance(u);
    }

    public synchronized void giveVip(String userId, int days) {
        User u = target(userId);
        u.vipUntil = Math.max(u.vipUntil, now()) + days * DAY;
    }

    public synchronized void giveMatchCards(String userId, int cards) {
        target(userId).matchCards += cards;
    }

    public synchronized void giveCallCards(String userId, int cards) {
        target(userId).linkCards += cards;
    }

    /** Sets one of the seed's rules (e.g. freeCardDelaySeconds) until the next reset. */
    public synchronized void setRule(String key, int value) {
        seed.getAsJsonObject("rules").addProperty(key, value);
    }

    /** Sets a config value the app reads through postConfig (e.g. updateVersion). */
    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    public synchronized void setHostStatus(String hostUserId, int status) {
        setStatus(target(hostUserId), status);
    }

    // ---- beans ----

    static final Gson GSON = new Gson();

    /** Years since a "yyyy-MM-dd ..." birthday; 0 when there is none. */
    static int age(String birthday) {
        if (birthday == null || birthday.length() < 10) return 0;
        return java.time.Period.between(java.time.LocalDate.parse(birthday.substring(0, 10)),
                java.time.LocalDate.now(java.time.ZoneOffset.UTC)).getYears();
    }

    /**
     * An instance of one of the app's bean classes holding these (name, value) pairs, made the way
     * the client parses it (Gson). Each name must be a field of the bean; a name marked "?" is
     * left out when the bean has no such field.
     */
    static <T> T bean(Class<T> type, Object... pairs) {
        return bean((java.lang.reflect.Type) type, pairs);
    }

    /** As bean(Class, ...), for a generic bean such as BasePageResponse<AngleListNewBean>. */
    static <T> T bean(java.lang.reflect.Type generic, Object... pairs) {
        Class<?> type = com.google.gson.reflect.TypeToken.get(generic).getRawType();
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            boolean optional = name.startsWith("?");
            if (optional) name = name.substring(1);
            if (!hasField(type, name)) {
                if (optional) continue;
                throw new IllegalStateException(type.getName() + " has no field " + name);
            }
            if (pairs[i + 1] != null) o.add(name, GSON.toJsonTree(pairs[i + 1]));
        }
        return GSON.fromJson(o, generic);
    }

    private static boolean hasField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredField(name);
                return true;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return false;
    }
}
