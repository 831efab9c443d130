/*
 * Mutable holder pairing a long id with an int allowRoomGif value; both start at zero and change
 * only through their setters.
 */
package com.talvono.voice.hibo.entity;

public class HoVChatCreateRoomEntity {
    private long id;
    private int allowRoomGif;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAllowRoomGif() {
        return allowRoomGif;
    }

    public void setAllowRoomGif(int allowRoomGif) {
        this.allowRoomGif = allowRoomGif;
    }
}
