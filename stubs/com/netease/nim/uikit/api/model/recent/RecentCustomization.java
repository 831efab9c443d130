// Stand-in for the NetEase UI kit: customizes the recent-contacts list.
package com.netease.nim.uikit.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public abstract class RecentCustomization {
    public abstract String getDefaultDigest(RecentContact recent);
}
