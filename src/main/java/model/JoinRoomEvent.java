/*
 * A plain holder for a room-join event: room id, room code and a joined flag, with getters and
 * setters; fields start as 0, null and false.
 */
package model;

public class JoinRoomEvent {
    private long roomId;
    private String roomCode;
    private boolean joined;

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

    public boolean getJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }
}
