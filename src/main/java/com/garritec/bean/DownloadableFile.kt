/*
 * Describes a file offered for download, with a selection flag the user can change, and carries it
 * between Android components as a Parcel in a fixed field order.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class DownloadableFile(
    val url: String,
    val title: String,
    val typeId: Int,
    val size: String,
    var isSelected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeInt(typeId)
        parcel.writeString(size)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DownloadableFile> {
        override fun createFromParcel(parcel: Parcel): DownloadableFile {
            // Each !! throws if that string was written as null.
            return DownloadableFile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DownloadableFile?> {
            return arrayOfNulls(size)
        }
    }
}
