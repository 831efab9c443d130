package com.talvono.voice.hibo.entity.room;

import java.util.List;

public class RoomInfoEntity {
    private long id;
    private Long homeownerId;
    private String yxRoomId;
    private List<HiRoomChatSeatDetailDTO> voiceMikeDetailVoList;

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
}
