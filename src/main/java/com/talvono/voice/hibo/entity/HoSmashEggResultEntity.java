/*
 * Mutable holder of an award result: a long awardId and an int awardNum, both zero until their
 * setters run.
 */
package com.talvono.voice.hibo.entity;

public class HoSmashEggResultEntity {
    private long awardId;
    private int awardNum;

    public long getAwardId() {
        return awardId;
    }

    public void setAwardId(long awardId) {
        this.awardId = awardId;
    }

    public int getAwardNum() {
        return awardNum;
    }

    public void setAwardNum(int awardNum) {
        this.awardNum = awardNum;
    }
}
