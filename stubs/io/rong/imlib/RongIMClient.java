/*
 * Stand-in for the RongCloud IM SDK's client (io.rong.imlib.RongIMClient; IM SDK, not served here).
 * Its server is the app's API stand-in (ImServerLink): connect takes the IM token that
 * vivalive-message/addImUser handed out and signs in as that account; sent messages go there, and the
 * messages it addresses to this user come back through the receive listeners. Each signed-in user has a
 * local store (MessageStore) of conversations and messages. Callbacks and listeners run on the main
 * looper. Only the members the app and the IMKit stand-in call.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.common.rlog.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR(33003), NOT_CONNECTED(30001), NOT_FOUND(33004), UNKNOWN_TYPE(33005);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return name();
        }
    }

    public enum ConnectionErrorCode {
        NOT_INITIALIZED(34001), TOKEN_INCORRECT(31004), SERVER_UNAVAILABLE(30002);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        /** UNCONNECTED is also the state after a deliberate disconnect or logout. */
        enum ConnectionStatus {
            CONNECTED(0), NETWORK_UNAVAILABLE(1), KICKED_OFFLINE_BY_OTHER_CLIENT(3), TIMEOUT(4), UNCONNECTED(12);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** left: messages of the same batch still to come; offline: kept by the server while away. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    /** Wire name of a typing notice between this client and its server. */
    static final String TYPING = "im:Typing";
    private static final long TYPING_SHOWN_MS = 6000;

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static Context context;
    private static String appKey, naviServer, fileServer;
    private static ConnectionStatusListener connectionStatusListener;
    private static TypingStatusListener typingStatusListener;

    private final Map<String, Class<? extends MessageContent>> types = new LinkedHashMap<>();
    private final Map<String, MessageStore> stores = new HashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> storeObservers = new CopyOnWriteArrayList<>();
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private volatile MessageStore store;
    private volatile String currentUserId;
    private ImServerLink link;

    private RongIMClient() {
        registerType(TextMessage.class);
        registerType(ImageMessage.class);
        registerType(VoiceMessage.class);
        registerType(HQVoiceMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    // ---- setup ----

    public static void init(Context ctx, String key) {
        if (ctx == null || key == null || key.isEmpty()) throw new IllegalArgumentException("context and app key are required");
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
    }

    static Context context() {
        return context;
    }

    public static boolean isInitialized() {
        return appKey != null;
    }

    /** The navigation and file server names; this stand-in's server is the API stand-in, so they are only kept. */
    public static void setServerInfo(String navi, String file) {
        naviServer = navi;
        fileServer = file;
    }

    /** Makes content types known by their @MessageTag name, so that arriving messages of them can be decoded. */
    public static void registerMessageType(List<Class<? extends MessageContent>> list) {
        for (Class<? extends MessageContent> type : list) INSTANCE.registerType(type);
    }

    private synchronized void registerType(Class<? extends MessageContent> type) {
        MessageTag tag = MessageContent.tagOf(type);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no (byte[]) constructor", e);
        }
        types.put(tag.value(), type);
    }

    synchronized Class<? extends MessageContent> typeOf(String objectName) {
        return types.get(objectName);
    }

    static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : MessageContent.tagOf(content.getClass());
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    static boolean persisted(MessageContent content) {
        return (flagOf(content) & (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)) != 0;
    }

    static boolean counted(MessageContent content) {
        return (flagOf(content) & MessageTag.ISCOUNTED) != 0;
    }

    // ---- connection ----

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.open(token, callback);
    }

    private void open(String token, ConnectCallback callback) {
        if (!isInitialized()) {
            post(() -> callback.onError(ConnectionErrorCode.NOT_INITIALIZED));
            return;
        }
        closeLink();
        ImServerLink opened;
        try {
            opened = ImServerLink.open(token, this);
        } catch (IllegalStateException unreachable) {
            setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
            post(() -> callback.onError(ConnectionErrorCode.SERVER_UNAVAILABLE));
            return;
        }
        if (opened == null) {
            post(() -> callback.onError(ConnectionErrorCode.TOKEN_INCORRECT));
            return;
        }
        String userId = opened.userId;
        synchronized (this) {
            link = opened;
            currentUserId = userId;
            MessageStore s = stores.get(userId);
            if (s == null) stores.put(userId, s = new MessageStore());
            store = s;
        }
        post(() -> callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> callback.onSuccess(userId));
        storeChanged();
    }

    private synchronized void closeLink() {
        if (link != null) link.close();
        link = null;
    }

    /** Stays signed in to the local store but stops hearing the server. */
    public void disconnect() {
        closeLink();
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /** Disconnects and closes this user's local store. */
    public void logout() {
        disconnect();
        store = null;
        currentUserId = null;
        storeChanged();
    }

    void setStatus(ConnectionStatusListener.ConnectionStatus next) {
        if (status == next) return;
        status = next;
        ConnectionStatusListener l = connectionStatusListener;
        if (l != null) post(() -> l.onChanged(next));
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    // ---- listeners ----

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /** Hears every change of the local store (on the main looper); for the IMKit screens. */
    public void addStoreObserver(Runnable observer) {
        if (!storeObservers.contains(observer)) storeObservers.add(observer);
    }

    public void removeStoreObserver(Runnable observer) {
        storeObservers.remove(observer);
    }

    private void storeChanged() {
        post(() -> {
            for (Runnable r : storeObservers) r.run();
        });
    }

    // ---- sending and inserting ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageStore s = store;
        if (message == null || message.getContent() == null || message.getTargetId() == null
                || message.getConversationType() == null) {
            if (callback != null) post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            return;
        }
        if (typeOf(message.getObjectName()) == null) {
            if (callback != null) post(() -> callback.onError(message, ErrorCode.UNKNOWN_TYPE));
            return;
        }
        if (s == null) {
            if (callback != null) post(() -> callback.onError(message, ErrorCode.NOT_CONNECTED));
            return;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        if (persisted(message.getContent())) s.add(message, false);
        if (callback != null) post(() -> callback.onAttached(message));
        ImServerLink l;
        synchronized (this) {
            l = link;
        }
        boolean sent = l != null && l.send(message);
        message.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (!sent && l != null) setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
        storeChanged();
        if (callback != null) {
            post(() -> {
                if (sent) callback.onSuccess(message);
                else callback.onError(message, ErrorCode.NOT_CONNECTED);
            });
        }
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(currentUserId);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        insert(m, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSenderUserId(senderUserId);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setReceivedStatus(receivedStatus != null ? receivedStatus : new Message.ReceivedStatus(0));
        m.setSentTime(sentTime);
        insert(m, callback);
    }

    /** A local insert: stored whatever the type's flag, counted as unread when the type is counted. */
    private void insert(Message m, ResultCallback<Message> callback) {
        MessageStore s = store;
        if (m.getTargetId() == null || m.getContent() == null || m.getConversationType() == null) {
            if (callback != null) post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        if (s == null) {
            if (callback != null) post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        s.add(m, counted(m.getContent()));
        storeChanged();
        if (callback != null) post(() -> callback.onSuccess(m));
    }

    /** Tells the other side that this user is typing in a conversation. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        ImServerLink l;
        synchronized (this) {
            l = link;
        }
        if (l != null && type == Conversation.ConversationType.PRIVATE) l.sendTyping(targetId, typingContentType);
    }

    // ---- what arrives from the server ----

    /** A message the server addresses to this user (called on the main looper). */
    void deliver(String fromId, String objectName, byte[] data, io.rong.imlib.model.UserInfo sender, long sentTime) {
        MessageStore s = store;
        if (s == null || fromId == null || s.blacklist.contains(fromId)) return;
        if (TYPING.equals(objectName)) {
            typing(fromId, new String(data, java.nio.charset.StandardCharsets.UTF_8), sentTime);
            return;
        }
        Class<? extends MessageContent> type = typeOf(objectName);
        if (type == null) {
            RLog.e("RongIMClient", "no registered type for " + objectName);
            return;
        }
        MessageContent content;
        try {
            content = type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            RLog.e("RongIMClient", "cannot decode " + objectName, e);
            return;
        }
        content.setUserInfo(sender);
        Message m = new Message();
        // Each arriving message is filed under a PRIVATE conversation with its sender as the
        // target, so no group or other conversation type ever arrives from the server in this
        // stub, unlike the SDK.
        m.setConversationType(Conversation.ConversationType.PRIVATE);
        m.setTargetId(fromId);
        m.setSenderUserId(fromId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setSentTime(sentTime);
        m.setContent(content);
        m.setObjectName(objectName);
        if (persisted(content)) {
            s.add(m, counted(content));
            storeChanged();
        }
        // Each receive listener gets left 0, hasPackage false and offline false here, whatever the
        // server sent. The SDK passes how many messages of the batch are still to come and whether
        // the server kept the message while this user was away.
        for (OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(m, 0, false, false);
    }

    private void typing(String fromId, String contentType, long sentTime) {
        TypingStatusListener l = typingStatusListener;
        if (l == null) return;
        l.onTypingStatusChanged(Conversation.ConversationType.PRIVATE, fromId,
                Collections.singletonList(new TypingStatus(fromId, contentType, sentTime)));
        postDelayed(() -> {
            TypingStatusListener now = typingStatusListener;
            if (now != null) now.onTypingStatusChanged(Conversation.ConversationType.PRIVATE, fromId, new ArrayList<>());
        }, TYPING_SHOWN_MS);
    }

    // ---- the local store ----

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        MessageStore s = store;
        // This stub drops the conversation together with all its stored messages. The SDK's
        // removeConversation takes the conversation off the list but keeps its messages.
        boolean removed = s != null && s.remove(type, targetId);
        if (removed) storeChanged();
        if (callback != null) {
            post(() -> {
                if (s == null) callback.onError(ErrorCode.NOT_CONNECTED);
                else callback.onSuccess(removed);
            });
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        MessageStore s = store;
        boolean done = s != null && s.setTop(type, targetId, isTop, needCreate);
        if (done) storeChanged();
        if (callback != null) {
            post(() -> {
                if (s == null) callback.onError(ErrorCode.NOT_CONNECTED);
                else if (!done) callback.onError(ErrorCode.NOT_FOUND);
                else callback.onSuccess(true);
            });
        }
    }

    /** The conversations of these types (all with none), pinned first, then newest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        MessageStore s = store;
        return s == null ? new ArrayList<>() : s.conversations(types);
    }

    /** The stored messages of a conversation, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        MessageStore s = store;
        return s == null ? new ArrayList<>() : s.messages(type, targetId);
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        MessageStore s = store;
        return s == null ? 0 : s.unread(types);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        MessageStore s = store;
        if (s != null && s.clearUnread(type, targetId)) storeChanged();
    }

    public void addToBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, true, callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, false, callback);
    }

    /**
     * The blacklist lives only in the signed-in user's local store and is never sent to the
     * server, so the callback succeeds at once. The SDK keeps the blacklist on its server.
     */
    private void blacklist(String userId, boolean add, OperationCallback callback) {
        MessageStore s = store;
        if (s != null && userId != null) {
            if (add) s.blacklist.add(userId);
            else s.blacklist.remove(userId);
        }
        if (callback != null) {
            post(() -> {
                if (s == null) callback.onError(ErrorCode.NOT_CONNECTED);
                else if (userId == null) callback.onError(ErrorCode.PARAMETER_ERROR);
                else callback.onSuccess();
            });
        }
    }
}
