/*
 * Describes one charge option: diamond counts, a price and an original price, a batch string,
 * several boolean flags and a recommend int. Object-typed fields (Integer, Double) read null until
 * assigned, while primitives start at 0 or false. The checkChoose field has two readers,
 * isCheckChoose and getCheckChoose, which return the same value.
 */
package com.talvono.common.entity;

public class HiChargeEntity {
    private long id;
    /**
     * Boxed Integer, so unboxing a null one throws NullPointerException; check it before
     * arithmetic such as diamondNum + giveDiamondNum.
     */
    private Integer diamondNum;
    private Integer giveDiamondNum;
    /**
     * Boxed Double that reads null until setPrice is called; price and originalPrice are separate
     * and not derived from each other.
     */
    private Double price;
    private String batchNo;
    private boolean checkChoose;
    private boolean newUserOnly;
    private boolean reChargeDC;
    private boolean freeSend;
    private boolean isMatchMode;
    private int recommend;
    /**
     * Only a getter exists for this field; no method in this class assigns it, so
     * getFirstChargeGive returns null on a new instance.
     */
    private Integer firstChargeGive;
    /**
     * This field also has only a getter, so getOriginalPrice returns null unless the field is
     * assigned by some means outside these methods.
     */
    private Double originalPrice;

    public Integer getFirstChargeGive() {
        return firstChargeGive;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(Integer diamondNum) {
        this.diamondNum = diamondNum;
    }

    public Integer getGiveDiamondNum() {
        return giveDiamondNum;
    }

    public void setGiveDiamondNum(Integer giveDiamondNum) {
        this.giveDiamondNum = giveDiamondNum;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public boolean isCheckChoose() {
        return checkChoose;
    }

    public void setCheckChoose(boolean checkChoose) {
        this.checkChoose = checkChoose;
    }

    public boolean getNewUserOnly() {
        return newUserOnly;
    }

    public void setNewUserOnly(boolean newUserOnly) {
        this.newUserOnly = newUserOnly;
    }

    public boolean getReChargeDC() {
        return reChargeDC;
    }

    public void setReChargeDC(boolean reChargeDC) {
        this.reChargeDC = reChargeDC;
    }

    public boolean getFreeSend() {
        return freeSend;
    }

    public void setFreeSend(boolean freeSend) {
        this.freeSend = freeSend;
    }

    /**
     * Both accessor names keep the Is prefix, giving getIsMatchMode and setIsMatchMode rather than
     * isMatchMode().
     */
    public boolean getIsMatchMode() {
        return isMatchMode;
    }

    public void setIsMatchMode(boolean isMatchMode) {
        this.isMatchMode = isMatchMode;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /**
     * Reads the same field as isCheckChoose, so both names always return the same value.
     */
    public boolean getCheckChoose() {
        return checkChoose;
    }
}
