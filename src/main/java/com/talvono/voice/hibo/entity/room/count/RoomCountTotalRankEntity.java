/*
 * Mutable rank row of a user id, icon, nickname and count. All four are boxed or references, so
 * each stays null until set, and unboxing a null userId or count into a primitive throws
 * NullPointerException.
 */
package com.talvono.voice.hibo.entity.room.count;

public class RoomCountTotalRankEntity {
    private Long userId;
    private String icon;
    private String nickname;
    private Integer count;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
