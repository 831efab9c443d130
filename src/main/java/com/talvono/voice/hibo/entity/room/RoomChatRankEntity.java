package com.talvono.voice.hibo.entity.room;

import java.util.List;

public class RoomChatRankEntity {
    private List<RoomRankingUserVOSDTO> roomRankingUserVOS;

    public List<RoomRankingUserVOSDTO> getRoomRankingUserVOS() {
        return roomRankingUserVOS;
    }

    public void setRoomRankingUserVOS(List<RoomRankingUserVOSDTO> roomRankingUserVOS) {
        this.roomRankingUserVOS = roomRankingUserVOS;
    }

    public static class RoomRankingUserVOSDTO {
        private long userId;
        private String icon;
        private String nickname;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
