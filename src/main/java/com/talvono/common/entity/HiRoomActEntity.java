/*
 * Describes one room activity: an activity id, a room id and code, title, intro and banner text,
 * start and end times, subscription count and status, subscriber avatar strings and a reviewStatus
 * code. It is a plain holder of getters and setters. No method checks that startTime precedes
 * endTime or that subscribeNum matches the size of the avatar list.
 */
package com.talvono.common.entity;

import java.util.List;

public class HiRoomActEntity {
    private long actId;
    private long roomId;
    private String roomCode;
    private String title;
    private String intro;
    private String bannerUrl;
    /**
     * A long whose unit is not fixed here; nothing in the class converts it or compares it with
     * endTime.
     */
    private long startTime;
    private long endTime;
    /**
     * Stored apart from subscribeUserAvatarList, so this class does not keep the count and the
     * list in step.
     */
    private int subscribeNum;
    /**
     * Plain int code that reads 0 before any set.
     */
    private int subscribeStatus;
    /**
     * The setter keeps the caller's list reference, so later edits to that list show through
     * getSubscribeUserAvatarList.
     */
    private List<String> subscribeUserAvatarList;
    /**
     * Plain int code, 0 until set, with no range check.
     */
    private int reviewStatus;

    public long getActId() {
        return actId;
    }

    public void setActId(long actId) {
        this.actId = actId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public List<String> getSubscribeUserAvatarList() {
        return subscribeUserAvatarList;
    }

    public void setSubscribeUserAvatarList(List<String> subscribeUserAvatarList) {
        this.subscribeUserAvatarList = subscribeUserAvatarList;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
