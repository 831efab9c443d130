/*
 * Read-only holder of a chat user's numeric id, type, video price and online status; each value is
 * exposed only through a getter.
 */
package com.netease.nim.uikit.bean;

public class NIMUserInfoExt {
    private long userId;
    private int userType;
    private int videoPrice;
    private int onlineStatus;

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }
}
