/*
 * Holds one gift wall entry: gift id, small image and count. All three fields are object types, so
 * each stays null until set. Unboxing an unset giftId or num into an int throws
 * NullPointerException.
 */
package com.talvono.voice.hibo.entity.vpt;

/**
 * 礼物墙实体
 **/
public class VptGiftWallEntity {
    private Integer giftId;
    private String giftSmallImg;
    private Integer num;

    public Integer getGiftId() {
        return giftId;
    }

    public String getGiftSmallImg() {
        return giftSmallImg;
    }

    public Integer getNum() {
        return num;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public void setGiftSmallImg(String giftSmallImg) {
        this.giftSmallImg = giftSmallImg;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

}
