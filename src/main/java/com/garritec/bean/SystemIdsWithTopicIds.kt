/*
 * Lets a system id and its topic ids, both held as strings, travel through an Android Parcel so
 * they can be passed between components.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class SystemIdsWithTopicIds(
    var systemId: String = "",
    var topicIds: String = ""
) : Parcelable {
    /**
     * Reads systemId and then topicIds, the same order writeToParcel writes them; changing the
     * order on only one side would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(systemId)
        parcel.writeString(topicIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemIdsWithTopicIds> {
        override fun createFromParcel(parcel: Parcel): SystemIdsWithTopicIds {
            return SystemIdsWithTopicIds(parcel)
        }

        override fun newArray(size: Int): Array<SystemIdsWithTopicIds?> {
            return arrayOfNulls(size)
        }
    }
}
