/*
 * Groups a ranking-reward payload: a music string, a settlement day, an award table, and last
 * week's user and room rankings. The three lists hold row types declared inside this class, and
 * the user row in turn nests a level object. Every member is a plain field with a getter and
 * setter: nothing validates, sorts or copies values. Lists are therefore shared by reference, and
 * any of them can be null when it was never set. Nothing here links an award row to a ranking row;
 * callers must match them.
 */
package com.talvono.voice.hibo.entity.vpt;

import java.util.List;

public class VptRankRewardEntity {

    /**
     * Plain text with no format check, null until set.
     */
    private String backgroundMusic;
    /**
     * A primitive long, so a day that was never set reads as 0 rather than null.
     */
    private long settlementDay;
    /**
     * The getter returns this list itself, not a copy. Adding or removing rows through it changes
     * this object.
     */
    private List<AwardsDTO> awards;
    /**
     * Rows for users, kept apart from the room rows below. They stay in whatever order the setter
     * received; nothing here sorts them.
     */
    private List<LastWeekRankingDTO> lastWeekRanking;
    /**
     * Rows for rooms. Like the user rows, their order is whatever the setter received.
     */
    private List<LastWeekRoomRankingDTO> lastWeekRoomRanking;

    public List<AwardsDTO> getAwards() {
        return awards;
    }

    public String getBackgroundMusic() {
        return backgroundMusic;
    }

    public List<LastWeekRankingDTO> getLastWeekRanking() {
        return lastWeekRanking;
    }

    public List<LastWeekRoomRankingDTO> getLastWeekRoomRanking() {
        return lastWeekRoomRanking;
    }

    public long getSettlementDay() {
        return settlementDay;
    }

    public void setAwards(List<AwardsDTO> awards) {
        this.awards = awards;
    }

    public void setBackgroundMusic(String backgroundMusic) {
        this.backgroundMusic = backgroundMusic;
    }

    public void setLastWeekRanking(List<LastWeekRankingDTO> lastWeekRanking) {
        this.lastWeekRanking = lastWeekRanking;
    }

    public void setLastWeekRoomRanking(List<LastWeekRoomRankingDTO> lastWeekRoomRanking) {
        this.lastWeekRoomRanking = lastWeekRoomRanking;
    }

    public void setSettlementDay(long settlementDay) {
        this.settlementDay = settlementDay;
    }

    /**
     * One award row. ranking and settlementType are primitive ints that default to 0. awardType is
     * text in the sample, so checks on it compare strings.
     */
    public static class AwardsDTO {
        /**
         * awardName : 奖励名字
         * awardNum : 123
         * awardType : 条码
         * groupId : null
         * ranking : 1
         * settlementType : 1
         */

        private String awardImgUrl;
        private String awardName;
        private int awardNum;
        private String awardType;
        /**
         * Typed Object, matching the null in the sample. A caller must test the runtime type
         * before any cast, or the cast can throw ClassCastException.
         */
        private Object groupId;
        private int ranking;
        private int settlementType;

        public String getAwardImgUrl() {
            return awardImgUrl;
        }

        public String getAwardName() {
            return awardName;
        }

        public int getAwardNum() {
            return awardNum;
        }

        public String getAwardType() {
            return awardType;
        }

        public Object getGroupId() {
            return groupId;
        }

        public int getRanking() {
            return ranking;
        }

        public int getSettlementType() {
            return settlementType;
        }

