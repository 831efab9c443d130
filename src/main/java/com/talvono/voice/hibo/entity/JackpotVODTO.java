/*
 * Holds goldNum and prizeThreshold as ints; prizeThreshold has a getter but no setter, so code
 * here can only read it.
 */
package com.talvono.voice.hibo.entity;

public class JackpotVODTO {
    private int goldNum;
    private int prizeThreshold;

    public int getPrizeThreshold() {
        return prizeThreshold;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }
}
