/*
 * Mutable icon and nickname pair with the same two fields as RichRank, but it is a separate type,
 * so neither can stand in for the other.
 */
package com.talvono.voice.hibo.entity;

public class SendGiftRank {
    private String icon;
    private String nickname;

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
