package com.talvono.library.entity;

public class BalanceEntity {
    private int diamondNum;

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }
}
