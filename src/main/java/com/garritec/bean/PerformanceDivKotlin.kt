/*
 * Holds one row of a performance breakdown, filled by Gson through the @SerializedName keys and
 * able to nest rows of its own type as children, subjects, topics, skills and passage types.
 * Besides answer counts, percentages, percentile and answer-change figures, it carries a
 * DistinctCountKotlin for each of seven question types, and fullDistinctCountMap gathers those
 * into one ordered map. It crosses process or screen boundaries as a Parcelable. writeToParcel and
 * Creator.createFromParcel walk the fields in one fixed order, and that order must stay identical
 * in both. compare orders rows by divName.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest

/**
 * This class represents the top level division object in the performance page.
 *
 * PerformanceDivKotlin model class will store properties related to bar/divisions shown in performance page as well as sub divisions list of PerformanceDivKotlin objects via 'divList' property.
 */
data class PerformanceDivKotlin(
        /**
         * division id
         */
        @SerializedName("id")
        var divId: Int = 0,

        @SerializedName("name")
        val divName: String? = null,// name of the division.

        //Count of answers marked incorrect
        val incorrectCount: Int = 0,

        //count of answers marked skipped (omitted)
        val omittedCount: Int = 0,

        //count of answers answered correctly
        val correctCount: Int = 0,

        //value set to true if this is a super division.
        val isSuperDivision: Boolean = false,

        //value set to true if this is a section heading
        val isSectionHeading: Boolean = false,

        //whether this is an answer change entry
        val isAnswerChange: Boolean = false,

        //name of avgTimeSpent
        val avgTimeSpentName: String? = null,

        //user time spent
        val user: Int = 0,

        //others time spent
        val others: Int = 0,

        //overall average time spent user
        val overallAverageTimeSpentUser: Int = 0,

        //overall average time spent others
        val overallAverageTimeSpentOthers: Int = 0,

        val correctPercent: Byte = 0,

        val incorrectPercent: Byte = 0,

        val omittedPercent: Byte = 0,

        //user percentile rank
        val percentileRank: Int = 0,

        /**
         * letters shown after the percentile rank
         */
        val percentileRankTrailingLetters: String? = null,

        //change from correct to incorrect
        val correctToIncorrect: Int = 0,

        //change from incorrect to correct
        val incorrectToCorrect: Int = 0,

        //change from incorrect to incorrect
        val incorrectToIncorrect: Int = 0,

        //subject id
        val subjectId: Int = 0,

        //whether this is a super division header
        val isSuperDivisionHeader: Boolean = false,

        //score of the user
        val yourScore: String? = null,

        //score of others
        val othersScore: String? = null,

        /**
         * current division's children
         */
        @SerializedName("systems")
        var divList: MutableList<PerformanceDivKotlin>? = null,

        /**
         * list of super divisions
         */
        @SerializedName("subjects")
        val superDivList: MutableList<PerformanceDivKotlin>? = null,

        //topics list under this division
        val topics: MutableList<PerformanceDivKotlin>? = null,

        val skills: MutableList<PerformanceDivKotlin>? = null,

        //passage types list under this division
        val passageTypes: MutableList<PerformanceDivKotlin>? = null,

        //number of questions under this division
        var questionCount: Int = 0,

        //number of used questions under this division
        val usedQuestionCount: Int = 0,

        //number of distinctCorrect marked answers
        var distinctCorrectCount: Int = 0,

        //number of distinctIncorrect marked answers
        var distinctIncorrectCount: Int = 0,

        //number of distinctOmitted marked answers
        var distinctOmittedCount: Int = 0,

        //sequence id of this division
        val sequenceId: Int = 0,

        var tbs: DistinctCountKotlin? = null,

        @SerializedName("tbs_no_research")
        val tbsNoResearch: DistinctCountKotlin? = null,

        val mcq: DistinctCountKotlin? = null,

        @SerializedName("aicpA_TBS")
        val tbsAicpa: DistinctCountKotlin? = null,

        @SerializedName("aicpA_MCQ")
        val mcqAicpa: DistinctCountKotlin? = null,

        @SerializedName("set_Based")
        var setBased: DistinctCountKotlin? = null,

        val weightScored: String? = null,

        val totalWeight: String? = null,

        val wc: DistinctCountKotlin? = null,

        ) : Parcelable, Comparator<PerformanceDivKotlin> {

    /**
     * Maps each question type to its distinct counts, built on first access.
     * Returns null when none of the question type counts are present.
     */
    var fullDistinctCountMap: LinkedHashMap<QuestionTypeForCreateTest, DistinctCountKotlin?>? = null
        get() {
            // This check runs on every access, before the cache is consulted. If all seven
            // question-type counts are null, the result is null even when a map was cached
            // earlier. This can happen because tbs and setBased are var and may have been set to
            // null since then.
            if (listOfNotNull(mcq, tbs, wc, tbsNoResearch, mcqAicpa, tbsAicpa, setBased).isEmpty()) {
                return null
            }
            // The map is built only on the first access with at least one count present. It always
            // holds all seven keys in this insertion order, with null values where a count is
            // absent. For example, with only mcq set, it has seven entries and six null values.
            // Because the map keeps the values read at build time, a later reassignment of tbs or
            // setBased is not reflected in it. Assigning the property through its setter replaces
            // the cache.
            if (field == null) {
                field = linkedMapOf(
                    QuestionTypeForCreateTest.TYPE_1 to mcq,
                    QuestionTypeForCreateTest.TYPE_2 to tbs,
                    QuestionTypeForCreateTest.TYPE_3 to wc,
                    QuestionTypeForCreateTest.TYPE_4 to tbsNoResearch,
                    QuestionTypeForCreateTest.TYPE_1_AICPA to mcqAicpa,
                    QuestionTypeForCreateTest.TYPE_2_AICPA to tbsAicpa,
                    QuestionTypeForCreateTest.TYPE_7 to setBased,
                )
            }
            // This returns the cached map, or the map just built. When it is cached, the values
            // are those read when it was first built.
            return field
        }

    // Only divName is compared, and the instance this is called on plays no part, so any instance
    // can act as the comparator. compareValues puts null before any non-null value. A null
    // argument behaves like a null name, so null versus "Anatomy" gives a negative result.
    override fun compare(performanceDiv1: PerformanceDivKotlin?, performanceDiv2: PerformanceDivKotlin?): Int {
        return compareValues(performanceDiv1?.divName, performanceDiv2?.divName)
    }

    // No special content flags are reported for this object.
    override fun describeContents(): Int {
        return 0
    }

    // The byte layout written here is the only contract with createFromParcel, which reads by
    // position with no field names. Adding, removing or reordering a field in one method without
    // the other shifts every later read and corrupts the object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.divId)
        out.writeString(this.divName)
        out.writeInt(this.incorrectCount)
        out.writeInt(this.omittedCount)
        out.writeInt(this.correctCount)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        out.writeInt(if (this.isSuperDivision) 1 else 0)
        out.writeInt(if (this.isSectionHeading) 1 else 0)
        out.writeInt(if (this.isAnswerChange) 1 else 0)
        out.writeString(this.avgTimeSpentName)
        out.writeInt(this.user)
        out.writeInt(this.others)
        out.writeInt(this.overallAverageTimeSpentUser)
        out.writeInt(this.overallAverageTimeSpentOthers)
        // The three percentages are written as single bytes, so they keep only the Byte range from
        // -128 to 127 that the fields already hold.
        out.writeByte(this.correctPercent)
        out.writeByte(this.incorrectPercent)
        out.writeByte(this.omittedPercent)
        out.writeInt(this.percentileRank)
        out.writeString(this.percentileRankTrailingLetters)
        out.writeInt(this.correctToIncorrect)
        out.writeInt(this.incorrectToCorrect)
        out.writeInt(this.incorrectToIncorrect)
        out.writeInt(this.subjectId)
        out.writeInt(if (this.isSuperDivisionHeader) 1 else 0)
        out.writeString(this.yourScore)
        out.writeString(this.othersScore)
        // Each nullable list starts with a presence flag, which keeps null and empty apart. A null
        // list writes just 0. An empty list writes 1 and then a size of 0. A list of two children
        // writes 1, then 2, then both children in full.
        if (this.divList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // divList is a var, so the compiler cannot smart-cast it after the null check, and !!
            // is used here. The val lists below need no such call.
            out.writeInt(this.divList!!.size)
            for (performanceDivKotlin in divList!!) {
                // Each child is written inline by its own writeToParcel, with no class name or
                // length prefix. Nesting depth therefore matches the tree's depth, and the reader
                // must decode children with CREATOR in exactly this order.
                performanceDivKotlin.writeToParcel(out, flags)
            }
        }
        if (this.superDivList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.superDivList.size)
            for (performanceDivKotlin in superDivList) {
                performanceDivKotlin.writeToParcel(out, flags)
            }
        }
        if (this.topics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.topics.size)
            for (performanceDivKotlin in topics) {
                performanceDivKotlin.writeToParcel(out, flags)
            }
        }
        if (this.skills == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.skills.size)
            for (performanceDivKotlin in skills) {
                performanceDivKotlin.writeToParcel(out, flags)
            }
        }
        if (this.passageTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.passageTypes.size)
            for (performanceDivKotlin in passageTypes) {
                performanceDivKotlin.writeToParcel(out, flags)
            }
        }
        // The scalar counts come after all five lists and before the question-type objects, and
        // the reader must follow the same order.
        out.writeInt(this.questionCount)
        out.writeInt(this.usedQuestionCount)
        out.writeInt(this.distinctCorrectCount)
        out.writeInt(this.distinctIncorrectCount)
        out.writeInt(this.distinctOmittedCount)
        out.writeInt(this.sequenceId)
        // Each optional DistinctCountKotlin is written as a 0/1 flag followed, when present, by
        // its own parcel data. The order is tbs, tbsNoResearch, mcq, tbsAicpa, mcqAicpa, setBased,
        // then two strings, then wc. This order differs from the constructor order and from the
        // map order, but it matches the reader.
        if (this.tbs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // tbs is a var, so !! is needed here even though the line above already checked it.
            tbs!!.writeToParcel(out, flags)
        }
        if (this.tbsNoResearch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tbsNoResearch.writeToParcel(out, flags)
        }
        if (this.mcq == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mcq.writeToParcel(out, flags)
        }
        if (this.tbsAicpa == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tbsAicpa.writeToParcel(out, flags)
        }
        if (this.mcqAicpa == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mcqAicpa.writeToParcel(out, flags)
        }
        if (this.setBased == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // setBased is a var and is not smart-cast, so a safe call is used after the non-null
            // flag has been written.
            setBased?.writeToParcel(out, flags)
        }
        // These two strings sit between setBased and wc in the layout, not at the end.
        out.writeString(this.weightScored)
        out.writeString(this.totalWeight)
        // wc is the last item in the layout.
        if (this.wc == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            wc.writeToParcel(out, flags)
        }
    }

    // Rebuilds an instance by reading fields in the exact order writeToParcel wrote them. It
    // collects them into locals before calling the constructor.
    class Creator : Parcelable.Creator<PerformanceDivKotlin> {
        override fun createFromParcel(parcel: Parcel): PerformanceDivKotlin {
            val divId: Int = parcel.readInt()
            val divName: String? = parcel.readString()
            val incorrectCount: Int = parcel.readInt()
            val omittedCount: Int = parcel.readInt()
            val correctCount: Int = parcel.readInt()
            // Any nonzero int becomes true, which matches the 1/0 encoding on the write side.
            val isSuperDivision: Boolean = parcel.readInt() != 0
            val isSectionHeading: Boolean = parcel.readInt() != 0
            val isAnswerChange: Boolean = parcel.readInt() != 0
            val avgTimeSpentName: String? = parcel.readString()
            // The local is named userSpent, but it is passed to the constructor's user parameter.
            val userSpent: Int = parcel.readInt()
            val others: Int = parcel.readInt()
            val overallAverageTimeSpentUser: Int = parcel.readInt()
            val overallAverageTimeSpentOthers: Int = parcel.readInt()
            val correctPercent: Byte = parcel.readByte()
            val incorrectPercent: Byte = parcel.readByte()
            val omittedPercent: Byte = parcel.readByte()
            val percentileRank: Int = parcel.readInt()
            val percentileRankTrailingLetters: String? = parcel.readString()
            val correctToIncorrect: Int = parcel.readInt()
            val incorrectToCorrect: Int = parcel.readInt()
            val incorrectToIncorrect: Int = parcel.readInt()
            val subjectId: Int = parcel.readInt()
            val isSuperDivisionHeader: Boolean = parcel.readInt() != 0
            val yourScore: String? = parcel.readString()
            val otherScore: String? = parcel.readString()
            // A zero flag means the list was null when written, and no size or children follow it
            // in the parcel.
            val containsList: Boolean = parcel.readInt() != 0
            val divList: MutableList<PerformanceDivKotlin>? = if (!containsList) null else {
                val listCount: Int = parcel.readInt()
                // The list is presized to the count read from the parcel. It stays mutable so
                // callers can change divList after it is restored.
                val out: MutableList<PerformanceDivKotlin> = ArrayList<PerformanceDivKotlin>(listCount)
                for (i: Int in 0 until listCount) {
                    // The nested call consumes one child's complete layout, including that child's
                    // own nested lists, before returning. This leaves the parcel positioned at the
                    // next sibling or at the next field.
                    out.add(CREATOR.createFromParcel(parcel))
                }
                out
            }
            // The same flag, count and children pattern as divList, here for the list written
            // under the "subjects" position.
            val containsSubjectList: Boolean = parcel.readInt() != 0
            val superDivList: MutableList<PerformanceDivKotlin>? = if (!containsSubjectList) null else {
                val listCount: Int = parcel.readInt()
                val out: MutableList<PerformanceDivKotlin> = ArrayList<PerformanceDivKotlin>(listCount)
                for (i: Int in 0 until listCount) {
                    out.add(CREATOR.createFromParcel(parcel))
                }
                out
            }
            val containsTopicList: Boolean = parcel.readInt() != 0
            val topicList: MutableList<PerformanceDivKotlin>? = if (!containsTopicList) null else {
                val listCount: Int = parcel.readInt()
                val out: MutableList<PerformanceDivKotlin> = ArrayList<PerformanceDivKotlin>(listCount)
                for (i: Int in 0 until listCount) {
                    out.add(CREATOR.createFromParcel(parcel))
                }
                out
            }
            val containsSkillList: Boolean = parcel.readInt() != 0
            val skillList: MutableList<PerformanceDivKotlin>? = if (!containsSkillList) null else {
                val listCount: Int = parcel.readInt()
                val out: MutableList<PerformanceDivKotlin> = ArrayList<PerformanceDivKotlin>(listCount)
                for (i: Int in 0 until listCount) {
                    out.add(CREATOR.createFromParcel(parcel))
                }
                out
            }
            val containsPassageList: Boolean = parcel.readInt() != 0
            val passageTypeList: MutableList<PerformanceDivKotlin>? = if (!containsPassageList) null else {
                val listCount: Int = parcel.readInt()
                val out: MutableList<PerformanceDivKotlin> = ArrayList<PerformanceDivKotlin>(listCount)
                for (i: Int in 0 until listCount) {
                    out.add(CREATOR.createFromParcel(parcel))
                }
                out
            }
            val questionCount: Int = parcel.readInt()
            val usedQuestionCount: Int = parcel.readInt()
            val distinctCorrectCount: Int = parcel.readInt()
            val distinctIncorrectCount: Int = parcel.readInt()
            val distinctOmittedCount: Int = parcel.readInt()
            val sequenceId: Int = parcel.readInt()
            // A zero flag gives null. Otherwise DistinctCountKotlin.CREATOR reads the object that
            // its own writeToParcel wrote at this point.
            val tbs: DistinctCountKotlin? = if (parcel.readInt() == 0) null else {
                DistinctCountKotlin.CREATOR.createFromParcel(parcel)
            }
            val tbsNoResearch: DistinctCountKotlin? = if (parcel.readInt() == 0) null else {
                DistinctCountKotlin.CREATOR.createFromParcel(parcel)
            }
            val mcq: DistinctCountKotlin? = if (parcel.readInt() == 0) null else {
                DistinctCountKotlin.CREATOR.createFromParcel(parcel)
            }
            val tbsAicpa: DistinctCountKotlin? = if (parcel.readInt() == 0) null else {
                DistinctCountKotlin.CREATOR.createFromParcel(parcel)
            }
            val mcqAicpa: DistinctCountKotlin? = if (parcel.readInt() == 0) null else {
                DistinctCountKotlin.CREATOR.createFromParcel(parcel)
            }
            val setBased: DistinctCountKotlin? = if (parcel.readInt() == 0) null else {
                DistinctCountKotlin.CREATOR.createFromParcel(parcel)
            }
            // These strings are read here, between setBased and wc, to mirror the write order.
            val weightScored: String? = parcel.readString()
            val totalWeight: String? = parcel.readString()
            val wc: DistinctCountKotlin? = if (parcel.readInt() == 0) null else {
                DistinctCountKotlin.CREATOR.createFromParcel(parcel)
            }

            // fullDistinctCountMap is not parcelled. The restored instance starts with no cached
            // map and builds one on first access from the counts read above.
            return PerformanceDivKotlin(
                divId = divId,
                divName = divName,
                incorrectCount = incorrectCount,
                omittedCount = omittedCount,
                correctCount = correctCount,
                isSuperDivision = isSuperDivision,
                isSectionHeading = isSectionHeading,
                isAnswerChange = isAnswerChange,
                avgTimeSpentName = avgTimeSpentName,
                user = userSpent,
                others = others,
                overallAverageTimeSpentUser = overallAverageTimeSpentUser,
                overallAverageTimeSpentOthers = overallAverageTimeSpentOthers,
                correctPercent = correctPercent,
                incorrectPercent = incorrectPercent,
                omittedPercent = omittedPercent,
                percentileRank = percentileRank,
                percentileRankTrailingLetters = percentileRankTrailingLetters,
                correctToIncorrect = correctToIncorrect,
                incorrectToCorrect = incorrectToCorrect,
                incorrectToIncorrect = incorrectToIncorrect,
                subjectId = subjectId,
                isSuperDivisionHeader = isSuperDivisionHeader,
                yourScore = yourScore,
                othersScore = otherScore,
                divList = divList,
                superDivList = superDivList,
                topics = topicList,
                skills = skillList,
                passageTypes = passageTypeList,
                questionCount = questionCount,
                usedQuestionCount = usedQuestionCount,
                distinctCorrectCount = distinctCorrectCount,
                distinctIncorrectCount = distinctIncorrectCount,
                distinctOmittedCount = distinctOmittedCount,
                sequenceId = sequenceId,
                tbs = tbs,
                tbsNoResearch = tbsNoResearch,
                mcq = mcq,
                tbsAicpa = tbsAicpa,
                mcqAicpa = mcqAicpa,
                setBased = setBased,
                weightScored = weightScored,
                totalWeight = totalWeight,
                wc = wc
            )
        }

        /**
         * This returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<PerformanceDivKotlin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformanceDivKotlin> = Creator()
    }
}
