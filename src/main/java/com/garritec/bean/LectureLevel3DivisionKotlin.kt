package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable data class holding a lecture's level-3 division.
 */
data class LectureLevel3DivisionKotlin(
    var dateLastViewed: String? = null,
    var fileIds: List<Int>? = null,
    var lectureId: Int = 0,
    var level3DivisionId: Int = 0,
    var level3DivisionName: String? = null,
    var level3DivisionSequenceId: Int = 0,
    var pageNumber: String? = null,
    var timestamp: Int = 0,
    var userNotes: String? = null
) : Parcelable {
    // No explicit constructor, equals(), hashCode(), or toString() needed. The 'data' keyword handles it.

    /**
     * Creator required by the Parcelable interface.
     */
    class Creator : Parcelable.Creator<LectureLevel3DivisionKotlin> {
        override fun createFromParcel(parcel: Parcel): LectureLevel3DivisionKotlin {
            return LectureLevel3DivisionKotlin(
                dateLastViewed = parcel.readString(),
                // Only read the list if the presence flag is nonzero
                fileIds = if (parcel.readInt() == 0) null else parcel.readInt().let { listSize ->
                    ArrayList<Int>(listSize).apply {
                        // The ArrayList is presized to listSize, so a corrupt negative size would
                        // fail here rather than silently.
                        repeat(listSize) {
                            add(parcel.readInt())
                        }
                    }
                },
                lectureId = parcel.readInt(),
                level3DivisionId = parcel.readInt(),
                level3DivisionName = parcel.readString(),
                level3DivisionSequenceId = parcel.readInt(),
                pageNumber = parcel.readString(),
                timestamp = parcel.readInt(),
                userNotes = parcel.readString()
            )
        }

        /**
         * Entries start as null; the framework fills them after allocation.
         */
        override fun newArray(size: Int): Array<LectureLevel3DivisionKotlin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LectureLevel3DivisionKotlin> = Creator()
    }

    /**
     * Required for all Parcelable objects. Tells the system what special kinds
     * of objects are flattened into the Parcelable, usually 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Required for all Parcelable objects. This method writes the object's
     * data to the passed-in Parcel. The order of writing must match the
     * order of reading in the `createFromParcel` method.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateLastViewed)
        // Presence flag, then size and elements when the list is present
        val fileIds = this.fileIds
        if (fileIds == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 then size then elements; for [4, 9] this writes 1, 2, 4, 9, which
            // createFromParcel reads back in the same order.
            parcel.writeInt(1)
            parcel.writeInt(fileIds.size)
            for (fileId in fileIds) {
                parcel.writeInt(fileId)
            }
        }
        // Every later field is positional, so inserting or reordering a write here must be
        // mirrored in createFromParcel or all following values shift.
        parcel.writeInt(lectureId)
        parcel.writeInt(level3DivisionId)
        parcel.writeString(level3DivisionName)
        parcel.writeInt(level3DivisionSequenceId)
        parcel.writeString(pageNumber)
        parcel.writeInt(timestamp)
        parcel.writeString(userNotes)
    }
}
