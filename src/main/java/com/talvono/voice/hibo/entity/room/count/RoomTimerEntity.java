/*
 * Holds a Long timestamp, a list of Integer gift types and an Integer target, each null until set.
 * The getters return the stored list itself, so callers share it.
 */
package com.talvono.voice.hibo.entity.room.count;

import java.util.List;

public class RoomTimerEntity {
    private Long timestamp;
    private List<Integer> giftTypeList;
    private Integer target;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public List<Integer> getGiftTypeList() {
        return giftTypeList;
    }

    public void setGiftTypeList(List<Integer> giftTypeList) {
        this.giftTypeList = giftTypeList;
    }

    public Integer getTarget() {
        return target;
    }

    public void setTarget(Integer target) {
        this.target = target;
    }
}
