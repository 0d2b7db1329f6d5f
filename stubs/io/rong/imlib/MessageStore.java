/*
 * Part of the RongCloud IM SDK stand-in (io.rong.imlib; IM SDK, not served here): the local message
 * store of one signed-in user, kept in memory. Conversations with their messages, unread counts and pin
 * state, and the user's blacklist.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MessageStore {

    private static final class Entry {
        final Conversation conversation;
        final List<Message> messages = new ArrayList<>();

        Entry(Conversation conversation) {
            this.conversation = conversation;
        }
    }

    private final Map<String, Entry> entries = new LinkedHashMap<>();
    final Set<String> blacklist = Collections.synchronizedSet(new HashSet<>());
    private int nextMessageId = 1;

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }

    /** Stores message in its conversation (made if new) and makes it the latest one. */
    synchronized Message add(Message message, boolean counted) {
        Entry e = entries.get(key(message.getConversationType(), message.getTargetId()));
        if (e == null) {
            e = new Entry(new Conversation(message.getConversationType(), message.getTargetId()));
            entries.put(key(message.getConversationType(), message.getTargetId()), e);
        }
        message.setMessageId(nextMessageId++);
        e.messages.add(message);
        e.conversation.setLatest(message);
        if (counted && message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && !message.getReceivedStatus().isRead()) {
            e.conversation.setUnreadMessageCount(e.conversation.getUnreadMessageCount() + 1);
        }
        return message;
    }

    synchronized boolean remove(Conversation.ConversationType type, String targetId) {
        return entries.remove(key(type, targetId)) != null;
    }

    /** Pins or unpins a conversation; with needCreate an absent one is made empty. */
    synchronized boolean setTop(Conversation.ConversationType type, String targetId, boolean top, boolean needCreate) {
        Entry e = entries.get(key(type, targetId));
        if (e == null && needCreate) {
            e = new Entry(new Conversation(type, targetId));
            entries.put(key(type, targetId), e);
        }
        if (e == null) return false;
        e.conversation.setTop(top);
        return true;
    }

    /** Copies of the conversations of these types (all with none): pinned first, then newest first. */
    synchronized List<Conversation> conversations(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Entry e : entries.values()) {
            if (wanted.isEmpty() || wanted.contains(e.conversation.getConversationType())) {
                list.add(e.conversation.copy());
            }
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** The messages of a conversation, oldest first. */
    synchronized List<Message> messages(Conversation.ConversationType type, String targetId) {
        Entry e = entries.get(key(type, targetId));
        return e == null ? new ArrayList<>() : new ArrayList<>(e.messages);
    }

    synchronized int unread(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation c : conversations(types)) count += c.getUnreadMessageCount();
        return count;
    }

    /** Marks every message of the conversation read; false when there was nothing unread. */
    synchronized boolean clearUnread(Conversation.ConversationType type, String targetId) {
        Entry e = entries.get(key(type, targetId));
        if (e == null || e.conversation.getUnreadMessageCount() == 0) return false;
        e.conversation.setUnreadMessageCount(0);
        for (Message m : e.messages) m.getReceivedStatus().setRead();
        return true;
    }
}
