/*
 * Turns server responses for a question bank into the derived fields the rest of the app reads.
 * These are percentile fields on performance results, per-division and per-section difficulty
 * count maps, section maps with subject totals, and lecture file maps. Each public function
 * changes the objects passed in, and parseSystemMap also returns a section-presence map. Division
 * parsing always goes through getQuestionDifficultyLevelCountsForDivision. That function turns
 * each count-details object into maps keyed by question type, and for some banks by question
 * source, using the getDifficultyLevelCounts and getCounts overloads to sum per-mode counts.
 * Lecture parsing walks from super divisions to lectures, and then through each lecture's file
 * list.
 */
package com.garritec.util

import com.garritec.bean.CumPerformanceResultKotlin
import com.garritec.bean.DifficultyLevelCounts
import com.garritec.bean.Division
import com.garritec.bean.DivisionsList
import com.garritec.bean.Lecture
import com.garritec.bean.LectureFileDetails
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.QuestionModeCounts
import com.garritec.bean.QuestionsOrAbstractCountDetails
import com.garritec.bean.Section
import com.garritec.extensions.orZero
import com.garritec.util.QbankEnums.AbstractPoolTypeIdForCreateTest.FULL_LENGTH
import com.garritec.util.QbankEnums.CpaTestType
import com.garritec.util.QbankEnums.DivisionTypeEnums
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionMode.CORRECT
import com.garritec.util.QbankEnums.QuestionMode.INCORRECT
import com.garritec.util.QbankEnums.QuestionMode.MARKED
import com.garritec.util.QbankEnums.QuestionMode.OMITTED
import com.garritec.util.QbankEnums.QuestionMode.UNUSED
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionSource.AICPA
import com.garritec.util.QbankEnums.QuestionSource.LESSON_ASSESSMENT
import com.garritec.util.QbankEnums.QuestionSource.TEST_BANK
import com.garritec.util.QbankEnums.QuestionSource.UWORLD
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_1
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_2
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_3
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.getQuestionTypeByDesc
import com.garritec.util.QbankEnums.TopLevelProduct

/**
 * Holds no state; every public function works on the objects passed in, and parseSystemMap is the
 * only one that also returns a result.
 */
object RetrofitUtilsKotlin {

    /**
     * Copies the score, rank and trailing letters of the average and user percentile ranks
     * (also the ones excluding COMLEX) into the separate fields of the result.
     * Also sets the test type based on test type id.
     * @param performanceResult - Object which gets the separate fields for percentile score, rank and trailing letters.
     */
    fun parsePerformResult(performanceResult: CumPerformanceResultKotlin) {
        // Each of the four rank objects is copied only when present; when one is null, the
        // matching target fields keep whatever values they already had.
        val averagePercentileRank = performanceResult.averagePercentileRank
        averagePercentileRank?.let {
            performanceResult.avgPercentileScore = it.score
            performanceResult.avgPercentileRank = it.rank
            performanceResult.avgPercentileRankTrailingLetters = it.rankTrailingLetters
        }

        val userPercentileRank = performanceResult.userPercentileRank
        userPercentileRank?.let {
            performanceResult.overallPercentileScore = it.score
            performanceResult.overallPercentileRank = it.rank
            performanceResult.overallPercentileRankTrailingLetters = it.rankTrailingLetters
        }

        // parsing of fields related to percentile rank excluding COMLEX attempts
        val averagePercentileRankExcludingCOMLEX = performanceResult.averagePercentileRankExcludingCOMLEX
        // This block is independent of the two above, so the COMLEX-excluded fields can be filled
        // while the others stay as they were, or the reverse.
        averagePercentileRankExcludingCOMLEX?.let {
            performanceResult.avgPercentileScoreExcludingCOMLEX = it.score
            performanceResult.avgPercentileRankExcludingCOMLEX = it.rank
            performanceResult.avgPercentileRankTrailingLettersExcludingCOMLEX = it.rankTrailingLetters
        }

        val userPercentileRankExcludingCOMLEX= performanceResult.userPercentileRankExcludingCOMLEX
        userPercentileRankExcludingCOMLEX?.let {
            performanceResult.overallPercentileScoreExcludingCOMLEX = it.score
            performanceResult.overallPercentileRankExcludingCOMLEX = it.rank
            performanceResult.overallPercentileRankTrailingLettersExcludingCOMLEX = it.rankTrailingLetters
        }
        // Runs on every call, whatever the rank objects hold, so testType always follows
        // testTypeId.
        performanceResult.testType = CpaTestType.getTestType(performanceResult.testTypeId)
    }
    /**
     * Sets the avg & user percentile rank as a percentile rank & trailing letter.
     * For MCAT, adds lists of subjects to the relevant super divisions.
     * @param performResult - Object containing cumulative performance result for user.
     * @param topLevelProduct - Top level product of the qbank.
     */
    fun parseCumPerformanceResult(
        performResult: CumPerformanceResultKotlin, topLevelProduct: TopLevelProduct?
    ) {
        // Percentile fields are filled for every product; the division nesting below happens only
        // for MCAT.
        parsePerformResult(performResult)
        // Both lists must be present; if either is null, every super division keeps its existing
        // divList.
        if (topLevelProduct === TopLevelProduct.MCAT && performResult.divList != null && performResult.superDivList != null) {
            for (superDiv in performResult.superDivList!!) {
                // Each super division gets a new list of the divisions whose subjectId equals its
                // divId, so a super division with no match ends up with an empty list. Example:
                // divisions with subjectId 4, 4 and 7 give super division 4 a two-item list.
                superDiv.divList =
                    performResult.divList?.filter {superDiv.divId == it.subjectId}?.toMutableList()
            }
        }
    }

