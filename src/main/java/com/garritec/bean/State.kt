/*
 * Holds a selectable named item with checked and preselected flags and moves it through parcels.
 * writeToParcel writes id, name and the two flags in the order that the creator reads them back.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class State(
    var id: Int = 0,
    var name: String? = null,
    var isChecked: Boolean = false,
    var isPreSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true, so both flags
        // round-trip unchanged.
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isPreSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<State> {
        override fun createFromParcel(source: Parcel): State {
            return State(
                id = source.readInt(),
                name = source.readString(),
                isChecked = source.readInt() != 0,
                isPreSelected = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State> = Creator()
    }
}
