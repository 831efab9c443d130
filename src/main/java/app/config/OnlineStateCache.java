/*
 * Process-wide static store for IM online state: it holds the latest online-state event per
 * account and the set of accounts marked as subscribed. OnlineStateSubscriber fills both, and
 * logout clears both.
 */
package app.config;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 在线状态数据缓存
 */
public class OnlineStateCache {
    // 所有该用户订阅的事件缓存 key:account
    public static final Map<String, Event> eventCache = new HashMap<>();

    // 已订阅的 account
    public static final Set<String> subscribedAccids = new HashSet<>();

    /**
     * A newer event for the same account replaces the older one.
     */
    public static void cacheEvent(String userId, Event event) {
        eventCache.put(userId, event);
    }

    public static Event getEvent(String userId) {
        return eventCache.get(userId);
    }

    public static boolean isSubscribed(String userId) {
        return subscribedAccids.contains(userId);
    }

    public static void addSubscribedAccids(List<String> accids) {
        subscribedAccids.addAll(accids);
    }

    public static void removeSubscribedAccids(List<String> accids) {
        subscribedAccids.removeAll(accids);
    }

    public static void clearCache() {
        eventCache.clear();
        subscribedAccids.clear();
    }
}
