/*
 * Mutable bean of a timestamp, a type code and a total; createTime and type are primitives
 * defaulting to 0, while totalNum stays a String and can be null.
 */
package com.talvono.mine.entity;

public class BillEntity {
    private long createTime;
    private int type;
    private String totalNum;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
