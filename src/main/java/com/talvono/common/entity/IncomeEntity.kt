/*
 * Holds income figures as nullable strings and can be passed between Android components through
 * Parcelable or Java serialization.
 */
package com.talvono.common.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class IncomeEntity : Parcelable, Serializable {
    var callIncome: String? = null
    var giftIncome: String? = null
    var invitationReward: String? = null
    var onlineReward: String? = null
    var taskReward: String? = null
    var totalCoin: String? = null

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomeEntity> = object : Parcelable.Creator<IncomeEntity> {
            override fun createFromParcel(source: Parcel): IncomeEntity {
                // Reads back the one int that writeToParcel put in, keeping the parcel position in
                // step; the new instance has every field null.
                source.readInt()
                return IncomeEntity()
            }

            override fun newArray(size: Int): Array<IncomeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this marker goes into the parcel; none of the string fields are written.
        dest.writeInt(1)
    }
}
