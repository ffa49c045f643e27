/*
 * Holds one cumulative performance result that Gson fills from JSON through the SerializedName
 * mappings, and carries it between Android components as a Parcelable. Computed getters turn raw
 * integer flags and counts into booleans and rounded percentages. Paired accessors choose between
 * each statistic and its ExcludingCOMLEX twin using a single includeCOMLEXQs flag. writeToParcel
 * and CREATOR.createFromParcel are a hand-written pair: the reader takes values in exactly the
 * order the writer emits them, so adding, removing or moving a field on one side needs the same
 * change at the same position on the other. Nested lists and objects write and read themselves
 * through their own writeToParcel and CREATOR.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garritec.util.QbankEnums
import kotlin.math.roundToInt
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Any field left out of the JSON keeps its default: 0 for Ints and null for lists, objects and
 * strings.
 */
data class CumPerformanceResultKotlin(
    val qBankId: Int = 0,
    val blockId: Int = 0,

    @SerializedName("isSim")
    val isSimInt: Int = 0,

    @SerializedName("subjects")
    var superDivList: MutableList<PerformanceDivKotlin>? = null,

    @SerializedName("systems")
    var divList: MutableList<PerformanceDivKotlin>? = null,

    @SerializedName("topics")
    val topicsList: List<PerformanceDivKotlin>? = null,

    @SerializedName("competencyList")
    val clientNeedsList: MutableList<PerformanceDivKotlin>? = null,

    val skills: MutableList<PerformanceDivKotlin>? = null,
    val passageTypes: MutableList<PerformanceDivKotlin>? = null,

    val correctCount: Int = 0,
    val omittedCount: Int = 0,
    val incorrectCount: Int = 0,

    @SerializedName("correctToIncorrect")
    val correcttoincorrect: Int = 0,

    @SerializedName("inicorrectToIncorrect")
    val incorrecttoincorrect: Int = 0,

    @SerializedName("incorrectToCorrect")
    val incorrecttocorrect: Int = 0,

    var correctPercent: Int = 0,
    var incorrectPercent: Int = 0,
    var omittedPercent: Int = 0,

    var totalTestsCreated: Int = 0,
    var totalTestsCompleted: Int = 0,
    var totalTestsSuspended: Int = 0,

    @SerializedName("averageTimeSpent")
    val avgTimeSpent: Int = 0,

    val averagePercentileRank: PerformancePercentileRank? = null,
    val averagePercentileRankExcludingCOMLEX: PerformancePercentileRank? = null,

    var avgPercentileScore: Int = 0,
    var avgPercentileRank: Int = 0,
    var avgPercentileRankTrailingLetters: String? = null,

    var avgPercentileScoreExcludingCOMLEX: Int = 0,
    var avgPercentileRankExcludingCOMLEX: Int = 0,
    var avgPercentileRankTrailingLettersExcludingCOMLEX: String? = null,

    val userPercentileRank: PerformancePercentileRank? = null,
    val userPercentileRankExcludingCOMLEX: PerformancePercentileRank? = null,

    var overallPercentileScore: Int = 0,
    var overallPercentileRank: Int = 0,
    var overallPercentileRankTrailingLetters: String? = null,

    var overallPercentileScoreExcludingCOMLEX: Int = 0,
    var overallPercentileRankExcludingCOMLEX: Int = 0,
    var overallPercentileRankTrailingLettersExcludingCOMLEX: String? = null,

    val sectionId: Int = 0,

    val avgTimeSpentInSeconds: List<PerformanceAverageTimeSpent>? = null,
    val avgTimeSpentInSecondsExcludingCOMLEX: List<PerformanceAverageTimeSpent>? = null,

    @SerializedName("simScore")
    var simScores: SimScoreKotlin? = null,

    val averagePercentage: Int = 0,
    val sectionName: String? = null,
    var testType: QbankEnums.CpaTestType? = null,
    val testTypeId: Int = 0,

    val usedQuestionCount: Int = 0,
    @SerializedName("unUsedQuestionCount")
    var unusedQuestionCount: Int = 0,
    val totalQuestionCount: Int = 0,

    val testRecordId: Int = 0,

    val ngnSubjects: MutableList<PerformanceDivKotlin>? = null,
    val ngnSystems: MutableList<PerformanceDivKotlin>? = null,

    @SerializedName("ngnCompetencyList")
    val ngnClientNeeds: MutableList<PerformanceDivKotlin>? = null,

    val traditionalSubjects: MutableList<PerformanceDivKotlin>? = null,
    val traditionalSystems: MutableList<PerformanceDivKotlin>? = null,

    @SerializedName("traditionalCompetencyList")
    val traditionalClientNeeds: MutableList<PerformanceDivKotlin>? = null,

    val ngnUsedQuestionCount: Int = 0,
    val ngnUnUsedQuestionCount: Int = 0,
    val ngnTotalQuestionCount: Int = 0,

    val weightScored: Int = 0,
    val totalWeight: Int = 0,
    val testTypes: String? = null,
    val testSource: Int = 0,

    val catPerformance: CatPerformanceKotlin? = null,
    val weightScoredPercent: Int = 0
) : BaseBean(), Parcelable {

    // Any non-zero isSimInt counts as a simulation, so 1 and 2 both give true and only 0 gives
    // false.
    val isSim: Boolean
        get() = isSimInt != 0

    // True only when testSource equals the id returned by
    // QbankEnums.TestSource.Adaptive.getTestSourceId().
    val isAdaptiveTest: Boolean
        get() = testSource == QbankEnums.TestSource.Adaptive.getTestSourceId()

    // Rounds the used share to a whole percent but returns it as a Float. For example, 37 of 120
    // is 30.83, which rounds to 31 and returns 31f. The guard returns 0f for a zero or negative
    // total, so roundToInt never receives the NaN that 0/0 produces, which it would reject with an
    // exception.
    val usedQuestionPercent: Float get() {
        return if (totalQuestionCount > 0) {
            ((usedQuestionCount.toFloat() / totalQuestionCount) * 100f).roundToInt().toFloat()
        } else 0f
    }


    // Computed from unusedQuestionCount alone, not as 100 minus usedQuestionPercent, so the two
    // values need not add up to 100. With 1 used and 7 unused out of 8, 12.5 and 87.5 both round
    // up, giving 13 and 88.
    val unusedQuestionPercent: Float get() {
        return if (totalQuestionCount > 0) {
            ((unusedQuestionCount.toFloat() / totalQuestionCount) * 100f).roundToInt().toFloat()
        } else 0f
    }

    // Returns only the user value of the first entry in the selected list. It returns 0 when
    // avgTimeSpentInSeconds or the selected list is null or empty, or when the first entry's user
    // value is null. The emptiness guard looks at avgTimeSpentInSeconds whichever list
    // includeCOMLEXQs selects.
    fun avgUserTimeSpentInSecondsOrExcludingCOMLEX(includeCOMLEXQs: Boolean): Int {
        return if (!avgTimeSpentInSeconds.isNullOrEmpty()) {
            avgTimeSpentInSecondsOrExcludingCOMLEX(includeCOMLEXQs)?.firstOrNull()?.user ?: 0
        } else 0
    }

    // Follows the same rules as the user-time reader but returns the others value of the first
    // entry. It returns 0 when avgTimeSpentInSeconds is null or empty, when the selected list is
    // empty, or when others is null.
    fun avgOthersTimeSpentInSecondsOrExcludingCOMLEX(includeCOMLEXQs: Boolean): Int {
        return if (!avgTimeSpentInSeconds.isNullOrEmpty()) {
            avgTimeSpentInSecondsOrExcludingCOMLEX(includeCOMLEXQs)?.firstOrNull()?.others ?: 0
        } else 0
    }

    // Shared by both time readers: true picks the full list and false picks the ExcludingCOMLEX
    // list. The result may be null, which the callers turn into 0.
    private fun avgTimeSpentInSecondsOrExcludingCOMLEX(includeCOMLEXQs: Boolean): List<PerformanceAverageTimeSpent>? {
        return if (includeCOMLEXQs) avgTimeSpentInSeconds else avgTimeSpentInSecondsExcludingCOMLEX
    }

    // This and the percentile accessors below follow one rule: true returns the plain field and
    // false returns its ExcludingCOMLEX counterpart, with no fallback. With includeCOMLEXQs false
    // and avgPercentileRankExcludingCOMLEX left at 0, it returns 0 even if avgPercentileRank is
    // 82.
    fun avgPercentileRankOrExcludingCOMLEX(includeCOMLEXQs: Boolean): Int {
        return if (includeCOMLEXQs) avgPercentileRank else avgPercentileRankExcludingCOMLEX
    }

    // Either field may be null, so callers must handle a null result whichever way the flag
    // points.
    fun avgPercentileRankTrailingLettersOrExcludingCOMLEX(includeCOMLEXQs: Boolean): String? {
        return if (includeCOMLEXQs) avgPercentileRankTrailingLetters else avgPercentileRankTrailingLettersExcludingCOMLEX
    }

    // Picks between the two stored average scores; nothing is recomputed here.
    fun avgPercentileScoreOrExcludingCOMLEX(includeCOMLEXQs: Boolean): Int {
        return if (includeCOMLEXQs) avgPercentileScore else avgPercentileScoreExcludingCOMLEX
    }

    // Same selection for the overall rank, which is stored separately from the average rank.
    fun overallPercentileRankOrExcludingCOMLEX(includeCOMLEXQs: Boolean): Int {
        return if (includeCOMLEXQs) overallPercentileRank else overallPercentileRankExcludingCOMLEX
    }

    // May return null from either field, as with the average trailing letters.
    fun overallPercentileRankTrailingLettersOrExcludingCOMLEX(includeCOMLEXQs: Boolean): String? {
        return if (includeCOMLEXQs) overallPercentileRankTrailingLetters else overallPercentileRankTrailingLettersExcludingCOMLEX
    }

    // Returns whichever overall score the flag selects, 0 if that field was never set.
    fun overallPercentileScoreOrExcludingCOMLEX(includeCOMLEXQs: Boolean): Int {
        return if (includeCOMLEXQs) overallPercentileScore else overallPercentileScoreExcludingCOMLEX
    }

    // Returning 0 states that the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Every nullable value is preceded by a 0/1 presence flag; lists also carry their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The wire format starts with these three ints; createFromParcel reads qBankId, blockId
        // and isSimInt first, in this order.
        dest.writeInt(qBankId)
        dest.writeInt(blockId)
        dest.writeInt(isSimInt)

        dest.writeInt(if (superDivList == null) 0 else 1)
        superDivList?.apply {
            // The size comes before the elements so the reader knows how many PerformanceDivKotlin
            // objects to rebuild. An empty non-null list writes flag 1 and size 0, and it reads
            // back as an empty list, not null.
            dest.writeInt(superDivList?.size ?: 0)
            for (div in superDivList!!) {
                // Each element writes its fields inline into the same parcel, so the reader
                // rebuilds it by calling PerformanceDivKotlin.CREATOR.createFromParcel directly,
                // as readListGeneric does.
                div.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (divList == null) 0 else 1)
        divList?.apply {
            dest.writeInt(divList?.size ?: 0)
            for (div in divList!!) {
                div.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (topicsList == null) 0 else 1)
        topicsList?.apply {
            // Although topicsList is declared as a read-only List, it is read back through
            // readListGeneric, which builds a MutableList of PerformanceDivKotlin.
            dest.writeInt(topicsList.size)
            for (topic in topicsList) {
                topic.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (clientNeedsList == null) 0 else 1)
        clientNeedsList?.apply {
            dest.writeInt(clientNeedsList?.size ?: 0)
            for (clientNeedsDiv in clientNeedsList!!) {
                clientNeedsDiv.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (skills == null) 0 else 1)
        skills?.apply {
            dest.writeInt(skills?.size ?: 0)
            for (differentDiv in skills!!) {
                differentDiv.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (passageTypes == null) 0 else 1)
        passageTypes?.apply {
            dest.writeInt(passageTypes?.size ?: 0)
            for (passageDiv in passageTypes!!) {
                passageDiv.writeToParcel(dest, flags)
            }
        }

        // Plain ints are written with no presence flag, so after a round trip a 0 from the server
        // cannot be told apart from a field that was missing.
        dest.writeInt(correctCount)
        dest.writeInt(omittedCount)
        dest.writeInt(incorrectCount)

        dest.writeInt(correcttoincorrect)
        dest.writeInt(incorrecttoincorrect)
        dest.writeInt(incorrecttocorrect)

        dest.writeInt(correctPercent)
        dest.writeInt(incorrectPercent)
        dest.writeInt(omittedPercent)

        dest.writeInt(totalTestsCreated)
        dest.writeInt(totalTestsCompleted)
        dest.writeInt(totalTestsSuspended)

        dest.writeInt(avgTimeSpent)

        // Single objects get a presence flag but no size; when the flag is 1, the object's own
        // fields follow immediately.
        dest.writeInt(if (averagePercentileRank == null) 0 else 1)
        averagePercentileRank?.apply {
            averagePercentileRank.writeToParcel(dest, flags)
        }

        dest.writeInt(if (averagePercentileRankExcludingCOMLEX == null) 0 else 1)
        averagePercentileRankExcludingCOMLEX?.apply {
            averagePercentileRankExcludingCOMLEX.writeToParcel(dest, flags)
        }

        dest.writeInt(avgPercentileScore)
        dest.writeInt(avgPercentileRank)
        // writeString accepts null and readString gives null back, so the nullable trailing-letter
        // strings need no separate flag.
        dest.writeString(avgPercentileRankTrailingLetters)

        dest.writeInt(avgPercentileScoreExcludingCOMLEX)
        dest.writeInt(avgPercentileRankExcludingCOMLEX)
        dest.writeString(avgPercentileRankTrailingLettersExcludingCOMLEX)

        dest.writeInt(if (userPercentileRank == null) 0 else 1)
        userPercentileRank?.apply {
            userPercentileRank.writeToParcel(dest, flags)
        }

        dest.writeInt(if (userPercentileRankExcludingCOMLEX == null) 0 else 1)
        userPercentileRankExcludingCOMLEX?.apply {
            userPercentileRankExcludingCOMLEX.writeToParcel(dest, flags)
        }

        dest.writeInt(overallPercentileScore)
        dest.writeInt(overallPercentileRank)
        dest.writeString(overallPercentileRankTrailingLetters)

        dest.writeInt(overallPercentileScoreExcludingCOMLEX)
        dest.writeInt(overallPercentileRankExcludingCOMLEX)
        dest.writeString(overallPercentileRankTrailingLettersExcludingCOMLEX)

        dest.writeInt(sectionId)

        // The time-spent lists use the same flag, size and elements layout, but the reader
        // rebuilds them with writetListGeneric as PerformanceAverageTimeSpent items.
        dest.writeInt(if (avgTimeSpentInSeconds == null) 0 else 1)
        avgTimeSpentInSeconds?.apply {
            dest.writeInt(avgTimeSpentInSeconds.size)
            for (time in avgTimeSpentInSeconds) {
                time.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (avgTimeSpentInSecondsExcludingCOMLEX == null) 0 else 1)
        avgTimeSpentInSecondsExcludingCOMLEX?.apply {
            dest.writeInt(avgTimeSpentInSecondsExcludingCOMLEX.size)
            for (time in avgTimeSpentInSecondsExcludingCOMLEX) {
                time.writeToParcel(dest, flags)
            }
        }

        // Inside apply, this is the non-null simScores, which writes itself. The reader rebuilds
        // it through parcelize's parcelableCreator instead of a named CREATOR.
        dest.writeInt(if (simScores == null) 0 else 1)
        simScores?.apply {
            this.writeToParcel(dest, flags)
        }

        dest.writeInt(averagePercentage)

        // sectionName has no flag and relies on writeString's null handling.
        dest.writeString(sectionName)

        dest.writeInt(if (testType == null) 0 else 1)
        testType?.apply {
            // Only the enum constant's name is written. The reader passes it to valueOf, which
            // throws IllegalArgumentException if no CpaTestType constant has that name. The flag
            // of 1 ensures a string follows, which the reader's !! depends on.
            dest.writeString(testType?.name)
        }

        dest.writeInt(testTypeId)

        dest.writeInt(usedQuestionCount)
        dest.writeInt(unusedQuestionCount)
        dest.writeInt(totalQuestionCount)

        dest.writeInt(testRecordId)

        // The six NGN and traditional lists are written as subjects, systems, then client needs
        // for NGN, then the same three for traditional. createFromParcel reads them in that same
        // sequence.
        dest.writeInt(if (ngnSubjects == null) 0 else 1)
        ngnSubjects?.apply {
            dest.writeInt(ngnSubjects.size)
            for (ngnSubject in ngnSubjects) {
                ngnSubject.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (ngnSystems == null) 0 else 1)
        ngnSystems?.apply {
            dest.writeInt(ngnSystems.size)
            for (ngnSystem in ngnSystems) {
                ngnSystem.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (ngnClientNeeds == null) 0 else 1)
        ngnClientNeeds?.apply {
            dest.writeInt(ngnClientNeeds.size)
            for (ngnClientNeed in ngnClientNeeds) {
                ngnClientNeed.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (traditionalSubjects == null) 0 else 1)
        traditionalSubjects?.apply {
            dest.writeInt(traditionalSubjects.size)
            for (traditionalSubject in traditionalSubjects) {
                traditionalSubject.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (traditionalSystems == null) 0 else 1)
        traditionalSystems?.apply {
            dest.writeInt(traditionalSystems.size)
            for (traditionalSystem in traditionalSystems) {
                traditionalSystem.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (traditionalClientNeeds == null) 0 else 1)
        traditionalClientNeeds?.apply {
            dest.writeInt(traditionalClientNeeds.size)
            for (traditionalClientNeed in traditionalClientNeeds) {
                traditionalClientNeed.writeToParcel(dest, flags)
            }
        }

        // The NGN question counts follow the six lists, ahead of the weight fields.
        dest.writeInt(ngnUsedQuestionCount)
        dest.writeInt(ngnUnUsedQuestionCount)
        dest.writeInt(ngnTotalQuestionCount)

        dest.writeInt(weightScored)
        dest.writeInt(totalWeight)

        // testTypes is a nullable string that uses writeString's null handling; it is separate
        // from the testType enum written above.
        dest.writeString(testTypes)

        dest.writeInt(testSource)

        // catPerformance writes its own fields when the flag is 1, and
        // CatPerformanceKotlin.CREATOR reads them back.
        dest.writeInt(if (catPerformance == null) 0 else 1)
        catPerformance?.apply {
            catPerformance.writeToParcel(dest, flags)
        }

        // This is the last value written, and createFromParcel reads weightScoredPercent last; new
        // fields must be added at matching positions on both sides.
        dest.writeInt(weightScoredPercent)

    }

    // Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
    // looks up when it rebuilds this Parcelable.
    companion object CREATOR : Parcelable.Creator<CumPerformanceResultKotlin> {
        override fun createFromParcel(parcel: Parcel): CumPerformanceResultKotlin {
            // The presence flag is read at the call site before this function runs, so the next
            // int is the size. When the flag is false, nothing more is read for this list.
            fun Parcel.readListGeneric(isreadNeeded: Boolean): MutableList<PerformanceDivKotlin>? {
                return if (!isreadNeeded) {
                    null
                } else {
                    val size = readInt()
                    // The initializer runs once per index, in order, and each run takes one
                    // element's fields from the parcel.
                    MutableList(size) {
                        PerformanceDivKotlin.CREATOR.createFromParcel(this)
                    }
                }
            }

            // Works like readListGeneric but builds a read-only List of
            // PerformanceAverageTimeSpent for the two time-spent fields.
            fun Parcel.writetListGeneric(isreadNeeded: Boolean): List<PerformanceAverageTimeSpent>? {
                return if (!isreadNeeded) {
                    null
                } else {
                    val size = readInt()
                    List(size) {
                        PerformanceAverageTimeSpent.CREATOR.createFromParcel(this)
                    }
                }
            }

            // Kotlin evaluates named arguments in the order written at the call site, not the
            // order of declaration, so this list is the read order and must mirror writeToParcel
            // step by step. For example, superDivList's argument reads its flag, size and elements
            // before divList's flag is read.
            return CumPerformanceResultKotlin(
                qBankId = parcel.readInt(),
                blockId = parcel.readInt(),
                isSimInt = parcel.readInt(),
                superDivList = parcel.readListGeneric(parcel.readInt() != 0),
                divList = parcel.readListGeneric(parcel.readInt() != 0),
                topicsList = parcel.readListGeneric(parcel.readInt() != 0),
                clientNeedsList = parcel.readListGeneric(parcel.readInt() != 0),
                skills = parcel.readListGeneric(parcel.readInt() != 0),
                passageTypes = parcel.readListGeneric(parcel.readInt() != 0),
                correctCount = parcel.readInt(),
                omittedCount = parcel.readInt(),
                incorrectCount = parcel.readInt(),
                correcttoincorrect = parcel.readInt(),
                incorrecttoincorrect = parcel.readInt(),
                incorrecttocorrect = parcel.readInt(),
                correctPercent = parcel.readInt(),
                incorrectPercent = parcel.readInt(),
                omittedPercent = parcel.readInt(),
                totalTestsCreated = parcel.readInt(),
                totalTestsCompleted = parcel.readInt(),
                totalTestsSuspended = parcel.readInt(),
                avgTimeSpent = parcel.readInt(),
                averagePercentileRank = if (parcel.readInt() == 0) {
                    // A flag of 0 means the writer wrote nothing for this object, so nothing is
                    // read and the next int belongs to the following field.
                    null
                } else {
                    PerformancePercentileRank.CREATOR.createFromParcel(parcel)
                },
                averagePercentileRankExcludingCOMLEX = if (parcel.readInt() == 0) {
                    null
                } else {
                    PerformancePercentileRank.CREATOR.createFromParcel(parcel)
                },
                avgPercentileScore = parcel.readInt(),
                avgPercentileRank = parcel.readInt(),
                avgPercentileRankTrailingLetters = parcel.readString(),
                avgPercentileScoreExcludingCOMLEX = parcel.readInt(),
                avgPercentileRankExcludingCOMLEX = parcel.readInt(),
                avgPercentileRankTrailingLettersExcludingCOMLEX = parcel.readString(),
                userPercentileRank = if (parcel.readInt() == 0) {
                    null
                } else {
                    PerformancePercentileRank.CREATOR.createFromParcel(parcel)
                },
                userPercentileRankExcludingCOMLEX = if (parcel.readInt() == 0) {
                    null
                } else {
                    PerformancePercentileRank.CREATOR.createFromParcel(parcel)
                },
                overallPercentileScore = parcel.readInt(),
                overallPercentileRank = parcel.readInt(),
                overallPercentileRankTrailingLetters = parcel.readString(),
                overallPercentileScoreExcludingCOMLEX = parcel.readInt(),
                overallPercentileRankExcludingCOMLEX = parcel.readInt(),
                overallPercentileRankTrailingLettersExcludingCOMLEX = parcel.readString(),
                sectionId = parcel.readInt(),
                avgTimeSpentInSeconds = parcel.writetListGeneric(parcel.readInt() != 0),
                avgTimeSpentInSecondsExcludingCOMLEX = parcel.writetListGeneric(parcel.readInt() != 0),
                simScores = if (parcel.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator finds SimScoreKotlin's creator for a type that does not
                    // expose its own CREATOR reference.
                    parcelableCreator<SimScoreKotlin>().createFromParcel(parcel)
                },
                averagePercentage = parcel.readInt(),
                sectionName = parcel.readString(),
                testType = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reading the name back needs a matching constant, or valueOf throws. The !!
                    // relies on the writer putting a non-null name after a flag of 1.
                    QbankEnums.CpaTestType.valueOf(parcel.readString()!!)
                },
                testTypeId = parcel.readInt(),
                usedQuestionCount = parcel.readInt(),
                unusedQuestionCount = parcel.readInt(),
                totalQuestionCount = parcel.readInt(),
                testRecordId = parcel.readInt(),
                ngnSubjects = parcel.readListGeneric(parcel.readInt() != 0),
                ngnSystems = parcel.readListGeneric(parcel.readInt() != 0),
                ngnClientNeeds = parcel.readListGeneric(parcel.readInt() != 0),
                traditionalSubjects = parcel.readListGeneric(parcel.readInt() != 0),
                traditionalSystems = parcel.readListGeneric(parcel.readInt() != 0),
                traditionalClientNeeds = parcel.readListGeneric(parcel.readInt() != 0),
                ngnUsedQuestionCount = parcel.readInt(),
                ngnUnUsedQuestionCount = parcel.readInt(),
                ngnTotalQuestionCount = parcel.readInt(),
                weightScored = parcel.readInt(),
                totalWeight = parcel.readInt(),
                testTypes = parcel.readString(),
                testSource = parcel.readInt(),
                catPerformance = if (parcel.readInt() == 0) {
                    null
                } else {
                    CatPerformanceKotlin.CREATOR.createFromParcel(parcel)
                },
                weightScoredPercent = parcel.readInt()
            )
        }

        /**
         * Android calls this to get a typed array of the requested size, with every slot null, to
         * fill with parcel contents.
         */
        override fun newArray(size: Int): Array<CumPerformanceResultKotlin?> {
            return arrayOfNulls(size)
        }
    }
}
