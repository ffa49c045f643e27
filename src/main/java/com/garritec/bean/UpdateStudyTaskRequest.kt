/*
 * Carries a study task update as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so both
 * must change together.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class UpdateStudyTaskRequest(
    val IsCurriculum: Boolean = false,
    val PlanId: Int = 0,
    val SubscriptionId: Int = 0,
    val SubscriptionTaskUniqueId: Int = 0,
    val taskCriterias: List<Criteria>? = null,
    val IsEnhanced: Boolean = false,
    @Transient
    val actualStartDate: String? = null
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, and any non-zero int is read
     * back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<Criteria>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(Criteria.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (IsCurriculum) 1 else 0)
        parcel.writeInt(PlanId)
        parcel.writeInt(SubscriptionId)
        parcel.writeInt(SubscriptionTaskUniqueId)
        // With two criteria, this writes 1, then 2, then each criterion's own fields in turn.
        if (taskCriterias == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taskCriterias.size)
            taskCriterias.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (IsEnhanced) 1 else 0)
        // The value is written even though the property is marked transient, so it survives
        // parceling.
        parcel.writeString(actualStartDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateStudyTaskRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateStudyTaskRequest {
            return UpdateStudyTaskRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpdateStudyTaskRequest?> {
            return arrayOfNulls(size)
        }
    }

}
