/*
 * Holds three nullable strings, read and written through getters and setters, and lets Android
 * pass them between components as a Parcelable. writeToParcel writes the fields, and the Parcel
 * constructor, reached through CREATOR, reads them back. Both must keep the order day, week,
 * month, because a Parcel carries no field names.
 */
package com.talvono.common.entity.vpt;

import android.os.Parcel;
import android.os.Parcelable;

public class VptUserRechargeBadgeEntity implements Parcelable {
    private String dayBadgeIcon;
    private String weekBadgeIcon;
    private String monthBadgeIcon;

    public VptUserRechargeBadgeEntity() {
    }

    protected VptUserRechargeBadgeEntity(Parcel in) {
        // Each readValue consumes the type tag and value that writeValue wrote, so a field left
        // null comes back as null and the String cast still passes.
        this.dayBadgeIcon = (String) in.readValue(VptUserRechargeBadgeEntity.class.getClassLoader());
        this.weekBadgeIcon = (String) in.readValue(VptUserRechargeBadgeEntity.class.getClassLoader());
        this.monthBadgeIcon = (String) in.readValue(VptUserRechargeBadgeEntity.class.getClassLoader());
    }

    public String getDayBadgeIcon() {
        return dayBadgeIcon;
    }

    public void setDayBadgeIcon(String dayBadgeIcon) {
        this.dayBadgeIcon = dayBadgeIcon;
    }

    public String getWeekBadgeIcon() {
        return weekBadgeIcon;
    }

    public void setWeekBadgeIcon(String weekBadgeIcon) {
        this.weekBadgeIcon = weekBadgeIcon;
    }

    public String getMonthBadgeIcon() {
        return monthBadgeIcon;
    }

    public void setMonthBadgeIcon(String monthBadgeIcon) {
        this.monthBadgeIcon = monthBadgeIcon;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dayBadgeIcon);
        dest.writeValue(weekBadgeIcon);
        dest.writeValue(monthBadgeIcon);
    }

    /**
     * Android calls createFromParcel to rebuild one instance and newArray to size arrays of them.
     */
    public static final Parcelable.Creator<VptUserRechargeBadgeEntity> CREATOR = new Parcelable.Creator<VptUserRechargeBadgeEntity>() {
        @Override
        public VptUserRechargeBadgeEntity createFromParcel(Parcel source) {
            return new VptUserRechargeBadgeEntity(source);
        }

        @Override
        public VptUserRechargeBadgeEntity[] newArray(int size) {
            return new VptUserRechargeBadgeEntity[size];
        }
    };
}
