/*
 * Parcelable holder for five values, three strings and two ints. writeToParcel writes them and the
 * Parcel constructor reads them back in one fixed order: nobleId, iconUrl, vggUrl, level, price.
 */
package com.talvono.common.entity.vpt;

import android.os.Parcel;
import android.os.Parcelable;

public class VptSimpleNobleEntity implements Parcelable {
    private String nobleId;
    private String iconUrl;
    private String vggUrl;
    private int level;
    private int price;

    public VptSimpleNobleEntity() {
    }

    /**
     * Each readValue result is cast to the type of its slot, so the read order must match the
     * write order exactly. A mismatch either throws ClassCastException or silently swaps the
     * string fields.
     */
    protected VptSimpleNobleEntity(Parcel in) {
        this.nobleId = (String) in.readValue(VptSimpleNobleEntity.class.getClassLoader());
        this.iconUrl = (String) in.readValue(VptSimpleNobleEntity.class.getClassLoader());
        this.vggUrl = (String) in.readValue(VptSimpleNobleEntity.class.getClassLoader());
        // writeValue boxed the int as an Integer, and this cast unboxes it back into the primitive
        // field. Because a primitive is never written as null, the unboxing cannot hit null here.
        this.level = (Integer) in.readValue(VptSimpleNobleEntity.class.getClassLoader());
        this.price = (Integer) in.readValue(VptSimpleNobleEntity.class.getClassLoader());
    }

    public String getNobleId() {
        return nobleId;
    }

    public void setNobleId(String nobleId) {
        this.nobleId = nobleId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(nobleId);
        dest.writeValue(iconUrl);
        dest.writeValue(vggUrl);
        // Level is written before price even though the accessors list price first. The
        // constructor depends on the parcel order, not on the order of the accessors.
        dest.writeValue(level);
        dest.writeValue(price);
    }

    public static final Parcelable.Creator<VptSimpleNobleEntity> CREATOR = new Parcelable.Creator<VptSimpleNobleEntity>() {
        @Override
        public VptSimpleNobleEntity createFromParcel(Parcel source) {
            return new VptSimpleNobleEntity(source);
        }

        @Override
        public VptSimpleNobleEntity[] newArray(int size) {
            return new VptSimpleNobleEntity[size];
        }
    };
}
