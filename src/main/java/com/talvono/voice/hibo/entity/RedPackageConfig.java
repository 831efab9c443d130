/*
 * Holds limits and preset lists for a coin amount and a people count, filled through setters.
 * Nothing here checks that a min value is below its max value or that preset list entries lie
 * between them.
 */
package com.talvono.voice.hibo.entity;

import java.util.List;

/**
 *红包配置表
 */
public class RedPackageConfig {

    /**
     * Stays null until setGoldCoinSku is called; the getter returns the stored list reference
     * itself, so changes made through it show in this object.
     */
    private List<Long> goldCoinSku;
    private int maxGoldCoin;
    private int maxPeopleNum;
    private int minGoldCoin;
    private int minPeopleNum;
    /**
     * Follows the same null-until-set and shared-reference rules as goldCoinSku.
     */
    private List<Long> peopleNumSku;

    public List<Long> getGoldCoinSku() {
        return goldCoinSku;
    }

    public int getMaxGoldCoin() {
        return maxGoldCoin;
    }

    public int getMaxPeopleNum() {
        return maxPeopleNum;
    }

    public int getMinGoldCoin() {
        return minGoldCoin;
    }

    public int getMinPeopleNum() {
        return minPeopleNum;
    }

    public List<Long> getPeopleNumSku() {
        return peopleNumSku;
    }

    public void setGoldCoinSku(List<Long> goldCoinSku) {
        this.goldCoinSku = goldCoinSku;
    }

    public void setMaxGoldCoin(int maxGoldCoin) {
        this.maxGoldCoin = maxGoldCoin;
    }

    public void setMaxPeopleNum(int maxPeopleNum) {
        this.maxPeopleNum = maxPeopleNum;
    }

    public void setMinGoldCoin(int minGoldCoin) {
        this.minGoldCoin = minGoldCoin;
    }

    public void setMinPeopleNum(int minPeopleNum) {
        this.minPeopleNum = minPeopleNum;
    }

    public void setPeopleNumSku(List<Long> peopleNumSku) {
        this.peopleNumSku = peopleNumSku;
    }
}
