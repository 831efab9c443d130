// Stand-in for the NetEase IM SDK: entry point handing out the services, which run in memory on this machine.
package com.netease.nimlib.sdk;

import com.netease.nimlib.LocalChatRoom;
import com.netease.nimlib.LocalNim;

public class NIMClient {
    private static NimStrings strings = new NimStrings();

    public static <T> T getService(Class<T> cls) {
        Object service = cls.isInstance(LocalNim.get()) ? LocalNim.get() : LocalChatRoom.get();
        return cls.cast(service);
    }

    public static void updateStrings(NimStrings nimStrings) {
        strings = nimStrings;
    }
}
