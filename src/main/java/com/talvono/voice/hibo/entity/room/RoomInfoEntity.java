/*
 * Holds a room's state: ids, name, code, announcement, images, the seat list, the mic type, a
 * token string, the pk game object and a relation type. It implements java.io.Serializable, so it
 * can be put into an Intent or Bundle, but Java serialisation of a filled object also needs the
 * seat DTOs and HiCreatePkGameEntity to be serializable.
 */
package com.talvono.voice.hibo.entity.room;

import com.talvono.voice.hibo.entity.HiCreatePkGameEntity;

import java.util.List;

public class RoomInfoEntity implements java.io.Serializable {
    /**
     * The primitive id defaults to 0, while homeownerId is a boxed Long that may be null.
     */
    private long id;
    private Long homeownerId;
    private String yxRoomId;
    /**
     * The getter and setter pass the list reference straight through, so edits made on either side
     * are shared.
     */
    private List<HiRoomChatSeatDetailDTO> voiceMikeDetailVoList;
    private String roomName;
    private String roomCode;
    private String roomAnnouncement;
    private String backgroundImg;
    private String coverImg;
    private int micType;
    private String agoraToken;
    private HiCreatePkGameEntity roomPkVO;
    private int relationType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getHomeownerId() {
        return homeownerId;
    }

    public void setHomeownerId(Long homeownerId) {
        this.homeownerId = homeownerId;
    }

    public String getYxRoomId() {
        return yxRoomId;
    }

    public void setYxRoomId(String yxRoomId) {
        this.yxRoomId = yxRoomId;
    }

    public List<HiRoomChatSeatDetailDTO> getVoiceMikeDetailVoList() {
        return voiceMikeDetailVoList;
    }

    public void setVoiceMikeDetailVoList(List<HiRoomChatSeatDetailDTO> voiceMikeDetailVoList) {
        this.voiceMikeDetailVoList = voiceMikeDetailVoList;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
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

    public int getMicType() {
        return micType;
    }

    public void setMicType(int micType) {
        this.micType = micType;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    public HiCreatePkGameEntity getRoomPkVO() {
        return roomPkVO;
    }

    public void setRoomPkVO(HiCreatePkGameEntity roomPkVO) {
        this.roomPkVO = roomPkVO;
    }

    /**
     * No setRelationType exists, so through this class the value can only be read and stays 0
     * unless filled by other means.
     */
    public int getRelationType() {
        return relationType;
    }
}
