/*
 * Holds a diamond count, a give-diamond count and a price, all primitives starting at 0. The price
 * is a double, so decimal amounts such as 0.1 are not stored exactly.
 */
package com.talvono.common.entity;

public class RechargeEntity {
    private int diamondNum;
    private int giveDiamondNum;
    private double price;

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public int getGiveDiamondNum() {
        return giveDiamondNum;
    }

    public void setGiveDiamondNum(int giveDiamondNum) {
        this.giveDiamondNum = giveDiamondNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
