/*
 * Carries a single url string and makes it Parcelable so it can be placed in a Parcel.
 * writeToParcel and the Parcel constructor must handle the same field in the same order.
 */
package com.talvono.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ThumbsEntity implements Parcelable {
    private String url;

    public ThumbsEntity() {
    }

    protected ThumbsEntity(Parcel in) {
        // A null url was written as a null value and reads back as null, so this cast also covers
        // the unset case.
        this.url = (String) in.readValue(ThumbsEntity.class.getClassLoader());
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(url);
    }

    /**
     * The Parcel framework looks this field up by the exact name CREATOR, and it must be public
     * static final.
     */
    public static final Parcelable.Creator<ThumbsEntity> CREATOR = new Parcelable.Creator<ThumbsEntity>() {
        @Override
        public ThumbsEntity createFromParcel(Parcel source) {
            return new ThumbsEntity(source);
        }

        @Override
        public ThumbsEntity[] newArray(int size) {
            return new ThumbsEntity[size];
        }
    };
}
