/*
 * Holds an award image URL and an int award count; the count starts at 0 and has no range check.
 */
package com.talvono.common.entity;

public class HiSignCheckInSuccessEntity {
    private String awardImageUrl;
    private int awardNum;

    public String getAwardImageUrl() {
        return awardImageUrl;
    }

    public void setAwardImageUrl(String awardImageUrl) {
        this.awardImageUrl = awardImageUrl;
    }

    public int getAwardNum() {
        return awardNum;
    }

    public void setAwardNum(int awardNum) {
        this.awardNum = awardNum;
    }
}
