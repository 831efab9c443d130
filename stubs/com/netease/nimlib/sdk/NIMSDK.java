// Stand-in for the NetEase IM SDK: shortcut getters of the services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;

public class NIMSDK {
    public static EventSubscribeService getEventSubscribeService() {
        return NIMClient.getService(EventSubscribeService.class);
    }

    public static UserServiceObserve getUserServiceObserve() {
        return NIMClient.getService(UserServiceObserve.class);
    }
}
