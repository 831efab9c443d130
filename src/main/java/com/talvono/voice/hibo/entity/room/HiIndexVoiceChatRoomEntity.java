/*
 * Describes one voice chat room row for a sectioned list and carries it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order. Nullable boxed numbers are sent as a presence byte followed by the value only when
 * it is non-null. The constructor rebuilds banners through HiRoomBannerEntity.CREATOR and the
 * nested top list through this class's own CREATOR. rankUserIconEntity and hiMyVideoChatRoomEntity
 * are not parcelled, so a copy rebuilt from a Parcel has null in both.
 */
package com.talvono.voice.hibo.entity.room;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.talvono.common.entity.HiMyVideoChatRoomEntity;
import com.talvono.voice.hibo.entity.RankUserIconEntity;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class HiIndexVoiceChatRoomEntity extends JSectionEntity implements Parcelable {

    /**
     * Boxed so that "no id" can be told apart from 0; in the parcel it takes a presence byte plus
     * a long.
     */
    private Long id;
    /**
     * 房间编号
     */
    private String roomCode;
    /**
     * 房间名称
     */
    private String roomName;
    /**
     * 封面图
     */
    private String coverImg;
    /**
     * 魅力收取
     */
    private Integer charisma;
    /**
     * 标签
     */
    private String roomLabel;
    /**
     * 上锁标记
     */
    private Integer lockFlag;
    /**
     * 房间简介
     */
    private String roomSynopsis;
    /**
     * 房主头像
     */
    private String homeownerIcon;
    /**
     * 背景图
     */
    private String backgroundImg;
    /**
     * 魅力值
     */
    private Integer charismaShow;
    /**
     * 房间排名
     */
    private Integer roomRanking;
    /**
     * 人气值
     */
    private Integer popularity;

    /**
     * Not written to the parcel, so an instance rebuilt by CREATOR always has null here until a
     * setter runs.
     */
    private RankUserIconEntity rankUserIconEntity;

    private Long homeownerId;

    private String realCountryCode;

    private int pkFlag;

    private int luckyTurntableFlag;

    private String roomHeadwearImg;

    //房间标签
    private String tagLebelCode;

    private String homeownerDreamNo;

    /**
     * 房主用户编号
     */
    private int homeownerUserNumber;

    /**
     * Public, so callers can replace it directly as well as through setBannerList; whatever it
     * holds is what writeTypedList sends.
     */
    public List<HiRoomBannerEntity> mBannerList;

    //Top榜单
    private ArrayList<HiIndexVoiceChatRoomEntity> topList;

    // 是否是头部条目
    private boolean isHeader;

    /**
     * Like rankUserIconEntity, this is left out of writeToParcel and the Parcel constructor.
     */
    private HiMyVideoChatRoomEntity hiMyVideoChatRoomEntity;

    /**
     * Overrides the section base type's hook, so the list adapter sees a header row exactly when
     * setHeader(true) was called or the parcelled flag was 1.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }


    /**
     * Reads must follow the exact order and encoding of writeToParcel. One extra or missing read
     * shifts every later field and garbles the rest of the object.
     */
    public HiIndexVoiceChatRoomEntity(Parcel in) {
        // Presence byte: 0 means the writer had null and no long follows. Any other value means a
        // long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        roomCode = in.readString();
        roomName = in.readString();
        coverImg = in.readString();
        if (in.readByte() == 0) {
            charisma = null;
        } else {
            charisma = in.readInt();
        }
        roomLabel = in.readString();
        if (in.readByte() == 0) {
            lockFlag = null;
        } else {
            lockFlag = in.readInt();
        }
        roomSynopsis = in.readString();
        homeownerIcon = in.readString();
        backgroundImg = in.readString();
        if (in.readByte() == 0) {
            charismaShow = null;
        } else {
            charismaShow = in.readInt();
        }
        if (in.readByte() == 0) {
            roomRanking = null;
        } else {
            roomRanking = in.readInt();
        }
        if (in.readByte() == 0) {
            popularity = null;
        } else {
            popularity = in.readInt();
        }
        if (in.readByte() == 0) {
            homeownerId = null;
        } else {
            homeownerId = in.readLong();
        }
        realCountryCode = in.readString();
        // pkFlag, luckyTurntableFlag and homeownerUserNumber are primitives, so they are read with
        // no presence byte.
        pkFlag = in.readInt();
        luckyTurntableFlag = in.readInt();
        roomHeadwearImg = in.readString();
        tagLebelCode = in.readString();
        homeownerDreamNo = in.readString();
        homeownerUserNumber = in.readInt();
        // If the writer passed a null list, Android writes a length of -1 and this returns null
        // rather than an empty list.
        mBannerList = in.createTypedArrayList(HiRoomBannerEntity.CREATOR);
        // Recursive: each top-list entry is rebuilt by this same constructor, which in turn reads
        // that entry's own banners and top list.
        topList = in.createTypedArrayList(CREATOR);
        // Read last because writeToParcel writes it last; 0 means false and any other byte means
        // true.
        isHeader = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays. It is also passed to
     * createTypedArrayList for the nested top list.
     */
    public static final Creator<HiIndexVoiceChatRoomEntity> CREATOR = new Creator<HiIndexVoiceChatRoomEntity>() {
        @Override
        public HiIndexVoiceChatRoomEntity createFromParcel(Parcel in) {
            return new HiIndexVoiceChatRoomEntity(in);
        }

        @Override
        public HiIndexVoiceChatRoomEntity[] newArray(int size) {
            return new HiIndexVoiceChatRoomEntity[size];
        }
    };

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public List<HiRoomBannerEntity> getBannerList() {
        return mBannerList;
    }

    public Integer getCharisma() {
        return charisma;
    }

    public Integer getCharismaShow() {
        return charismaShow;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getHomeownerIcon() {
        return homeownerIcon;
    }

    public Long getHomeownerId() {
        return homeownerId;
    }

    public int getHomeownerUserNumber() {
        return homeownerUserNumber;
    }

    public Long getId() {
        return id;
    }

    public Integer getLockFlag() {
        return lockFlag;
    }

    /**
     * Boxes the primitive field, so the result is never null; an unset flag comes back as 0.
     */
    public Integer getLuckyTurntableFlag() {
        return luckyTurntableFlag;
    }

    public HiMyVideoChatRoomEntity getMyVideoChatRoomEntity() {
        return hiMyVideoChatRoomEntity;
    }

    /**
     * Same boxing as getLuckyTurntableFlag: never null, 0 when unset.
     */
    public Integer getPkFlag() {
        return pkFlag;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public RankUserIconEntity getRankUserIconEntity() {
        return rankUserIconEntity;
    }

    public String getRealCountryCode() {
        return realCountryCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomHeadwearImg() {
        return roomHeadwearImg;
    }

    public String getRoomLabel() {
        return roomLabel;
    }

    public String getRoomName() {
        return roomName;
    }

    public Integer getRoomRanking() {
        return roomRanking;
    }

    public String getRoomSynopsis() {
        return roomSynopsis;
    }

    public String getTagLebelCode() {
        return tagLebelCode;
    }

    public ArrayList<HiIndexVoiceChatRoomEntity> getTopList() {
        return topList;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBannerList(List<HiRoomBannerEntity> mBannerList) {
        this.mBannerList = mBannerList;
    }

    public void setCharisma(Integer charisma) {
        this.charisma = charisma;
    }

    public void setCharismaShow(Integer charismaShow) {
        this.charismaShow = charismaShow;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setHomeownerIcon(String homeownerIcon) {
        this.homeownerIcon = homeownerIcon;
    }

    public void setHomeownerId(Long homeownerId) {
        this.homeownerId = homeownerId;
    }

    public void setHomeownerUserNumber(int homeownerUserNumber) {
        this.homeownerUserNumber = homeownerUserNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setLuckyTurntableFlag(int luckyTurntableFlag) {
        this.luckyTurntableFlag = luckyTurntableFlag;
    }

    public void setMyVideoChatRoomEntity(HiMyVideoChatRoomEntity myVideoChatRoomEntity) {
        this.hiMyVideoChatRoomEntity = myVideoChatRoomEntity;
    }

    public void setPkFlag(int pkFlag) {
        this.pkFlag = pkFlag;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setRankUserIconEntity(RankUserIconEntity rankUserIconEntity) {
        this.rankUserIconEntity = rankUserIconEntity;
    }

    public void setRealCountryCode(String realCountryCode) {
        this.realCountryCode = realCountryCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomHeadwearImg(String roomHeadwearImg) {
        this.roomHeadwearImg = roomHeadwearImg;
    }

    public void setRoomLabel(String roomLabel) {
        this.roomLabel = roomLabel;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomRanking(Integer roomRanking) {
        this.roomRanking = roomRanking;
    }

    public void setRoomSynopsis(String roomSynopsis) {
        this.roomSynopsis = roomSynopsis;
    }

    public void setTagLebelCode(String tagLebelCode) {
        this.tagLebelCode = tagLebelCode;
    }

    public void setTopList(ArrayList<HiIndexVoiceChatRoomEntity> topList) {
        this.topList = topList;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Example: id == null writes only byte 0, and the reader sets null without reading a long.
        // id == 42 writes byte 1 and then 42L.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(roomCode);
        dest.writeString(roomName);
        dest.writeString(coverImg);
        if (charisma == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(charisma);
        }
        dest.writeString(roomLabel);
        if (lockFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lockFlag);
        }
        dest.writeString(roomSynopsis);
        dest.writeString(homeownerIcon);
        dest.writeString(backgroundImg);
        if (charismaShow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(charismaShow);
        }
        if (roomRanking == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roomRanking);
        }
        if (popularity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(popularity);
        }
        if (homeownerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(homeownerId);
        }
        dest.writeString(realCountryCode);
        dest.writeInt(pkFlag);
        dest.writeInt(luckyTurntableFlag);
        dest.writeString(roomHeadwearImg);
        dest.writeString(tagLebelCode);
        dest.writeString(homeownerDreamNo);
        dest.writeInt(homeownerUserNumber);
        // writeTypedList writes each element through its own writeToParcel. A null list is sent as
        // length -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(mBannerList);
        dest.writeTypedList(topList);
        // The header flag is a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isHeader ? 1 : 0));
    }
}
