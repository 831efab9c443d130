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
        private String missionName;
        private int missionStatus;
        private String bgImageUrl;
        private Integer allowSign;
        private Integer isToday;

        public String getMissionName() {
            return missionName;
        }

        public void setMissionName(String missionName) {
            this.missionName = missionName;
        }

        public int getMissionStatus() {
            return missionStatus;
        }

        public void setMissionStatus(int missionStatus) {
            this.missionStatus = missionStatus;
        }

        public String getBgImageUrl() {
            return bgImageUrl;
        }

        public void setBgImageUrl(String bgImageUrl) {
            this.bgImageUrl = bgImageUrl;
        }

        public Integer getAllowSign() {
            return allowSign;
        }

        public void setAllowSign(Integer allowSign) {
            this.allowSign = allowSign;
        }

        public Integer getIsToday() {
            return isToday;
        }

        public void setIsToday(Integer isToday) {
            this.isToday = isToday;
        }
    }
}
