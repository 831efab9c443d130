/*
 * Describes one level of a growth-based level ladder: its id, name, description, icon, the growth
 * range it covers, the current growth value and a flag for the current level, plus a list of
 * awards. Each award is a nested AwardsDTO with an image, a name, a count, a group, a ranking and
 * a settlement type. All members are plain stored values; nothing here computes a level from
 * growth or checks that the current value falls inside the range.
 */
package com.talvono.voice.hibo.entity.cp;

import java.util.List;

/**
 * Description:cp等级规则
 */

public class CampaignCpRulesEntity {


    /**
     * Null until setAwards is called; getAwards returns the stored list itself, not a copy.
     */
    private List<AwardsDTO> awards;
    /**
     * Upper end of this level's growth range, paired with startGrowthValue; the class does not
     * check that start is not above end or that nowGrowthValue lies between them.
     */
    private int endGrowthValue;
    private String icon;
    private int id;
    private int nowGrowthValue;
    /**
     * An int rather than a boolean, so the current level is marked by a code whose values are not
     * defined here.
     */
    private int nowLevelFlag;
    private int startGrowthValue;
    private int userLevel;
    private String userLevelDescription;
    private String userLevelName;

    public List<AwardsDTO> getAwards() {
        return awards;
    }

    public int getEndGrowthValue() {
        return endGrowthValue;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getNowGrowthValue() {
        return nowGrowthValue;
    }

    public int getNowLevelFlag() {
        return nowLevelFlag;
    }

    public int getStartGrowthValue() {
        return startGrowthValue;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getUserLevelDescription() {
        return userLevelDescription;
    }

    public String getUserLevelName() {
        return userLevelName;
    }

    public void setAwards(List<AwardsDTO> awards) {
        this.awards = awards;
    }

    public void setEndGrowthValue(int endGrowthValue) {
        this.endGrowthValue = endGrowthValue;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNowGrowthValue(int nowGrowthValue) {
        this.nowGrowthValue = nowGrowthValue;
    }

    public void setNowLevelFlag(int nowLevelFlag) {
        this.nowLevelFlag = nowLevelFlag;
    }

    public void setStartGrowthValue(int startGrowthValue) {
        this.startGrowthValue = startGrowthValue;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelDescription(String userLevelDescription) {
        this.userLevelDescription = userLevelDescription;
    }

    public void setUserLevelName(String userLevelName) {
        this.userLevelName = userLevelName;
    }

    /**
     * Static nested type, so award objects can be created without an outer instance.
     */
    public static class AwardsDTO {


        private String awardImgUrl;
        private String awardName;
        private int awardNum;
        private int groupId;
        /**
         * Typed Object, so its runtime type is decided by whoever sets it; callers must check it
         * before casting.
         */
        private Object ranking;
        private int settlementType;

        public String getAwardImgUrl() {
            return awardImgUrl;
        }

        public String getAwardName() {
            return awardName;
        }

        public int getAwardNum() {
            return awardNum;
        }

        public int getGroupId() {
            return groupId;
        }

        public Object getRanking() {
            return ranking;
        }

        public int getSettlementType() {
            return settlementType;
        }

        public void setAwardImgUrl(String awardImgUrl) {
            this.awardImgUrl = awardImgUrl;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public void setAwardNum(int awardNum) {
            this.awardNum = awardNum;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setRanking(Object ranking) {
            this.ranking = ranking;
        }

        public void setSettlementType(int settlementType) {
            this.settlementType = settlementType;
        }
    }
}
