/*
 * Holds a single long balance amount, read and written through one getter and setter pair.
 */
package com.talvono.common.entity;

public class DiamondBalanceEntity {
    private long balanceAmount;

    public long getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(long balanceAmount) {
        this.balanceAmount = balanceAmount;
    }
}
