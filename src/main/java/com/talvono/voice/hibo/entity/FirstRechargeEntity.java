/*
 * Holds a single long state, 0 by default, with a getter and setter.
 */
package com.talvono.voice.hibo.entity;

public class FirstRechargeEntity {
    private long state;

    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }
}
