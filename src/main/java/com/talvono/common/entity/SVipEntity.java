/*
 * Holds two nullable wrapper values, an Integer day count and a Boolean flag, through plain
 * getters and setters with no checks.
 */
package com.talvono.common.entity;

public class SVipEntity {
    private Integer signDays;
    private Boolean signFlag;

    public Integer getSignDays() {
        return signDays;
    }

    public void setSignDays(Integer signDays) {
        this.signDays = signDays;
    }

    public Boolean getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(Boolean signFlag) {
        this.signFlag = signFlag;
    }
}