    /**
     * Creates and returns a map with key as section Id and value as true for every section that has a division.
     * The value for the ALL section tells whether the list is not empty.
     * Also adds the difficulty level count maps to each division.
     * @param subDivArray - list of divisions for which map needs to be created.
     * @return - Key as section Id and value as true or false, or null when subDivArray is null.
     */
    fun parseSystemMap(
        subDivArray: ArrayList<Division>?,
        qBankId: Int
    ): Map<Int, Boolean>? {
        // A null input yields null rather than an empty map, so callers can tell a missing list
        // from an empty one.
        if (subDivArray == null) { // check for error condition
            return null
        }

        val systemsMap: MutableMap<Int, Boolean> =
            mutableMapOf()
        // The ALL entry is always present: false for an empty list, true otherwise.
        systemsMap[QbankEnumsKotlin.Section.ALL.sectionId] =
            subDivArray.isNotEmpty()

        var division: Division
        for (listCount in subDivArray.indices) {
            division = subDivArray[listCount]
            // The flag mirrors whether an abstract pool type id is set; parseMainDivisionMap sets
            // and reads the same flag to pick the divisions that add to the unused abstract
            // totals.
            division.isHasAbstarctPoolType =  subDivArray[listCount].abstractPoolTypeId != null
            // Section id 0 is never added; any other id gets true once, and later divisions with
            // the same id leave the entry as is. Example: section ids 0, 2, 2, 5 give ALL, 2 and 5
            // as keys, all true.
            if (subDivArray[listCount].sectionId != 0 && !systemsMap.containsKey(subDivArray[listCount].sectionId)) {
                systemsMap[subDivArray[listCount].sectionId] = true
            }

            // add the difficulty level count maps to the division
            if (division.abstractCountDetails != null) {
                // Abstract counts are parsed before question counts, and each result goes to its
                // own map on the division.
                getQuestionDifficultyLevelCountsForDivision(
                    division,
                    division.abstractCountDetails!!,
                    true,
                    qBankId
                )
            }
            if (division.questionCountDetails != null) {
                getQuestionDifficultyLevelCountsForDivision(
                    division,
                    division.questionCountDetails!!,
                    false,
                    qBankId
                )
            }
        }
        return systemsMap
    }

