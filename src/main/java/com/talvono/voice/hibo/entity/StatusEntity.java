/*
 * Holds two int status codes, blocked and disturbStatus, each 0 until set; the class gives no
 * meaning to any particular value.
 */
package com.talvono.voice.hibo.entity;

/**
 * 免打扰，黑名单问题
 */
public class StatusEntity {
    private int blocked;
    private int disturbStatus;

    public int getBlocked() {
        return blocked;
    }

    public int getDisturbStatus() {
        return disturbStatus;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public void setDisturbStatus(int disturbStatus) {
        this.disturbStatus = disturbStatus;
    }
}
