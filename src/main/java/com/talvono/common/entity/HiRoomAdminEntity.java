/*
 * Describes one room administrator's profile. It holds identity values (userId, yxAccid,
 * userNumber), display data (nickname, icon, gender, country code, head picture frame, medal
 * URLs), three VptUserLevelEntity values, a noble entry, a pretty-number entry, svipFlag and a
 * relation type. The boxed fields userId, userNumber and relationType read null until set, while
 * gender and svipFlag start at 0 and false.
 */
package com.talvono.common.entity;

import com.talvono.common.entity.vpt.VptPrettyNumEntity;
import com.talvono.common.entity.vpt.VptSimpleNobleEntity;
import com.talvono.common.entity.vpt.VptUserLevelEntity;
import java.util.List;

public class HiRoomAdminEntity {
    /**
     * Boxed Long, so unboxing it into a long while unset throws NullPointerException.
     */
    private Long userId;
    private String yxAccid;
    private String nickname;
    /**
     * A boxed Integer here, while LoginEntity keeps userNumber as an int; unboxing a null one
     * throws NullPointerException.
     */
    private Integer userNumber;
    private String icon;
    private int gender;
    private String realCountryCode;
    private String headPictureFrame;
    /**
     * The setter keeps the given list reference, so later edits to that list appear through
     * getMedalUrls.
     */
    private List<String> medalUrls;
    /**
     * nowLevel, charmLevel and vipLevel share one type, so passing a value to the wrong setter
     * still compiles.
     */
    private VptUserLevelEntity nowLevel;
    private VptUserLevelEntity charmLevel;
    private VptUserLevelEntity vipLevel;
    /**
     * Typed VptSimpleNobleEntity, while RoomGetUserInfoDetailEntity's nobleUserVO uses
     * VptSimpleNobleVoEntity; the two types are distinct.
     */
    private VptSimpleNobleEntity nobleUserVO;
    private VptPrettyNumEntity prettyDreamNoVO;
    private boolean svipFlag;
    /**
     * Only a getter exists for this field; no method here assigns it, so getRelationType returns
     * null on a new instance.
     */
    private Integer relationType;

    public Integer getRelationType() {
        return relationType;
    }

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

    public String getRealCountryCode() {
        return realCountryCode;
    }

    public void setRealCountryCode(String realCountryCode) {
        this.realCountryCode = realCountryCode;
    }

    public String getHeadPictureFrame() {
        return headPictureFrame;
    }

    public void setHeadPictureFrame(String headPictureFrame) {
        this.headPictureFrame = headPictureFrame;
    }

    public List<String> getMedalUrls() {
        return medalUrls;
    }

    public void setMedalUrls(List<String> medalUrls) {
        this.medalUrls = medalUrls;
    }

    public VptUserLevelEntity getNowLevel() {
        return nowLevel;
    }

    public void setNowLevel(VptUserLevelEntity nowLevel) {
        this.nowLevel = nowLevel;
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

    /**
     * A primitive boolean, so an unset flag reads false.
     */
    public boolean isSvipFlag() {
        return svipFlag;
    }

    public void setSvipFlag(boolean svipFlag) {
        this.svipFlag = svipFlag;
    }
}
