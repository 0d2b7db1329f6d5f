package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valmelor.data.BasePageResponse;
import com.valmelor.data.bean.AcceptLinkBean;
import com.valmelor.data.bean.AddImUserBean;
import com.valmelor.data.bean.AlbumPrivateListBean;
import com.valmelor.data.bean.AlbumUpdateBean;
import com.valmelor.data.bean.AngleInfoByUserIdBean;
import com.valmelor.data.bean.AngleListNewBean;
import com.valmelor.data.bean.AuditSwitchBean;
import com.valmelor.data.bean.ConfigBean;
import com.valmelor.data.bean.FileUploadBean;
import com.valmelor.data.bean.FreeCardExtraBean;
import com.valmelor.data.bean.GetUserAccountDetailBean;
import com.valmelor.data.bean.IMRoleAndStateInfoBean;
import com.valmelor.data.bean.JoinActivityBean;
import com.valmelor.data.bean.LinkPriceResult;
import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.MatchAnchorBean;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.data.bean.PaymentMethodBean;
import com.valmelor.data.bean.PostSendGiftBean;
import com.valmelor.data.bean.QueryChargeAwardInfoBean;
import com.valmelor.data.bean.QueryDailySignInBean;
import com.valmelor.data.bean.QueryGoodsBean;
import com.valmelor.data.bean.QueryMatchCardNumBean;
import com.valmelor.data.bean.QueryPayConfigExtBean;
import com.valmelor.data.bean.QueryRandomInfoBean;
import com.valmelor.data.bean.QueryStarListBean;
import com.valmelor.data.bean.RechargeBean;
import com.valmelor.data.bean.RechargeExtraBean;
import com.valmelor.data.bean.RequestLinkBean;
import com.valmelor.data.bean.SecretsListBean;
import com.valmelor.data.bean.StatusListBean;
import com.valmelor.data.bean.UserCheckBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.util.AESUtil;

import app.upload.sls.StsCredentials;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import server.api.ApiState.Call;
import server.api.ApiState.Fail;
import server.api.ApiState.User;
import server.socket.SocketServer;

import static server.api.ApiState.GSON;
import static server.api.ApiState.bean;

/**
 * Stand-in for the app's API and media server, which can't be had here. Serves the HTTP contract
 * of /work/api-contract.md on 127.0.0.1: the signed calls at POST /gateway (dispatched on the
 * AES module/method headers), the plain calls at POST /<AccountApi method>, the uploads of
 * UploadApi/UploadTask (POST /api/v1/obs/upload), object writes with the credentials that
 * vivalive-ms/upload hands out (PUT /oss/<bucket>/<key>), and downloads (GET of any stored path,
 * and GET /seed/<name> of the seed's placeholder files in server/api/seed/).
 * Answers are the app's BaseResponse JSON with the app's bean classes as payload; the work is done
 * on ApiState.
 */
public final class ApiServer {

    /** One call: the caller's account (null for login), the business object and the whole body. */
    private static final class Req {
        final User user;
        final JsonObject biz, body;

        Req(User user, JsonObject biz, JsonObject body) {
            this.user = user;
            this.biz = biz;
            this.body = body;
        }
    }

    /** An answer whose list sits in the envelope itself (items, totalCount, ...), not in data. */
    private static final class Envelope {
        final JsonObject fields;

        Envelope(JsonObject fields) {
            this.fields = fields;
        }
    }

    private static final Map<String, Function<Req, Object>> ROUTES = new HashMap<>();
    private static final String LOGIN = "user/thirdAuth";
    private static HttpServer server;
    private static ExecutorService executor;
    private static ApiState state;
    private static String baseUrl;

    private ApiServer() {
    }

