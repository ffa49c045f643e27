/*
 * Carries a task type's id, name and color through an Android Parcel; the id may be null, so a
 * presence flag is written before it.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskTypeSettings (
    val taskTypeId: Int?,
    val taskTypeName: String,
    val taskColor: String,
) : Parcelable {
    /**
     * Reads the flag first: 0 means the id is null, and any other value means the next int is the
     * id, so the ints [1, 7] give taskTypeId 7.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)
            null
        else
            parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        if (taskTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taskTypeId)
        }
        parcel.writeString(taskTypeName)
        parcel.writeString(taskColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskTypeSettings> {
        override fun createFromParcel(parcel: Parcel): TaskTypeSettings {
            return TaskTypeSettings(parcel)
        }

        override fun newArray(size: Int): Array<TaskTypeSettings?> {
            return arrayOfNulls(size)
        }
    }
}
