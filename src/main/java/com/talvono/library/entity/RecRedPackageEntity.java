/*
 * Carries fifteen values as a plain mutable bean, each with one getter and one setter that store
 * and return it unchanged, with no checks, defaults or links between fields. Identifiers come in
 * mixed types: roomId is a long, companyId and roomCode are strings, and gameId is an int.
 */
package com.talvono.library.entity;

public class RecRedPackageEntity {
    private String icon;
    private int attachType;
    private String content;
    private int diyFlag;
    private String giftSmallImg;
    /**
     * Boxed, unlike the other numbers: it stays null until set, so a caller that unboxes the
     * getter's result to a long gets a NullPointerException when no value was given.
     */
    private Long awardMultiple;
    private String gameIcon;
    private long roomId;
    private String roomCode;
    private int gameId;
    /**
     * Primitive, so an unset count reads as 0 and cannot be told apart from a real zero; the same
     * holds for goldNum, roomId, gameId, attachType and diyFlag.
     */
    private long coinNum;
    private long goldNum;
    private String companyId;
    private String skipUri;
    private String gameName;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDiyFlag() {
        return diyFlag;
    }

    public void setDiyFlag(int diyFlag) {
        this.diyFlag = diyFlag;
    }

    public String getGiftSmallImg() {
        return giftSmallImg;
    }

    public void setGiftSmallImg(String giftSmallImg) {
        this.giftSmallImg = giftSmallImg;
    }

    public Long getAwardMultiple() {
        return awardMultiple;
    }

    /**
     * Accepts null, which puts the value back in its unset state.
     */
    public void setAwardMultiple(Long awardMultiple) {
        this.awardMultiple = awardMultiple;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(long coinNum) {
        this.coinNum = coinNum;
    }

    public long getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSkipUri() {
        return skipUri;
    }

    public void setSkipUri(String skipUri) {
        this.skipUri = skipUri;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
