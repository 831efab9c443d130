/*
 * One wallet change row: the amount, the change type as a string and a creation timestamp. Both
 * numbers are primitive longs, so unset values read 0 instead of null.
 */
package com.talvono.mine.entity;

public class WalletCommonRecordEntity {
    private long changeNum;
    private String changeType;
    /**
     * Unlike the Long times in the Kotlin record classes, this timestamp cannot be null.
     */
    private long createTimeTimeStamp;

    public long getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(long changeNum) {
        this.changeNum = changeNum;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public long getCreateTimeTimeStamp() {
        return createTimeTimeStamp;
    }

    public void setCreateTimeTimeStamp(long createTimeTimeStamp) {
        this.createTimeTimeStamp = createTimeTimeStamp;
    }
}
