/*
 * Pairs a user id with an integer gift value; both fields default to 0, but the only constructor
 * overwrites them, and the setters replace them unchecked.
 */
package com.talvono.voice.hibo.entity;

/**
 * 主播PK积分
 */

public class PkModeUserGiftValue {

    private long userId = 0;
    private int giftValue = 0;

    public PkModeUserGiftValue(long userId, int giftValue) {
        this.userId = userId;
        this.giftValue = giftValue;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public long getUserId() {
        return userId;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
