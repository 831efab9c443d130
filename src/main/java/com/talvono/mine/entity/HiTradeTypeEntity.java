package com.talvono.mine.entity;

public class HiTradeTypeEntity {
    private Integer accountType;
    private Long balanceAmount;
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Long getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Long balanceAmount) {
        this.balanceAmount = balanceAmount;
    }
}
