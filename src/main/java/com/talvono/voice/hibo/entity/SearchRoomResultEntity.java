/*
 * Holds one room row of a search result, with getters and setters that store and return values
 * unchanged. The boxed fields charisma, charismaShow, id and lockFlag can be null when unset,
 * whereas popularity is a primitive long that reads 0 when unset. roomLabel is typed Object, so
 * callers must check its runtime type before using it.
 */
package com.talvono.voice.hibo.entity;

/**
 *  搜索列表结果
 */

public class SearchRoomResultEntity {
    private String backgroundImg;
    /**
     * Kept apart from charismaShow; the class does not derive one from the other.
     */
    private Integer charisma;
    private Integer charismaShow;
    private String coverImg;
    private String homeownerDreamNo;
    private Long id;
    private Integer lockFlag;
    /**
     * Primitive, so an absent value reads 0 rather than null, and getPopularity never returns
     * null.
     */
    private long popularity;
    private String roomCode;
    /**
     * Typed Object: whatever value is set is returned as the same reference, with no conversion.
     */
    private Object roomLabel;
    private String roomName;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public Integer getCharisma() {
        return charisma;
    }

    public Integer getCharismaShow() {
        return charismaShow;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getHomeownerDreamNo() {
        return homeownerDreamNo;
    }

    public Long getId() {
        return id;
    }

    public Integer getLockFlag() {
        return lockFlag;
    }

    public long getPopularity() {
        return popularity;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public Object getRoomLabel() {
        return roomLabel;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setCharisma(Integer charisma) {
        this.charisma = charisma;
    }

    public void setCharismaShow(Integer charismaShow) {
        this.charismaShow = charismaShow;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setHomeownerDreamNo(String homeownerDreamNo) {
        this.homeownerDreamNo = homeownerDreamNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setPopularity(long popularity) {
        this.popularity = popularity;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomLabel(Object roomLabel) {
        this.roomLabel = roomLabel;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
