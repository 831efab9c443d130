/*
 * Holds two int flags for room and avatar GIF permission behind getters and setters; both read 0
 * until set.
 */
package com.talvono.mine.entity;

public class HiMyPrivilegesEntity {
    private int allowRoomGif;
    private int allowAvatarGif;

    public int getAllowRoomGif() {
        return allowRoomGif;
    }

    public void setAllowRoomGif(int allowRoomGif) {
        this.allowRoomGif = allowRoomGif;
    }

    public int getAllowAvatarGif() {
        return allowAvatarGif;
    }

    public void setAllowAvatarGif(int allowAvatarGif) {
        this.allowAvatarGif = allowAvatarGif;
    }
}
