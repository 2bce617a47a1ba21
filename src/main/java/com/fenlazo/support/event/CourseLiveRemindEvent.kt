/*
 * Holds a course id, a remind flag and a category id (defaults 0, false, -1) and round-trips them
 * through a Parcel, so writeToParcel and CREATOR must agree on field order.
 */
package com.fenlazo.support.event

import android.os.Parcel
import android.os.Parcelable

data class CourseLiveRemindEvent(val courseId: Long = 0L, val isRemind: Boolean = false, val categoryId: Long = -1L) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(courseId)
        // The boolean goes out as an int, 1 or 0, and any nonzero value reads back as true.
        out.writeInt(if (isRemind) 1 else 0)
        out.writeLong(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseLiveRemindEvent?> =
            object : Parcelable.Creator<CourseLiveRemindEvent?> {
                override fun createFromParcel(parcel: Parcel): CourseLiveRemindEvent {
                    // Reads long, int, long in write order; if the two longs were swapped, course
                    // 42 in category 7 would come back as course 7 in category 42.
                    return CourseLiveRemindEvent(
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<CourseLiveRemindEvent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
