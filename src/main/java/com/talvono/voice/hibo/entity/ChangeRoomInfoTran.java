/*
 * Carries a set of room settings together with two boolean flags. Only getters and setters exist.
 * Nothing here links either flag to the fields it may concern, so callers must keep them
 * consistent.
 */
package com.talvono.voice.hibo.entity;

public class ChangeRoomInfoTran {
    /**
     * The accessors isNeedUpdateInfoRoom() and setNeedUpdateInfoRoom() drop the is prefix. Tools
     * that map by accessor therefore see needUpdateInfoRoom, while tools that map by field see
     * isNeedUpdateInfoRoom.
     */
    private boolean isNeedUpdateInfoRoom;
    private String bgPicUrl;
    private boolean isPwdChange;
    private String pwd;
    /**
     * Boxed Integer, so null is possible and differs from 0.
     */
    private Integer charismaShow;
    private String roomSynopsis;
    private String roomName;
    private String roomAnnouncement;
    /**
     * Stored apart from bgPicUrl; setting one leaves the other untouched.
     */
    private String backgroundImg;
    private String coverImg;

    public boolean isNeedUpdateInfoRoom() {
        return isNeedUpdateInfoRoom;
    }

    public void setNeedUpdateInfoRoom(boolean isNeedUpdateInfoRoom) {
        this.isNeedUpdateInfoRoom = isNeedUpdateInfoRoom;
    }

    public String getBgPicUrl() {
        return bgPicUrl;
    }

    public void setBgPicUrl(String bgPicUrl) {
        this.bgPicUrl = bgPicUrl;
    }

    public boolean isPwdChange() {
        return isPwdChange;
    }

    public void setPwdChange(boolean isPwdChange) {
        this.isPwdChange = isPwdChange;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public Integer getCharismaShow() {
        return charismaShow;
    }

    public void setCharismaShow(Integer charismaShow) {
        this.charismaShow = charismaShow;
    }

    public String getRoomSynopsis() {
        return roomSynopsis;
    }

    public void setRoomSynopsis(String roomSynopsis) {
        this.roomSynopsis = roomSynopsis;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomAnnouncement() {
        return roomAnnouncement;
    }

    public void setRoomAnnouncement(String roomAnnouncement) {
        this.roomAnnouncement = roomAnnouncement;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
