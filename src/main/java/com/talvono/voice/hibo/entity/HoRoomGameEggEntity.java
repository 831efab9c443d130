/*
 * Holds two lists for a room game: prize entries and sku entries. Prize entries carry a comparator
 * that orders them by awardId, and sku entries carry a boolean isChoose flag. Both lists are
 * concrete ArrayLists, stored and returned as given.
 */
package com.talvono.voice.hibo.entity;

import java.util.ArrayList;
import java.util.Comparator;

public class HoRoomGameEggEntity {
    private ArrayList<LotteryGamePrizeListDTO> lotteryGamePrizeList;
    private ArrayList<LotteryGameSkuListDTO> lotteryGameSkuList;

    public ArrayList<LotteryGamePrizeListDTO> getLotteryGamePrizeList() {
        return lotteryGamePrizeList;
    }

    public void setLotteryGamePrizeList(ArrayList<LotteryGamePrizeListDTO> lotteryGamePrizeList) {
        this.lotteryGamePrizeList = lotteryGamePrizeList;
    }

    public ArrayList<LotteryGameSkuListDTO> getLotteryGameSkuList() {
        return lotteryGameSkuList;
    }

    public void setLotteryGameSkuList(ArrayList<LotteryGameSkuListDTO> lotteryGameSkuList) {
        this.lotteryGameSkuList = lotteryGameSkuList;
    }

    public static class LotteryGamePrizeListDTO {
        private long awardId;
        private String awardImgUrl;
        private int awardNum;

        public long getAwardId() {
            return awardId;
        }

        public void setAwardId(long awardId) {
            this.awardId = awardId;
        }

        public String getAwardImgUrl() {
            return awardImgUrl;
        }

        public void setAwardImgUrl(String awardImgUrl) {
            this.awardImgUrl = awardImgUrl;
        }

        public int getAwardNum() {
            return awardNum;
        }

        public void setAwardNum(int awardNum) {
            this.awardNum = awardNum;
        }

        /**
         * Orders ascending by awardId with Long.compare, which cannot overflow the way subtracting
         * two longs into an int could. For example, ids 7 and 3 sort as 3 then 7. Equal ids give
         * 0, so a stable sort such as List.sort keeps their order.
         */
        public static class LotteryGamePrizeListDTOComparator implements Comparator<LotteryGamePrizeListDTO> {
            @Override
            public int compare(LotteryGamePrizeListDTO o1, LotteryGamePrizeListDTO o2) {
                // Reads the private fields directly, which nested classes of the same outer class
                // may do.
                return Long.compare(o1.awardId, o2.awardId);
            }
        }
    }

    public static class LotteryGameSkuListDTO {
        private long id;
        private long skuPrice;
        private int executeTimes;
        /**
         * The accessors isChoose() and setChoose() drop the is prefix, so accessor-based and
         * field-based mapping see different names.
         */
        private boolean isChoose;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(long skuPrice) {
            this.skuPrice = skuPrice;
        }

        public int getExecuteTimes() {
            return executeTimes;
        }

        public void setExecuteTimes(int executeTimes) {
            this.executeTimes = executeTimes;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
