/*
 * Mutable holder of a type code, an amount and a target user id.
 */
package com.talvono.library.entity;

public class SubstituteEntity {
    private int type;
    /**
     * Boxed, so unlike the two primitive fields it can be null; unboxing it into a long while null
     * throws.
     */
    private Long amount;
    private long targetUserId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }
}
