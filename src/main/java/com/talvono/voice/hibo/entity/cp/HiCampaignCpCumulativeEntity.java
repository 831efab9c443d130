/*
 * Holds a cumulative ranking list and a separate myCp entry. Each entry describes two users, one
 * under plain field names and one under cp-prefixed names, each with a nickname, an icon, a head
 * frame, noble data and an id, plus level ids and a growth value. CpRankingVOListDTO and MyCpDTO
 * carry the same fields, except that only the list row also holds a structured HeadPictureFrameVO
 * for each user. NobleUserVODTO is shared by both row types. All members are plain stored values,
 * with no sorting, totals or checks.
 */
package com.talvono.voice.hibo.entity.cp;

import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO.HeadPictureFrameVO;

import java.util.List;

public class HiCampaignCpCumulativeEntity {




    /**
     * Null until setCpRankingVOList is called; the getter returns the stored list reference, and
     * this class imposes no order on it, so any ranking order comes from whoever fills it.
     */
    private List<CpRankingVOListDTO> cpRankingVOList;
    /**
     * Separate from the list; nothing links it to an element of cpRankingVOList, so it may or may
     * not also appear there.
     */
    private MyCpDTO myCp;

    public List<CpRankingVOListDTO> getCpRankingVOList() {
        return cpRankingVOList;
    }

    public MyCpDTO getMyCp() {
        return myCp;
    }

    public void setCpRankingVOList(List<CpRankingVOListDTO> cpRankingVOList) {
        this.cpRankingVOList = cpRankingVOList;
    }

    public void setMyCp(MyCpDTO myCp) {
        this.myCp = myCp;
    }

    /**
     * One list row. It holds both a string head frame and a HeadPictureFrameVO for each of the two
     * users; the class keeps them independent, so either may be set without the other.
     */
    public static class CpRankingVOListDTO {



        /**
         * Plain string form of the cp-prefixed user's head frame, set independently of
         * cpHeadPictureFrameVO.
         */
        private String cpHeadPictureFrame;
        private HeadPictureFrameVO cpHeadPictureFrameVO;
        private String cpIcon;
        private String cpLevelIcon;
        /**
         * An int here, while userCpLevelId is a long; the two ids are separate fields, and neither
         * is derived from the other.
         */
        private int cpLevelId;
        private String cpNickname;
        /**
         * Noble data for the cp-prefixed user; it is null when not set, so callers must check it
         * before reading its level or icon.
         */
        private NobleUserVODTO cpNobleUserVO;
        private long cpUserId;
        /**
         * A single growth value for the row, stored as an int; nothing here sums or ranks by it.
         */
        private int growthValue;
        private String headPictureFrame;
        private HeadPictureFrameVO headPictureFrameVO;
        private String icon;
        private String nickname;
        private NobleUserVODTO nobleUserVO;
        private long userCpLevelId;
        /**
         * Long ids, so values beyond the int range fit; 0 is the default when unset, not null.
         */
        private long userId;

        public String getCpHeadPictureFrame() {
            return cpHeadPictureFrame;
        }

        public HeadPictureFrameVO getCpHeadPictureFrameVO() {
            return cpHeadPictureFrameVO;
        }

        public String getCpIcon() {
            return cpIcon;
        }

        public String getCpLevelIcon() {
            return cpLevelIcon;
        }

        public int getCpLevelId() {
            return cpLevelId;
        }

        public String getCpNickname() {
            return cpNickname;
        }

        public NobleUserVODTO getCpNobleUserVO() {
            return cpNobleUserVO;
        }

        public long getCpUserId() {
            return cpUserId;
        }

        public int getGrowthValue() {
            return growthValue;
        }

        public String getHeadPictureFrame() {
            return headPictureFrame;
        }

