/*
 * Mutable user profile record. It holds identity and display fields, room location, medal urls,
 * six level entries, a noble entry, a pretty number, a recharge badge, a list of mall items and a
 * nested UserInRoomVO. There is no logic of its own: every accessor stores or returns its field as
 * is, including lists, which are shared by reference. Unlike several of its member types, it
 * implements neither Parcelable nor Serializable.
 */
package com.talvono.common.entity.vpt;

import com.talvono.library.entity.VptMallEntity;
import java.util.List;

public class VptUserEntity {
    private long userId;
    private String yxAccid;
    private String nickname;
    /**
     * A boxed Integer, so it reads as null when unset. Callers that unbox it must check for null
     * first.
     */
    private Integer userNumber;
    private String icon;
    private int gender;
    private boolean svipFlag;
    /**
     * isFollowed is a nullable Integer and followFlag is a primitive int. The two are independent
     * fields, and nothing here keeps them in step.
     */
    private Integer isFollowed;
    private int followFlag;
    private String realCountryCode;
    private String headPictureFrameUrl;
    private String personalProfile;
    /**
     * regionId, roomId and roomCode also exist inside userInRoomVO. The two copies are separate,
     * and neither set of setters updates the other.
     */
    private Integer regionId;
    private Long roomId;
    private String roomCode;
    /**
     * Null until set. The getter hands back the same list object, so edits by a caller change this
     * entity.
     */
    private List<String> medalUrls;
    /**
     * The three levels and three now-levels are kept in six separate VptUserLevelEntity fields,
     * and none is derived from another.
     */
    private VptUserLevelEntity richLevel;
    private VptUserLevelEntity charmLevel;
    private VptUserLevelEntity vipLevel;
    private VptUserLevelEntity nowRichLevel;
    private VptUserLevelEntity nowCharmLevel;
    private VptUserLevelEntity nowVipLevel;
    /**
     * Uses the Parcelable VptSimpleNobleEntity, which carries price, rather than the Serializable
     * VptSimpleNobleVoEntity.
     */
    private VptSimpleNobleEntity nobleUserVO;
    private VptPrettyNumEntity prettyDreamNoVO;
    private VptUserRechargeBadgeEntity userRechargeBadgeVO;
    /**
     * Elements are VptMallEntity from a library package. As with medalUrls, the list is stored and
     * returned by reference.
     */
    private List<VptMallEntity> userVirtualGoodSimpleVOS;
    private UserInRoomVO userInRoomVO;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getYxAccid() {
        return yxAccid;
    }

    public void setYxAccid(String yxAccid) {
        this.yxAccid = yxAccid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(Integer userNumber) {
        this.userNumber = userNumber;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isSvipFlag() {
        return svipFlag;
    }

    public void setSvipFlag(boolean svipFlag) {
        this.svipFlag = svipFlag;
    }

    public Integer getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(Integer isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public String getRealCountryCode() {
        return realCountryCode;
    }

    public void setRealCountryCode(String realCountryCode) {
        this.realCountryCode = realCountryCode;
    }

    public String getHeadPictureFrameUrl() {
        return headPictureFrameUrl;
    }

    public void setHeadPictureFrameUrl(String headPictureFrameUrl) {
        this.headPictureFrameUrl = headPictureFrameUrl;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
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

    public VptUserLevelEntity getNowRichLevel() {
        return nowRichLevel;
    }

    public void setNowRichLevel(VptUserLevelEntity nowRichLevel) {
        this.nowRichLevel = nowRichLevel;
    }

    public VptUserLevelEntity getNowCharmLevel() {
        return nowCharmLevel;
    }

    public void setNowCharmLevel(VptUserLevelEntity nowCharmLevel) {
        this.nowCharmLevel = nowCharmLevel;
    }

    public VptUserLevelEntity getNowVipLevel() {
        return nowVipLevel;
    }

    public void setNowVipLevel(VptUserLevelEntity nowVipLevel) {
        this.nowVipLevel = nowVipLevel;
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

    public VptUserRechargeBadgeEntity getUserRechargeBadgeVO() {
        return userRechargeBadgeVO;
    }

    public void setUserRechargeBadgeVO(VptUserRechargeBadgeEntity userRechargeBadgeVO) {
        this.userRechargeBadgeVO = userRechargeBadgeVO;
    }

    public List<VptMallEntity> getUserVirtualGoodSimpleVOS() {
        return userVirtualGoodSimpleVOS;
    }

    public void setUserVirtualGoodSimpleVOS(List<VptMallEntity> userVirtualGoodSimpleVOS) {
        this.userVirtualGoodSimpleVOS = userVirtualGoodSimpleVOS;
    }

    /**
     * Returns null when no room data was set, so check it before reading any nested field.
     */
    public UserInRoomVO getUserInRoomVO() {
        return userInRoomVO;
    }

    public void setUserInRoomVO(UserInRoomVO userInRoomVO) {
        this.userInRoomVO = userInRoomVO;
    }

    /**
     * Static nested snapshot with an online status, a room code and id, roomHot and a region. All
     * its numeric fields are primitives, so unset values read as 0 rather than null, unlike the
     * outer Long roomId and Integer regionId.
     */
    public static class UserInRoomVO {
        private int onlineStatus;
        private String roomCode;
        private long roomId;
        private long roomHot;
        private int regionId;

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public long getRoomHot() {
            return roomHot;
        }

        public void setRoomHot(long roomHot) {
            this.roomHot = roomHot;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }
    }
}
