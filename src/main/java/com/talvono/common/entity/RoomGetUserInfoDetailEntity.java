/*
 * Describes one user's detail record: identifiers, display data, lists of level and medal URLs, a
 * relation value and three nested entries for a recharge badge, a noble and a pretty number. Every
 * field is an object type, so each reads null until set; this includes the Boolean svipFlag and
 * the Integer fields followed, regionId and gender.
 */
package com.talvono.common.entity;

import com.talvono.common.entity.vpt.VptPrettyNumEntity;
import com.talvono.common.entity.vpt.VptSimpleNobleVoEntity;
import com.talvono.common.entity.vpt.VptUserRechargeBadgeEntity;
import java.util.List;

public class RoomGetUserInfoDetailEntity {
    /**
     * A boxed Long, so unboxing it into a long while unset throws NullPointerException.
     */
    private Long userId;
    private String yxAccid;
    /**
     * An Integer here, while LoginEntity keeps userNumber as an int.
     */
    private Integer userNumber;
    /**
     * A Boolean, not a boolean, so if (getSvipFlag()) throws NullPointerException when unset;
     * Boolean.TRUE.equals(getSvipFlag()) treats null as false.
     */
    private Boolean svipFlag;
    /**
     * An Integer code with no range defined here; null means it was never set.
     */
    private Integer followed;
    private Integer regionId;
    private Integer gender;
    private String icon;
    private String nickname;
    private String headPictureFrameUrl;
    private String realCountryCode;
    /**
     * The setters store the caller's list references, so later changes to those lists show through
     * the getters.
     */
    private List<String> levelUrls;
    private List<String> medalUrls;
    /**
     * RelationVO is referenced without an import and is not nested here, so it resolves to a type
     * in this same package.
     */
    private RelationVO relationVO;
    private VptUserRechargeBadgeEntity userRechargeBadgeVO;
    /**
     * Typed VptSimpleNobleVoEntity, distinct from the VptSimpleNobleEntity that HiRoomAdminEntity
     * uses, so values cannot move between the two without conversion.
     */
    private VptSimpleNobleVoEntity nobleUserVO;
    private VptPrettyNumEntity prettyDreamNoVO;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getYxAccid() {
        return yxAccid;
    }

    public void setYxAccid(String yxAccid) {
        this.yxAccid = yxAccid;
    }

    public Integer getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(Integer userNumber) {
        this.userNumber = userNumber;
    }

    public Boolean getSvipFlag() {
        return svipFlag;
    }

    public void setSvipFlag(Boolean svipFlag) {
        this.svipFlag = svipFlag;
    }

    public Integer getFollowed() {
        return followed;
    }

    public void setFollowed(Integer followed) {
        this.followed = followed;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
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

    public String getHeadPictureFrameUrl() {
        return headPictureFrameUrl;
    }

    public void setHeadPictureFrameUrl(String headPictureFrameUrl) {
        this.headPictureFrameUrl = headPictureFrameUrl;
    }

    public String getRealCountryCode() {
        return realCountryCode;
    }

    public void setRealCountryCode(String realCountryCode) {
        this.realCountryCode = realCountryCode;
    }

    public List<String> getLevelUrls() {
        return levelUrls;
    }

    public void setLevelUrls(List<String> levelUrls) {
        this.levelUrls = levelUrls;
    }

    public List<String> getMedalUrls() {
        return medalUrls;
    }

    public void setMedalUrls(List<String> medalUrls) {
        this.medalUrls = medalUrls;
    }

    public RelationVO getRelationVO() {
        return relationVO;
    }

    public void setRelationVO(RelationVO relationVO) {
        this.relationVO = relationVO;
    }

    public VptUserRechargeBadgeEntity getUserRechargeBadgeVO() {
        return userRechargeBadgeVO;
    }

    public void setUserRechargeBadgeVO(VptUserRechargeBadgeEntity userRechargeBadgeVO) {
        this.userRechargeBadgeVO = userRechargeBadgeVO;
    }

    public VptSimpleNobleVoEntity getNobleUserVO() {
        return nobleUserVO;
    }

    public void setNobleUserVO(VptSimpleNobleVoEntity nobleUserVO) {
        this.nobleUserVO = nobleUserVO;
    }

    public VptPrettyNumEntity getPrettyDreamNoVO() {
        return prettyDreamNoVO;
    }

    public void setPrettyDreamNoVO(VptPrettyNumEntity prettyDreamNoVO) {
        this.prettyDreamNoVO = prettyDreamNoVO;
    }
}
