// Stand-in for the NetEase UI kit: the digest of a conversation, from its last message.
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class DefaultRecentCustomization extends RecentCustomization {
    @Override
    public String getDefaultDigest(RecentContact recent) {
        // Location, file and notification digests are empty here; the UI kit labels them.
        switch (recent.getMsgType()) {
            case text:
            case tip:
            case custom:
                return recent.getContent() == null ? "" : recent.getContent();
            case image:
                return "[image]";
            case video:
                return "[video]";
            case audio:
                return "[audio]";
            case robot:
                return "[robot]";
            default:
                return "";
        }
    }
}
