/*
 * Describes one award with its type, id, count, name, unit and icon, as a data class that Android
 * can pass between components through Parcelable. writeToParcel emits the three integers as
 * presence-flag pairs (0 for null, or 1 then the value), followed by the three strings.
 * CREATOR.createFromParcel reads them back in exactly that order. Any reordering or added field
 * must be mirrored on both sides, or later reads pick up the wrong ints.
 */
package com.talvono.voice.hibo.entity.room

import android.os.Parcel
import android.os.Parcelable

data class RoomOpenLotteryEntity(
    var awardType: Int? = 0,
    var awardId: Int? = 0,
    var awardNum: Int? = 0,
    var  awardName:String? = null,
    var unit: String? = null,
    var icon: String? = null
) : Parcelable {

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: an awardType of 2 writes 1,2; null writes 0 alone.
        if (awardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awardType!!)
        }
        if (awardId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awardId!!)
        }
        if (awardNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awardNum!!)
        }
       // Strings are written without flags; Parcel itself keeps a null string as null.
       dest.writeString(awardName);
       dest.writeString(unit);
       dest.writeString(icon);
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<RoomOpenLotteryEntity> = object :
            Parcelable.Creator<RoomOpenLotteryEntity>{
            override fun createFromParcel(source: Parcel): RoomOpenLotteryEntity {
                // The reader mirrors the writer: three flag-guarded ints, then name, unit and
                // icon.
                val awardType: Int?
                if (source.readInt() == 0) {
                    awardType = null
                } else {
                    awardType = source.readInt()
                }
                val awardId: Int?
                if (source.readInt() == 0) {
                    awardId = null
                } else {
                    awardId = source.readInt()
                }
                val awardNum: Int?
                if (source.readInt() == 0) {
                    awardNum = null
                } else {
                    awardNum = source.readInt()
                }
                val  awardName = source.readString()
                val unit = source.readString()
                val icon = source.readString()
                return RoomOpenLotteryEntity(
                    awardType,
                    awardId,
                    awardNum,
                    awardName,
                    unit,
                    icon
                )
            }
            // Supplies the typed arrays that the Parcelable framework fills.
            override fun newArray(size: Int): Array<RoomOpenLotteryEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
