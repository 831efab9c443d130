/*
 * Holds a game settlement reward: a title and a list of DataDTO entries, each with an award count,
 * an award type and an icon address. It is a plain bean with getters and setters and no logic of
 * its own.
 */
package com.netease.nim.uikit.business.attachment.game;

import java.util.List;

/**
 * 游戏结算奖励
 */
public class GameRewardsEntity {

    /**
     * 结算开奖名称
     */
    private String title;

    /**
     * 奖励集合
     */
    private List<DataDTO> data;

    /**
     * Returns the list itself, not a copy, and null until setData is called.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One reward entry; awardType is an int with no meaning assigned here, and awardNum is not
     * range-checked.
     */
    public static class DataDTO {

        /**
         * 奖励数量
         */
        private int awardNum;

        /**
         * 奖励类型
         */
        private int awardType;

        /**
         * 奖励图标地址
         */
        private String icon;

        public int getAwardNum() {
            return awardNum;
        }

        public int getAwardType() {
            return awardType;
        }

        public String getIcon() {
            return icon;
        }

        public void setAwardNum(int awardNum) {
            this.awardNum = awardNum;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
