/*
 * Level record with an icon, a level number, two text labels, the start, end and current growth
 * values, and a header flag. It implements Parcelable, Serializable and the adapter library's
 * SectionEntity, so one object can be put into a Parcel, serialized, or shown as a header or an
 * ordinary row in a sectioned list. writeToParcel and the Parcel constructor handle the same eight
 * values in the same order.
 */
package com.talvono.common.entity.vpt;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.SectionEntity;
import java.io.Serializable;

public class VptUserLevelEntity implements Parcelable, Serializable, SectionEntity {
    private String icon;
    private int userLevel;
    private String userLevelDescription;
    private String selfDiyLevelName;
    /**
     * The start, end and now growth values are stored independently. Nothing here checks that
     * start <= now <= end, or that end is greater than start.
     */
    private int startGrowthValue;
    private int endGrowthValue;
    private int nowGrowthValue;
    /**
     * Set through setHeader. It is written to the parcel as a Boolean, so the header state
     * survives a round trip.
     */
    private boolean isHeader;

    public VptUserLevelEntity() {
    }

    protected VptUserLevelEntity(Parcel in) {
        this.icon = (String) in.readValue(VptUserLevelEntity.class.getClassLoader());
        this.userLevel = (Integer) in.readValue(VptUserLevelEntity.class.getClassLoader());
        this.userLevelDescription = (String) in.readValue(VptUserLevelEntity.class.getClassLoader());
        this.selfDiyLevelName = (String) in.readValue(VptUserLevelEntity.class.getClassLoader());
        this.startGrowthValue = (Integer) in.readValue(VptUserLevelEntity.class.getClassLoader());
        this.endGrowthValue = (Integer) in.readValue(VptUserLevelEntity.class.getClassLoader());
        this.nowGrowthValue = (Integer) in.readValue(VptUserLevelEntity.class.getClassLoader());
        // The last read matches the last write. The (Boolean) cast unboxes into the primitive
        // field, which is safe because a primitive is never written as null.
        this.isHeader = (Boolean) in.readValue(VptUserLevelEntity.class.getClassLoader());
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevelDescription() {
        return userLevelDescription;
    }

    public void setUserLevelDescription(String userLevelDescription) {
        this.userLevelDescription = userLevelDescription;
    }

    public String getSelfDiyLevelName() {
        return selfDiyLevelName;
    }

    public void setSelfDiyLevelName(String selfDiyLevelName) {
        this.selfDiyLevelName = selfDiyLevelName;
    }

    public int getStartGrowthValue() {
        return startGrowthValue;
    }

    public void setStartGrowthValue(int startGrowthValue) {
        this.startGrowthValue = startGrowthValue;
    }

    public int getEndGrowthValue() {
        return endGrowthValue;
    }

    public void setEndGrowthValue(int endGrowthValue) {
        this.endGrowthValue = endGrowthValue;
    }

    public int getNowGrowthValue() {
        return nowGrowthValue;
    }

    public void setNowGrowthValue(int nowGrowthValue) {
        this.nowGrowthValue = nowGrowthValue;
    }

    /**
     * This is the value the SectionEntity interface reads to tell header items from normal ones.
     * Returning true marks the item as a header.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(icon);
        dest.writeValue(userLevel);
        dest.writeValue(userLevelDescription);
        dest.writeValue(selfDiyLevelName);
        dest.writeValue(startGrowthValue);
        dest.writeValue(endGrowthValue);
        dest.writeValue(nowGrowthValue);
        dest.writeValue(isHeader);
    }

    public static final Parcelable.Creator<VptUserLevelEntity> CREATOR = new Parcelable.Creator<VptUserLevelEntity>() {
        @Override
        public VptUserLevelEntity createFromParcel(Parcel source) {
            return new VptUserLevelEntity(source);
        }

        @Override
        public VptUserLevelEntity[] newArray(int size) {
            return new VptUserLevelEntity[size];
        }
    };
}
