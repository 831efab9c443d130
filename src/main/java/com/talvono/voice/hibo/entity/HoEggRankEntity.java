/*
 * Ranking row of icon, nickname and a spend amount; the amount is a boxed Long, so it may be null
 * and must be checked before unboxing.
 */
package com.talvono.voice.hibo.entity;

public class HoEggRankEntity {
    private String icon;
    private String nickname;
    private Long spendAmount;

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

    public Long getSpendAmount() {
        return spendAmount;
    }

    public void setSpendAmount(Long spendAmount) {
        this.spendAmount = spendAmount;
    }
}
