/*
 * Pairs an explanation string with a list of questions, named "questionList" in JSON, and parcels
 * both. A null list is written as flag 0. A non-null list is written as flag 1, then its size,
 * then each question written inline through its own writeToParcel. The matching reader calls
 * SubjectReviewQuestionKotlin.CREATOR directly for each entry.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubjectReviewQuestionsAndExpKotlin(
    var explanation: String? = null,
    @SerializedName("questionList") var subjectReviewQuestionKotlinList: MutableList<SubjectReviewQuestionKotlin>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.explanation)
        val reviewQuestionList: List<SubjectReviewQuestionKotlin>? = this.subjectReviewQuestionKotlinList
        // The flag keeps null apart from empty: null writes 0 only, while an empty list writes 1
        // then 0 and comes back as an empty list.
        if (reviewQuestionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reviewQuestionList.size)
            for (reviewQuestionKotlin: SubjectReviewQuestionKotlin in reviewQuestionList) {
                // Writing inline records no class name, so each entry must be read with the
                // question CREATOR, as createFromParcel does.
                reviewQuestionKotlin.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SubjectReviewQuestionsAndExpKotlin> {
        override fun createFromParcel(parcel: Parcel): SubjectReviewQuestionsAndExpKotlin {
            val explanation: String? = parcel.readString()
            // Reads the null flag written by writeToParcel; any nonzero value is taken as present.
            val reviewQuestionList: MutableList<SubjectReviewQuestionKotlin>? = if (parcel.readInt() == 0) {
                null
            } else {
                val listSize: Int = parcel.readInt()
                val listValue: MutableList<SubjectReviewQuestionKotlin> = ArrayList(listSize)
                for (index: Int in 0 until listSize) {
                    val reviewQuestionKotlin: SubjectReviewQuestionKotlin =
                        SubjectReviewQuestionKotlin.CREATOR.createFromParcel(parcel)
                    listValue.add(reviewQuestionKotlin)
                }
                listValue
            }
            return SubjectReviewQuestionsAndExpKotlin(explanation, reviewQuestionList)
        }

        override fun newArray(size: Int): Array<SubjectReviewQuestionsAndExpKotlin?> {
            return arrayOfNulls(size)
        }
    }
}
