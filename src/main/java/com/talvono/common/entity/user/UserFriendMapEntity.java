/*
 * Holds three integer counts (ups, fans and friends) for a user and is nested inside UserEntity
 * through writeParcelable and readParcelable. writeToParcel writes upsNum, fansNum and friendNum
 * in that order, and the Parcel constructor reads them back in that order. CREATOR is what
 * readParcelable uses to build the object.
 */
package com.talvono.common.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFriendMapEntity implements Parcelable {

    private int upsNum;
    private int fansNum;
    private int friendNum;

    public int getFansNum() {
        return fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getUpsNum() {
        return upsNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setUpsNum(int upsNum) {
        this.upsNum = upsNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.upsNum);
        dest.writeInt(this.fansNum);
        dest.writeInt(this.friendNum);
    }

    /**
     * The only constructor takes a Parcel; reading the three ints out of step with the write order
     * would swap counts, for example putting the fans count into upsNum.
     */
    public UserFriendMapEntity(Parcel in) {
        this.upsNum = in.readInt();
        this.fansNum = in.readInt();
        this.friendNum = in.readInt();
    }

    public static final Creator<UserFriendMapEntity> CREATOR = new Creator<UserFriendMapEntity>() {
        @Override
        public UserFriendMapEntity createFromParcel(Parcel source) {
            return new UserFriendMapEntity(source);
        }

        @Override
        public UserFriendMapEntity[] newArray(int size) {
            return new UserFriendMapEntity[size];
        }
    };
}
