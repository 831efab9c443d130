/*
 * Holds a room's icon, name, synopsis and headwear image strings plus three long counters: follow,
 * numberOfGifts and roomHot. Each has a plain getter and setter.
 */
package com.talvono.common.entity;

public class HiRoomTodayEntity {
    private String icon;
    private String roomName;
    private String roomSynopsis;
    private String roomHeadwearImg;
    /**
     * All three counters are longs that start at 0; no method increments them, so they change only
     * through their setters.
     */
    private long follow;
    private long numberOfGifts;
    /**
     * Stored as given with no range check, so a negative value is kept as is.
     */
    private long roomHot;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomSynopsis() {
        return roomSynopsis;
    }

    public void setRoomSynopsis(String roomSynopsis) {
        this.roomSynopsis = roomSynopsis;
    }

    public String getRoomHeadwearImg() {
        return roomHeadwearImg;
    }

    public void setRoomHeadwearImg(String roomHeadwearImg) {
        this.roomHeadwearImg = roomHeadwearImg;
    }

    public long getFollow() {
        return follow;
    }

    public void setFollow(long follow) {
        this.follow = follow;
    }

    public long getNumberOfGifts() {
        return numberOfGifts;
    }

    public void setNumberOfGifts(long numberOfGifts) {
        this.numberOfGifts = numberOfGifts;
    }

    public long getRoomHot() {
        return roomHot;
    }

    public void setRoomHot(long roomHot) {
        this.roomHot = roomHot;
    }
}
