/*
 * Describes one seat in a chat room: who sits there, their display data, mic and lock state,
 * selection flags, counters and decoration details. It is Java-serializable, so every field it
 * holds must also be serializable; the two nested types are. Accessors only read and overwrite
 * fields, but several pairs mix boxed and primitive types, which decides whether null can be
 * stored or read back.
 */
package com.talvono.voice.hibo.entity.room;

import com.talvono.common.entity.vpt.VptSimpleNobleVoEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class HiRoomChatSeatDetailDTO implements Serializable {

    /**
     * Has its own getter and setter and is printed by toString, but no other shown code reads it.
     */
    private int data;
    /**
     * The no-argument constructor sets userId to 0L rather than leaving it null. The Long
     * constructor stores whatever it gets, including null.
     */
    public HiRoomChatSeatDetailDTO() {
        this.userId = 0L;
    }

    public HiRoomChatSeatDetailDTO(Long userId) {
        this.userId = userId;
    }

    private Integer mikeIndex;
    private Long userId;
    private String icon;
    private String yxAccid;
    /**
     * charisma, relationType and sortFlag start at 0, so they read as 0 rather than null until
     * set. sortFlag has no accessor here and only shows up in toString.
     */
    private Integer charisma = 0;
    private String nickname;
    private int lockFlag;
    /**
     * Boxed, so getIdentityType returns null until set. setIdentityType takes an int, so once set
     * it can never go back to null.
     */
    private Integer identityType;
    private int closeMicFlag;
    /**
     * Both selection flags start false. Their setters take Boolean, so null can still be stored
     * and later read back.
     */
    private Boolean isChoose = false;
    private Boolean pkTeamIsChoose = false;
    private Integer currentNum;
    private Integer relationType = 0;
    private Integer sortFlag = 0;
    // 是否关注 房主
    private boolean followedMaster = false;
    // 是否是房主
    private boolean roomMasterFlag = false;
    private int userNumber = 0;
    private long giftCount = 0;
    private VptSimpleNobleVoEntity nobleUserVO;
    private String roomHeadwearImg;

    private String headPictureFrame;
    private HeadPictureFrameVO headPictureFrameVO;
    private CpInfoVO cpInfoVO;

    public Integer getCharisma() {
        return charisma;
    }

    public int getCloseMicFlag() {
        return closeMicFlag;
    }

    public CpInfoVO getCpInfoVO() {
        return cpInfoVO;
    }

    public Integer getCurrentNum() {
        return currentNum;
    }

    public int getData() {
        return data;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getFollowedMaster() {
        return followedMaster;
    }

    public long getGiftCount() {
        return giftCount;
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

    public Integer getIdentityType() {
        return identityType;
    }

    public Boolean getIsChoose() {
        return isChoose;
    }

    public int getLockFlag() {
        return lockFlag;
    }

    public Integer getMikeIndex() {
        return mikeIndex;
    }

    public String getNickname() {
        return nickname;
    }

    public VptSimpleNobleVoEntity getNobleUserVO() {
        return nobleUserVO;
    }

    public Boolean getPkTeamIsChoose() {
        return pkTeamIsChoose;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public String getRoomHeadwearImg() {
        return roomHeadwearImg;
    }

    public Boolean getRoomMasterFlag() {
        return roomMasterFlag;
    }

    public Long getUserId() {
        return userId;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public String getYxAccid() {
        return yxAccid;
    }

    public void setCharisma(Integer charisma) {
        this.charisma = charisma;
    }

    public void setCloseMicFlag(int closeMicFlag) {
        this.closeMicFlag = closeMicFlag;
    }

    public void setCpInfoVO(CpInfoVO cpInfoVO) {
        this.cpInfoVO = cpInfoVO;
    }

    public void setCurrentNum(Integer currentNum) {
        this.currentNum = currentNum;
    }

    public void setData(int data) {
        this.data = data;
    }

    /**
     * The field is a primitive boolean, so passing null throws NullPointerException while
     * unboxing. The same holds for setRoomMasterFlag.
     */
    public void setFollowedMaster(Boolean followedMaster) {
    	this.followedMaster = followedMaster;
    }

    public void setGiftCount(long giftCount) {
        this.giftCount = giftCount;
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

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setIsChoose(Boolean choose) {
        isChoose = choose;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setMikeIndex(Integer mikeIndex) {
        this.mikeIndex = mikeIndex;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNobleUserVO(VptSimpleNobleVoEntity nobleUserVO) {
        this.nobleUserVO = nobleUserVO;
    }

    public void setPkTeamIsChoose(Boolean pkTeamIsChoose) {
        this.pkTeamIsChoose = pkTeamIsChoose;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public void setRoomHeadwearImg(String roomHeadwearImg) {
        this.roomHeadwearImg = roomHeadwearImg;
    }

    public void setRoomMasterFlag(Boolean roomMasterFlag) {
    	this.roomMasterFlag = roomMasterFlag;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public void setYxAccid(String yxAccid) {
        this.yxAccid = yxAccid;
    }

    @Override
    public String toString() {
        // The output lists most fields but leaves out giftCount and cpInfoVO. It prints
        // nobleUserVO and headPictureFrameVO through their own toString.
        return "HiRoomChatSeatDetailDTO{" +
                "mikeIndex=" + mikeIndex +
                ", userId=" + userId +
                ", icon='" + icon + '\'' +
                ", yxAccid='" + yxAccid + '\'' +
                ", charisma=" + charisma +
                ", nickname='" + nickname + '\'' +
                ", lockFlag=" + lockFlag +
                ", identityType=" + identityType +
                ", closeMicFlag=" + closeMicFlag +
                ", isChoose=" + isChoose +
                ", pkTeamIsChoose=" + pkTeamIsChoose +
                ", currentNum=" + currentNum +
                ", relationType=" + relationType +
                ", sortFlag=" + sortFlag +
                ", followedMaster=" + followedMaster +
                ", roomMasterFlag=" + roomMasterFlag +
                ", nobleUserVO=" + nobleUserVO +
                ", roomHeadwearImg='" + roomHeadwearImg + '\'' +
                ", headPictureFrame='" + headPictureFrame + '\'' +
                ", headPictureFrameVO=" + headPictureFrameVO +
                ", userNumber=" + userNumber +
                ", data=" + data +
                '}';
    }


    /**
     * Public fields with no accessors. fdUserIds may be null, and ArrayList and Long are both
     * serializable, so the outer object still serializes.
     */
    public static class CpInfoVO implements Serializable{
        public long cpUserId;
        public ArrayList<Long> fdUserIds;
    }

    /**
     * Public fields are read and written directly. userId is a boxed Long and may be null, while
     * the int fields default to 0.
     */
    public static class HeadPictureFrameVO implements Serializable{

        public int effectiveTime;
        public String gifUrl;
        public int goodType;
        public String imgUrl;
        public int isUse;
        public Long userId;
        public String vggUrl;

    }

}
