/*
 * Mutable holder of a long id plus icon and nickname strings; the id starts at zero and the
 * strings stay null until set.
 */
package com.talvono.voice.hibo.entity.room;

public class HiRoomRedPackageEntity {
    private long id;
    private String icon;
    private String nickname;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
