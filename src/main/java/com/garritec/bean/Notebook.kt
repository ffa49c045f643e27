/*
 * A note tree node that Gson fills from JSON, with the "notes" key mapped to its children, and
 * that Android can pass through a Parcel. writeToParcel flattens the fields in a fixed order and
 * recurses into each child. Creator.createFromParcel reads the fields back in exactly that order,
 * rebuilding the nested tree. Adding or reordering a field means changing both sides together.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notebook(
    var id: String? = null,
    var subscriptionId: Int = 0,
    var userId: Int = 0,
    var qBankId: Int = 0,
    var parentId: String? = "0",
    var title: String? = "Untitled",
    var noteText: String? = null,
    var order: Int = 0,
    var level: Int = 0,
    var tags: List<String>? = null,
    var createdDate: String? = null,
    var modifiedDate: String? = null,
    var questionIndexes: List<Int>? = null,
    @SerializedName("notes")
    var childNotes: MutableList<Notebook>? = null,
    var isDeleted: Boolean = false,
    var isExpanded: Boolean = false,
    var isLastVisited: Boolean = false,
    var isLeftPanelExpanded: Boolean = false
) : Parcelable {

    /**
     * True when there are no children, whether the list is null or empty.
     */
    val isLeaf: Boolean
        get() = childNotes == null || childNotes!!.isEmpty()

    /**
     * Never null: a null parentId reads as "0", the same value as the constructor default.
     */
    val parentNoteId: String
        get() = parentId ?: "0"

    override fun describeContents() = 0

    /**
     * This field order is the wire contract mirrored by Creator.createFromParcel, and any mismatch
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(id)
        writeInt(subscriptionId)
        writeInt(userId)
        writeInt(qBankId)
        writeString(parentId)
        writeString(title)
        writeString(noteText)
        writeInt(order)
        writeInt(level)
        writeStringList(tags)
        writeString(createdDate)
        writeString(modifiedDate)
        // Nullable lists are written with a leading 0/1 presence flag
        if (questionIndexes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For questionIndexes [4, 9] this writes 1, 2, 4, 9, while a null list writes just 0.
            val n = questionIndexes!!.size
            writeInt(n)
            for (i in 0 until n) {
                writeInt(questionIndexes!![i])
            }
        }
        if (childNotes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            val n = childNotes!!.size
            writeInt(n)
            for (i in 0 until n) {
                // Children are written inline and recursively, so a whole subtree goes into the
                // same Parcel.
                childNotes!![i].writeToParcel(this, flags)
            }
        }
        // Booleans are stored as 1/0 ints and read back with nonzero meaning true.
        writeInt((if (isDeleted) 1 else 0))
        writeInt((if (isExpanded) 1 else 0))
        writeInt((if (isLastVisited) 1 else 0))
        writeInt((if (isLeftPanelExpanded) 1 else 0))
    }

    class Creator : Parcelable.Creator<Notebook> {
        override fun createFromParcel(source: Parcel): Notebook {
            return Notebook(
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else ArrayList<Int>().apply {
                    // Reads the count written after the presence flag, then that many ints.
                    val n = source.readInt()
                    for (i in 0 until n) {
                        add(source.readInt())
                    }
                },
                if (source.readInt() == 0) null else ArrayList<Notebook>().apply {
                    val n = source.readInt()
                    for (i in 0 until n) {
                        // Recursing through CREATOR mirrors the recursive write of each child.
                        add(CREATOR.createFromParcel(source))
                    }
                },
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Notebook?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Notebook> = Creator()
    }
}
