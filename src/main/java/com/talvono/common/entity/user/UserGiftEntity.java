/*
 * Describes one gift entry with a string id, a count and a price. It is parcelled as string, int,
 * int in that order and rebuilt by the Parcel constructor through CREATOR; UserEntity stores lists
 * of these with writeTypedList. The no-argument constructor lets code build one and fill it
 * through setters.
 */
package com.talvono.common.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserGiftEntity implements Parcelable {

    public UserGiftEntity() {
    }


    private String giftId;
    private int num;
    private int price;

    public String getGiftId() {
        return giftId;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }


    /**
     * Builds a debug string: giftId "g1", num 2 and price 10 give UserGiftEntity{giftId='g1',
     * num=2, price=10}, and a null giftId prints as 'null'.
     */
    @Override
    public String toString() {
        return "UserGiftEntity{" +
                "giftId='" + giftId + '\'' +
                ", num=" + num +
                ", price=" + price +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.giftId);
        dest.writeInt(this.num);
        dest.writeInt(this.price);
    }

    /**
     * Reads giftId, num and price in the order writeToParcel writes them; a null giftId written by
     * writeString comes back as null.
     */
    public UserGiftEntity(Parcel in) {
        this.giftId = in.readString();
        this.num = in.readInt();
        this.price = in.readInt();
    }

    public static final Creator<UserGiftEntity> CREATOR = new Creator<UserGiftEntity>() {
        @Override
        public UserGiftEntity createFromParcel(Parcel source) {
            return new UserGiftEntity(source);
        }

        @Override
        public UserGiftEntity[] newArray(int size) {
            return new UserGiftEntity[size];
        }
    };
}
