package com.netease.nimlib.sdk.uinfo.constant;

// Stand-in for the NetEase IM SDK: profile fields a user can change.
public enum UserInfoFieldEnum {
    Name, AVATAR, EXTEND
}
