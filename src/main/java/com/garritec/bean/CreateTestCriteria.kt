/*
 * Holds the choices made when building a test and carries them between Android components through
 * a Parcel. writeToParcel flattens the fields in constructor order. It puts a 0/1 presence flag
 * before each nullable enum, collection and nested object. Creator.createFromParcel reads the
 * values back in that same sequence, so each value lands on the matching positional constructor
 * argument. Enums travel as their name and are restored with valueOf. The helpers at the end
 * derive the selected question modes and comma-separated source and target-type id strings from
 * questionModeIds and questionSource.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums.AbstractPoolTypeIdForCreateTest
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionTargetTypeId
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.TestMode
import com.garritec.util.QbankEnumsKotlin.Section

/**
 * bean for storing createTest criteria
 */
data class CreateTestCriteria constructor (var testSource: Int = 1, var testMode: TestMode? = null, var noOfQuestions: Int = 0,
                                      var superDivSelectedIds: String? = null, var subDivSelectedIds: String? = null, var systemIdsWithTopicIdsList: MutableList<SystemIdsWithTopicIds>? = null,
                                      var selectedClientNeedIds: String? = null, var selectedSkillIds: String? = null, var selectedPassageTypeIds: String? = null,
                                      var section: Section? = null, var selectedDifficultyLevel: MutableSet<String>? = null,
                                      var isAutoSelectMaxQuestion: Boolean = false, var isQuickTest: Boolean = false,
                                      var possibleQuestionCount: Int = 0,
                                      var clientNeedsSelectionCountMap: Map<Int, DivisionSelectionCount>? = null, var skillsSelectionCountMap: Map<Int, DivisionSelectionCount>? = null,
                                      var passageTypesSelectionCountMap: Map<Int, DivisionSelectionCount>? = null, var subjectDivisionSelectionCountMap: Map<Int, DivisionSelectionCount>? = null,
                                      var systemDivisionSelectionCountMap: Map<Int, DivisionSelectionCount>? = null, var systemWithTopicSelectionCountMap: Map<Int, MutableList<DivisionSelectionCount>>? = null,
                                      var questionType: QuestionTypeForCreateTest? = null,
                                      var questionSource : QuestionSource? = null,
                                      var abstractPoolType : AbstractPoolTypeIdForCreateTest? = null,
                                      var questionModeIds : String? = null,
                                      var questionCategory : QuestionCategory? = null,
                                      var isAllSystemSelected : Boolean = false,
                                      var syllabusId : Int = 0,
                                      var syllabusContentTypeId : Int = 0,
                                      var questionTargetTypeIds: Int = 0,
                                      var testName: String? = null,
                                      var isAdaptive: Boolean = false,
                                      var allottedTimeTypeId : Int = 0,
                                      var updateStudyTaskRequest: UpdateStudyTaskRequest? = null) : Parcelable {

    // The write order is the contract with Creator.createFromParcel. Any field added or moved must
    // change both places at the same position, or every later read is shifted and gets the wrong
    // value or type.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(testSource)

        // A null enum writes only the flag 0. A set enum writes 1 and then its name, so the reader
        // calls readString only after it has seen the flag.
        if (testMode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(testMode!!.name)
        }

        // Nullable plain strings go out without a flag, because Parcel's writeString and
        // readString carry null themselves.
        parcel.writeInt(noOfQuestions)
        parcel.writeString(superDivSelectedIds)
        parcel.writeString(subDivSelectedIds)

        // The layout is flag, size, then each element's own parcel form. An empty list writes 1,
        // 0, which keeps it apart from null (0). A list of two writes 1, 2, element, element. Each
        // element's writeToParcel must consume the same bytes its CREATOR reads back.
        if(systemIdsWithTopicIdsList == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(systemIdsWithTopicIdsList!!.size)
            systemIdsWithTopicIdsList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(selectedClientNeedIds)
        parcel.writeString(selectedSkillIds)
        parcel.writeString(selectedPassageTypeIds)

        if (section == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(section!!.name)
        }

        // The set is written as flag, size and each string. It is rebuilt as a mutableSetOf, so
        // its iteration order on the read side follows the order written here.
        if (selectedDifficultyLevel == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(selectedDifficultyLevel!!.size)
            selectedDifficultyLevel!!.forEach {
                parcel.writeString(it)
            }
        }

        // Booleans are stored as 1 or 0, and the reader turns them back with != 0.
        parcel.writeInt(if(isAutoSelectMaxQuestion) 1 else 0)
        parcel.writeInt(if(isQuickTest) 1 else 0)
        parcel.writeInt(possibleQuestionCount)

        // Each count map uses flag, size and then, for every entry, the Int key followed by the
        // value's parcel form. Creator rebuilds it with put in the same key-then-value order.
        if(clientNeedsSelectionCountMap == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(clientNeedsSelectionCountMap!!.size)
            clientNeedsSelectionCountMap!!.forEach {
                parcel.writeInt(it.key)
                it.value!!.writeToParcel(parcel, flags)
            }
        }

        if(skillsSelectionCountMap == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(skillsSelectionCountMap!!.size)
            skillsSelectionCountMap!!.forEach {
                parcel.writeInt(it.key)
                it.value!!.writeToParcel(parcel, flags)
            }
        }

        if(passageTypesSelectionCountMap == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(passageTypesSelectionCountMap!!.size)
            passageTypesSelectionCountMap!!.forEach {
                parcel.writeInt(it.key)
                it.value!!.writeToParcel(parcel, flags)
            }
        }

        if(subjectDivisionSelectionCountMap == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(subjectDivisionSelectionCountMap!!.size)
            subjectDivisionSelectionCountMap!!.forEach {
                parcel.writeInt(it.key)
                it.value!!.writeToParcel(parcel, flags)
            }
        }

        if(systemDivisionSelectionCountMap == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(systemDivisionSelectionCountMap!!.size)
            systemDivisionSelectionCountMap!!.forEach {
                parcel.writeInt(it.key)
                it.value!!.writeToParcel(parcel, flags)
            }
        }

        // Each entry writes its key, its list size and then the elements. For example, {3: [a, b]}
        // writes 1, 1, 3, 2, a, b.
        if(systemWithTopicSelectionCountMap == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(systemWithTopicSelectionCountMap!!.size)
            systemWithTopicSelectionCountMap!!.forEach {
                parcel.writeInt(it.key)
                parcel.writeInt(it.value.size)
                it.value.forEach {
                    it!!.writeToParcel(parcel, flags)
                }
            }
        }

        // These enums use the same flag-plus-name scheme as testMode. valueOf on the read side
        // throws if a name no longer matches a constant.
        if (questionType == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(questionType!!.name)
        }
        if (questionSource == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(questionSource!!.name)
        }
        if (abstractPoolType == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(abstractPoolType!!.name)
        }

        // questionModeIds is a comma-separated id string, which isQuestionModeSelected and
        // selectedQuestionModes read below.
        parcel.writeString(questionModeIds)

        if (questionCategory == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(questionCategory!!.name)
        }
        parcel.writeInt(if(isAllSystemSelected) 1 else 0)
        parcel.writeInt(syllabusId)
        parcel.writeInt(syllabusContentTypeId)
        parcel.writeInt(questionTargetTypeIds)
        parcel.writeString(testName)
        parcel.writeInt(if(isAdaptive) 1 else 0)
        parcel.writeInt(allottedTimeTypeId)
        // The nested request goes last. Its own writeToParcel must pair exactly with
        // UpdateStudyTaskRequest.CREATOR.
        if(updateStudyTaskRequest == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            updateStudyTaskRequest!!.writeToParcel(parcel, flags)
        }
    }

    // Returns 0, so no special contents such as file descriptors are flagged.
    override fun describeContents(): Int {
        return 0
    }

    // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable mechanism
    // looks for it.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateTestCriteria> = Creator()
    }

    class Creator : Parcelable.Creator<CreateTestCriteria> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the reads below run in exactly
         * the order writeToParcel wrote. Each conditional reads its presence flag before reading
         * the payload.
         */
        override fun createFromParcel(parcel: Parcel): CreateTestCriteria {
            return CreateTestCriteria(
                    parcel.readInt(),
                    if(parcel.readInt()== 0) null else TestMode.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else ArrayList<SystemIdsWithTopicIds>().apply {
                            // List(n) calls the builder n times in sequence, reading one element
                            // per call, and addAll then copies them into the ArrayList.
                            addAll(List(parcel.readInt()) {
                                SystemIdsWithTopicIds.CREATOR.createFromParcel(parcel)}
                            )
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Section.valueOf(parcel.readString()),
                    if(parcel.readInt()== 0) null else mutableSetOf<String>().apply { repeat(parcel.readInt()) {add(parcel.readString())} },
                    parcel.readInt() !=0,
                    parcel.readInt() !=0,
                    parcel.readInt(),
                    if(parcel.readInt() == 0) null else mutableMapOf<Int, DivisionSelectionCount>().apply { repeat (parcel.readInt()) {put(parcel.readInt(), DivisionSelectionCount.CREATOR.createFromParcel(parcel))}},
                    if(parcel.readInt() == 0) null else mutableMapOf<Int, DivisionSelectionCount>().apply { repeat (parcel.readInt()) {put(parcel.readInt(), DivisionSelectionCount.CREATOR.createFromParcel(parcel))}},
                    if(parcel.readInt() == 0) null else mutableMapOf<Int, DivisionSelectionCount>().apply { repeat (parcel.readInt()) {put(parcel.readInt(), DivisionSelectionCount.CREATOR.createFromParcel(parcel))}},
                    if(parcel.readInt() == 0) null else mutableMapOf<Int, DivisionSelectionCount>().apply { repeat (parcel.readInt()) {put(parcel.readInt(), DivisionSelectionCount.CREATOR.createFromParcel(parcel))}},
                    if(parcel.readInt() == 0) null else mutableMapOf<Int, DivisionSelectionCount>().apply { repeat (parcel.readInt()) {put(parcel.readInt(), DivisionSelectionCount.CREATOR.createFromParcel(parcel))}},
                    if(parcel.readInt() == 0) null else mutableMapOf<Int, MutableList<DivisionSelectionCount>>().apply { repeat (parcel.readInt()) {put(parcel.readInt(), DivisionSelectionCount.CREATOR.let { creator ->  mutableListOf<DivisionSelectionCount>().apply{ repeat(parcel.readInt()) {add(creator.createFromParcel(parcel)) } } })}},
                    if (parcel.readInt() == 0) null else QuestionTypeForCreateTest.valueOf(parcel.readString()),
                    if (parcel.readInt() == 0) null else QuestionSource.valueOf(parcel.readString()),
                    if (parcel.readInt() == 0) null else AbstractPoolTypeIdForCreateTest.valueOf(parcel.readString()),
                    parcel.readString(),
                    if(parcel.readInt()== 0) null else QuestionCategory.valueOf(parcel.readString()),
                    parcel.readInt()!=0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() !=0,
                    parcel.readInt(),
                    if(parcel.readInt() == 0) null else UpdateStudyTaskRequest.CREATOR.createFromParcel(parcel))
        }
        /**
         * Supplies an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<CreateTestCriteria?> {
            return arrayOfNulls(size)
        }
    }

    // If updateStudyTaskRequest has at least one task criteria entry, the first entry alone
    // decides. The return inside run exits the function, so questionModeIds is ignored. In that
    // entry, null questionModes gives false because of the == true check. Without a request or
    // with an empty criteria list, the check falls through to a text search: questionModeIds "2,3"
    // with a mode id of 3 returns true.
    fun isQuestionModeSelected(questionMode : QuestionMode): Boolean {
        updateStudyTaskRequest?.taskCriterias?.firstOrNull()?.run {
            return questionModes?.contains(questionMode.questionModeId) == true
        }

        return questionModeIds?.contains(questionMode.questionModeId.toString()) == true
    }

    // Splits the id string on commas and drops blank pieces, so "1,2," yields modes for 1 and 2.
    // Each piece goes through toInt, so a non-numeric piece throws NumberFormatException. A null
    // questionModeIds gives an empty list.
    val selectedQuestionModes: List<QuestionMode> get() {
        return questionModeIds?.split(",")?.filter { it.isNotBlank() }?.map {
            CommonUtils.getQuestionMode(it.toInt())
        } ?: emptyList()
    }

    // ALL produces both individual source ids joined by a comma. Either individual source produces
    // just its own id. Any other source, including null, produces an empty string.
    fun parseQuestionIdsForCreateTest(): String {
        return when {
            questionSource == QuestionSource.ALL -> "${QuestionSource.UWORLD.questionSourceId},${QuestionSource.AICPA.questionSourceId}"
            questionSource == QuestionSource.UWORLD || questionSource == QuestionSource.AICPA -> "" + questionSource?.questionSourceId
            else -> ""
        }
    }

    // ALL produces the test-bank and lesson-assessment target ids joined by a comma.
    // LESSON_ASSESSMENT produces only its id. Every other source, null included, falls back to the
    // test-bank id.
    fun parseQuestionTargetTypeIdsCreateTest(): String {
        return when {
            questionSource == QuestionSource.ALL -> "${QuestionTargetTypeId.TEST_BANK.targetTypeId},${QuestionTargetTypeId.LESSON_ASSESSMENT.targetTypeId}"
            questionSource == QuestionSource.LESSON_ASSESSMENT -> "" + QuestionTargetTypeId.LESSON_ASSESSMENT.targetTypeId
            else -> "" + QuestionTargetTypeId.TEST_BANK.targetTypeId
        }
    }
}