    /**
     * Parses the question/abstract counts for a subject/division.
     * Assuming that there would not be both calc,mcq as non-null object.
     * @param division The division object.
     * @param questionsOrAbstractCountDetails The object containing counts.
     * @param isAsbtract Whether the parsing is required for abstract or not.
     */
    private fun getQuestionDifficultyLevelCountsForDivision(
        division: Division,
        questionsOrAbstractCountDetails: QuestionsOrAbstractCountDetails,
        isAsbtract: Boolean,
        qBankId: Int
    ) {
        // A LinkedHashMap keeps question types in the order the branches below add them.
        val questionLevelCountMap =
            LinkedHashMap<QuestionTypeForCreateTest, DifficultyLevelCounts?>()
        // Filled only in the question-source section at the end, and only when the bank uses
        // question sources.
        val questionLevelCountMapFromQuestionSource =
            LinkedHashMap<QuestionSource, Map<QuestionTypeForCreateTest, DifficultyLevelCounts?>>()
        // All sub-counts are read up front; the branch order below decides which of them are used.
        val calcQuestionsCounts = questionsOrAbstractCountDetails.calcCount
        val mcqCount = questionsOrAbstractCountDetails.mcqCount
        val ngnCount = questionsOrAbstractCountDetails.ngn
        val setBasedCount = questionsOrAbstractCountDetails.setBasedCount

        // The branches are exclusive and checked in order: calc counts win over mcq, mcq over ngn,
        // ngn over set-based. Only when all four are null do the details count as a single TYPE_0
        // entry.
        if (calcQuestionsCounts != null) {
            questionLevelCountMap[getQuestionTypeByDesc("calc")] =
                getDifficultyLevelCounts(
                    calcQuestionsCounts,
                    isAsbtract
                )
            // noCalc is read only inside the calc branch, so noCalc counts sent without calc
            // counts are never added.
            val noCalcQuestionsCounts = questionsOrAbstractCountDetails.noCalcCount
            if (noCalcQuestionsCounts != null) {
                questionLevelCountMap[getQuestionTypeByDesc("noCalc")] =
                    getDifficultyLevelCounts(
                        noCalcQuestionsCounts,
                        isAsbtract
                    )
            }
        } else if (mcqCount != null) {
            // In the mcq branch each further count object is added only when present, so the map
            // holds just the types the server sent.
            questionLevelCountMap[getQuestionTypeByDesc(
                "mcq"
            )] = getDifficultyLevelCounts(mcqCount, isAsbtract)
            val tbsCount =
                questionsOrAbstractCountDetails.tbsCount
            if (tbsCount != null) {
                questionLevelCountMap[getQuestionTypeByDesc(
                    "tbs"
                )] = getDifficultyLevelCounts(tbsCount, isAsbtract)
            }
            val wcCount = questionsOrAbstractCountDetails.wcCount
            if (wcCount != null) {
                questionLevelCountMap[getQuestionTypeByDesc(
                    "wc"
                )] = getDifficultyLevelCounts(wcCount, isAsbtract)
            }
            val tbsNoResearchCount =
                questionsOrAbstractCountDetails.tbsNoresearchCount
            if (tbsNoResearchCount != null) {
                questionLevelCountMap[getQuestionTypeByDesc(
                    "tbs_no_research"
                )] = getDifficultyLevelCounts(tbsNoResearchCount, isAsbtract)
            }
            val aicpaMcqCount = questionsOrAbstractCountDetails.aicpaMcqCount
            if (aicpaMcqCount != null) {
                questionLevelCountMap[getQuestionTypeByDesc(
                    "AICPA_MCQ"
                )] = getDifficultyLevelCounts(aicpaMcqCount, isAsbtract)
            }
            val aicpaTbsCount =
                questionsOrAbstractCountDetails.aicpaTbsCount
            if (aicpaTbsCount != null) {
                questionLevelCountMap[getQuestionTypeByDesc(
                    "AICPA_TBS"
                )] = getDifficultyLevelCounts(aicpaTbsCount, isAsbtract)
            }
            val lessonAssessmentMCQCount =
                questionsOrAbstractCountDetails.lessonAssessmentMCQ
            if (lessonAssessmentMCQCount != null) {
                questionLevelCountMap[getQuestionTypeByDesc(
                    "lesson_Assessment_MCQ"
                )] = getDifficultyLevelCounts(lessonAssessmentMCQCount, isAsbtract)
            }
            val lessonAssessmentWC =
                questionsOrAbstractCountDetails.lessonAssessmentWC
            if (lessonAssessmentWC != null) {
                questionLevelCountMap[getQuestionTypeByDesc(
                    "lesson_Assessment_WC"
                )] = getDifficultyLevelCounts(lessonAssessmentWC, isAsbtract)
            }
            val lessonAssessmentTBS =
                questionsOrAbstractCountDetails.lessonAssessmentTBS
            if (lessonAssessmentTBS != null) {
                questionLevelCountMap[getQuestionTypeByDesc(
                    "lesson_Assessment_TBS"
                )] = getDifficultyLevelCounts(lessonAssessmentTBS, isAsbtract)
            }
            // Set-based counts are added here alongside mcq; the separate set-based branch below
            // is reached only when calc, mcq and ngn counts are all absent.
            if (setBasedCount != null) {
                questionLevelCountMap[getQuestionTypeByDesc(
                    "set_based"
                )] = getDifficultyLevelCounts(setBasedCount, isAsbtract)
            }
        } else if (ngnCount != null) {
            // For ngn, the top-level difficulty counts of the details object are treated as the
            // non-ngn part.
            val ngnDifficultyLevelCount = getDifficultyLevelCounts(ngnCount, isAsbtract)
            val nonNgDifficultyLevelCount = getDifficultyLevelCounts(
                questionsOrAbstractCountDetails,
                isAsbtract
            )
            questionLevelCountMap[getQuestionTypeByDesc(
                "ngn"
            )] = ngnDifficultyLevelCount
            questionLevelCountMap[QuestionTypeForCreateTest.TYPE_5] =
                nonNgDifficultyLevelCount
            // TYPE_0 is the sum of the two parts per difficulty and mode. Example: ngn easy unused
            // 3 and non-ngn easy unused 5 give TYPE_0 easy unused 8. The summed object carries no
            // passage id lists.
            questionLevelCountMap[QuestionTypeForCreateTest.TYPE_0] =
                getDifficultyLevelCounts(
                    (
                            listOf(
                                ngnDifficultyLevelCount,
                                nonNgDifficultyLevelCount
                            )
                            )
                )
        } else if (setBasedCount != null) {
            // Abstracts keep only the set-based counts, while questions also get the individual
            // part and a summed TYPE_0.
            if (isAsbtract) {
                questionLevelCountMap[QuestionTypeForCreateTest.TYPE_7] =
                    getDifficultyLevelCounts(setBasedCount, true)
            } else {
                // Here the top-level counts of the details object stand for individual questions,
                // as the non-ngn part does in the ngn branch.
                val nonSetCount =
                    getDifficultyLevelCounts(questionsOrAbstractCountDetails, false)
                val setCount = getDifficultyLevelCounts(setBasedCount, false)
                questionLevelCountMap[QuestionTypeForCreateTest.TYPE_INDIVIDUAL] =
                    nonSetCount
                questionLevelCountMap[QuestionTypeForCreateTest.TYPE_7] = setCount
                questionLevelCountMap[QuestionTypeForCreateTest.TYPE_0] =
                    getDifficultyLevelCounts((listOf(setCount, nonSetCount)))
            }
        } else {
            // With no typed sub-counts, the details object's own counts become TYPE_0, with
            // passage id lists when parsing abstracts.
            questionLevelCountMap[QuestionTypeForCreateTest.TYPE_0] =
                getDifficultyLevelCounts(questionsOrAbstractCountDetails, isAsbtract)
        }

        // Each call replaces the whole map for its kind, so reparsing a division drops types that
        // are no longer sent.
        if (isAsbtract) {
            division.abstractLevelCountMap = questionLevelCountMap
        } else {
            division.questionLevelCountMap = questionLevelCountMap
        }

        // Question-source maps are built from the type map above, so they only reflect types that
        // the chosen branch added. A missing type reads as null, and listOfNotNull drops it.
        if (CommonUtils.hasQuestionSource(qBankId)) {
            //populate questionLevelCountMapFromQuestionSource
            if (questionsOrAbstractCountDetails.aicpaMcqCount != null || questionsOrAbstractCountDetails.aicpaTbsCount != null) {
                // The ALL source always gets an entry here, because the list overload returns a
                // non-null object even when both inputs are null; its maps are then empty.
                // Example: mcq easy all 10 and AICPA_MCQ easy all 4 give ALL TYPE_1 easy all 14.
                setQuestionLevelCountMap(
                    questionLevelCountMapFromQuestionSource,
                    QuestionSource.ALL,
                    TYPE_1,
                    getDifficultyLevelCounts(
                        listOfNotNull(
                            questionLevelCountMap[getQuestionTypeByDesc("mcq")],
                            questionLevelCountMap[getQuestionTypeByDesc("AICPA_MCQ")]
                        )
                    ),
                    TYPE_2,
                    getDifficultyLevelCounts(
                        listOfNotNull(
                            questionLevelCountMap[getQuestionTypeByDesc("tbs")],
                            questionLevelCountMap[getQuestionTypeByDesc("AICPA_TBS")]
                        )
                    )
                )
                // UWORLD and AICPA each keep their own unsummed counts, and
                // setQuestionLevelCountMap skips either source when both of its types are absent.
                setQuestionLevelCountMap(
                    questionLevelCountMapFromQuestionSource,
                    UWORLD,
                    TYPE_1,
                    questionLevelCountMap[getQuestionTypeByDesc("mcq")],
                    TYPE_2,
                    questionLevelCountMap[getQuestionTypeByDesc("tbs")]
                )
                setQuestionLevelCountMap(
                    questionLevelCountMapFromQuestionSource,
                    AICPA,
                    TYPE_1,
                    questionLevelCountMap[getQuestionTypeByDesc("AICPA_MCQ")],
                    TYPE_2,
                    questionLevelCountMap[getQuestionTypeByDesc("AICPA_TBS")]
                )
                division.setQuestionLevelCountMapFromQuestionSource(
                    questionLevelCountMapFromQuestionSource
                )
            }

            // When this block runs after the AICPA block, both write into the same map, so the ALL
            // entry from the AICPA block is replaced by this one.
            if (questionsOrAbstractCountDetails.lessonAssessmentMCQ != null || questionsOrAbstractCountDetails.lessonAssessmentWC != null || questionsOrAbstractCountDetails.lessonAssessmentTBS != null) {
                // The second question type depends on whether any wc counts exist, plain or lesson
                // assessment. Otherwise the tbs types fill it. Example: wcCount present and no
                // lesson WC gives TYPE_3 with only the wc counts summed into ALL.
                val (descForScientificQuestion, descForLessonAssessment, questionTypeForCreateTest) = if (questionsOrAbstractCountDetails.lessonAssessmentWC != null || questionsOrAbstractCountDetails.wcCount != null) {
                    Triple(
                        "wc",
                        "lesson_Assessment_WC",
                        TYPE_3
                    )
                } else {
                    Triple(
                        "tbs",
                        "lesson_Assessment_TBS",
                        TYPE_2
                    )
                }

                setQuestionLevelCountMap(
                    questionLevelCountMapFromQuestionSource,
                    QuestionSource.ALL,
                    TYPE_1,
                    getDifficultyLevelCounts(
                        listOfNotNull(
                            questionLevelCountMap[getQuestionTypeByDesc("mcq")],
                            questionLevelCountMap[getQuestionTypeByDesc("lesson_Assessment_MCQ")]
                        )
                    ),
                    questionTypeForCreateTest,
                    getDifficultyLevelCounts(
                        listOfNotNull(
                            questionLevelCountMap[getQuestionTypeByDesc(descForScientificQuestion)],
                            questionLevelCountMap[getQuestionTypeByDesc(descForLessonAssessment)]
                        )
                    )
                )
                // TEST_BANK gets the plain mcq counts and the chosen second type;
                // LESSON_ASSESSMENT gets the lesson assessment counts of the same two types.
                setQuestionLevelCountMap(
                    questionLevelCountMapFromQuestionSource,
                    TEST_BANK,
                    TYPE_1,
                    questionLevelCountMap[getQuestionTypeByDesc("mcq")],
                    questionTypeForCreateTest,
                    questionLevelCountMap[getQuestionTypeByDesc(descForScientificQuestion)]
                )
                setQuestionLevelCountMap(
                    questionLevelCountMapFromQuestionSource,
                    LESSON_ASSESSMENT,
                    TYPE_1,
                    questionLevelCountMap[getQuestionTypeByDesc("lesson_Assessment_MCQ")],
                    questionTypeForCreateTest,
                    questionLevelCountMap[getQuestionTypeByDesc(descForLessonAssessment)]
                )
                division.setQuestionLevelCountMapFromQuestionSource(
                    questionLevelCountMapFromQuestionSource
                )
            }
        }
    }


