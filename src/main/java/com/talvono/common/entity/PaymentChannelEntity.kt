/*
 * Describes one payment channel that can be marked selected and passed through an Android Parcel;
 * the Parcel constructor reads the same fields in the same order that writeToParcel writes them.
 */
package com.talvono.common.entity

import android.os.Parcel
import android.os.Parcelable

class PaymentChannelEntity(
    var paymentChannel: String?,
    var payType: String?,
    var id: Int?,
    var payTargetOrgIcon: String?,
    var isSelected: Boolean = false,
) : Parcelable {
    /**
     * Alias over isSelected; the JvmName renames stop its accessors from clashing with
     * setSelected, which the JVM already gets from isSelected.
     */
    var selected: Boolean
        @JvmName("getSelectedState") get() = isSelected
        @JvmName("setSelectedState") set(value) { isSelected = value }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentChannel)
        parcel.writeString(payType)
        // The local copy allows a smart cast of the mutable id.
        val id = this.id
        // a 0 marker stands for a null id, otherwise 1 followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(payTargetOrgIcon)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentChannelEntity> {
        override fun createFromParcel(parcel: Parcel): PaymentChannelEntity {
            return PaymentChannelEntity(parcel)
        }

        override fun newArray(size: Int): Array<PaymentChannelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
