// Stand-in for the NetEase IM SDK: the online-state event type and its values.
package com.netease.nimlib.sdk.event.model;

public class NimOnlineStateEvent {
    public static final int EVENT_TYPE = 1;
    public static final int LOGIN = 10001;
    public static final int LOGOUT = 10002;

    public static boolean isOnlineStateEvent(Event event) {
        return event != null && event.getEventType() == EVENT_TYPE;
    }
}
