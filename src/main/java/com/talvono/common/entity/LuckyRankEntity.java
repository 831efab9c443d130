/*
 * Holds an icon, a nickname and a long totalNum, each with a plain getter and setter; totalNum
 * starts at 0 and has no range check.
 */
package com.talvono.common.entity;

public class LuckyRankEntity {
    private String icon;
    private String nickname;
    private long totalNum;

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

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }
}
