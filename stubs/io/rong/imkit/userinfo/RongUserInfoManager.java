/*
 * Stand-in for RongCloud IMKit's user info manager (io.rong.imkit.userinfo; IM SDK, not served here): a
 * cache of user info by id, filled by refreshUserInfoCache and by the app's provider; the screens that
 * show names and portraits hear each change. Also the current user and whether sent messages carry that
 * user's info.
 */
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private volatile UserDataProvider.UserInfoProvider provider;
    private volatile boolean cacheProvided;
    private volatile UserInfo currentUserInfo;
    private volatile boolean messageAttachedUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = cache.get(userId);
        if (info != null) return info;
        UserDataProvider.UserInfoProvider p = provider;
        info = p == null ? null : p.getUserInfo(userId);
        if (info != null && cacheProvided) cache.put(userId, info);
        return info;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null || info.getUserId() == null) return;
        cache.put(info.getUserId(), info);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable r : observers) r.run();
        });
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        provider = userInfoProvider;
        cacheProvided = isCacheUserInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setCurrentUserInfo(UserInfo info) {
        currentUserInfo = info;
        refreshUserInfoCache(info);
    }

    public boolean isMessageAttachedUserInfo() {
        return messageAttachedUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    /** Hears each change of the cache (on the main looper); for the IMKit screens. */
    public void addUserInfoObserver(Runnable observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeUserInfoObserver(Runnable observer) {
        observers.remove(observer);
    }
}
