/*
 * Holds one review question whose Gson field names "id" and "answerId" map to questionId and
 * correctAnswerId, and carries it across Android Parcels. writeToParcel writes the fields in a
 * fixed order, with the answers written as a count followed by each Answer parcelable.
 * CREATOR.createFromParcel reads them back in exactly that order, so any change to one side must
 * be mirrored on the other.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubjectReviewQuestionKotlin(
    @SerializedName("id") var questionId: Int = 0,
    var sequenceId: Int = 0,
    var questionText: String? = null,
    @SerializedName("answerId") var correctAnswerId: Int = 0,
    var answersList: List<Answer>,
    var userAnswerId: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.questionId)
        out.writeInt(this.sequenceId)
        out.writeString(this.questionText)
        out.writeInt(this.correctAnswerId)
        // The size prefix tells the reader how many Answer entries follow; with three answers the
        // parcel holds 3 and then three parcelables.
        out.writeInt(this.answersList.size)
        for (answer: Answer in this.answersList) {
            out.writeParcelable(answer, flags)
        }
        out.writeInt(this.userAnswerId)
    }

    companion object CREATOR : Parcelable.Creator<SubjectReviewQuestionKotlin> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SubjectReviewQuestionKotlin {
            val questionId: Int = parcel.readInt()
            val sequenceId: Int = parcel.readInt()
            val questionText: String? = parcel.readString()
            val correctAnswerId: Int = parcel.readInt()
            val answerListSize: Int = parcel.readInt()
            // Element type is nullable because readParcelable may return null; the list is
            // presized to the count read just above.
            val answersList: MutableList<Answer?> = ArrayList(answerListSize)
            for (index: Int in 0 until answerListSize) {
                // This class's loader is passed so the parcel can resolve the Answer class when
                // rebuilding each entry.
                val answer: Answer? = parcel.readParcelable(SubjectReviewQuestionKotlin::class.java.classLoader)
                answersList.add(answer)
            }
            // userAnswerId comes last because writeToParcel writes it after the answers.
            val userAnswerId: Int = parcel.readInt()
            return SubjectReviewQuestionKotlin(
                questionId,
                sequenceId,
                questionText,
                correctAnswerId,
                answersList as List<Answer>,
                userAnswerId
            )
        }

        override fun newArray(size: Int): Array<SubjectReviewQuestionKotlin?> {
            return arrayOfNulls(size)
        }
    }
}
