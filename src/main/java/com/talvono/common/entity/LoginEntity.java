/*
 * Holds one user's account record: ids and tokens, profile text, counts, charge flags, level
 * entries and display data. It implements Serializable, so Java serialization writes every
 * non-transient field, including the nested VptUserLevelEntity and VptPrettyNumEntity values. If a
 * non-null nested value's type is not Serializable, writing throws NotSerializableException.
 */
package com.talvono.common.entity;

import com.talvono.common.entity.vpt.VptPrettyNumEntity;
import com.talvono.common.entity.vpt.VptUserLevelEntity;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * changing fields can make copies serialized earlier fail to read.
 */
public class LoginEntity implements Serializable {
    private long id;
    private String nickname;
    private String icon;
    private String yxAccid;
    /**
     * imToken and appToken are ordinary String fields, so they are written out whenever this
     * object is serialized.
     */
    private String imToken;
    private String appToken;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String birthday;
    private int gender;
    /**
     * A primitive int, so it reads 0 when unset, unlike the nullable Integer userNumber in
     * HiRoomAdminEntity and RoomGetUserInfoDetailEntity.
     */
    private int userNumber;
    private String personalProfile;
    private String signature;
    private int regionId;
    private int diamondNum;
    /**
     * firstCharge (a boolean) and firstChargeFlag (an int) are separate fields; setting one does
     * not change the other.
     */
    private boolean firstCharge;
    private int firstChargeFlag;
    private String headPictureFrameUrl;
    private String realCountryCode;
    /**
     * The three level fields share one type, so assigning a value to the wrong setter still
     * compiles.
     */
    private VptUserLevelEntity nowRichLevel;
    private VptUserLevelEntity nowCharmLevel;
    private VptUserLevelEntity nowVipLevel;
    /**
     * An int, not a boolean; nothing here limits it to 0 or 1.
     */
    private int needCompleteData;
    private int friends;
    private int followers;
    private VptPrettyNumEntity prettyDreamNoVO;
    /**
     * A primitive, so it reads false when unset; RoomGetUserInfoDetailEntity uses a nullable
     * Boolean under the same name.
     */
    private boolean svipFlag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getYxAccid() {
        return yxAccid;
    }

    public void setYxAccid(String yxAccid) {
        this.yxAccid = yxAccid;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public boolean isFirstCharge() {
        return firstCharge;
    }

    public void setFirstCharge(boolean firstCharge) {
        this.firstCharge = firstCharge;
    }

    public int getFirstChargeFlag() {
        return firstChargeFlag;
    }

    public void setFirstChargeFlag(int firstChargeFlag) {
        this.firstChargeFlag = firstChargeFlag;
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

    public int getNeedCompleteData() {
        return needCompleteData;
    }

    public void setNeedCompleteData(int needCompleteData) {
        this.needCompleteData = needCompleteData;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public VptPrettyNumEntity getPrettyDreamNoVO() {
        return prettyDreamNoVO;
    }

    public void setPrettyDreamNoVO(VptPrettyNumEntity prettyDreamNoVO) {
        this.prettyDreamNoVO = prettyDreamNoVO;
    }

    public boolean isSvipFlag() {
        return svipFlag;
    }

    public void setSvipFlag(boolean svipFlag) {
        this.svipFlag = svipFlag;
    }
}
