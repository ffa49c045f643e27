/*
 * Holds per-mode question tallies plus four optional passage id lists, and flattens them into an
 * Android Parcel by hand. writeToParcel writes the nine counts first, then each list as a presence
 * flag, a size and the ids. Creator.createFromParcel reads that same sequence back in the same
 * order, so any change to one side must be mirrored exactly on the other. CREATOR is the static
 * field Android looks up to rebuild instances from a Parcel.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

data class QuestionModeCounts(var inCorrect: Int = 0, var omitted: Int = 0, var marked: Int = 0,
                              var all: Int = 0, var unused: Int = 0, var correct: Int = 0,
                              var markedCorrect: Int = 0, var markedIncorrect: Int = 0,
                              var markedOmitted: Int = 0,
                              val correctPassageIdList: List<Int>? = null,
                              val incorrectPassageIdList: List<Int>? = null,
                              val markedPassageIdList: List<Int>? = null,
                              val omittedPassageIdList: List<Int>? = null) :Parcelable, Serializable{
    /**
     * No file descriptors or other special objects are written, so the content flags mask is zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(inCorrect)
        out.writeInt(omitted)
        out.writeInt(marked)
        out.writeInt(all)
        out.writeInt(unused)
        out.writeInt(correct)
        out.writeInt(markedCorrect)
        out.writeInt(markedIncorrect)
        out.writeInt(markedOmitted)
        // Each list is written as a flag int, 0 for null and 1 for present, then the size and
        // every id. An empty list becomes 1, 0 with no ids, so it stays distinct from null.
        // Example: listOf(7, 9) writes 1, 2, 7, 9.
        if (correctPassageIdList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(correctPassageIdList.size)
            correctPassageIdList.forEach { out.writeInt(it) }
        }
        if (incorrectPassageIdList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(incorrectPassageIdList.size)
            incorrectPassageIdList.forEach { out.writeInt(it) }
        }
        if (markedPassageIdList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(markedPassageIdList.size)
            markedPassageIdList.forEach { out.writeInt(it) }
        }
        if (omittedPassageIdList == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(omittedPassageIdList.size)
            omittedPassageIdList.forEach { out.writeInt(it) }
        }
    }

    class Creator : Parcelable.Creator<QuestionModeCounts> {
        override fun createFromParcel(parcel: Parcel): QuestionModeCounts {
            val inCorrect = parcel.readInt()
            val omitted = parcel.readInt()
            val marked = parcel.readInt()
            val all = parcel.readInt()
            val unused = parcel.readInt()
            val correct = parcel.readInt()
            val markedCorrect = parcel.readInt()
            val markedIncorrect = parcel.readInt()
            val markedOmitted = parcel.readInt()
            // Mirrors the writer: a 0 flag yields null, otherwise the next int is the count and
            // that many ids follow, so reading 1, 2, 7, 9 rebuilds [7, 9].
            val correctPassageIdList = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val lst = ArrayList<Int>(size)
                repeat(size) { lst.add(parcel.readInt()) }
                lst
            }
            val incorrectPassageIdList = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val lst = ArrayList<Int>(size)
                repeat(size) { lst.add(parcel.readInt()) }
                lst
            }
            val markedPassageIdList = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val lst = ArrayList<Int>(size)
                repeat(size) { lst.add(parcel.readInt()) }
                lst
            }
            val omittedPassageIdList = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val lst = ArrayList<Int>(size)
                repeat(size) { lst.add(parcel.readInt()) }
                lst
            }
            // Arguments follow constructor order, and the nine counts are positional ints, so
            // swapping any two would mislabel tallies without an error.
            return QuestionModeCounts(inCorrect, omitted, marked, all, unused, correct,
                markedCorrect,markedIncorrect, markedOmitted, correctPassageIdList, incorrectPassageIdList, markedPassageIdList, omittedPassageIdList)
        }
        override fun newArray(size: Int): Array<QuestionModeCounts?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field rather than a getter, which is the form
         * the Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionModeCounts> = Creator()
    }

}
