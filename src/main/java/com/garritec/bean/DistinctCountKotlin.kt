/*
 * Holds the counts, score, percentage and timing of one test record, with an optional Division and
 * an end date, so it can be passed between Android components as a Parcel. writeToParcel writes
 * the fields in a fixed order, and the nested Creator rebuilds an instance by reading them back in
 * that same order.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class DistinctCountKotlin(
    val distinctCorrectCount: Int = 0,
    val distinctIncorrectCount: Int = 0,
    val distinctOmittedCount: Int = 0,
    val attemptedCount: Int = 0,
    val totalCount: Int = 0,
    val weightScored: Int = 0,
    val totalScore: Int = 0,
    val percentageScored: Int = 0,
    val testRecordId: Int = 0,
    val totalTimeInSeconds: Int = 0,
    val easyCount: Division? = null,
    var dateTestEnded: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Parcel fields have no names, so this write order must match the read order in
     * createFromParcel exactly, or the ints are silently swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(distinctCorrectCount)
        dest.writeInt(distinctIncorrectCount)
        dest.writeInt(distinctOmittedCount)
        dest.writeInt(attemptedCount)
        dest.writeInt(totalCount)
        dest.writeInt(weightScored)
        dest.writeInt(totalScore)
        dest.writeInt(percentageScored)
        dest.writeInt(testRecordId)
        dest.writeInt(totalTimeInSeconds)
        // Division is Serializable; a null count is written as null.
        dest.writeSerializable(easyCount)
        dest.writeString(dateTestEnded)
    }

    class Creator : Parcelable.Creator<DistinctCountKotlin> {
        /**
         * Kotlin evaluates the named arguments in the order they are written, so the reads below
         * follow the write sequence.
         */
        override fun createFromParcel(`in`: Parcel): DistinctCountKotlin =
            DistinctCountKotlin(
                distinctCorrectCount = `in`.readInt(),
                distinctIncorrectCount = `in`.readInt(),
                distinctOmittedCount = `in`.readInt(),
                attemptedCount = `in`.readInt(),
                totalCount = `in`.readInt(),
                weightScored = `in`.readInt(),
                totalScore = `in`.readInt(),
                percentageScored = `in`.readInt(),
                testRecordId = `in`.readInt(),
                totalTimeInSeconds = `in`.readInt(),
                easyCount = `in`.readSerializable() as Division?,
                dateTestEnded = `in`.readString()
            )

        override fun newArray(size: Int): Array<DistinctCountKotlin?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DistinctCountKotlin> = Creator()
    }
}