    /**
     * Puts the counts of both question types for the given question source, unless both counts are null.
     */
    private fun setQuestionLevelCountMap(
        questionLevelCountMapFromQuestionSource: MutableMap<QuestionSource, Map<QuestionTypeForCreateTest, DifficultyLevelCounts?>>,
        src: QuestionSource,
        type1: QuestionTypeForCreateTest,
        levelCount1: DifficultyLevelCounts?,
        type2: QuestionTypeForCreateTest,
        levelCount2: DifficultyLevelCounts?
    ) {
        // A source with at least one non-null count gets both types as keys, with a null count
        // kept as a null value. Otherwise any earlier entry for that source is left unchanged.
        if (levelCount1 != null || levelCount2 != null) {
            questionLevelCountMapFromQuestionSource[src] = LinkedHashMap<QuestionTypeForCreateTest, DifficultyLevelCounts?>().apply {
                put(type1, levelCount1)
                put(type2, levelCount2)
            }
        }
    }

    /**
     * Accumulates the Difficulty Level Counts for a List of Difficulty Level Counts.
     * @param difficultyLevelCountsList List of DifficultyLevelCounts
     * @return DifficultyLevelCounts
     */
    private fun getDifficultyLevelCounts(difficultyLevelCountsList: List<DifficultyLevelCounts?>): DifficultyLevelCounts? {
        // Null list items and null difficulty maps are skipped, so an empty or all-null list still
        // returns an object whose three maps are empty rather than null.
        val easyQuestionCountsObjects: MutableList<Map<String, Int>> =
            ArrayList<Map<String, Int>>()
        val mediumQuestionCountsObjects: MutableList<Map<String, Int>> =
            ArrayList<Map<String, Int>>()
        val highQuestionCountsObjects: MutableList<Map<String, Int>> =
            ArrayList<Map<String, Int>>()

        for (levelCount in difficultyLevelCountsList) {
            levelCount?.easyQuestionsCountsObject?.let { easyQuestionCountsObjects.add(it) }
            levelCount?.mediumQuestionsCountsObject?.let { mediumQuestionCountsObjects.add(it) }
            levelCount?.highQuestionsCountsObject?.let { highQuestionCountsObjects.add(it) }
        }

        // Only the count maps are set; passage id lists from the inputs are not carried over.
        return DifficultyLevelCounts().apply {
            easyQuestionsCountsObject = getCounts(easyQuestionCountsObjects)
            mediumQuestionsCountsObject = getCounts(mediumQuestionCountsObjects)
            highQuestionsCountsObject = getCounts(highQuestionCountsObjects)
        }
    }

