// Stand-in for the NetEase UI kit: how a kind of chat screen looks and behaves.
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.CustomProxy;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    public String backgroundUri;
    public int backgroundColor;
    public boolean withSticker;
    public ArrayList<BaseAction> actions;

    public CustomProxy getCustomProxy() {
        return null;
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    public String getMessageDigest(IMMessage message) {
        return message.getContent();
    }
}
