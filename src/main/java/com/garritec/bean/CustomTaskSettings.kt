/*
 * Carries a custom task's date range, frequency, off-day flag and weekday list through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must keep the same order: two strings, a
 * flagged frequency, the off-day int, then a flagged, length-prefixed weekday list.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * This is the custom task settings
 */
data class CustomTaskSettings(
        val startDate: String?,
        val endDate: String?,
        val frequency: Int?,
        val includeOffDays: Boolean,
        val weekdays: List<Int>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // Nullable values are prefixed with a presence flag
        if (frequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(frequency)
        }
        // Booleans are written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (includeOffDays) 1 else 0)

        if (weekdays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Weekdays [1, 3] become 1, 2, 1, 3: the presence flag, the size, then each entry.
            weekdays.size.let { listSize ->
                parcel.writeInt(listSize)
                for (i in 0 until listSize) {
                    parcel.writeInt(weekdays[i])
                }
            }
        }
    }

    class Creator : Parcelable.Creator<CustomTaskSettings> {
        override fun createFromParcel(parcel: Parcel): CustomTaskSettings {
            val startDate = parcel.readString()
            val endDate = parcel.readString()
            // The presence flag is read first; the value int is consumed only when that flag is
            // nonzero.
            val frequency: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val includeOffDays: Boolean = (parcel.readInt() != 0)
            var weekdays: MutableList<Int>? = null

            // A zero flag leaves weekdays null, so null stays distinct from an empty list.
            if (parcel.readInt() != 0) {
                val arraySize = parcel.readInt()
                weekdays = ArrayList(arraySize)
                for (i in 0 until arraySize) {
                    weekdays.add(parcel.readInt())
                }
            }
            return CustomTaskSettings(startDate, endDate, frequency, includeOffDays, weekdays)
        }

        override fun newArray(size: Int): Array<CustomTaskSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTaskSettings> = Creator()
    }
}
