/*
 * Plain mutable holder for a gift toast: two icon strings, a small gift image string and a count,
 * read and written only through its getters and setters.
 */
package com.talvono.library.entity;

public class RoomGiftToastEntity {
    private String senderIcon;
    private String receiverIcon;
    private String giftSmallImg;
    /**
     * A primitive, so a toast built without setting it reports a count of 0.
     */
    private int giftNum;

    public String getSenderIcon() {
        return senderIcon;
    }

    public void setSenderIcon(String senderIcon) {
        this.senderIcon = senderIcon;
    }

    public String getReceiverIcon() {
        return receiverIcon;
    }

    public void setReceiverIcon(String receiverIcon) {
        this.receiverIcon = receiverIcon;
    }

    public String getGiftSmallImg() {
        return giftSmallImg;
    }

    public void setGiftSmallImg(String giftSmallImg) {
        this.giftSmallImg = giftSmallImg;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
}
