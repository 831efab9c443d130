// Stand-in for the NetEase UI kit: the message list of a team chat.
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageListPanelExTeam extends MessageListPanelEx {
    public MessageListPanelExTeam(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        super(container, rootView, anchor, recordOnly, remote);
    }
}
