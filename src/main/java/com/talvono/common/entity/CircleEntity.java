/*
 * Data holder for one post and its author. It groups post content, counters and flags, author
 * identity and level objects. Each field has a plain getter and setter with no validation or
 * derived values. The two list fields are stored and returned as the same reference, and the
 * object-typed fields are null until set. Primitive fields default to 0 or false.
 */
package com.talvono.common.entity;

import com.talvono.common.entity.vpt.VptSimpleNobleEntity;
import com.talvono.common.entity.vpt.VptUserLevelEntity;
import java.util.List;

public class CircleEntity {
    /**
     * Post id and author `userId` are separate longs; both read 0 if never set.
     */
    private long id;
    private long userId;
    /**
     * An int kept separately from `userId`; nothing here links the two.
     */
    private int userNumber;
    private String nickname;
    private String icon;
    /**
     * Kept as a raw int, with no mapping to names here.
     */
    private int gender;
    private String textContent;
    /**
     * The setter stores the given list and the getter returns that same list, so changes made by a
     * caller show up in the entity.
     */
    private List<String> imgUrls;
    private List<String> medalUrls;
    private String headPictureFrame;
    /**
     * A raw long, not converted by this class.
     */
    private long createTimeTimeStamp;
    /**
     * `likeFlag` and `likeNum` are independent fields: changing the flag does not adjust the
     * count, so a caller toggling a like must update both.
     */
    private int likeFlag;
    private int likeNum;
    private int followFlag;
    /**
     * Unlike the int flags, this one is a boolean, so its getter is `isSvipFlag`.
     */
    private boolean svipFlag;
    /**
     * The rich, charm and VIP levels share one type and each is null when absent.
     */
    private VptUserLevelEntity nowRichLevel;
    private VptUserLevelEntity nowCharmLevel;
    private VptUserLevelEntity nowVipLevel;
    /**
     * Null when the author has no noble data.
     */
    private VptSimpleNobleEntity nobleUserVO;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public List<String> getMedalUrls() {
        return medalUrls;
    }

    public void setMedalUrls(List<String> medalUrls) {
        this.medalUrls = medalUrls;
    }

    public String getHeadPictureFrame() {
        return headPictureFrame;
    }

    public void setHeadPictureFrame(String headPictureFrame) {
        this.headPictureFrame = headPictureFrame;
    }

    public long getCreateTimeTimeStamp() {
        return createTimeTimeStamp;
    }

    public void setCreateTimeTimeStamp(long createTimeTimeStamp) {
        this.createTimeTimeStamp = createTimeTimeStamp;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public boolean isSvipFlag() {
        return svipFlag;
    }

    public void setSvipFlag(boolean svipFlag) {
        this.svipFlag = svipFlag;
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
}
