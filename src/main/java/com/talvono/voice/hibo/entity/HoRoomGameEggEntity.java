package com.talvono.voice.hibo.entity;

import java.util.List;

public class HoRoomGameEggEntity {
    private List<LotteryGamePrizeListDTO> lotteryGamePrizeList;
    private List<LotteryGameSkuListDTO> lotteryGameSkuList;

    public List<LotteryGamePrizeListDTO> getLotteryGamePrizeList() {
        return lotteryGamePrizeList;
    }

    public void setLotteryGamePrizeList(List<LotteryGamePrizeListDTO> lotteryGamePrizeList) {
        this.lotteryGamePrizeList = lotteryGamePrizeList;
    }

    public List<LotteryGameSkuListDTO> getLotteryGameSkuList() {
        return lotteryGameSkuList;
    }

    public void setLotteryGameSkuList(List<LotteryGameSkuListDTO> lotteryGameSkuList) {
        this.lotteryGameSkuList = lotteryGameSkuList;
    }

    public static class LotteryGamePrizeListDTO {
        private long id;
        private String icon;
        private String name;
        private long price;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }
    }

    public static class LotteryGameSkuListDTO {
        private long id;
        private String icon;
        private String name;
        private long price;
        private int num;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
