/*
 * Holds one lecture-notes record placed in a three-level division hierarchy, with an optional list
 * of child records of the same type. It converts itself to and from an Android Parcel by hand.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so the two must always change together. Child records are written inline
 * after the scalar fields and read back by recursive createFromParcel calls on the same parcel.
 * The two ObservableBoolean fields carry data-binding state through the parcel too.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * nested list and both observable flags; isQuestionIdVisible starts true while isExpanded starts
 * false.
 */
data class LectureNotesKotlin(
    val lectureId: Int = 0,
    var userNotes: String? = null,
    val superDivisionId: Int = 0,
    var superDivisionName: String? = null,
    val superDivisionSequenceId: Int = 0,
    val subDivisionId: Int = 0,
    var subDivisionName: String? = null,
    val subDivisionSequenceId: Int = 0,
    val level3DivisionId: Int = 0,
    val level3DivisionName: String? = null,
    val level3DivisionSequenceId: Int = 0,
    val fileTitle: String? = null,
    var lectureTypeId: Int = 0,
    val dateUpdated: String? = null,
    var notesId: Int = 0,
    var isShowFullNotes: Boolean = false,
    var lectureNotesList: MutableList<LectureNotesKotlin>? = null,
    var isExpanded: ObservableBoolean = ObservableBoolean(),
    val isQuestionIdVisible: ObservableBoolean = ObservableBoolean(true),
    var chapterNumber: String? = null,
    val noteFileTitle: String? = null,
) : Parcelable {

    /**
     * The write order is the whole wire format, because a Parcel stores values positionally with
     * no field names; inserting a write in the middle would shift every later read in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lectureId)
        parcel.writeString(userNotes)
        parcel.writeInt(superDivisionId)
        parcel.writeString(superDivisionName)
        parcel.writeInt(superDivisionSequenceId)
        parcel.writeInt(subDivisionId)
        parcel.writeString(subDivisionName)
        parcel.writeInt(subDivisionSequenceId)
        parcel.writeInt(level3DivisionId)
        parcel.writeString(level3DivisionName)
        parcel.writeInt(level3DivisionSequenceId)
        parcel.writeString(fileTitle)
        parcel.writeInt(lectureTypeId)
        parcel.writeString(dateUpdated)
        parcel.writeInt(notesId)
        // The boolean is stored as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isShowFullNotes) 1 else 0)
        // A leading flag marks whether the nested list is present
        if (lectureNotesList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the children so the reader knows how many records to read;
            // for example, two children write 1, then 2, then two complete child records, each
            // able to nest further.
            parcel.writeInt(lectureNotesList!!.size)
            for (lectureNotes in lectureNotesList!!) {
                // Children go in without writeParcelable, so no class name precedes them, and the
                // reader must call createFromParcel directly rather than readParcelable.
                lectureNotes.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable writes the class name ahead of the object, and readParcelable later uses
        // it with the supplied classloader to locate the creator.
        parcel.writeParcelable(isExpanded, flags)
        parcel.writeParcelable(isQuestionIdVisible, flags)
        parcel.writeString(chapterNumber)
        parcel.writeString(noteFileTitle)
    }



    /**
     * The companion must be named CREATOR so Android's Parcelable machinery finds it as the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<LectureNotesKotlin> {
        override fun createFromParcel(parcel: Parcel): LectureNotesKotlin {
            var dbLectureNotesList: MutableList<LectureNotesKotlin>? = null
            val parcelLectureId = parcel.readInt()
            val parcelUserNotes = parcel.readString()
            val parcelSuperDivisionId = parcel.readInt()
            val parcelSuperDivisionName = parcel.readString()
            val parcelSuperDivisionSequenceId = parcel.readInt()
            val parcelSubDivisionId = parcel.readInt()
            val parcelSubDivisionName = parcel.readString()
            val parcelSubDivisionSequenceId = parcel.readInt()
            val parcelLevel3DivisionId = parcel.readInt()
            val parcelLevel3DivisionName = parcel.readString()
            val parcelLevel3DivisionSequenceId = parcel.readInt()
            val parcelFileTitle = parcel.readString()
            val parcelLectureTypeId = parcel.readInt()
            val parcelDateUpdated = parcel.readString()
            val parcelNotesId = parcel.readInt()
            val parcelIsShowFullNotes = parcel.readInt() != 0

            // A flag of 0 leaves the list null, which stays distinct from an empty list (flag 1
            // followed by size 0).
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                dbLectureNotesList = ArrayList(size)
                for (i in 0 until size)
                    dbLectureNotesList.add(createFromParcel(parcel))
            }
            // Both values were written from non-null properties, so for parcels produced by
            // writeToParcel the !! assertions below succeed.
            val parcelIsExpanded =
                parcel.readParcelable(LectureNotesKotlin::class.java.classLoader) as ObservableBoolean?
            val parcelisQuestionIdVisible =
                parcel.readParcelable(LectureNotesKotlin::class.java.classLoader) as ObservableBoolean?
            val parcelChapterNumber = parcel.readString()
            val parcelNoteFileTitle = parcel.readString()
            // The arguments are positional, so they must stay in constructor parameter order.
            return LectureNotesKotlin(
                parcelLectureId,
                parcelUserNotes,
                parcelSuperDivisionId,
                parcelSuperDivisionName,
                parcelSuperDivisionSequenceId,
                parcelSubDivisionId,
                parcelSubDivisionName,
                parcelSubDivisionSequenceId,
                parcelLevel3DivisionId,
                parcelLevel3DivisionName,
                parcelLevel3DivisionSequenceId,
                parcelFileTitle,
                parcelLectureTypeId,
                parcelDateUpdated,
                parcelNotesId,
                parcelIsShowFullNotes,
                dbLectureNotesList,
                parcelIsExpanded!!,
                parcelisQuestionIdVisible!!,
                parcelChapterNumber,
                parcelNoteFileTitle
            )
        }

        /**
         * Parcel uses this to allocate typed arrays, and the null slots are filled afterwards.
         */
        override fun newArray(size: Int): Array<LectureNotesKotlin?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the flattened content carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