    /**
     * Sums the counts of each question mode over the given maps.
     */
    private fun getCounts(questionModeCounts: List<Map<String, Int>>): Map<String, Int>? {
        // Example: maps with all 3, unused 2 and with all 5, correct 1 give all 8, unused 2,
        // correct 1. A key missing from one map adds nothing for it, and an empty list gives an
        // empty map.
        return questionModeCounts.flatMap { it.entries }
            .groupingBy(Map.Entry<String, Int>::key) // Group by keys
            .fold(0) { acc, entry -> acc + entry.value } // Sum the values for each key
    }


    /**
     * Returns Difficulty Level Counts after parsing the passed QuestionsOrAbstractCountDetails object.
     * The passage id lists are filled only for abstracts.
     * @param questionCountDetails Abstract or Question Count Details object to be parsed for difficulty level counts.
     * @param isAbstract Whether the questionCountDetails is for abstract ot not.
     * @return DifficultyLevelCounts
     */
    private fun getDifficultyLevelCounts(
        questionCountDetails: QuestionsOrAbstractCountDetails,
        isAbstract: Boolean
    ): DifficultyLevelCounts? {
        // A null difficulty in the details leaves that difficulty's map null, which
        // parseSectionMap checks before summing section totals.
        return DifficultyLevelCounts().apply {
            easyQuestionsCountsObject =
                questionCountDetails.easyDifficultyQuestionModeCounts?.let { getCounts(it) }
            mediumQuestionsCountsObject =
                questionCountDetails.mediumDifficultyQuestionModeCounts?.let { getCounts(it) }
            highQuestionsCountsObject =
                questionCountDetails.highDifficultyQuestionModeCounts?.let { getCounts(it) }
            // Passage id lists are built only for abstracts; for questions they are left at the
            // object's defaults.
            if (isAbstract) {
                easyPassageIdsListObject = questionCountDetails.easyDifficultyQuestionModeCounts?.let { getAbstractList(it) }
                mediumPassageIdsListObject = questionCountDetails.mediumDifficultyQuestionModeCounts?.let { getAbstractList(it) }
                highPassageIdsListObject = questionCountDetails.highDifficultyQuestionModeCounts?.let { getAbstractList(it) }
            }
        }
    }

    /**
     * QuestionModeCounts to Map<String, List<Int>>.
     *
     * Converts the passed QuestionModeCounts to a map with all the question mode
     * passageIds lists.
     */
    private fun getAbstractList(questionModeCounts: QuestionModeCounts): Map<String, List<Int>> {
        // Null id lists become empty lists, so all four keys are always present; there are no ALL
        // or UNUSED keys here.
        return mapOf(
            CORRECT.questionModeDesc to (questionModeCounts.correctPassageIdList ?: emptyList()),
            INCORRECT.questionModeDesc to (questionModeCounts.incorrectPassageIdList ?: emptyList()),
            OMITTED.questionModeDesc to (questionModeCounts.omittedPassageIdList ?: emptyList()),
            MARKED.questionModeDesc to (questionModeCounts.markedPassageIdList ?: emptyList())
        )
    }

    /**
     * QuestionModeCounts to Map<String, Int>.
     *
     * Converts the passed QuestionModeCounts to a map with all the question mode
     * counts.
     */
    private fun getCounts(questionModeCounts: QuestionModeCounts): Map<String, Int> {
        // The keys are the mode descriptions plus three marked subsets. parseSectionMap reads the
        // same three literal strings, so renaming one means changing both places.
        return mapOf(
            QuestionMode.ALL.questionModeDesc to questionModeCounts.all,
            UNUSED.questionModeDesc to questionModeCounts.unused,
            MARKED.questionModeDesc to questionModeCounts.marked,
            INCORRECT.questionModeDesc to questionModeCounts.inCorrect,
            OMITTED.questionModeDesc to questionModeCounts.omitted,
            CORRECT.questionModeDesc to questionModeCounts.correct,
            "markedCorrect" to questionModeCounts.markedCorrect,
            "markedIncorrect" to questionModeCounts.markedIncorrect,
            "markedOmitted" to questionModeCounts.markedOmitted
        )
    }

