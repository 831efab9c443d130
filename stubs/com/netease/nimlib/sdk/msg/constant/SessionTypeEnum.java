package com.netease.nimlib.sdk.msg.constant;

// Stand-in for the NetEase IM SDK: session types.
public enum SessionTypeEnum {
    None, P2P, Team, System, ChatRoom
}
