/*
 * Holds a passage preview as an immutable value that Android can pass between components in a
 * Parcel. writeToParcel writes its six fields, and CREATOR reads them back by position.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class PassagePreviewKotlin(
        val id: Int = 0, val title: String? = null, val content: String? = null, val sequenceId: Int = 0,
        val typeId: Int = 0, val baseUrl: String? = null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeInt(sequenceId)
        dest.writeInt(typeId)
        dest.writeString(baseUrl)
    }

    companion object CREATOR : Parcelable.Creator<PassagePreviewKotlin> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Adding or reordering a
         * field on only one side would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel): PassagePreviewKotlin = PassagePreviewKotlin(
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(),
                parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<PassagePreviewKotlin?> = arrayOfNulls(size)
    }
}
