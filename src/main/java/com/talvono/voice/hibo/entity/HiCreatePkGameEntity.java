/*
 * Serializable snapshot of a red team score, a blue team score, an end time and per-user entries.
 * The nested entry class is Serializable too, since Java serialization writes the whole object
 * graph.
 */
package com.talvono.voice.hibo.entity;

import java.util.List;

public class HiCreatePkGameEntity implements java.io.Serializable {
    private long redTeamScore;
    private long blueTeamScore;
    /**
     * Read-only here: a getter but no setter.
     */
    private long pkEndTime;

    public long getPkEndTime() {
        return pkEndTime;
    }
    private List<RoomPkUserVOSDTO> roomPkUserVOS;

    public long getRedTeamScore() {
        return redTeamScore;
    }

    public void setRedTeamScore(long redTeamScore) {
        this.redTeamScore = redTeamScore;
    }

    public long getBlueTeamScore() {
        return blueTeamScore;
    }

    public void setBlueTeamScore(long blueTeamScore) {
        this.blueTeamScore = blueTeamScore;
    }

    public List<RoomPkUserVOSDTO> getRoomPkUserVOS() {
        return roomPkUserVOS;
    }

    public void setRoomPkUserVOS(List<RoomPkUserVOSDTO> roomPkUserVOS) {
        this.roomPkUserVOS = roomPkUserVOS;
    }

    /**
     * Must stay Serializable: the outer object writes this list, and a non-serializable element
     * would make writing fail with NotSerializableException.
     */
    public static class RoomPkUserVOSDTO implements java.io.Serializable {
        private long userId;
        private String icon;
        private String nickname;
        /**
         * Team is kept as a string; this class does not restrict its values.
         */
        private String teamType;
        /**
         * An int, while the team totals are long.
         */
        private int userScore;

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

        public String getTeamType() {
            return teamType;
        }

        public void setTeamType(String teamType) {
            this.teamType = teamType;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }
    }
}
