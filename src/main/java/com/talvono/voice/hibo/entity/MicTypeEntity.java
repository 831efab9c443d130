/*
 * Holds an int micType, which can only be read, and a nullable Long expireTime that stays null
 * until setExpireTime is called.
 */
package com.talvono.voice.hibo.entity;

public class MicTypeEntity {
    private Long expireTime;
    private int micType;

    public int getMicType() {
        return micType;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }
}
