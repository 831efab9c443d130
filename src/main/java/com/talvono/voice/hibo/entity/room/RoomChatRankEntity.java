/*
 * Carries a room ranking as a list of RoomRankingUserVOSDTO rows. Each row holds one user's
 * display data, levels and a quantity string, plus fields for a sectioned list: rankIndex,
 * timeTypeD_W_M, a nested top13List of rows of the same type, and an isHeader flag. The nested
 * class implements SectionEntity from the com.chad adapter library, so its item type, and with it
 * the row layout a section adapter picks, follows isHeader().
 */
package com.talvono.voice.hibo.entity.room;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.talvono.common.entity.vpt.VptPrettyNumEntity;
import com.talvono.common.entity.vpt.VptSimpleNobleEntity;
import com.talvono.common.entity.vpt.VptUserLevelEntity;
import java.util.List;

public class RoomChatRankEntity {
    private List<RoomRankingUserVOSDTO> roomRankingUserVOS;

    public List<RoomRankingUserVOSDTO> getRoomRankingUserVOS() {
        return roomRankingUserVOS;
    }

    public void setRoomRankingUserVOS(List<RoomRankingUserVOSDTO> roomRankingUserVOS) {
        this.roomRankingUserVOS = roomRankingUserVOS;
    }

    /**
     * Static nested class, so rows can be built without a RoomChatRankEntity instance; because
     * isHeader is mutable, code can turn any row into a section header before handing the list to
     * an adapter.
     */
    public static class RoomRankingUserVOSDTO implements SectionEntity {
        /**
         * Boxed, so it may be null, and unboxing a null into a long throws NullPointerException.
         */
        private Long userId;
        private String icon;
        private String nickname;
        private String headPictureFrame;
        private Integer userNumber;
        /**
         * Primitive, so it reads false until set, unlike the boxed userNumber and gender, which
         * may be null.
         */
        private boolean svipFlag;
        private Integer gender;
        private String realCountryCode;
        private List<String> medalUrls;
        /**
         * All four level slots share the VptUserLevelEntity type, so only the field name tells the
         * rich, charm, vip and now levels apart.
         */
        private VptUserLevelEntity richLevel;
        private VptUserLevelEntity charmLevel;
        private VptUserLevelEntity vipLevel;
        private VptUserLevelEntity nowLevel;
        /**
         * Despite its name, this holds a VptSimpleNobleEntity, not the empty NobleUserVO class of
         * the entity package; likewise, prettyDreamNoVO holds a VptPrettyNumEntity rather than
         * PrettyDreamNoVO.
         */
        private VptSimpleNobleEntity nobleUserVO;
        private VptPrettyNumEntity prettyDreamNoVO;
        /**
         * Kept as a String, so numeric sorting or arithmetic on it needs parsing first.
         */
        private String quantity;
        /**
         * Primitive ints default to 0, so an unset rankIndex or timeTypeD_W_M reads as 0 rather
         * than as missing.
         */
        private int rankIndex;
        private int timeTypeD_W_M;
        /**
         * Holds nested rows of this same type; each of those rows can carry its own list, and the
         * field stays null until set.
         */
        private List<RoomRankingUserVOSDTO> top13List;
        /**
         * Backs isHeader(), which SectionEntity requires; the setter is named setHeader, so the
         * pair forms the bean property header.
         */
        private boolean isHeader;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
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

        public String getHeadPictureFrame() {
            return headPictureFrame;
        }

        public void setHeadPictureFrame(String headPictureFrame) {
            this.headPictureFrame = headPictureFrame;
        }

        public Integer getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(Integer userNumber) {
            this.userNumber = userNumber;
        }

        public boolean isSvipFlag() {
            return svipFlag;
        }

        public void setSvipFlag(boolean svipFlag) {
            this.svipFlag = svipFlag;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getRealCountryCode() {
            return realCountryCode;
        }

        public void setRealCountryCode(String realCountryCode) {
            this.realCountryCode = realCountryCode;
        }

        public List<String> getMedalUrls() {
            return medalUrls;
        }

        public void setMedalUrls(List<String> medalUrls) {
            this.medalUrls = medalUrls;
        }

        public VptUserLevelEntity getRichLevel() {
            return richLevel;
        }

        public void setRichLevel(VptUserLevelEntity richLevel) {
            this.richLevel = richLevel;
        }

        public VptUserLevelEntity getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(VptUserLevelEntity charmLevel) {
            this.charmLevel = charmLevel;
        }

        public VptUserLevelEntity getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(VptUserLevelEntity vipLevel) {
            this.vipLevel = vipLevel;
        }

        public VptUserLevelEntity getNowLevel() {
            return nowLevel;
        }

        public void setNowLevel(VptUserLevelEntity nowLevel) {
            this.nowLevel = nowLevel;
        }

        public VptSimpleNobleEntity getNobleUserVO() {
            return nobleUserVO;
        }

        public void setNobleUserVO(VptSimpleNobleEntity nobleUserVO) {
            this.nobleUserVO = nobleUserVO;
        }

        public VptPrettyNumEntity getPrettyDreamNoVO() {
            return prettyDreamNoVO;
        }

        public void setPrettyDreamNoVO(VptPrettyNumEntity prettyDreamNoVO) {
            this.prettyDreamNoVO = prettyDreamNoVO;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public int getRankIndex() {
            return rankIndex;
        }

        public void setRankIndex(int rankIndex) {
            this.rankIndex = rankIndex;
        }

        public int getTimeTypeD_W_M() {
            return timeTypeD_W_M;
        }

        public void setTimeTypeD_W_M(int timeTypeD_W_M) {
            this.timeTypeD_W_M = timeTypeD_W_M;
        }

        public List<RoomRankingUserVOSDTO> getTop13List() {
            return top13List;
        }

        public void setTop13List(List<RoomRankingUserVOSDTO> top13List) {
            this.top13List = top13List;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setHeader(boolean isHeader) {
            this.isHeader = isHeader;
        }
    }
}