    /**
     * Groups the divisions of the given type by section id, parses their counts and
     * stores the map (and for subjects the totals) on divisionsList.
     */
    fun parseMainDivisionMap(
        divisionsList: DivisionsList,
        qBankId: Int,
        divisionTypeEnum: DivisionTypeEnums
    ) {
        // Any division type other than the three named ones is treated as subjects.
        val divArray = when (divisionTypeEnum) {
            DivisionTypeEnums.SKILLS -> divisionsList.skillList
            DivisionTypeEnums.CLIENT_NEEDS -> divisionsList.clientNeedsList
            DivisionTypeEnums.SUBJECTS -> divisionsList.subjectsList
            else -> divisionsList.subjectsList
        }

        // Only an empty subjects list throws. A null list, or an empty skills or client-needs
        // list, goes on and stores zero totals and no divisions.
        if (divArray != null && divArray.isEmpty() && divisionTypeEnum == DivisionTypeEnums.SUBJECTS) {
            throw Exception("Response from the server is null.")
        }

        // Divisions are grouped by section id in their original order. The group lists hold the
        // same Division objects that the loop below fills, so the map sees the parsed counts.
        val subjectsMap = divArray?.groupBy { it.sectionId }?.toMutableMap() ?: mutableMapOf()

        divArray?.forEach { division ->
            division.isHasAbstarctPoolType =  division.abstractPoolTypeId != null
            // Same per-division parse as in parseSystemMap and parseTopicMap: abstracts first,
            // then questions.
            division.abstractCountDetails?.let {
                getQuestionDifficultyLevelCountsForDivision(
                    division,
                    it,
                    true,
                    qBankId
                )
            }

            division.questionCountDetails?.let {
                getQuestionDifficultyLevelCountsForDivision(
                    division,
                    it,
                    false,
                    qBankId
                )
            }
        }

        // Key 0 is set to every division across all groups, replacing any group already held under
        // section id 0.
        if (CommonUtilsKotlin.useSectionAsSelectionCategory(qBankId)) {
            subjectsMap[0] = subjectsMap.values.flatMap { it }
                .toList()
            //all divisions as 0th object
        }

        // These totals cover every division of the chosen type, but only the subjects path stores
        // them.
        var allQuesCount = 0
        var markCount = 0
        var unUsedCount = 0
        var incorrectCount = 0
        var omittedCount = 0
        var correctCount = 0
        var unusedFullLengthAbstractCount = 0
        var unusedSkillBasedAbstractCount = 0

        for (division in divArray.orEmpty()) {

            // Only divisions flagged with an abstract pool add to the unused abstract totals, read
            // from the TYPE_0 entry of the abstract map. When that entry is absent, as after the
            // calc, mcq or abstract set-based branches, the division adds 0.
            if (division.isHasAbstarctPoolType) {
                val abstractLevelCountMap = division.abstractLevelCountMap
                val questionTypeForCreateTest = QuestionTypeForCreateTest.TYPE_0

                val difficultyLevelCounts = abstractLevelCountMap[questionTypeForCreateTest]
                val unusedKey = QuestionMode.UNUSED.questionModeDesc

                val easyCount = difficultyLevelCounts?.easyQuestionsCountsObject?.get(unusedKey) ?: 0
                val highCount = difficultyLevelCounts?.highQuestionsCountsObject?.get(unusedKey) ?: 0
                val mediumCount = difficultyLevelCounts?.mediumQuestionsCountsObject?.get(unusedKey) ?: 0

                val questionTypeId = FULL_LENGTH.questionTypeId

                if (division.abstractPoolTypeId != null && division.abstractPoolTypeId == questionTypeId) {
                    // Example: unused counts easy 4, medium 2 and high 1 add 7 here when the pool
                    // type id equals the FULL_LENGTH id; otherwise the 7 goes to the skill-based
                    // total.
                    unusedFullLengthAbstractCount += (easyCount + highCount + mediumCount)
                } else {
                    unusedSkillBasedAbstractCount += (easyCount + highCount + mediumCount)
                }
            }
            // These come from the division's own count fields, not from the parsed difficulty
            // maps.
            allQuesCount += division.questionCount
            markCount += division.markCount
            unUsedCount += division.unusedCount
            incorrectCount += division.incorrectCount
            omittedCount += division.omittedCount
            correctCount += division.correctCount
        }

        // Skills and client needs store only the grouped map; subjects, and any other type, store
        // the map together with all totals.
        when (divisionTypeEnum) {
            DivisionTypeEnums.SKILLS -> divisionsList.skillDivisionsMap = subjectsMap
            DivisionTypeEnums.CLIENT_NEEDS -> divisionsList.clientNeedsMap = subjectsMap
            DivisionTypeEnums.SUBJECTS -> setDivisionValuesForSubject(
                divisionsList, subjectsMap, allQuesCount, unUsedCount, incorrectCount, markCount,
                omittedCount, correctCount, unusedFullLengthAbstractCount, unusedSkillBasedAbstractCount
            )

            else -> setDivisionValuesForSubject(
                divisionsList, subjectsMap, allQuesCount, unUsedCount, incorrectCount, markCount,
                omittedCount, correctCount, unusedFullLengthAbstractCount, unusedSkillBasedAbstractCount
            )
        }
    }

    /**
     * Writes the grouped map and all eight totals onto divisionsList, overwriting any earlier
     * values.
     */
    private fun setDivisionValuesForSubject(
        divisionsList: DivisionsList,
        subjectsMap: MutableMap<Int, List<Division>>,
        allQuesCount: Int,
        unUsedCount: Int,
        incorrectCount: Int,
        markCount: Int,
        omittedCount: Int,
        correctCount: Int,
        unusedFullLengthAbstractCount: Int,
        unusedSkillBasedAbstractCount: Int
    ) {
        divisionsList.subjectDivisionsMap = subjectsMap
        divisionsList.allQuestions = allQuesCount
        divisionsList.unusedCount = unUsedCount
        divisionsList.incorrectCount = incorrectCount
        divisionsList.markCount = markCount
        divisionsList.omittedCount = omittedCount
        divisionsList.correctCount = correctCount
        divisionsList.unusedSkillBasedAbstractCount = unusedSkillBasedAbstractCount
        divisionsList.unusedFullLengthAbstractCount = unusedFullLengthAbstractCount
    }

