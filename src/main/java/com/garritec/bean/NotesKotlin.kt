/*
 * Holds one note for a question. Gson fills it from JSON using the SerializedName keys, and it is
 * passed between Android components as a Parcelable. The plain fields carry ids, names and text.
 * The ObservableField and ObservableBoolean fields hold data-binding state for editing, viewing
 * and expanding. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order as the constructor's parameters.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName

data class NotesKotlin(
    var questionIndex: Int = 0,
    @SerializedName("userNotes")
    var notes: String? = null,
    var noteForEdit: ObservableField<String> = ObservableField(""),
    var noteForView: ObservableField<String> = ObservableField(""),
    var superDivisionId: Int = 0,
    var superDivisionName: String? = null,
    var subDivisionId: Int = 0,
    var subDivisionName: String? = null,
    var searchString: String? = null,
    var testRecordId: Int = 0,
    var notesId: Int = 0,
    var isExpanded: ObservableBoolean = ObservableBoolean(false),
    var canExpanded: ObservableBoolean = ObservableBoolean(false),
    @SerializedName("competencyName")
    var clientNeedsName: String? = null,
    @SerializedName("competencyId")
    var clientNeedsId: String? = null
) : Parcelable {

    /**
     * Writes every property in constructor order. Ints and Strings are written directly, the two
     * ObservableField values as Serializable and the two ObservableBoolean values as Parcelable,
     * so createFromParcel must read each one back with the matching call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionIndex)
        parcel.writeString(notes)
        parcel.writeSerializable(noteForEdit)
        parcel.writeSerializable(noteForView)
        parcel.writeInt(superDivisionId)
        parcel.writeString(superDivisionName)
        parcel.writeInt(subDivisionId)
        parcel.writeString(subDivisionName)
        parcel.writeString(searchString)
        parcel.writeInt(testRecordId)
        parcel.writeInt(notesId)
        parcel.writeParcelable(isExpanded, flags)
        parcel.writeParcelable(canExpanded, flags)
        parcel.writeString(clientNeedsName)
        parcel.writeString(clientNeedsId)
    }

    /**
     * Returns 0 because none of the written values carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotesKotlin> {
        override fun createFromParcel(parcel: Parcel): NotesKotlin {
            // Reads values by position into the constructor, so adding, removing or reordering a
            // field on only one side shifts every later read.
            return NotesKotlin(
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(NotesKotlin::class.java.classLoader),
                parcel.readParcelable(NotesKotlin::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotesKotlin?> {
            return arrayOfNulls(size)
        }
    }

}
