/* Stand-in for RongCloud IMKit's unread count manager (io.rong.imkit.manager; IM SDK, not served here): each observer hears the total unread count of its conversation types when it is added and whenever that total changes. */
package io.rong.imkit.manager;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnReadMessageManager {

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastCounts = new LinkedHashMap<>();
    private final Runnable refresher = this::refresh;

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        if (observer == null) return;
        observers.put(observer, types == null ? new Conversation.ConversationType[0] : types);
        lastCounts.remove(observer);
        RongIMClient.getInstance().addStoreObserver(refresher);
        new Handler(Looper.getMainLooper()).post(refresher);
    }

    public synchronized void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
        lastCounts.remove(observer);
    }

    private void refresh() {
        Map<IUnReadMessageObserver, Integer> changed = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : observers.entrySet()) {
                int count = RongIMClient.getInstance().getUnreadCount(e.getValue());
                Integer last = lastCounts.put(e.getKey(), count);
                if (last == null || last != count) changed.put(e.getKey(), count);
            }
        }
        for (Map.Entry<IUnReadMessageObserver, Integer> e : changed.entrySet()) e.getKey().onCountChanged(e.getValue());
    }
}
