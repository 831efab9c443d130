// Stand-in for the NetEase IM SDK: filter that keeps chosen incoming messages out of the store.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
