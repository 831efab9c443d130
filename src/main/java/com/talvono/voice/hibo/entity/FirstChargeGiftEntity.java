/*
 * Parcelable holder of seven values: an id, icon, name, count and three award values. The Parcel
 * constructor reads them in the exact order writeToParcel writes them. CREATOR lets Android
 * rebuild instances, and arrays of them, from a Parcel.
 */
package com.talvono.voice.hibo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FirstChargeGiftEntity implements Parcelable {
    private long id;
    private String icon;
    private String name;
    private int num;
    private String awardIcon;
    private int awardType;
    private int awardNum;

    public FirstChargeGiftEntity() {
    }

    /**
     * Read order must match writeToParcel field by field: long, string, string, int, string, int,
     * int; swapping any two shifts every later value.
     */
    protected FirstChargeGiftEntity(Parcel in) {
        id = in.readLong();
        icon = in.readString();
        name = in.readString();
        num = in.readInt();
        awardIcon = in.readString();
        awardType = in.readInt();
        awardNum = in.readInt();
    }

    public static final Creator<FirstChargeGiftEntity> CREATOR = new Creator<FirstChargeGiftEntity>() {
        @Override
        public FirstChargeGiftEntity createFromParcel(Parcel in) {
            return new FirstChargeGiftEntity(in);
        }

        @Override
        public FirstChargeGiftEntity[] newArray(int size) {
            return new FirstChargeGiftEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeInt(num);
        dest.writeString(awardIcon);
        dest.writeInt(awardType);
        dest.writeInt(awardNum);
    }

    @Override
    public int describeContents() {
        // 0 because no value here is a file descriptor.
        return 0;
    }

    /**
     * The three award fields have getters but no setters; in this class only the Parcel
     * constructor assigns them, so other instances keep 0 or null.
     */
    public String getAwardIcon() {
        return awardIcon;
    }

    public int getAwardType() {
        return awardType;
    }

    public int getAwardNum() {
        return awardNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
