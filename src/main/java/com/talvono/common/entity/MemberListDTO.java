/*
 * Holds one member entry: a long user id, an icon, a nickname and a long gold amount. GameVODTO
 * uses it both for its member list and for its winnerVO field.
 */
package com.talvono.common.entity;

public class MemberListDTO {
    /**
     * A primitive long, so it cannot be null, unlike GameVODTO's boxed userId.
     */
    private long userId;
    private String icon;
    private String nickname;
    private long goldNum;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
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

    public long getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }
}
