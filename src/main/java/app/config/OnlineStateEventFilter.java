/*
 * A shared instance compares each incoming event with the one OnlineStateCache holds for the same
 * publisher. It keeps the event if nothing is cached or the event is not older.
 */
package app.config;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤在线状态事件：丢弃比缓存更旧的事件
 */
public class OnlineStateEventFilter {

    private static final OnlineStateEventFilter instance = new OnlineStateEventFilter();

    public static OnlineStateEventFilter getInstance() {
        return instance;
    }

    public List<Event> filter(List<Event> events) {
        // Null or empty input returns null, not an empty list, so callers have to check for null.
        if (events == null || events.isEmpty()) {
            return null;
        }
        List<Event> result = new ArrayList<>();
        for (Event event : events) {
            Event cached = OnlineStateCache.getEvent(event.getPublisherAccount());
            // Equal publish times pass, so an event as new as the cached one is kept.
            if (cached == null || cached.getPublishTime() <= event.getPublishTime()) {
                result.add(event);
            }
        }
        return result;
    }
}
