package app.config;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OnlineStateEventFilter {

    private static final OnlineStateEventFilter instance = new OnlineStateEventFilter();

    public static OnlineStateEventFilter getInstance() {
        return instance;
    }

    public List<Event> filter(List<Event> events) {
        if (events == null) {
            return null;
        }
        Map<String, Event> latest = new LinkedHashMap<>();
        for (Event event : events) {
            Event old = latest.get(event.getPublisherAccount());
            if (old == null || event.getPublishTime() >= old.getPublishTime()) {
                latest.put(event.getPublisherAccount(), event);
            }
        }
        return new ArrayList<>(latest.values());
    }
}
