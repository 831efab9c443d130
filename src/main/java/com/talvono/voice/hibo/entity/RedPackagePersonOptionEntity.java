/*
 * Describes one selectable people-count option with an index, a value and a chosen flag, plus a
 * flag for a custom entry; index and personNum stay -1 and both flags false until set.
 */
package com.talvono.voice.hibo.entity;

public class RedPackagePersonOptionEntity {

    private int index = -1;//0开始
    private long personNum = -1;
    private boolean checkChoose = false;
    /**
     * The field is named isCustom but is exposed through isCustom() and setCustom(), the
     * bean-style pair for a boolean property named custom.
     */
    private boolean isCustom = false;

    public int getIndex() {
        return index;
    }

    public long getPersonNum() {
        return personNum;
    }

    public boolean isCheckChoose() {
        return checkChoose;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCheckChoose(boolean checkChoose) {
        this.checkChoose = checkChoose;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPersonNum(long personNum) {
        this.personNum = personNum;
    }
}
