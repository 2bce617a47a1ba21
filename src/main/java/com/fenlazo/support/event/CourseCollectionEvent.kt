/*
 * Holds a course id and a collected flag and round-trips them through a Parcel; CREATOR must read
 * the long and then the int, in the same order that writeToParcel writes them.
 */
package com.fenlazo.support.event

import android.os.Parcel
import android.os.Parcelable

data class CourseCollectionEvent(
    val courseId: Long = 0L,
    val isCollected: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(courseId)
        // True is written as 1 and false as 0; createFromParcel treats any nonzero value as true.
        out.writeInt(if (isCollected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseCollectionEvent?> =
            object : Parcelable.Creator<CourseCollectionEvent?> {
                override fun createFromParcel(parcel: Parcel): CourseCollectionEvent {
                    return CourseCollectionEvent(
                        parcel.readLong(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CourseCollectionEvent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
