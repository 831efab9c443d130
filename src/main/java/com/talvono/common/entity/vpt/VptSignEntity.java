package com.talvono.common.entity.vpt;

import java.util.List;

public class VptSignEntity {
    private long id;
    private String roomCode;
    private int signNum;
    private List<MissionListDTO> missionList;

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

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public List<MissionListDTO> getMissionList() {
        return missionList;
    }

    public void setMissionList(List<MissionListDTO> missionList) {
        this.missionList = missionList;
    }

    public static class MissionListDTO {
    }
}
