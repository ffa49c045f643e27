/*
 * Carries a department's settings between Android components as a Parcelable. writeToParcel writes
 * the eight constructor fields in declaration order, and CREATOR reads them back in that same
 * order, so the two sequences must be changed together. Two derived properties turn the raw typeId
 * and colorType codes into an announcement flag and an avatar colour resource.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.garritec.R

data class Department(val active: Boolean, val colorType: Int, val id: String, val typeId: Int, val name: String, val qbankId: Int, val showSubjects: Boolean, val displayName: String): Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Booleans go into the parcel as 1 or 0, and createFromParcel turns them back with != 0.
        writeInt(if (active) 1 else 0)
        writeInt(colorType)
        writeString(id)
        writeInt(typeId)
        writeString(name)
        writeInt(qbankId)
        writeInt(if (showSubjects) 1 else 0)
        writeString(displayName)
    }
    val isAnnouncement: Boolean get() = typeId == 2

    val avatarColorRes: Int get() {
        // Only colorType 1, 2 and 3 pick a specific colour. Any other value, including 0, falls
        // through to the blue resource.
        return when (colorType) {
            1 -> R.color.yellow_FFDF9D
            2 -> R.color.green_C9DCFF
            3 -> R.color.red_C9DCFF
            else -> R.color.blue_D3E4FF
        }
    }
    companion object CREATOR : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department = with(parcel){
            // Each readString() is asserted non-null, so a parcel that holds a null string at any
            // of the three string positions throws here.
            Department(readInt() != 0, readInt(),
                readString()!!, readInt(),
                readString()!!, readInt(),
                readInt() != 0, readString()!!)
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }
}