        public void setAwardImgUrl(String awardImgUrl) {
            this.awardImgUrl = awardImgUrl;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public void setAwardNum(int awardNum) {
            this.awardNum = awardNum;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setSettlementType(int settlementType) {
            this.settlementType = settlementType;
        }
    }

    /**
     * One user row: profile fields, a nested level object and a quantity. Numbers default to 0 and
     * object fields to null when they were never set.
     */
    public static class LastWeekRankingDTO {
        /**
         * gender : 0
         * headPictureFrame :
         * medalUrls : null
         * nobleUserVO : null
         * quantity : 231120
         * realCountryCode :
         * userLevelId : 23
         * userNumber : 223
         */

        private int gender;
        private String headPictureFrame;
        private String icon;
        /**
         * medalUrls, and nobleUserVO below, are typed Object and are null in the sample. Their
         * runtime type must be checked before any cast.
         */
        private Object medalUrls;
        private String nickname;
        private Object nobleUserVO;
        /**
         * Null unless set, so a chained call such as getNowLevel().getUserLevel() needs a null
         * check first.
         */
        private NowLevelDTO nowLevel;
        /**
         * An int, as in the sample value 231120. A value beyond the int range cannot be held here.
         */
        private int quantity;
        private String realCountryCode;
        /**
         * userId is a long and userNumber is an int. They are separate fields, and nothing here
         * converts one into the other.
         */
        private long userId;
        private int userLevelId;
        private int userNumber;

        public int getGender() {
            return gender;
        }

        public String getHeadPictureFrame() {
            return headPictureFrame;
        }

        public String getIcon() {
            return icon;
        }

        public Object getMedalUrls() {
            return medalUrls;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getNobleUserVO() {
            return nobleUserVO;
        }

        public NowLevelDTO getNowLevel() {
            return nowLevel;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRealCountryCode() {
            return realCountryCode;
        }

        public long getUserId() {
            return userId;
        }

        public int getUserLevelId() {
            return userLevelId;
        }

        public int getUserNumber() {
            return userNumber;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadPictureFrame(String headPictureFrame) {
            this.headPictureFrame = headPictureFrame;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMedalUrls(Object medalUrls) {
            this.medalUrls = medalUrls;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNobleUserVO(Object nobleUserVO) {
            this.nobleUserVO = nobleUserVO;
        }

        public void setNowLevel(NowLevelDTO nowLevel) {
            this.nowLevel = nowLevel;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRealCountryCode(String realCountryCode) {
            this.realCountryCode = realCountryCode;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserLevelId(int userLevelId) {
            this.userLevelId = userLevelId;
        }

        public void setUserNumber(int userNumber) {
            this.userNumber = userNumber;
        }

        /**
         * A user's level: an id, a level number, a name and an icon. In the sample, id and
         * userLevel are both 23, but they are separate fields and nothing here keeps them equal.
         */
        public static class NowLevelDTO {
            /**
             * id : 23
             * userLevel : 23
             * userLevelName : UserLelves10
             */

            private String icon;
            private int id;
            private int userLevel;
            private String userLevelName;

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public String getUserLevelName() {
                return userLevelName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUserLevel(int userLevel) {
                this.userLevel = userLevel;
            }

            public void setUserLevelName(String userLevelName) {
                this.userLevelName = userLevelName;
            }
        }
    }

    /**
     * One room row. The primitive longs roomId and homeownerId read as 0 when unset, and the
     * strings read as null.
     */
    public static class LastWeekRoomRankingDTO {
        /**
         * quantity : 1791021
         * userNumber : 243
         */

        private String coverImg;
        private long homeownerId;
        /**
         * An int, like quantity in the user row above.
         */
        private int quantity;
        private String roomCode;
        private long roomId;
        private String roomName;
        private int userNumber;
        /**
         * A third room identifier alongside roomId and roomCode. Nothing here converts between the
         * three.
         */
        private String yxRoomId;

        public String getCoverImg() {
            return coverImg;
        }

        public long getHomeownerId() {
            return homeownerId;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public long getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getUserNumber() {
            return userNumber;
        }

        public String getYxRoomId() {
            return yxRoomId;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setHomeownerId(long homeownerId) {
            this.homeownerId = homeownerId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setUserNumber(int userNumber) {
            this.userNumber = userNumber;
        }

        public void setYxRoomId(String yxRoomId) {
            this.yxRoomId = yxRoomId;
        }
    }
}
