/*
 * Holds one banner with a name, image URL, nullable skip type, target URI and a local marker, and
 * carries it as a Parcelable. writeToParcel and the Parcel constructor must use the same field
 * order. skipType is sent as a presence byte plus an int only when non-null.
 */
package com.talvono.voice.hibo.entity.room;

import android.os.Parcel;
import android.os.Parcelable;

public class HiRoomBannerEntity implements Parcelable {

    private String name;
    private String imageUrl;
    private Integer skipType;
    private String skipUri;

    // 是否是本地
    private boolean isLocal = false;


    /**
     * isLocal already starts false, so after this constructor every field except isLocal is null.
     */
    public HiRoomBannerEntity (){
        isLocal = false;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getSkipType() {
        return skipType;
    }

    public String getSkipUri() {
        return skipUri;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkipType(Integer skipType) {
        this.skipType = skipType;
    }

    public void setSkipUri(String skipUri) {
        this.skipUri = skipUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        // Example: skipType == null writes only byte 0. skipType == 3 writes byte 1 and then the
        // int 3.
        if (skipType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(skipType);
        }
        dest.writeString(skipUri);
        // isLocal travels as a single byte, so a banner flagged as local stays flagged after
        // parcelling.
        dest.writeByte((byte) (isLocal ? 1 : 0));
    }

    /**
     * Reads mirror writeToParcel's order. Reordering either side would put the name into imageUrl
     * and throw off the skipType presence byte.
     */
    public HiRoomBannerEntity(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
        if (in.readByte() == 0) {
            skipType = null;
        } else {
            skipType = in.readInt();
        }
        skipUri = in.readString();
        isLocal = in.readByte() != 0;
    }

    public static final Creator<HiRoomBannerEntity> CREATOR = new Creator<HiRoomBannerEntity>() {
        @Override
        public HiRoomBannerEntity createFromParcel(Parcel in) {
            return new HiRoomBannerEntity(in);
        }

        @Override
        public HiRoomBannerEntity[] newArray(int size) {
            return new HiRoomBannerEntity[size];
        }
    };

}
