/*
 * Carries a user profile made of counts, identifiers, display strings, level and badge objects,
 * lists of gifts, media, thumbs and goods, and assorted flags and timestamps, each with a getter
 * and setter. Its main work is Parcelable: writeToParcel writes fields one after another, and the
 * Parcel constructor reads them back in the same sequence. Both must be edited together, and a
 * value added to one must go in at the same position in the other. Nested objects travel by
 * writeParcelable, by writeTypedList with a CREATOR, or by writeValue/writeList with a class
 * loader, and each read uses the matching call. CREATOR routes parcels to that constructor.
 */
package com.talvono.common.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvono.common.entity.MediaEntity;
import com.talvono.common.entity.ThumbsEntity;
import com.talvono.common.entity.vpt.VptPrettyNumEntity;
import com.talvono.common.entity.vpt.VptSimpleNobleEntity;
import com.talvono.common.entity.vpt.VptUserCpInfoVo;
import com.talvono.common.entity.vpt.VptUserLevelEntity;
import com.talvono.common.entity.vpt.VptUserRechargeBadgeEntity;
import com.talvono.library.entity.VptMallEntity;

import java.util.ArrayList;
import java.util.List;

public class UserEntity implements Parcelable {
    private int friends;
    private int followers;
    private int following;
    private int userNumber;
    private String roomCode;
    private VptSimpleNobleEntity nobleUserVO;
    private List<String> medalUrls;
    private VptUserLevelEntity nowRichLevel;
    private VptUserLevelEntity nowCharmLevel;
    private String headPictureFrame;
    /**
     * Stays explicitly 0 until a setter or the Parcel constructor assigns it.
     */
    private long lastCallTimeStamp = 0L;
    private long userRoomId;

    private VptPrettyNumEntity prettyDreamNoVO;
    private VptUserRechargeBadgeEntity userRechargeBadgeVO;
    /**
     * These three strings start null, and writeString carries null through the Parcel, so a read
     * gives null back rather than an empty string.
     */
    private String callForwardRealName = null;
    private String firstCallUserName = null;
    private String firstCallUserIcon = null;
    private VptUserCpInfoVo cpDetailVO;
    /**
     * Declared as ArrayList rather than List because the Parcel constructor fills it from
     * readArrayList, which returns an ArrayList.
     */
    private ArrayList<VptUserCpInfoVo> fdDetailVOList;
    private VptUserLevelEntity nowVipLevel;
    private boolean svipFlag;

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

    public String getCallForwardRealName() {
        return callForwardRealName;
    }

    public void setCallForwardRealName(String callForwardRealName) {
        this.callForwardRealName = callForwardRealName;
    }

    public String getFirstCallUserName() {
        return firstCallUserName;
    }

    public void setFirstCallUserName(String firstCallUserName) {
        this.firstCallUserName = firstCallUserName;
    }

    public String getFirstCallUserIcon() {
        return firstCallUserIcon;
    }

    public void setFirstCallUserIcon(String firstCallUserIcon) {
        this.firstCallUserIcon = firstCallUserIcon;
    }

    public VptUserCpInfoVo getCpDetailVO() {
        return cpDetailVO;
    }

