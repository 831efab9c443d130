/*
 * Describes one room: a long id, code, name, synopsis, cover image, popularity count, a password
 * string and a lock flag. The lock flag is stored as a String rather than a boolean. Every field
 * has a getter and setter with no validation.
 */
package com.talvono.common.entity;

public class HiMyVideoChatRoomEntity {
    private long id;
    private String roomCode;
    private String roomName;
    private String roomSynopsis;
    private String coverImg;
    private long popularity;
    /**
     * Held as plain text in the object, and getPassword returns it unchanged.
     */
    private String password;
    /**
     * This is a String, not a boolean, so callers compare its text; it is null until set.
     */
    private String lockFlag;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(String lockFlag) {
        this.lockFlag = lockFlag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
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

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public long getPopularity() {
        return popularity;
    }

    public void setPopularity(long popularity) {
        this.popularity = popularity;
    }
}
