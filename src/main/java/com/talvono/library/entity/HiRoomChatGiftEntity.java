package com.talvono.library.entity;

public class HiRoomChatGiftEntity {
    private long id;
    private String giftName;
    private String giftImg;
    private String giftSmallImg;
    private Long giftPrice;
    private int giftNum;
    private Integer backpackGiftNum;
    private Integer cpKeepsakeFlag;
    private Integer fdKeepsakeFlag;
    private Integer weekListGiftFlag;
    private String giftCharacteristic;
    private Long bigRoundAwardMultiple;
    private Boolean isChoose;
    private Long lotteryAwardNum;
    private Long timestamp;
    private Long diamondNum;
    private Long multipleId;
    private Integer giftType;

    public Long getMultipleId() {
        return multipleId;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftSmallImg() {
        return giftSmallImg;
    }

    public void setGiftSmallImg(String giftSmallImg) {
        this.giftSmallImg = giftSmallImg;
    }

    public Long getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(Long giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public Integer getBackpackGiftNum() {
        return backpackGiftNum;
    }

    public void setBackpackGiftNum(Integer backpackGiftNum) {
        this.backpackGiftNum = backpackGiftNum;
    }

    public Integer getCpKeepsakeFlag() {
        return cpKeepsakeFlag;
    }

    public void setCpKeepsakeFlag(Integer cpKeepsakeFlag) {
        this.cpKeepsakeFlag = cpKeepsakeFlag;
    }

    public Integer getFdKeepsakeFlag() {
        return fdKeepsakeFlag;
    }

    public void setFdKeepsakeFlag(Integer fdKeepsakeFlag) {
        this.fdKeepsakeFlag = fdKeepsakeFlag;
    }

    public Integer getWeekListGiftFlag() {
        return weekListGiftFlag;
    }

    public void setWeekListGiftFlag(Integer weekListGiftFlag) {
        this.weekListGiftFlag = weekListGiftFlag;
    }

    public String getGiftCharacteristic() {
        return giftCharacteristic;
    }

    public void setGiftCharacteristic(String giftCharacteristic) {
        this.giftCharacteristic = giftCharacteristic;
    }

    public Long getBigRoundAwardMultiple() {
        return bigRoundAwardMultiple;
    }

    public void setBigRoundAwardMultiple(Long bigRoundAwardMultiple) {
        this.bigRoundAwardMultiple = bigRoundAwardMultiple;
    }

    public Boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(Boolean isChoose) {
        this.isChoose = isChoose;
    }

    public Long getLotteryAwardNum() {
        return lotteryAwardNum;
    }

    public void setLotteryAwardNum(Long lotteryAwardNum) {
        this.lotteryAwardNum = lotteryAwardNum;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(Long diamondNum) {
        this.diamondNum = diamondNum;
    }
}
