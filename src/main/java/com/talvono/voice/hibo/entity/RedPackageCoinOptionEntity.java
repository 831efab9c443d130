/*
 * Describes one selectable coin amount: its position, the amount and whether it is chosen. With no
 * constructor, index and coinNum stay -1 and checkChoose stays false until set.
 */
package com.talvono.voice.hibo.entity;

public class RedPackageCoinOptionEntity {

    private int index = -1;//0开始
    private long coinNum = -1;
    private boolean checkChoose = false;

    public long getCoinNum() {
        return coinNum;
    }

    public int getIndex() {
        return index;
    }

    public boolean isCheckChoose() {
        return checkChoose;
    }

    public void setCheckChoose(boolean checkChoose) {
        this.checkChoose = checkChoose;
    }

    public void setCoinNum(long coinNum) {
        this.coinNum = coinNum;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
