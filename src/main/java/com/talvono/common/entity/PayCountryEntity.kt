/*
 * Groups the payment channels offered for one country and flattens them into a Parcel, nesting
 * each channel's own parcel format; the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.talvono.common.entity

import android.os.Parcel
import android.os.Parcelable

class PayCountryEntity (
    var countryCode: String?,
    var countryName: String?,
    var list: ArrayList<PaymentChannelEntity>?,
    var isSelect: Int = 0,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a 0 marker means the list was null, otherwise its size and items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // Example: a two-item list is stored as 1, 2, then two channel records, so the size
            // follows the marker and each record is rebuilt by the channel's CREATOR.
            val size = parcel.readInt()
            ArrayList<PaymentChannelEntity>(size).apply {
                repeat(size) { add(PaymentChannelEntity.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        // The local copy lets the mutable property be smart-cast after the null check.
        val list = this.list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (entity in list) {
                entity.writeToParcel(parcel, flags)
            }
        }
        // Written last, to match the final readInt in the Parcel constructor.
        parcel.writeInt(isSelect)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayCountryEntity> {
        override fun createFromParcel(parcel: Parcel): PayCountryEntity {
            return PayCountryEntity(parcel)
        }

        override fun newArray(size: Int): Array<PayCountryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
