package com.netease.nimlib.sdk.msg.constant;

// Stand-in for the NetEase IM SDK: message direction.
public enum MsgDirectionEnum {
    Out, In
}
