/*
 * Plain holder for a followed room's status: lock flag, online status, region, room code and room
 * id, each with a bare getter and setter. The int flags default to 0, as in the sample, so an
 * unset flag reads the same as a received 0.
 */
package com.talvono.voice.hibo.entity.vpt;

public class VptFollowRoomEntity {

    /**
     * lockFlag : 0
     * onlineStatus : 0
     * regionId : 0
     */

    private int lockFlag;
    private int onlineStatus;
    private int regionId;
    private String roomCode;
    /**
     * A primitive long, so an unset id reads as 0, while roomCode stays null until it is set.
     */
    private long roomId;

    public int getLockFlag() {
        return lockFlag;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
