/*
 * Carries an optional name, an integer for the user, an integer for others and a primary flag. It
 * flattens them into an Android Parcel and rebuilds them in the same order.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class PerformanceAverageTimeSpent(
        val name: String? = null, val user: Int, val others: Int, val isPrimary: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(user)
        dest.writeInt(others)
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        dest.writeInt(if (isPrimary) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PerformanceAverageTimeSpent> {
        override fun createFromParcel(parcel: Parcel): PerformanceAverageTimeSpent {
            return PerformanceAverageTimeSpent(
                parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PerformanceAverageTimeSpent?> = arrayOfNulls(size)
    }
}
