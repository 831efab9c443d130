package com.netease.nimlib.sdk;

// Stand-in for the NetEase IM SDK: login status of the IM connection.
public enum StatusCode {
    UNLOGIN, NET_BROKEN, LOGINING, LOGINED, KICKOUT, KICK_BY_OTHER_CLIENT
}
