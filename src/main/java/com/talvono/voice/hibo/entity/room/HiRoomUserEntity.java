/*
 * Mutable holder of two image strings, avatar and iconUrl, kept as separate fields and both null
 * until set.
 */
package com.talvono.voice.hibo.entity.room;

public class HiRoomUserEntity {
    private String avatar;
    private String iconUrl;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