    /**
     * Starts the server on a free port of 127.0.0.1 with fresh seeded state (once; later calls
     * return the running one), points the settings api.base.url and api.media.url at it, starts
     * the socket stand-in on the same state (SocketServer) and returns that base URL.
     */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        try {
            state = ApiState.load();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.createContext("/", ApiServer::serve);
            // The dispatcher thread takes the daemon flag of the thread that starts it, so a run
            // that never calls stop() can still end.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        state.baseUrl = baseUrl;
        System.setProperty("api.base.url", baseUrl);
        System.setProperty("api.media.url", baseUrl);
        SocketServer.start();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server == null) return;
        SocketServer.stop();
        server.stop(0);
        executor.shutdownNow();
        server = null;
        state = null;
        baseUrl = null;
        System.clearProperty("api.base.url");
        System.clearProperty("api.media.url");
    }

    /** Fresh seeded state on the running server (same port); its listeners stay registered. */
    public static synchronized void reset() {
        if (server == null) return;
        ApiState fresh = ApiState.load();
        fresh.baseUrl = baseUrl;
        fresh.takeListeners(state);
        state = fresh;
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The running server's state (null when stopped). */
    public static synchronized ApiState state() {
        return state;
    }

    // ---- HTTP ----

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), verb = ex.getRequestMethod();
            ApiState s = state();
            if (s == null) {
                send(ex, 503, "text/plain", "stopped".getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(verb) && path.equals("/api/v1/obs/upload")) {
                upload(ex, s);
            } else if ("PUT".equals(verb) && path.startsWith("/oss/")) {
                putObject(ex, s, path);
            } else if ("GET".equals(verb) && path.startsWith("/pay/")) {
                ApiState.Order o = s.order(path.substring(5));
                String page = o == null ? "No such order" : "Order " + o.orderId + ": " + (o.paid ? "paid" : "unpaid")
                        + ". Payments can't be made on this stand-in.";
                send(ex, o == null ? 404 : 200, "text/plain; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(verb) && path.startsWith("/seed/")) {
                try (InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("server/api" + path)) {
                    if (in == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, java.util.Objects.requireNonNullElse(java.net.URLConnection.guessContentTypeFromName(path), "application/octet-stream"), read(in));
                }
            } else if ("GET".equals(verb)) {
                ApiState.StoredFile f = s.file(path);
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.contentType, f.bytes);
            } else if ("POST".equals(verb)) {
                send(ex, 200, "application/json; charset=utf-8", call(ex, s, path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String call(HttpExchange ex, ApiState s, String path) throws IOException {
        String key = path;
        try {
            if (path.equals("/gateway")) {
                String module = ex.getRequestHeaders().getFirst("module"), method = ex.getRequestHeaders().getFirst("method");
                if (module == null || method == null) return envelope(ApiState.BAD_REQUEST, "module/method missing", null);
                key = AESUtil.aesDecrypt(module) + "/" + AESUtil.aesDecrypt(method);
            }
        } catch (RuntimeException e) {
            return envelope(ApiState.BAD_REQUEST, "module/method unreadable", null);
        }
        Function<Req, Object> handler = ROUTES.get(key);
        if (handler == null) return envelope(ApiState.NOT_FOUND, "no such call: " + key, null);
        try {
            JsonElement parsed = JsonParser.parseString(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            JsonObject biz = body.has("business") && body.get("business").isJsonObject()
                    ? body.getAsJsonObject("business") : new JsonObject();
            User user = key.equals(LOGIN) ? null : s.userByToken(tokenOf(body));
            Object data = handler.apply(new Req(user, biz, body));
            if (data instanceof Envelope) {
                JsonObject o = ((Envelope) data).fields;
                o.addProperty("code", ApiState.OK);
                o.addProperty("message", "success");
                return GSON.toJson(o);
            }
            return envelope(ApiState.OK, "success", data);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (com.google.gson.JsonParseException | IllegalStateException | NumberFormatException e) {
            return envelope(ApiState.BAD_REQUEST, "bad request: " + e.getMessage(), null);
        }
    }

    /** The caller's token: userAuth.token, else a token/userToken in another auth part of the body. */
    private static String tokenOf(JsonObject body) {
        List<String> parts = new ArrayList<>();
        parts.add("userAuth");
        parts.addAll(body.keySet());
        for (String part : parts) {
            if (part.equals("business") || !body.has(part) || !body.get(part).isJsonObject()) continue;
            JsonObject auth = body.getAsJsonObject(part);
            for (String name : new String[]{"token", "userToken"}) {
                String t = str(auth, name);
                if (!t.isEmpty()) return t;
            }
        }
        return null;
    }

    private static String envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    /**
     * POST /api/v1/obs/upload (multipart field "file"): stores the file, answers its address. The
     * video upload sends a Bearer token, which must be valid; UploadTask sends none.
     */
    private static void upload(HttpExchange ex, ApiState s) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization"), answer;
        try {
            User u = auth != null && auth.startsWith("Bearer ") ? s.userByToken(auth.substring(7)) : null;
            byte[] body = read(ex.getRequestBody());
            String[] names = new String[2];
            byte[] content = filePart(body, names);
            if (content == null) throw new Fail(ApiState.BAD_REQUEST, "no file part");
            String path = "/files/" + UUID.randomUUID().toString().replace("-", "") + "/" + safe(names[0]);
            s.storeFile(path, names[1], content);
            JsonObject item = new JsonObject();
            item.addProperty("url", baseUrl + path);
            item.addProperty("fileName", names[0]);
            item.addProperty("size", content.length);
            if (u != null) item.addProperty("userId", u.userId);
            JsonArray list = new JsonArray();
            list.add(item);
            answer = envelope(ApiState.OK, "success", list);
        } catch (Fail f) {
            answer = envelope(f.code, f.getMessage(), null);
        }
        send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** The content of the multipart part named "file"; names gets its file name and content type. */
    private static byte[] filePart(byte[] body, String[] names) {
        int lineEnd = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (lineEnd < 2) return null;
        byte[] delimiter = ("\r\n" + new String(body, 0, lineEnd, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = lineEnd + 2;
        while (start < body.length) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || end < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) {
                java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(headers);
                names[0] = fn.find() ? fn.group(1) : "file";
                names[1] = ct.find() ? ct.group(1).trim() : "application/octet-stream";
                byte[] content = new byte[end - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return content;
            }
            start = end + delimiter.length + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String safe(String name) {
        String n = name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        return n.isEmpty() ? "file" : n;
    }

    /** PUT /oss/<bucket>/<key>: writes an object with a security token vivalive-ms/upload issued. */
    private static void putObject(HttpExchange ex, ApiState s, String path) throws IOException {
        String rest = path.substring(5);
        int slash = rest.indexOf('/');
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        if (token == null) token = ex.getRequestHeaders().getFirst("x-amz-security-token");
        // OSS and S3 verify the request signature in the Authorization header, but this stub never
        // reads that header, so access rests only on mayWrite with the token, bucket and key.
        if (slash < 0 || !s.mayWrite(token, rest.substring(0, slash), rest.substring(slash + 1))) {
            send(ex, 403, "text/plain", "AccessDenied".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        s.storeFile(path, type == null ? "application/octet-stream" : type, read(ex.getRequestBody()));
        // OSS and S3 answer a successful PUT with an ETag header, but this stub sends an empty 200
        // with no ETag.
        send(ex, 200, "text/plain", new byte[0]);
    }

    // ---- helpers for the handlers ----

    private static String str(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : "";
    }

    private static int num(JsonObject o, String name, int fallback) {
        String v = str(o, name);
        return v.isEmpty() ? fallback : (int) Double.parseDouble(v);
    }

    private static boolean flag(JsonObject o, String name) {
        String v = str(o, name);
        return v.equals("true") || v.equals("1");
    }

    private static User other(ApiState s, String userId) {
        User u = s.userByUserId(userId);
        if (u == null) throw new Fail(ApiState.NOT_FOUND, "user not found");
        return u;
    }

    private static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Hosts a viewer may see in lists: not blocked either way, under review only review-safe ones. */
    private static List<User> visibleHosts(ApiState s, User viewer, JsonObject biz) {
        String lang = str(biz, "lang");
        boolean review = flag(biz, "underReview");
        List<User> list = new ArrayList<>();
        for (User h : s.hosts()) {
            if (s.blocks(viewer, h) || s.blocks(h, viewer) || (review && !h.review)) continue;
            if (!lang.isEmpty() && !lang.equalsIgnoreCase("ALL") && !lang.equalsIgnoreCase(h.lang)) continue;
            list.add(h);
        }
        list.sort((a, b) -> Integer.compare(a.status, b.status));
        return list;
    }

    private static YihaUserInfo userInfo(ApiState s, User u, User viewer) {
        YihaUserInfo i = new YihaUserInfo();
        i.setId(u.id);
        i.setAppId(u.appId);
        i.setUserId(u.userId);
        i.setDisplayId(u.id);
        i.setCountryCode(u.countryCode);
        i.setNickname(u.nickname);
        i.setHeadImg(u.headImg == null || u.headImg.isEmpty() ? u.headImg : s.url(u.headImg));
        i.setIsRegister(1);
        i.setSex(u.sex);
        i.setBirthday(u.birthday);
        i.setRole(u.role);
        i.setStatus(u.status);
        i.setLevel(1);
        i.setCharmLevel(1);
        if (u == viewer) i.setMobile(u.mobile);
        if (!u.videos.isEmpty()) i.setPrivateVideoUrl(s.url(u.videos.get(0)));
        i.lang = u.lang;
        boolean[] flags = flags(s, u, u.device);
        i.showHomeList = flags[0];
        i.showRobotMsg = flags[1];
        i.showThirdPay = flags[2];
        return i;
    }

    /** showHomeList, showRobotMsg, showThirdPay: off for a blacklisted account or device, else as seeded. */
    private static boolean[] flags(ApiState s, User u, String device) {
        JsonObject f = s.seed.getAsJsonObject("flags");
        JsonArray black = s.list("blacklist");
        boolean listed = black.contains(new com.google.gson.JsonPrimitive(u.userId))
                || (device != null && black.contains(new com.google.gson.JsonPrimitive(device)));
        return new boolean[]{!listed && f.get("showHomeList").getAsBoolean(), !listed && f.get("showRobotMsg").getAsBoolean(),
                !listed && f.get("showThirdPay").getAsBoolean()};
    }

    private static Object hostItem(ApiState s, Class<?> type, User h) {
        return bean(type, "uid", h.id, "?vsId", h.id, "userId", h.userId, "appId", h.appId, "nickName", h.nickname,
                "headImg", s.url(h.headImg), "age", String.valueOf(ApiState.age(h.birthday)), "status", h.status,
                "price", h.price, "videoUrl", h.videos.isEmpty() ? null : s.url(h.videos.get(0)));
    }

    private static List<Object> albumItems(ApiState s, User u) {
        List<Object> items = new ArrayList<>();
        for (String a : u.album) items.add(bean(AlbumPrivateListBean.class, "address", s.url(a)));
        return items;
    }

    private static MatchAnchorBean matchBean(ApiState s, Call c, boolean vip) {
        User h = s.userByUserId(c.hostId);
        List<Object> msgs = new ArrayList<>();
        for (JsonElement m : s.list("matchMessages")) {
            JsonObject o = m.getAsJsonObject();
            msgs.add(bean(MatchAnchorBean.MsgListBean.class, "content", str(o, "content"), "contentType", num(o, "contentType", 0),
                    "timeGap", num(o, "timeGap", 0)));
        }
        String video = h.videos.isEmpty() ? null : s.url(h.videos.get(0));
        return bean(MatchAnchorBean.class, "cname", vip ? c.cname : null, "token", vip ? c.token : null, "linkUid", h.id,
                "linkAppId", h.appId, "linkUserId", h.userId, "linkName", h.nickname, "linKPortraitUrl", s.url(h.headImg),
                "linkAge", String.valueOf(ApiState.age(h.birthday)), "linkVideoAddress", video, "randomVideo", video,
                "lianmaiLinkType", vip ? 1 : 0, "setVoice", 1, "msgList", msgs);
    }

    private static java.lang.reflect.Type pageOf(Class<?> item) {
        return com.google.gson.reflect.TypeToken.getParameterized(BasePageResponse.class, item).getType();
    }

    private static void on(String key, Function<Req, Object> handler) {
        ROUTES.put(key, handler);
    }

    // ---- the calls ----

    static {
        // user
        on(LOGIN, r -> {
            ApiState s = state();
            String device = str(r.biz, "device");
            if (device.isEmpty() && r.body.has("baseParams")) device = str(r.body.getAsJsonObject("baseParams"), "device");
            int type = num(r.biz, "accountType", 7);
            if (type != 7 && type != ApiState.ACCOUNT_TYPE_PASSWORD) throw new Fail(ApiState.BAD_REQUEST, "only device and account/password login are served");
            User u = type == 7 ? s.login(device) : s.login(str(r.biz, "accountId"), str(r.biz, "password"));
            return bean(LoginBean.class, "token", u.token, "outRole", u.outRole, "userInfo", userInfo(s, u, u));
        });
        on("user/queryUserVsid", r -> {
            User t = state().userById(str(r.biz, "vsId"));
            if (t == null) throw new Fail(ApiState.NOT_FOUND, "user not found");
            return userInfo(state(), t, r.user);
        });
        on("user/updateUser", r -> {
            state().updateUser(r.user, r.biz);
            return null;
        });
        on("user/userBlacklistFunction", r -> {
            boolean[] f = flags(state(), r.user, str(r.biz, "device"));
            return bean(UserCheckBean.class, "showHomeList", f[0], "showRobotMsg", f[1], "showThirdPay", f[2]);
        });
        on("user/isBlockUser", r -> {
            User t = other(state(), str(r.biz, "blockUserId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isBlock", state().blocks(r.user, t));
            m.put("isBlockMe", state().blocks(t, r.user));
            return m;
        });
        on("user/blockUser", r -> {
            int type = num(r.biz, "type", 0);
            if (type != 1 && type != 2) throw new Fail(ApiState.BAD_REQUEST, "type");
            state().block(r.user, str(r.biz, "blockUserId"), type == 1);
            return null;
        });
        on("user/reportUser", r -> {
            state().report(r.user, str(r.biz, "reportUserId"), num(r.biz, "type", 0), str(r.biz, "description"));
            return null;
        });
        on("user/sendMessage", r -> {
            state().sendOtp(r.user, str(r.biz, "zone"), str(r.biz, "phone"));
            return "sent";
        });
        on("user/bindingPhone", r -> {
            state().bindPhone(r.user, str(r.biz, "zone"), str(r.biz, "phone"), str(r.biz, "code"));
            return null;
        });
        on("user/albumList", r -> {
            String id = str(r.biz, "userId");
            User u = id.isEmpty() ? r.user : other(state(), id);
            List<Object> all = albumItems(state(), u);
            int pageNo = num(r.biz, "pageNo", 1), pageSize = num(r.biz, "pageSize", 20);
            JsonObject o = new JsonObject();
            o.add("items", GSON.toJsonTree(page(all, pageNo, pageSize)));
            o.addProperty("totalCount", all.size());
            o.addProperty("page", pageNo);
            o.addProperty("pageSize", pageSize);
            return new Envelope(o);
        });
        on("user/albumPrivateList", r -> {
            List<Object> all = albumItems(state(), r.user);
            int pageNo = num(r.biz, "pageNo", 1), pageSize = num(r.biz, "pageSize", 20);
            return bean(pageOf(AlbumPrivateListBean.class), "pageNo", String.valueOf(pageNo), "pageSize", String.valueOf(pageSize),
                    "hasMore", String.valueOf(pageNo * pageSize < all.size()), "items", page(all, pageNo, pageSize));
        });
        on("user/albumUpdate", r -> {
            // No caller sends this yet: "addresses" replaces the album, else "address" is added
            // (type 2: removed).
            synchronized (state()) {
                if (r.biz.has("addresses")) {
                    r.user.album.clear();
                    for (JsonElement a : r.biz.getAsJsonArray("addresses")) r.user.album.add(a.getAsString());
                } else if (!str(r.biz, "address").isEmpty()) {
                    if (num(r.biz, "type", 1) == 2) r.user.album.remove(str(r.biz, "address"));
                    else r.user.album.add(str(r.biz, "address"));
                } else {
                    throw new Fail(ApiState.BAD_REQUEST, "address");
                }
            }
            return bean(AlbumUpdateBean.class);
        });

        // vivalive-ms
        on("vivalive-ms/config", r -> {
            String key = str(r.biz, "key");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> e : state().config.entrySet()) {
                if (key.isEmpty() || key.equals(e.getKey())) {
                    list.add(bean(ConfigBean.class, "key", e.getKey(), "value", e.getValue().replace("{base}", baseUrl)));
                }
            }
            return list;
        });
        on("vivalive-ms/updateVersion", r -> {
            state().event(r.user, "updateVersion", r.biz);
            return null;
        });
        on("vivalive-ms/upload", r -> {
            String name = str(r.biz, "fileName");
            ApiState.Credentials c = state().issueCredentials(r.user, "user/" + r.user.userId + "/" + safe(name));
            return bean(FileUploadBean.class, "ossType", state().setting("ossType"), "securityToken", c.securityToken,
                    "accessKey", c.accessKey, "accessSecret", c.accessSecret, "uploadHost", baseUrl + "/oss", "bucket", c.bucket,
                    "region", "local", "filePath", c.key, "accessUrl", baseUrl + "/oss/" + c.bucket + "/" + c.key);
        });

        // vivalive-room
        on("vivalive-room/queryRandomInfo", r -> bean(QueryRandomInfoBean.class, "randomPrice", state().rule("randomPrice"),
                "cardNum", state().matchCards(r.user)));
        on("vivalive-room/matchAnchor", r -> {
            boolean vip = state().isVip(r.user);
            Call c = state().matchAnchor(r.user);
            return c == null ? bean(MatchAnchorBean.class) : matchBean(state(), c, vip);
        });
        on("vivalive-room/requestLink", r -> {
            Call c = state().requestLink(r.user, str(r.biz, "linkUserId"), flag(r.biz, "linkCardUsable"));
            User h = state().userByUserId(c.hostId);
            return bean(RequestLinkBean.class, "cname", c.cname, "token", c.token, "targetUserInfo",
                    bean(RequestLinkBean.TargetUserInfoBean.class, "appId", h.appId, "userId", h.userId, "uid", h.id,
                            "nickname", h.nickname, "headImg", state().url(h.headImg), "countryCode", h.countryCode));
        });
        on("vivalive-room/acceptLink", r -> {
            Call c = state().acceptLink(r.user, str(r.biz, "linkUserId"));
            return bean(AcceptLinkBean.class, "cname", c.cname, "token", c.token);
        });
        on("vivalive-room/refuseLink", r -> {
            state().refuseLink(r.user, str(r.biz, "linkUserId"));
            return null;
        });
        on("vivalive-room/fainLink", r -> {
            state().fainLink(r.user, str(r.biz, "cname"));
            return null;
        });

        // vivalive-anchor
        on("vivalive-anchor/getAngleListNew", r -> {
            List<Object> items = new ArrayList<>();
            int pageNo = num(r.biz, "pageNo", 1), pageSize = state().rule("pageSize");
            List<User> all = visibleHosts(state(), r.user, r.biz);
            for (User h : page(all, pageNo, pageSize)) items.add(hostItem(state(), AngleListNewBean.class, h));
            return bean(pageOf(AngleListNewBean.class), "pageNo", String.valueOf(pageNo), "pageSize", String.valueOf(pageSize),
                    "hasMore", String.valueOf(pageNo * pageSize < all.size()), "vipStatus", state().isVip(r.user) ? 1 : 0,
                    "items", items);
        });
        on("vivalive-anchor/queryStatusList", r -> {
            List<User> online = new ArrayList<>();
            for (User h : visibleHosts(state(), r.user, r.biz)) if (h.status == ApiState.ONLINE) online.add(h);
            List<Object> items = new ArrayList<>();
            for (User h : page(online, num(r.biz, "pageNo", 1), num(r.biz, "pageSize", 10))) {
                items.add(bean(StatusListBean.class, "uid", h.id, "userId", h.userId, "appId", h.appId, "headImg", state().url(h.headImg)));
            }
            return items;
        });
        on("vivalive-anchor/queryStarList", r -> {
            List<User> stars = new ArrayList<>();
            for (User h : visibleHosts(state(), r.user, r.biz)) if (h.star) stars.add(h);
            List<Object> items = new ArrayList<>();
            for (User h : page(stars, num(r.biz, "pageNo", 1), state().rule("pageSize"))) {
                items.add(hostItem(state(), QueryStarListBean.class, h));
            }
            return items;
        });
        on("vivalive-anchor/getAngleInfoByUserId", r -> {
            ApiState s = state();
            User h = other(s, str(r.biz, "userId"));
            List<Object> secrets = new ArrayList<>();
            for (int i = 0; i < h.videos.size(); i++) {
                String cover = h.covers.isEmpty() ? h.headImg : h.covers.get(i % h.covers.size());
                secrets.add(bean(SecretsListBean.class, "url", s.url(cover), "videoAddress", s.url(h.videos.get(i))));
            }
            List<String> covers = new ArrayList<>();
            for (String c : h.covers) covers.add(s.url(c));
            return bean(AngleInfoByUserIdBean.class, "vsId", h.id, "userId", h.userId, "appId", h.appId, "nickName", h.nickname,
                    "headImg", s.url(h.headImg), "age", String.valueOf(ApiState.age(h.birthday)), "countryCode", h.countryCode,
                    "description", h.description, "cover", covers.isEmpty() ? s.url(h.headImg) : covers.get(0), "covers", covers,
                    "secrets", secrets, "price", h.price, "status", h.status);
        });
        on("vivalive-anchor/batchQueryRoleAndStateInfo", r -> {
            List<Object> list = new ArrayList<>();
            for (String id : str(r.biz, "ids").split(",")) {
                User u = state().userById(id.trim());
                if (u != null) list.add(bean(IMRoleAndStateInfoBean.class, "id", u.id, "state", u.robot ? "3" : String.valueOf(u.status)));
            }
            return list;
        });
        on("vivalive-anchor/followAnchor", r -> {
            state().follow(r.user, str(r.biz, "anchorUserId"));
            return null;
        });

        // vivalive-activity
        on("vivalive-activity/joinActivity", r -> {
            ApiState s = state();
            String type = str(r.biz, "activityType");
            if (type.equals("108")) {
                String extra = str(r.biz, "extra");
                JsonObject e = extra.isEmpty() ? new JsonObject() : JsonParser.parseString(extra).getAsJsonObject();
                long[] card = s.freeCard(r.user, num(e, "recType", 0) == 1);
                List<Object> awards = new ArrayList<>();
                if (card[0] > 0) awards.add(bean(FreeCardExtraBean.ReceivedAwardsBean.class, "goodsNum", (int) card[0]));
                FreeCardExtraBean b = bean(FreeCardExtraBean.class, "receivedAwards", awards, "countDown", card[1],
                        "tomorrowRec", (int) card[2], "cardExpireTime", (int) ((s.endOfToday() - s.now()) / 1000));
                return bean(JoinActivityBean.class, "extra", GSON.toJson(b));
            }
            if (type.equals("19")) return bean(JoinActivityBean.class, "extra", GSON.toJson(s.signIn(r.user)));
            if (type.equals("109")) {
                JsonObject o = new JsonObject();
                o.addProperty("linkCardNum", s.claimVipCards(r.user));
                return bean(JoinActivityBean.class, "extra", GSON.toJson(o));
            }
            throw new Fail(ApiState.NOT_FOUND, "no such activity");
        });
        on("vivalive-activity/queryDailySignIn", r -> {
            int[] st = state().signInState(r.user);
            List<Object> awards = new ArrayList<>();
            for (JsonElement a : state().list("signInAwards")) {
                awards.add(bean(QueryDailySignInBean.AwardsBean.class, "goodsType", a.getAsJsonObject().get("goodsType").getAsInt(),
                        "goodsValue", a.getAsJsonObject().get("goodsValue").getAsInt()));
            }
            return bean(QueryDailySignInBean.class, "days", st[0], "flag", st[1] == 1, "awards", awards);
        });
        on("vivalive-activity/queryMatchCardNum", r -> bean(QueryMatchCardNumBean.class, "linkCardNum", r.user.linkCards,
                "?linkCardPrice", state().rule("linkCardPrice")));
        on("vivalive-activity/queryChargeAwardInfo", r -> bean(QueryChargeAwardInfoBean.class));
        on("vivalive-activity/userReadAngleMessage", r -> {
            state().event(r.user, "userReadAngleMessage", r.biz);
            return null;
        });
        on("vivalive-activity/appEventInform", r -> {
            state().event(r.user, "appEventInform", r.biz);
            return null;
        });

        // vivalive-order, goods, account
        on("vivalive-order/recharge", r -> {
            ApiState s = state();
            String channel = str(r.biz, "payChannel");
            ApiState.Order o = s.recharge(r.user, str(r.biz, "goodsUniqueCode"), str(r.biz, "payPrice"),
                    num(r.biz, "buyGoodsType", 0), channel, num(r.biz, "channelType", 0));
            RechargeExtraBean extra = channel.equals("googleplay") ? bean(RechargeExtraBean.class)
                    : channel.equals("upi") ? bean(RechargeExtraBean.class, "upi", "upi://pay?pa=" + s.setting("upiPayee")
                    + "&am=" + o.config.get("price").getAsString() + "&cu=INR&tr=" + o.orderId)
                    : bean(RechargeExtraBean.class, "thirdPayUrl", baseUrl + "/pay/" + o.orderId);
            return bean(RechargeBean.class, "orderId", o.orderId, "extra", GSON.toJson(extra));
        });
        on("vivalive-order/queryAppPayChannel", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement c : state().list("payChannels")) {
                JsonObject o = c.getAsJsonObject();
                list.add(bean(PaymentMethodBean.class, "icon", state().url(str(o, "icon")), "payChannel", str(o, "payChannel"),
                        "payType", o.get("payType").getAsInt(), "presentRate", o.get("presentRate").getAsBigDecimal()));
            }
            return list;
        });
        on("vivalive-order/queryPayConfigExt", r -> bean(QueryPayConfigExtBean.class, "channelType", state().rule("channelType")));
        on("vivalive-order/sendGift", r -> bean(PostSendGiftBean.class, "senderGold",
                state().sendGift(r.user, str(r.biz, "receiverUserId"), num(r.biz, "goodsId", -1), num(r.biz, "goodsNum", 1))));
        on("goods/queryGoods", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement g : state().list("goods")) {
                JsonObject o = g.getAsJsonObject();
                list.add(bean(QueryGoodsBean.class, "select", false, "goodsDto", bean(QueryGoodsBean.GoodsDtoBean.class,
                        "id", o.get("id").getAsInt(), "title", str(o, "title"), "url", state().url(str(o, "url")), "price", o.get("price").getAsInt())));
            }
            return list;
        });
        on("vivalive-account/getUserAccountDetail", r -> {
            User u = r.user;
            return bean(GetUserAccountDetailBean.class, "vipStatus", state().isVip(u) ? 1 : 0,
                    "vipExpire", u.vipUntil == 0 ? null : date(u.vipUntil), "?userGold", u.coins);
        });
        on("vivalive-message/addImUser", r -> bean(AddImUserBean.class, "imToken", state().imToken(r.user)));
        on("vivalive-vcm/feedbackCreate", r -> {
            state().feedback(r.user, num(r.biz, "type", 0), str(r.biz, "content"), str(r.biz, "email"));
            return null;
        });

        // plain calls
        on("/payCheckGoogle", r -> payCheck(r, false));
        on("/payCheckGoogleSubscribe", r -> payCheck(r, true));
        on("/appCallBackOneToOne", r -> {
            state().callEvent(r.user, str(r.biz, "cname"), str(r.biz, "eventType"));
            return null;
        });
        on("/getLinkPrice", r -> bean(LinkPriceResult.class, "price", other(state(), str(r.biz, "userId")).price));
        on("/getSlsToken", r -> {
            ApiState.Credentials c = state().issueCredentials(r.user, null);
            StsCredentials sts = new StsCredentials();
            sts.accessKey = c.accessKey;
            sts.accessSecret = c.accessSecret;
            sts.securityToken = c.securityToken;
            sts.expirySeconds = (long) state().rule("credentialSeconds");
            sts.region = "local";
            sts.bucket = c.bucket;
            sts.uploadHost = baseUrl + "/oss";
            return sts;
        });
        on("/queryLinkRecList", r -> {
            int limit = num(r.biz, "linkPriceLimit", 0), size = num(r.biz, "pageSize", 30);
            List<Object> list = new ArrayList<>();
            for (User h : visibleHosts(state(), r.user, new JsonObject())) {
                if (h.status == ApiState.ONLINE && h.price <= limit && list.size() < size) list.add(hostItem(state(), AngleListNewBean.class, h));
            }
            return list;
        });
        on("/postAuditSwitch", r -> bean(AuditSwitchBean.class, "paySwitch", state().seed.getAsJsonObject("flags").get("paySwitch").getAsInt()));
        on("/postMoneyConfig", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement m : state().list("money")) {
                JsonObject o = m.getAsJsonObject();
                if (!o.get("enable").getAsBoolean()) continue;
                if (r.biz.has("type") && num(r.biz, "type", 0) != o.get("type").getAsInt()) continue;
                if (r.biz.has("itemType") && num(r.biz, "itemType", 0) != o.get("itemType").getAsInt()) continue;
                list.add(GSON.fromJson(o, MoneyConfigBean.class));
            }
            return list;
        });
    }

    private static Object payCheck(Req r, boolean subscription) {
        if (!"com.valmelor.sefgk".equals(str(r.biz, "packageName"))) throw new Fail(ApiState.BAD_REQUEST, "packageName");
        String extra = str(r.biz, "extra");
        if (!extra.isEmpty() && !str(JsonParser.parseString(extra).getAsJsonObject(), "userId").equals(r.user.userId)) {
            throw new Fail(ApiState.BAD_REQUEST, "purchase of another user");
        }
        String product = str(r.biz, subscription ? "subscriptionId" : "payProductId");
        state().payCheck(r.user, product, str(r.biz, "payToken"), subscription);
        return null;
    }
}
