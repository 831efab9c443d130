package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

// Stand-in for the NetEase IM SDK: per-message options.
public class CustomMessageConfig implements Serializable {
    public boolean enableHistory = true;
    public boolean enableUnreadCount = true;
}
