/*
 * Carries a result flag, award icon, level, award count and award type, and lets Android pass them
 * between components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Each nullable number or boolean goes out as a presence int: 0 for null, or 1 followed
 * by the value. The icon string is written directly.
 */
package com.talvono.voice.hibo.entity.room

import android.os.Parcel
import android.os.Parcelable

class CrystalBurstRoomEntity(
    var result: Boolean? = false,
    var awardIcon: String? = null,
    var level: Int? = 0,
    var awardNum: Int? = 0,
    var awardType: Int? = 0
) : Parcelable {
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<CrystalBurstRoomEntity> = object :
            Parcelable.Creator<CrystalBurstRoomEntity>{
            override fun createFromParcel(source: Parcel): CrystalBurstRoomEntity {
                // The presence int comes first; the pair 1,0 yields false, while a lone 0 yields
                // null and consumes only one int.
                val result: Boolean?
                if (source.readInt() == 0) {
                    result = null
                } else {
                    result = source.readInt() != 0
                }
                // The string sits between result and level, matching its place in writeToParcel.
                val awardIcon = source.readString()
                val level: Int?
                if (source.readInt() == 0) {
                    level = null
                } else {
                    level = source.readInt()
                }
                val awardNum: Int?
                if (source.readInt() == 0) {
                    awardNum = null
                } else {
                    awardNum = source.readInt()
                }
                val awardType: Int?
                if (source.readInt() == 0) {
                    awardType = null
                } else {
                    awardType = source.readInt()
                }
                return CrystalBurstRoomEntity(
                    result,
                    awardIcon,
                    level,
                    awardNum,
                    awardType
                )
            }
            override fun newArray(size: Int): Array<CrystalBurstRoomEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Zero means no special contents, such as file descriptors, are flattened.
     */
    override fun describeContents(): Int {
       return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After the presence 1, true is stored as 1 and false as 0.
            dest.writeInt(if (result!!) 1 else 0)
        }
        dest.writeString(awardIcon)
        // Example: level 3 writes 1 then 3, while null writes only 0, so later fields shift by one
        // slot.
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(level!!)
        }
        if (awardNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awardNum!!)
        }
        if (awardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(awardType!!)
        }
    }
}