        public HeadPictureFrameVO getHeadPictureFrameVO() {
            return headPictureFrameVO;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public NobleUserVODTO getNobleUserVO() {
            return nobleUserVO;
        }

        public long getUserCpLevelId() {
            return userCpLevelId;
        }

        public long getUserId() {
            return userId;
        }

        public void setCpHeadPictureFrame(String cpHeadPictureFrame) {
            this.cpHeadPictureFrame = cpHeadPictureFrame;
        }

        public void setCpHeadPictureFrameVO(HeadPictureFrameVO cpHeadPictureFrameVO) {
            this.cpHeadPictureFrameVO = cpHeadPictureFrameVO;
        }

        public void setCpIcon(String cpIcon) {
            this.cpIcon = cpIcon;
        }

        public void setCpLevelIcon(String cpLevelIcon) {
            this.cpLevelIcon = cpLevelIcon;
        }

        public void setCpLevelId(int cpLevelId) {
            this.cpLevelId = cpLevelId;
        }

        public void setCpNickname(String cpNickname) {
            this.cpNickname = cpNickname;
        }

        public void setCpNobleUserVO(NobleUserVODTO cpNobleUserVO) {
            this.cpNobleUserVO = cpNobleUserVO;
        }

        public void setCpUserId(long cpUserId) {
            this.cpUserId = cpUserId;
        }

        public void setGrowthValue(int growthValue) {
            this.growthValue = growthValue;
        }

        public void setHeadPictureFrame(String headPictureFrame) {
            this.headPictureFrame = headPictureFrame;
        }

        public void setHeadPictureFrameVO(HeadPictureFrameVO headPictureFrameVO) {
            this.headPictureFrameVO = headPictureFrameVO;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNobleUserVO(NobleUserVODTO nobleUserVO) {
            this.nobleUserVO = nobleUserVO;
        }

        public void setUserCpLevelId(long userCpLevelId) {
            this.userCpLevelId = userCpLevelId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

    }

    /**
     * Has the same fields as a list row minus the two HeadPictureFrameVO objects, so only the
     * string head frames are available for this entry. It does not extend CpRankingVOListDTO, so
     * the two cannot be handled through one type.
     */
    public static class MyCpDTO {



        private String cpHeadPictureFrame;
        private String cpIcon;
        private String cpLevelIcon;
        private int cpLevelId;
        private String cpNickname;
        private NobleUserVODTO cpNobleUserVO;
        private long cpUserId;
        /**
         * Same int type as the list row's growthValue, but stored separately, with no link to any
         * list element.
         */
        private int growthValue;
        private String headPictureFrame;
        private String icon;
        private String nickname;
        private NobleUserVODTO nobleUserVO;
        private long userCpLevelId;
        /**
         * Primitive longs read 0 when unset, so this field alone cannot tell a missing entry from
         * id 0.
         */
        private long userId;

        public String getCpHeadPictureFrame() {
            return cpHeadPictureFrame;
        }

        public String getCpIcon() {
            return cpIcon;
        }

        public String getCpLevelIcon() {
            return cpLevelIcon;
        }

        public int getCpLevelId() {
            return cpLevelId;
        }

        public String getCpNickname() {
            return cpNickname;
        }

        public NobleUserVODTO getCpNobleUserVO() {
            return cpNobleUserVO;
        }

        public long getCpUserId() {
            return cpUserId;
        }

        public int getGrowthValue() {
            return growthValue;
        }

        public String getHeadPictureFrame() {
            return headPictureFrame;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public NobleUserVODTO getNobleUserVO() {
            return nobleUserVO;
        }

        public long getUserCpLevelId() {
            return userCpLevelId;
        }

        public long getUserId() {
            return userId;
        }

        public void setCpHeadPictureFrame(String cpHeadPictureFrame) {
            this.cpHeadPictureFrame = cpHeadPictureFrame;
        }

        public void setCpIcon(String cpIcon) {
            this.cpIcon = cpIcon;
        }

        public void setCpLevelIcon(String cpLevelIcon) {
            this.cpLevelIcon = cpLevelIcon;
        }

        public void setCpLevelId(int cpLevelId) {
            this.cpLevelId = cpLevelId;
        }

        public void setCpNickname(String cpNickname) {
            this.cpNickname = cpNickname;
        }

        public void setCpNobleUserVO(NobleUserVODTO cpNobleUserVO) {
            this.cpNobleUserVO = cpNobleUserVO;
        }

        public void setCpUserId(long cpUserId) {
            this.cpUserId = cpUserId;
        }

        public void setGrowthValue(int growthValue) {
            this.growthValue = growthValue;
        }

        public void setHeadPictureFrame(String headPictureFrame) {
            this.headPictureFrame = headPictureFrame;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNobleUserVO(NobleUserVODTO nobleUserVO) {
            this.nobleUserVO = nobleUserVO;
        }

        public void setUserCpLevelId(long userCpLevelId) {
            this.userCpLevelId = userCpLevelId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
    /**
     * Shared by both row types for each user's noble data. expireTime is a long with no unit
     * defined here; nothing compares it with the clock, so an expired entry is kept as given.
     */
    public static class NobleUserVODTO {


        private long expireTime;
        private String iconUrl;
        /**
         * level and nobleId are separate ints; neither is derived from the other.
         */
        private int level;
        private int nobleId;
        private String nobleName;
        /**
         * A userId stored beside the row's own user id fields; nothing checks that the two match.
         */
        private long userId;

        public long getExpireTime() {
            return expireTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getLevel() {
            return level;
        }

        public int getNobleId() {
            return nobleId;
        }

        public String getNobleName() {
            return nobleName;
        }

        public long getUserId() {
            return userId;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNobleId(int nobleId) {
            this.nobleId = nobleId;
        }

        public void setNobleName(String nobleName) {
            this.nobleName = nobleName;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
