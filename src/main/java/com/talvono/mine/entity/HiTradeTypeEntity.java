/*
 * Carries an account type, a balance amount and a timestamp, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the three fields in a fixed order and the
 * Parcel constructor reads them back in that same order. CREATOR is the hook the platform calls to
 * rebuild single instances and arrays.
 */
package com.talvono.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HiTradeTypeEntity implements Parcelable {
    private Integer accountType;
    private Integer balanceAmount;
    /**
     * There is no setter, so in this class timestamp is assigned only when rebuilt from a Parcel
     * and is 0 otherwise.
     */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public HiTradeTypeEntity() {
    }

    protected HiTradeTypeEntity(Parcel in) {
        // readValue restores the boxed Integer, so a null written by writeValue comes back as
        // null; the reads must stay in the same order as the writes.
        accountType = (Integer) in.readValue(Integer.class.getClassLoader());
        balanceAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        timestamp = in.readLong();
    }

    public static final Creator<HiTradeTypeEntity> CREATOR = new Creator<HiTradeTypeEntity>() {
        @Override
        public HiTradeTypeEntity createFromParcel(Parcel in) {
            return new HiTradeTypeEntity(in);
        }

        @Override
        public HiTradeTypeEntity[] newArray(int size) {
            return new HiTradeTypeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields so that null survives the round trip, whereas
        // writeLong suits the primitive timestamp.
        dest.writeValue(accountType);
        dest.writeValue(balanceAmount);
        dest.writeLong(timestamp);
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Integer getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Integer balanceAmount) {
        this.balanceAmount = balanceAmount;
    }
}
