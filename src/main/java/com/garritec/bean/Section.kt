/*
 * Holds one section's question counts and limits. Gson reads it from JSON, where three properties
 * go by other JSON names, and it moves between screens as a Parcelable. writeToParcel and
 * createFromParcel must keep the same order: ints for the counts, an int 0 or 1 for each boolean,
 * a serializable for the question count details, and a presence flag followed by
 * DifficultyLevelCounts' own fields. A property added to the constructor needs a write and a read
 * at the same place in both methods, or every later read is shifted.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One section of a qbank (a tab in create test, reports and previous tests) with its question
 * stats. The counts by question mode are summed from the difficulty levels when the divisions list
 * is parsed.
 */
data class Section(
    var id: Int = 0,
    var name: String? = null,
    var isChecked: Boolean = false,
    var allCount: Int = 0,
    var unusedCount: Int = 0,
    var correctCount: Int = 0,
    var incorrectCount: Int = 0,
    var omittedCount: Int = 0,
    var markCount: Int = 0,
    var markedCorrectCount: Int = 0,
    var markedIncorrectCount: Int = 0,
    var markedOmittedCount: Int = 0,
    @SerializedName("maxQuestionsAllowed")
    var maxQuestionCount: Int = 0,
    @SerializedName("maxAbstractsAllowed")
    var maxPassageCount: Int = 0,
    var haveCalculatorQuestions: Boolean = false,
    @SerializedName("questions")
    var questionCountDetails: QuestionsOrAbstractCountDetails? = null,
    var difficultyLevelQuestion: DifficultyLevelCounts? = null
) : Parcelable, Serializable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // Booleans are written as ints, 1 for true and 0 for false; the reader takes any nonzero
        // int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(allCount)
        parcel.writeInt(unusedCount)
        parcel.writeInt(correctCount)
        parcel.writeInt(incorrectCount)
        parcel.writeInt(omittedCount)
        parcel.writeInt(markCount)
        parcel.writeInt(markedCorrectCount)
        parcel.writeInt(markedIncorrectCount)
        parcel.writeInt(markedOmittedCount)
        parcel.writeInt(maxQuestionCount)
        parcel.writeInt(maxPassageCount)
        parcel.writeInt(if (haveCalculatorQuestions) 1 else 0)
        // Written with Java serialization, so QuestionsOrAbstractCountDetails must be
        // Serializable; a null value reads back as null.
        parcel.writeSerializable(questionCountDetails)
        // Written as a flag (0 for null, 1 present) and then its own fields.
        if (difficultyLevelQuestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The assertion holds because this branch just checked for null. The property is a
            // var, so Kotlin cannot smart cast it.
            difficultyLevelQuestion!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * The companion is named CREATOR, so the platform finds it as the class's Parcelable creator
     * when it reads a Section.
     */
    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            // Read in exactly the order writeToParcel wrote the fields.
            return Section(
                id = parcel.readInt(),
                name = parcel.readString(),
                isChecked = parcel.readInt() != 0,
                allCount = parcel.readInt(),
                unusedCount = parcel.readInt(),
                correctCount = parcel.readInt(),
                incorrectCount = parcel.readInt(),
                omittedCount = parcel.readInt(),
                markCount = parcel.readInt(),
                markedCorrectCount = parcel.readInt(),
                markedIncorrectCount = parcel.readInt(),
                markedOmittedCount = parcel.readInt(),
                maxQuestionCount = parcel.readInt(),
                maxPassageCount = parcel.readInt(),
                haveCalculatorQuestions = parcel.readInt() != 0,
                questionCountDetails = parcel.readSerializable() as QuestionsOrAbstractCountDetails?,
                difficultyLevelQuestion = if (parcel.readInt() == 0) null else DifficultyLevelCounts.createFromParcel(parcel)
            )
        }

        /**
         * Gives an array of nulls of the requested size, which the platform fills when it reads an
         * array of sections.
         */
        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
