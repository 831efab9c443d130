/*
 * Mutable holder for a room's reward figures: a begin and end time, a gold amount, a percent, a
 * running income total and a list of tiered policy rows. Every getter and setter only reads or
 * writes its field, with no checks. Any value therefore passes through unchanged, including null
 * for the object-typed fields. The outer list holds the nested policy rows.
 */
package com.talvono.voice.hibo.entity.room;

import java.util.List;

/**
 * 奖励额外流水
 **/
public class RoomRewardInfoEntity {

    /**
     * beginTime : 1704700800000
     * endTime : 1704786000000
     * rewardGold : 530
     * rewardPercent : 1
     * rewardPolicyList : [{"awardPercent":1,"incomeTarget":1,"level":1},{"awardPercent":2,"incomeTarget":1,"level":2}]
     * roomId : 1000000361
     * totalIncome : 1
     */

    private String beginTime;
    /**
     * beginTime and endTime are kept as text even though the sample shows numbers. Nothing here
     * parses them, so comparing or ordering the window needs a conversion first.
     */
    private String endTime;
    private int rewardGold;
    private int rewardPercent;
    /**
     * Null until set. The getter returns the stored list itself, so any change made through it
     * also changes this object.
     */
    private List<RewardPolicyListDTO> rewardPolicyList;
    /**
     * A boxed Long that can be null. Unboxing an unset roomId into a long throws
     * NullPointerException.
     */
    private Long roomId;
    /**
     * A primitive int, so an unset total reads as 0, the same as a received 0.
     */
    private int totalIncome;


    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRewardGold() {
        return rewardGold;
    }

    public int getRewardPercent() {
        return rewardPercent;
    }

    public List<RewardPolicyListDTO> getRewardPolicyList() {
        return rewardPolicyList;
    }

    public Long getRoomId() {
        return roomId;
    }

    public int getTotalIncome() {
        return totalIncome;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRewardGold(int rewardGold) {
        this.rewardGold = rewardGold;
    }

    public void setRewardPercent(int rewardPercent) {
        this.rewardPercent = rewardPercent;
    }

    public void setRewardPolicyList(List<RewardPolicyListDTO> rewardPolicyList) {
        this.rewardPolicyList = rewardPolicyList;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setTotalIncome(int totalIncome) {
        this.totalIncome = totalIncome;
    }

    /**
     * One tier row: a level, an income target and an award percent. The sample shows two rows,
     * with levels 1 and 2. Nothing here sorts the rows or picks the one that matches totalIncome;
     * callers do that.
     */
    public static class RewardPolicyListDTO {
        /**
         * awardPercent : 1
         * incomeTarget : 1
         * level : 1
         */

        private int awardPercent;
        private int incomeTarget;
        private int level;

        public int getAwardPercent() {
            return awardPercent;
        }

        public int getIncomeTarget() {
            return incomeTarget;
        }

        public int getLevel() {
            return level;
        }

        public void setAwardPercent(int awardPercent) {
            this.awardPercent = awardPercent;
        }

        public void setIncomeTarget(int incomeTarget) {
            this.incomeTarget = incomeTarget;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