    public void setCpDetailVO(VptUserCpInfoVo cpDetailVO) {
        this.cpDetailVO = cpDetailVO;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this entity and in its
     * next writeToParcel.
     */
    public ArrayList<VptUserCpInfoVo> getFdDetailVOList() {
        return fdDetailVOList;
    }

    public void setFdDetailVOList(ArrayList<VptUserCpInfoVo> fdDetailVOList) {
        this.fdDetailVOList = fdDetailVOList;
    }

    public VptUserLevelEntity getNowVipLevel() {
        return nowVipLevel;
    }

    public void setNowVipLevel(VptUserLevelEntity nowVipLevel) {
        this.nowVipLevel = nowVipLevel;
    }

    public boolean isSvipFlag() {
        return svipFlag;
    }

    public void setSvipFlag(boolean svipFlag) {
        this.svipFlag = svipFlag;
    }

    public VptSimpleNobleEntity getNobleUserVO() {
        return nobleUserVO;
    }

    public void setNobleUserVO(VptSimpleNobleEntity nobleUserVO) {
        this.nobleUserVO = nobleUserVO;
    }

    public List<String> getMedalUrls() {
        return medalUrls;
    }

    public void setMedalUrls(List<String> medalUrls) {
        this.medalUrls = medalUrls;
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

    public String getHeadPictureFrame() {
        return headPictureFrame;
    }

    public void setHeadPictureFrame(String headPictureFrame) {
        this.headPictureFrame = headPictureFrame;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    /**
     * Reads isBlocked, a field declared further down the class; Java allows the reference because
     * fields belong to the whole class.
     */
    public int getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    private int free;
    private int callForwardingFlag;

    private long userId;
    private long id;
    private String icon;
    private String nickname;
    private int gender;
    private long birthday;
    private int age;
    private String signature;
    private String description;
    private String countryId;
    private int status;
    private int userType;
    private long totalIncome;
    private String callVideoUrl;
    private int videoPrice;
    private String yxAccid;
    private String imToken;
    /**
     * Feeds isVip, which treats any positive value as VIP; getVip exposes the raw number.
     */
    private int vip;
    private String score;
    private List<String> commentIds;
    /**
     * Set to false by the no-argument constructor and sent through the Parcel as one byte.
     */
    private boolean recommentItemChoose;

    private List<ThumbsEntity> thumbs;
    private int isBlocked;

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

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    private List<VptMallEntity> userVirtualGoodSimpleVOList;

    public List<VptMallEntity> getUserVirtualGoodSimpleVOList() {
        return userVirtualGoodSimpleVOList;
    }

    public void setUserVirtualGoodSimpleVOList(List<VptMallEntity> userVirtualGoodSimpleVOList) {
        this.userVirtualGoodSimpleVOList = userVirtualGoodSimpleVOList;
    }

    public List<ThumbsEntity> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<ThumbsEntity> thumbs) {
        this.thumbs = thumbs;
    }

    public UserFriendMapEntity getUserFriendMap() {
        return userFriendMap;
    }

    public void setUserFriendMap(UserFriendMapEntity userFriendMap) {
        this.userFriendMap = userFriendMap;
    }

    private UserFriendMapEntity userFriendMap;

    public long getLevelId() {
        return levelId;
    }

    public void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    public List<String> getCommentIds() {
        return commentIds;
    }

    public void setCommentIds(List<String> commentIds) {
        this.commentIds = commentIds;
    }

    private long levelId;
    private long duration;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private long createTime;
    private double totalSum;
    private double totalNum;
    private int disturbStatus;

    private List<UserGiftEntity> giftList;
    private List<MediaEntity> picList;

    /**
     * Backs both getLevel/setLevel and getUserLevel/setUserLevel, so either pair reads and writes
     * the same value.
     */
    private String userLevel;

    public int getDisturbStatus() {
        return disturbStatus;
    }

    public void setDisturbStatus(int disturbStatus) {
        this.disturbStatus = disturbStatus;
    }

    public List<UserGiftEntity> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<UserGiftEntity> giftList) {
        this.giftList = giftList;
    }

    public List<MediaEntity> getPicList() {
        return picList;
    }

    public void setPicList(List<MediaEntity> picList) {
        this.picList = picList;
    }

    public double getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(double totalSum) {
        this.totalSum = totalSum;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Sets recommentItemChoose to false and createTime to 0, the values those fields would hold
     * anyway. Every other field keeps its Java default or initializer, such as lastCallTimeStamp
     * at 0 and the three call strings at null.
     */
    public UserEntity() {
        this.recommentItemChoose = false;
        this.createTime = 0;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getImToken() {
        return this.imToken;
    }

    public String getYxAccid() {
        return this.yxAccid;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setTotalIncome(long totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setCallVideoUrl(String callVideoUrl) {
        this.callVideoUrl = callVideoUrl;
    }

    public void setYxAccid(String yxAccid) {
        this.yxAccid = yxAccid;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public long getId() {
        return this.id;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getGender() {
        return this.gender;
    }

    public long getBirthday() {
        return this.birthday;
    }

    public int getAge() {
        return this.age;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCountryId() {
        return this.countryId;
    }

    public int getStatus() {
        return this.status;
    }

    public int getUserType() {
        return this.userType;
    }

    public long getTotalIncome() {
        return this.totalIncome;
    }

    public String getCallVideoUrl() {
        return this.callVideoUrl;
    }

    public int getVip() {
        return this.vip;
    }

    /**
     * Any positive vip counts: vip 0 or a negative value gives false, and vip 3 gives true.
     */
    public boolean isVip() {
        return this.vip > 0;
    }

    public boolean isRecommentItemChoose() {
        return recommentItemChoose;
    }

    public void setRecommentItemChoose(boolean recommentItemChoose) {
        this.recommentItemChoose = recommentItemChoose;
    }


    /**
     * Alias of getUserLevel over the same userLevel field.
     */
    public String getLevel() {
        return userLevel;
    }

    public void setLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }


    public long getUserRoomId() {
        return userRoomId;
    }

    public void setUserRoomId(long userRoomId) {
        this.userRoomId = userRoomId;
    }

    public int getCallForwardingFlag() {
        return callForwardingFlag;
    }

    public void setCallForwardingFlag(int callForwardingFlag) {
        this.callForwardingFlag = callForwardingFlag;
    }

    public String getRealCountryCode() {
        return realCountryCode;
    }

    public void setRealCountryCode(String realCountryCode) {
        this.realCountryCode = realCountryCode;
    }

    private String realCountryCode;

    public long getLastCallTimeStamp() {
        return lastCallTimeStamp;
    }

    public void setLastCallTimeStamp(long lastCallTimeStamp) {
        this.lastCallTimeStamp = lastCallTimeStamp;
    }

    /**
     * Read by both getFollowed and isFollowed, which return the same int; isFollowed does not
     * convert it to a boolean.
     */
    private int followed;

    public int isFollowed() {
        return followed;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.friends);
        dest.writeInt(this.followers);
        dest.writeInt(this.following);
        dest.writeInt(this.userNumber);
        dest.writeString(this.roomCode);
        // writeParcelable stores the object's class name before its fields, or a null marker,
        // which lets readParcelable rebuild the object or return null.
        dest.writeParcelable(this.nobleUserVO, flags);
        // A null string list is written as length -1 and comes back as null from
        // createStringArrayList.
        dest.writeStringList(this.medalUrls);
        dest.writeParcelable(this.nowRichLevel, flags);
        dest.writeParcelable(this.nowCharmLevel, flags);
        dest.writeString(this.headPictureFrame);
        dest.writeLong(this.userRoomId);
        dest.writeLong(this.lastCallTimeStamp);
        dest.writeLong(this.userId);
        dest.writeLong(this.id);
        dest.writeString(this.icon);
        dest.writeString(this.nickname);
        dest.writeInt(this.gender);
        dest.writeLong(this.birthday);
        dest.writeInt(this.age);
        dest.writeString(this.signature);
        dest.writeString(this.description);
        dest.writeString(this.countryId);
        dest.writeInt(this.status);
        dest.writeInt(this.userType);
        dest.writeLong(this.totalIncome);
        dest.writeString(this.callVideoUrl);
        dest.writeInt(this.videoPrice);
        dest.writeString(this.yxAccid);
        dest.writeString(this.imToken);
        dest.writeInt(this.vip);
        dest.writeString(this.score);
        dest.writeStringList(this.commentIds);
        dest.writeLong(this.levelId);
        dest.writeString(this.userLevel);
        dest.writeDouble(this.totalSum);
        dest.writeDouble(this.totalNum);
        // writeTypedList writes elements without their class names, so the reader must supply each
        // element type's CREATOR; a null list is written as length -1 and read back as null.
        dest.writeTypedList(this.giftList);
        dest.writeTypedList(this.picList);
        dest.writeInt(this.disturbStatus);
        dest.writeInt(this.followed);
        dest.writeInt(this.isBlocked);
        dest.writeTypedList(this.thumbs);
        dest.writeParcelable(this.userFriendMap, flags);
        dest.writeTypedList(this.userVirtualGoodSimpleVOList);
        dest.writeLong(this.duration);
        dest.writeInt(this.free);
        dest.writeInt(this.callForwardingFlag);
        dest.writeString(this.callForwardRealName);
        dest.writeString(this.firstCallUserName);
        dest.writeString(this.firstCallUserIcon);
        // Booleans go out as one byte, 1 for true and 0 for false, matching the byte reads further
        // down.
        dest.writeByte(this.recommentItemChoose ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createTime);
        dest.writeParcelable(this.nowVipLevel, flags);
        dest.writeByte(this.svipFlag ? (byte) 1 : (byte) 0);
        // writeValue tags each value with its kind before writing it, so readValue can return
        // either null or the object; these objects must be of a type writeValue accepts, such as a
        // Parcelable or Serializable.
        dest.writeValue(this.userRechargeBadgeVO);
        dest.writeValue(this.prettyDreamNoVO);
        dest.writeValue(this.cpDetailVO);
        // writeList writes each element with writeValue, so the reader needs a class loader that
        // can resolve the element class.
        dest.writeList(this.fdDetailVOList);
        // This is the last value written, and the constructor's final read must stay in step with
        // it.
        dest.writeString(this.realCountryCode);
    }

    /**
     * Reads in the exact sequence writeToParcel wrote; one read of the wrong type or at the wrong
     * position misaligns every later field.
     */
    public UserEntity(Parcel in) {
        this.friends = in.readInt();
        this.followers = in.readInt();
        this.following = in.readInt();
        this.userNumber = in.readInt();
        this.roomCode = in.readString();
        // The nested type's class loader is passed so the Parcel can resolve the class name it
        // stored alongside the object.
        this.nobleUserVO = in.readParcelable(VptSimpleNobleEntity.class.getClassLoader());
        this.medalUrls = in.createStringArrayList();
        this.nowRichLevel = in.readParcelable(VptUserLevelEntity.class.getClassLoader());
        this.nowCharmLevel = in.readParcelable(VptUserLevelEntity.class.getClassLoader());
        this.headPictureFrame = in.readString();
        this.userRoomId = in.readLong();
        this.lastCallTimeStamp = in.readLong();
        this.userId = in.readLong();
        this.id = in.readLong();
        this.icon = in.readString();
        this.nickname = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readLong();
        this.age = in.readInt();
        this.signature = in.readString();
        this.description = in.readString();
        this.countryId = in.readString();
        this.status = in.readInt();
        this.userType = in.readInt();
        this.totalIncome = in.readLong();
        this.callVideoUrl = in.readString();
        this.videoPrice = in.readInt();
        this.yxAccid = in.readString();
        this.imToken = in.readString();
        this.vip = in.readInt();
        this.score = in.readString();
        this.commentIds = in.createStringArrayList();
        this.levelId = in.readLong();
        this.userLevel = in.readString();
        this.totalSum = in.readDouble();
        this.totalNum = in.readDouble();
        // Each typed list is rebuilt with the element type's CREATOR, matching the writeTypedList
        // calls on the write side.
        this.giftList = in.createTypedArrayList(UserGiftEntity.CREATOR);
        this.picList = in.createTypedArrayList(MediaEntity.CREATOR);
        this.disturbStatus = in.readInt();
        this.followed = in.readInt();
        this.isBlocked = in.readInt();
        this.thumbs = in.createTypedArrayList(ThumbsEntity.CREATOR);
        this.userFriendMap = in.readParcelable(UserFriendMapEntity.class.getClassLoader());
        this.userVirtualGoodSimpleVOList = in.createTypedArrayList(VptMallEntity.CREATOR);
        this.duration = in.readLong();
        this.free = in.readInt();
        this.callForwardingFlag = in.readInt();
        this.callForwardRealName = in.readString();
        this.firstCallUserName = in.readString();
        this.firstCallUserIcon = in.readString();
        // Any nonzero byte becomes true, so the 1 written for true round-trips.
        this.recommentItemChoose = in.readByte() != 0;
        this.createTime = in.readLong();
        this.nowVipLevel = in.readParcelable(VptUserLevelEntity.class.getClassLoader());
        this.svipFlag = in.readByte() != 0;
        // readValue returns Object, so each result is cast; a null written by writeValue comes
        // back as null and passes the cast.
        this.userRechargeBadgeVO = (VptUserRechargeBadgeEntity) in.readValue(VptUserRechargeBadgeEntity.class.getClassLoader());
        this.prettyDreamNoVO = (VptPrettyNumEntity) in.readValue(VptPrettyNumEntity.class.getClassLoader());
        this.cpDetailVO = (VptUserCpInfoVo) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        // readArrayList returns an untyped ArrayList whose elements are whatever writeList stored,
        // loaded through the given class loader.
        this.fdDetailVOList = in.readArrayList(VptUserCpInfoVo.class.getClassLoader());
        this.realCountryCode = in.readString();
    }

    /**
     * Lets the framework rebuild UserEntity objects from a Parcel; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };
}
