/*
 * Holds one media item: an id, a URL string, an integer type, and integer unlock, charge, cost and
 * validity values. It can travel between Android components as a Parcel, be Java-serialized, and
 * be filled by Gson, which reads the validity value from the JSON key "vaild". The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR hands each
 * parcel to that constructor. Two nested comparators order items by chargeFlag, one ascending and
 * one descending.
 */
package com.talvono.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

public class MediaEntity implements Parcelable, Serializable {
    private int id;
    private String mediaUrl;
    private int mediaType;
    private int unlockStatus;
    private int chargeFlag;
    private int cost;
    /**
     * Gson fills this from the JSON key spelled "vaild"; a payload without that key leaves valid
     * at its initial 2, while the Parcel constructor always overwrites it with the parcelled
     * value.
     */
    @SerializedName("vaild")
    private int valid = 2;


    public MediaEntity() {}

    /**
     * Sets only id, URL and type, leaving unlockStatus, chargeFlag and cost at 0 and valid at 2.
     */
    public MediaEntity(int id, String mediaUrl, int mediaType) {
        this.id = id;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
    }

    /**
     * Reads the seven fields in the same order writeToParcel writes them; changing either side
     * without the other shifts every later value into the wrong field.
     */
    public MediaEntity(Parcel in) {
        id = in.readInt();
        mediaUrl = in.readString();
        mediaType = in.readInt();
        unlockStatus = in.readInt();
        chargeFlag = in.readInt();
        cost = in.readInt();
        valid = in.readInt();
    }

    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };

    public int getChargeFlag() {
        return chargeFlag;
    }

    public int getCost() {
        return cost;
    }

    public int getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getUnlockStatus() {
        return unlockStatus;
    }

    public void setChargeFlag(int chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setUnlockStatus(int unlockStatus) {
        this.unlockStatus = unlockStatus;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(mediaUrl);
        dest.writeInt(mediaType);
        dest.writeInt(unlockStatus);
        dest.writeInt(chargeFlag);
        dest.writeInt(cost);
        dest.writeInt(valid);
    }

    /**
     * Sorts ascending by subtracting chargeFlag values: with flags 1 and 0, compare returns 1, so
     * the item with flag 0 comes first.
     */
    public static class MediaEntityComparator implements Comparator<MediaEntity> {

        @Override
        public int compare(MediaEntity o1, MediaEntity o2) {
            return o1.chargeFlag - o2.chargeFlag;
        }
    }

    /**
     * Uses the same subtraction with the operands swapped, giving descending order: flags 1 and 0
     * return -1, so the item with flag 1 comes first.
     */
    public static class MediaEntityComparator2 implements Comparator<MediaEntity> {

        @Override
        public int compare(MediaEntity o1, MediaEntity o2) {
            return o2.chargeFlag - o1.chargeFlag;
        }
    }
}
