/*
 * Carries a single prettyNo string and implements both Parcelable and Serializable. The same
 * object can therefore go into a Parcel through CREATOR or through Java serialization.
 */
package com.talvono.common.entity.vpt;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class VptPrettyNumEntity implements Parcelable, Serializable {
    private String prettyNo;

    public VptPrettyNumEntity() {
    }

    protected VptPrettyNumEntity(Parcel in) {
        // Reads back exactly the one value that writeToParcel writes. Any new field must be added
        // to both methods at the same position.
        this.prettyNo = (String) in.readValue(VptPrettyNumEntity.class.getClassLoader());
    }

    public String getPrettyNo() {
        return prettyNo;
    }

    public void setPrettyNo(String prettyNo) {
        this.prettyNo = prettyNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(prettyNo);
    }

    public static final Parcelable.Creator<VptPrettyNumEntity> CREATOR = new Parcelable.Creator<VptPrettyNumEntity>() {
        @Override
        public VptPrettyNumEntity createFromParcel(Parcel source) {
            return new VptPrettyNumEntity(source);
        }

        @Override
        public VptPrettyNumEntity[] newArray(int size) {
            return new VptPrettyNumEntity[size];
        }
    };
}
