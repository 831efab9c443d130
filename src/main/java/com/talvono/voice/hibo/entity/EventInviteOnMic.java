/*
 * Holds one boolean, false by default, read through isSend and set through setSend.
 */
package com.talvono.voice.hibo.entity;

public class EventInviteOnMic {
    private boolean isSend;

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean isSend) {
        this.isSend = isSend;
    }
}
