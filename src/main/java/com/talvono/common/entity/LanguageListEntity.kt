/*
 * Describes a selectable language entry that can be passed through an Android Parcel, with reading
 * and writing kept in the same field order.
 */
package com.talvono.common.entity

import android.os.Parcel
import android.os.Parcelable

data class LanguageListEntity(val code: String?, val name: String?,var isSelected: Boolean):Parcelable {
    /**
     * Reads code, name, then an int for isSelected, mirroring writeToParcel; any nonzero int
     * counts as selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Parcelable machinery finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<LanguageListEntity> {
        override fun createFromParcel(parcel: Parcel): LanguageListEntity {
            return LanguageListEntity(parcel)
        }

        override fun newArray(size: Int): Array<LanguageListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
