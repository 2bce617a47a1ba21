/*
 * Badge item that can travel through Android Parcels. writeToParcel writes the twelve constructor
 * fields in declaration order, and CREATOR reads them back in that same order. Both sides must
 * change together when a field is added or moved.
 */
package com.fenlazo.support.api.resp

import android.os.Parcel
import android.os.Parcelable

data class BadgesKindItemResp(

    var id: Int = 1,
    var title: String = "首次骑行",
    var kindId: Int = 1,
    var pic: String = "http://imagecdn.example/home/badge/9aa52b01-0ed7-42af-9b82-f5591e894442.png",
    var description: String = "首次骑行",
    var getSort:Int = 0,
    var skipRuleConfig: SkipRuleConfig? = null,
    var isAcquire: Int = 0,
    var getTime: Long = 0,
    var progressBar: Double = 100.0,

    var showAcquire: Boolean = false,

    var remark: String = ""

) : Parcelable {

    /**
     * The order here must match createFromParcel exactly; one swapped int/string pair shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(kindId)
        parcel.writeString(pic)
        parcel.writeString(description)
        parcel.writeInt(getSort)
        // skipRuleConfig goes through Java serialization, so it may be null and SkipRuleConfig
        // must implement Serializable.
        parcel.writeSerializable(skipRuleConfig)
        parcel.writeInt(isAcquire)
        parcel.writeLong(getTime)
        parcel.writeDouble(progressBar)
        // Parcel has no Boolean write here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (showAcquire) 1 else 0)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgesKindItemResp> {
        /**
         * Throws NullPointerException if title, pic or description was written as null; only
         * remark falls back to an empty string.
         */
        override fun createFromParcel(parcel: Parcel): BadgesKindItemResp {
            return BadgesKindItemResp(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as SkipRuleConfig?,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<BadgesKindItemResp?> {
            return arrayOfNulls(size)
        }
    }

}