    /**
     * Builds divisionsList.sectionMap keyed by section id, filling each section's difficulty
     * counts and per-mode totals along the way.
     */
    fun parseSectionMap(divisionsList: DivisionsList) {
        val divArray = divisionsList.sectionsList
        // Sections with id 0 or below are dropped; if none remain or the list is null, sectionMap
        // becomes null rather than empty. With duplicate ids the last section is kept.
        val sectionMap =
            divArray?.filter { it.id > 0 }
                ?.takeIf(List<Section>::isNotEmpty)
                ?.associateBy(Section::id, { section ->

                    section.questionCountDetails?.let {
                        // True whenever calc counts are present, even if every count in them is
                        // zero.
                        section.haveCalculatorQuestions = it.run {
                            calcCount != null

                        }
                        section.difficultyLevelQuestion =
                            getDifficultyLevelCounts(it, false)
                        // Totals are filled only when all three difficulty maps exist; if any
                        // difficulty is null in the response, the section's count fields keep
                        // their previous values.
                        if (section.difficultyLevelQuestion != null && section.difficultyLevelQuestion!!.run {
                                easyQuestionsCountsObject != null && mediumQuestionsCountsObject != null && highQuestionsCountsObject != null
                            }) {
                            section.run {
                                // Each total sums one mode across easy, medium and high. Example:
                                // unused easy 5, medium 3 and high 2 give unusedCount 10.
                                allCount =
                                    getSectionBasedQuestionModeCountsByDifficulty(this, QuestionMode.ALL.questionModeDesc)
                                markCount =
                                    getSectionBasedQuestionModeCountsByDifficulty(this, MARKED.questionModeDesc)
                                incorrectCount =
                                    getSectionBasedQuestionModeCountsByDifficulty(this, INCORRECT.questionModeDesc)
                                unusedCount =
                                    getSectionBasedQuestionModeCountsByDifficulty(this, UNUSED.questionModeDesc)
                                omittedCount =
                                    getSectionBasedQuestionModeCountsByDifficulty(this, OMITTED.questionModeDesc)
                                correctCount =
                                    getSectionBasedQuestionModeCountsByDifficulty(this, CORRECT.questionModeDesc)
                                markedCorrectCount = getSectionBasedQuestionModeCountsByDifficulty(
                                    section,
                                    "markedCorrect"
                                )
                                markedIncorrectCount = getSectionBasedQuestionModeCountsByDifficulty(
                                    section,
                                    "markedIncorrect"
                                )
                                markedOmittedCount = getSectionBasedQuestionModeCountsByDifficulty(
                                    section,
                                    "markedOmitted"
                                )
                            }
                        }
                    }
                    // The section itself is the map value, so the fields set above are read
                    // through sectionMap.
                    section
                })
        divisionsList.sectionMap = sectionMap
    }

    /**
     * Sums one mode key over the section's three difficulty maps; a null map or a missing key
     * counts as 0.
     */
    private fun getSectionBasedQuestionModeCountsByDifficulty(
        section: Section,
        key: String
    ): Int {
        val sectionDifficultyLevelObjects = listOf(
            section.difficultyLevelQuestion?.easyQuestionsCountsObject,
            section.difficultyLevelQuestion?.mediumQuestionsCountsObject,
            section.difficultyLevelQuestion?.highQuestionsCountsObject
        )

        return sectionDifficultyLevelObjects
            .sumOf { it?.get(key) ?: 0 }
    }

    /**
     * Parses the difficulty count maps of every topic division in place, with no grouping or
     * totals.
     */
    fun parseTopicMap(divisionsList: DivisionsList, qBankId: Int) {
        divisionsList.topicList?.forEach { division ->
            division.isHasAbstarctPoolType =  division.abstractPoolTypeId != null
            // add the difficulty level count maps to the division
            division.abstractCountDetails?.let {
                getQuestionDifficultyLevelCountsForDivision(
                    division,
                    it,
                    true,
                    qBankId
                )
            }
            division.questionCountDetails?.let {
                getQuestionDifficultyLevelCountsForDivision(
                    division,
                    it,
                    false,
                    qBankId
                )
            }
        }
    }

    /**
     * Replaces null user notes with an empty string; existing notes, including empty ones, are
     * kept.
     */
    fun parseLecture(lecture: Lecture, isCramCourse: Boolean) {
        if (lecture.userNotes == null) {
            lecture.userNotes = ""
        }

        lecture.isCramCourseLecture = isCramCourse
    }

