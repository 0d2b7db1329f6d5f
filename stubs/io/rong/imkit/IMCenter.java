/*
 * Stand-in for RongCloud IMKit's center (io.rong.imkit.IMCenter; IM SDK, not served here): the kit's
 * side of the IM client. It sends and inserts through io.rong.imlib.RongIMClient after asking the
 * message interceptor, caches the user info a received message carries, and hands received messages on
 * to the kit's receive listeners.
 */
package io.rong.imkit;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A single instance, built when the class loads, registers one listener with RongIMClient. That
 * listener refreshes the user-info cache from any user info a received message carries, then lets
 * the interceptor claim the message; a claimed message skips the kit's listeners. Sending attaches
 * the current user's info to content that has none when the user-info manager says messages carry
 * it. interceptOnSentMessage runs only after the client reports success.
 */
public class IMCenter {

    private static final IMCenter INSTANCE = new IMCenter();
    private static ConversationClickListener conversationClickListener;

    private final List<RongIMClient.OnReceiveMessageWrapperListener> listeners = new CopyOnWriteArrayList<>();
    private volatile MessageInterceptor interceptor;

    private IMCenter() {
        RongIMClient.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (message.getContent() != null && message.getContent().getUserInfo() != null) {
                    RongUserInfoManager.getInstance().refreshUserInfoCache(message.getContent().getUserInfo());
                }
                MessageInterceptor i = interceptor;
                if (i != null && i.interceptReceivedMessage(message, left, hasPackage, offline)) return true;
                for (RongIMClient.OnReceiveMessageWrapperListener l : listeners) l.onReceived(message, left, hasPackage, offline);
                return false;
            }
        });
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        listeners.remove(listener);
    }

    public void setMessageInterceptor(MessageInterceptor messageInterceptor) {
        interceptor = messageInterceptor;
    }

    /** Sends unless the interceptor stops it (then nothing is stored and no callback runs). */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageInterceptor i = interceptor;
        if (i != null && i.interceptOnSendMessage(message)) return;
        RongUserInfoManager users = RongUserInfoManager.getInstance();
        if (message != null && message.getContent() != null && message.getContent().getUserInfo() == null
                && users.isMessageAttachedUserInfo()) {
            message.getContent().setUserInfo(users.getCurrentUserInfo());
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                MessageInterceptor now = interceptor;
                if (now != null) now.interceptOnSentMessage(m);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor i = interceptor;
        if (i != null && i.interceptOnInsertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime)) return;
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        MessageInterceptor i = interceptor;
        if (i != null && i.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, sentTime)) return;
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate, callback);
    }
}
