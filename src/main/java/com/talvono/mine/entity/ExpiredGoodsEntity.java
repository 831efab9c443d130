/*
 * Mutable holder for an item's image URL, gold price and goods type, read and written through
 * plain getters and setters.
 */
package com.talvono.mine.entity;

public class ExpiredGoodsEntity {
    private String imgUrl;
    private Long goldPrice;
    /**
     * This is a primitive int, so it reads 0 until set, while the boxed gold price stays null.
     */
    private int goodType;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Long getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(Long goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }
}