    /**
     * Builds the map of lecture files by type id. When a web and a mobile video of the same lecture
     * both exist, the web video takes the mobile path and the mobile one is dropped.
     */
    fun parseLectureFilesMap(
        lectureToUpdate: Lecture,
        lectureWithUpdatedDetails: Lecture?,
        avoidLectureFileMap: Boolean
    ) {
        // Files come from the updated lecture when it has a list, otherwise from the lecture being
        // updated. With no list on either, nothing changes, including the existing map.
        val list = ((lectureWithUpdatedDetails?.lectureFileList) ?: lectureToUpdate.lectureFileList) ?: return

        // With updated details and an existing map, that map is cleared and refilled in place;
        // otherwise a new map is built.
        val map = (lectureWithUpdatedDetails?.let {
            lectureToUpdate.lectureFileDetailsMap?.apply {
                clear()
            }
        }) ?: hashMapOf()
        val webId = QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
        val mobileId = QbankEnums.LectureFileStorageType.MOBILE_VIDEO.fileStorageTypeId
        val videoFile = lectureToUpdate.videoFiles

        // The branch depends on the lecture's own videoFiles count, not on the file list being
        // parsed.
        if (videoFile?.size.orZero() > 1) {
            // Web and mobile video files are grouped by total length, which pairs files of equal
            // length; in this branch those files are not put into the type map.
            val videoFileMap = hashMapOf<Double?, MutableList<LectureFileDetails>>()
            list.forEach {
                if (it.typeId == webId || it.typeId == mobileId) {
                    if (videoFileMap.containsKey(it.totalLength)) {
                        videoFileMap[it.totalLength]!!.add(it)
                    } else {
                        videoFileMap[it.totalLength] = mutableListOf(it)
                    }
                } else {
                    // Non-video files are keyed by type id, so a later file of the same type
                    // replaces an earlier one.
                    map[it.typeId] = it
                }
            }
            videoFileMap.forEach {
                var webFile: LectureFileDetails? = null
                var mobFile: LectureFileDetails? = null
                // Within a length group the last web file and the last non-web file are kept.
                it.value.forEach { it ->
                    if (it.typeId == webId) {
                        webFile = it
                    } else {
                        mobFile = it
                    }
                }
                if (webFile != null && mobFile != null) {
                    // Example: a web and a mobile file both of length 600.0 leave the web file
                    // with the mobile path, and the mobile file is removed from
                    // lectureToUpdate.lectureFileList even when the files were read from
                    // lectureWithUpdatedDetails.
                    webFile!!.path = mobFile!!.path //change web path to mobile path.
                    (lectureToUpdate.lectureFileList as MutableCollection<LectureFileDetails>?)?.remove(mobFile!!)
                }
            }
        } else {
            // With one video file or none, every file is keyed by type id, and the last file of
            // each type wins.
            list.forEach {
                map[it.typeId] = it
            }
            // When both a web and a mobile entry exist, the web entry takes the mobile path and
            // the mobile entry is dropped from the map only; the file list is left as is.
            if (map[webId] != null) {
                if (map[mobileId] != null) {
                    map[webId]!!.path = map[mobileId]?.path
                    map.remove(mobileId)
                }
            }
        }
        // The new map is assigned for a lecture parsed on its own or one that has no map yet; with
        // updated details a refilled existing map already holds the result.
        if ((lectureWithUpdatedDetails == null || lectureToUpdate.lectureFileDetailsMap == null) && !avoidLectureFileMap)
            // When avoidLectureFileMap is true the new map is never assigned, though a reused
            // existing map has already been cleared and refilled above.
            lectureToUpdate.lectureFileDetailsMap = map
    }

    /**
     * Walks every super division and its lectures, renaming super divisions for new CPA banks
     * outside cram courses and building each lecture's file map. With the default empty id set, no
     * lecture is marked downloaded.
     */
    fun parseLectureFileDetailsMap(
        lectureSuperDivisions: List<LectureSuperDivisionKotlin>?,
        subscriptionName: String?,
        isCramCourse: Boolean,
        qbankId: Int,
        downloadedLectureIds: Set<Int> = emptySet()
    ) {
        lectureSuperDivisions?.forEach {
            it.run {
                if (CommonUtilsKotlin.isNewCPA(qbankId) && !isCramCourse) {
                    this.setSuperDivisionNameBySubscription(subscriptionName)
                }
                parseLectureList(
                    lectureList,
                    subscriptionName,
                    isCramCourse,
                    qbankId,
                    downloadedLectureIds
                )
            }
        }
    }

    /**
     * Prefixes the super division name with the first word of the subscription name and the sequence id.
     */
    private fun LectureSuperDivisionKotlin.setSuperDivisionNameBySubscription(
        subscriptionName: String?
    ) {
        // A null or blank subscription name leaves the name as is. Example: subscription "Alpha
        // Review", sequence id 3 and name "Audit" give "Alpha 3: Audit". Running it on a name that
        // already has the prefix adds a second one.
        superDivisionName = if (subscriptionName.isNullOrBlank()) {
            superDivisionName
        } else {
            // Splitting on runs of whitespace keeps the first word even when it is followed by
            // several spaces; a leading space makes the first part empty.
            val subscriptionFirstPart = subscriptionName.split(Regex("\\s+")).first()
            val superDivisionName =
                "$subscriptionFirstPart $superDivisionSequenceId: $superDivisionName"
            superDivisionName
        }
    }

    /**
     * Prepares each lecture in the list in turn: notes and cram flag, then the downloaded flag,
     * then a file map built from the lecture's own list.
     */
    private fun parseLectureList(
        lectures: List<Lecture>?,
        subscriptionName: String?,
        isCramCourse: Boolean,
        qbankId: Int,
        downloadedLectureIds: Set<Int>
    ) {
        lectures?.forEach { lecture ->
            parseLecture(lecture, isCramCourse)
            // The flag is only ever set to true here; a lecture whose id is not in the set keeps
            // its current value.
            if (lecture.lectureId in downloadedLectureIds) {
                lecture.isDownLoaded = true
            }
            // With no updated details and avoidLectureFileMap false, the built map is assigned to
            // the lecture whenever it has a file list.
            parseLectureFilesMap(lecture, null, false)
        }
    }
}
