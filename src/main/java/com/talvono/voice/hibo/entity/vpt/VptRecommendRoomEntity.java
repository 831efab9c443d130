/*
 * Carries a recommended room's display data and implements Android's Parcelable, so instances can
 * be written to and rebuilt from a Parcel. writeToParcel writes thirteen fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Each of
 * the seven boxed numbers is preceded by a one-byte marker: 0 for null, or 1 followed by the
 * value. Strings are written directly. Adding, removing or reordering a field in one method but
 * not the other shifts every later read and corrupts the rebuilt object.
 */
package com.talvono.voice.hibo.entity.vpt;

import android.os.Parcel;
import android.os.Parcelable;

public class VptRecommendRoomEntity implements Parcelable {
    /**
     * All numbers are boxed, so null is a possible value. That is why each one carries a marker
     * byte in the parcel.
     */
    private Long id;
    private String roomCode;
    private String roomName;
    private String coverImg;
    private Integer charisma;
    private String roomLabel;
    private Integer lockFlag;
    private String backgroundImg;
    private Integer charismaShow;
    private Integer roomRanking;
    private Integer popularity;
    private Long homeownerId;
    private String realCountryCode;

    /**
     * This is the class's only constructor, so every instance starts from a Parcel; the setters
     * can change fields afterwards.
     */
    public VptRecommendRoomEntity(Parcel in) {
        // A 0 byte means the writer had null. Any other byte means a long follows. For example, an
        // id of 42 is written as byte 1 then long 42, and is read back in the same two steps.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // Strings need no marker, because Parcel's writeString and readString carry null
        // themselves.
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
        backgroundImg = in.readString();
        if (in.readByte() == 0) {
            charismaShow = null;
        } else {
            charismaShow = in.readInt();
        }
        // roomRanking and popularity are read back to back, each with its own marker, matching the
        // order in which the writer emits them.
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
        // The last value in both methods. A new field must be appended after it in both methods
        // together.
        realCountryCode = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds objects from
     * a Parcel. createFromParcel simply hands the Parcel to the constructor.
     */
    public static final Creator<VptRecommendRoomEntity> CREATOR = new Creator<VptRecommendRoomEntity>() {
        @Override
        public VptRecommendRoomEntity createFromParcel(Parcel in) {
            return new VptRecommendRoomEntity(in);
        }

        @Override
        public VptRecommendRoomEntity[] newArray(int size) {
            // Returns an array of the requested size whose elements all start as null.
            return new VptRecommendRoomEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public Integer getCharisma() {
        return charisma;
    }

    public void setCharisma(Integer charisma) {
        this.charisma = charisma;
    }
    public String getRoomLabel() {
        return roomLabel;
    }

    public void setRoomLabel(String roomLabel) {
        this.roomLabel = roomLabel;
    }

    public Integer getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }
    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }
    public Integer getCharismaShow() {
        return charismaShow;
    }

    public void setCharismaShow(Integer charismaShow) {
        this.charismaShow = charismaShow;
    }

    public Integer getRoomRanking() {
        return roomRanking;
    }

    public void setRoomRanking(Integer roomRanking) {
        this.roomRanking = roomRanking;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }
    public Long getHomeownerId() {
        return homeownerId;
    }

    public void setHomeownerId(Long homeownerId) {
        this.homeownerId = homeownerId;
    }
    public String getRealCountryCode() {
        return realCountryCode;
    }

    public void setRealCountryCode(String realCountryCode) {
        this.realCountryCode = realCountryCode;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the read in the constructor. A null id writes only the byte 0, so the reader
        // skips the long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(roomCode);
        dest.writeString(roomName);
        dest.writeString(coverImg);
        // Example: with charisma null and roomLabel "x", this writes byte 0, then the string "x".
        // The reader sees 0, sets charisma to null and reads "x" next.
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
        // Must stay the final write, to match the constructor's final read.
        dest.writeString(realCountryCode);
    }
}
