/*
 * Builds JSON request bodies for test generation and course-feature updates, sends them through
 * RetrofitService, and wraps each call in a cold Flow that emits the single Result it gets back.
 * The first generateNewTest turns a CreateTestCriteria into a body whose keys depend on the test
 * source, the question category, the product and several flags. When a study task request is
 * attached, it first copies the criteria into that request through
 * updateStudyTaskRequestWithCreateTestCriteria. The second generateNewTest builds a study-planner
 * body from a UserTask's stored criteria. Every public method applies flowOn(dispatcher), so body
 * building and the network call run on the injected dispatcher, and nothing runs until the flow is
 * collected.
 */
package com.garritec.repositories

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.ExamStructure
import com.garritec.bean.GenerateExam
import com.garritec.bean.GeneratedTest
import com.garritec.bean.State
import com.garritec.bean.Subscription
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserInfo
import com.garritec.bean.UserTask
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QuestionType
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.TestMode
import com.garritec.util.QbankEnums.TestSource
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin.Section
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no state between calls other than the service and the dispatcher, so each collection of a
 * returned flow rebuilds its body and repeats the request.
 */
class CreateTestRepositoryKotlin(
    internal val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Collecting the flow builds the body and makes one suspend call, then emits its Result;
     * nothing is sent before collection.
     */
    fun generateNewTest(createTestCriteria: CreateTestCriteria,
                        topLevelProduct: QbankEnums.TopLevelProduct,
                        isPerformanceCreateTest: Boolean,
                        isNgn: Boolean,
                        qBankId: Int): Flow<Result<GeneratedTest>> = flow {
        val body = JsonObject()
        body.addProperty("testSource", createTestCriteria.testSource)
        // A nonzero questionTargetTypeIds picks the syllabus path. Assessment and Adaptive sources
        // send the syllabus fields and the test name, other sources send the target ids only for
        // performance tests, and a zero value falls through to the selected-question path below.
        if (createTestCriteria.questionTargetTypeIds != 0) {
            if (createTestCriteria.testSource == QbankEnums.TestSource.Assessment.testSourceId || createTestCriteria.testSource == QbankEnums.TestSource.Adaptive.testSourceId){
                body.addProperty("syllabusId",createTestCriteria.syllabusId)
                body.addProperty("syllabusContentTypeId",createTestCriteria.syllabusContentTypeId)
                body.addProperty("questionTargetTypeIds",createTestCriteria.questionTargetTypeIds)
                body.addProperty("testName",createTestCriteria.testName)
            } else {
                if (isPerformanceCreateTest) {
                    body.addProperty("questionTargetTypeIds",createTestCriteria.questionTargetTypeIds)
                }
            }
        }else{
            // For qbanks that match either helper check, the parsed selection goes under
            // questionTargetTypeIds and no testName is sent.
            if (CommonUtilsKotlin.isWileyProduct(qBankId) || CommonUtilsKotlin.isApQBank(qBankId)){
                // Wiley and AP qbanks send the selected question ids as questionTargetTypeIds
                body.addProperty("questionTargetTypeIds",createTestCriteria.parseQuestionTargetTypeIdsCreateTest())
            }else{
                body.addProperty("questionSourceTypeIds",createTestCriteria.parseQuestionIdsForCreateTest())
                body.addProperty("testName",createTestCriteria.testName)
            }
        }
        // A null testMode makes Gson store a JSON null under testMode instead of omitting the key.
        body.addProperty("testMode", createTestCriteria.testMode?.testModeId)
        body.addProperty("questionModes", createTestCriteria.questionModeIds)
        // Only one question-category branch contributes filter ids: client needs, skills with
        // passage types, or, for any other category, super divisions, divisions and topics.
        if (createTestCriteria.questionCategory == QbankEnums.QuestionCategory.CLIENT_NEEDS) {
            createTestCriteria.selectedClientNeedIds?.let { it ->
                body.add(
                    "clientNeedIds",
                    Gson().toJsonTree(it.split(","))
                )
            }
        } else if (createTestCriteria.questionCategory == QbankEnums.QuestionCategory.SKILLS) {
            createTestCriteria.selectedSkillIds?.let { it ->
                body.add("skillIds", Gson().toJsonTree(it.split(",")))
            }
            createTestCriteria.selectedPassageTypeIds?.let { it ->
                body.add(
                    "passageTypeIds",
                    Gson().toJsonTree(it.split(","))
                )
            }
        }
        else {
            createTestCriteria.superDivSelectedIds?.let {
                val superDivisionIds = JsonArray()
                val divisionIdArray = it.split(",")
                for (id in divisionIdArray) {
                    superDivisionIds.add(id)
                }
                body.add("superDivisioIds", superDivisionIds)
            }
            createTestCriteria.subDivSelectedIds?.let {
                val divisionIds = JsonArray()
                val subjectIdArray = it.split(",")
                for (id in subjectIdArray) {
                    divisionIds.add(id)
                }
                body.add("divisionIds", divisionIds)
            }
            // Each system becomes an object with its own topic array. For example, systemId 4 with
            // topicIds "9,12" is sent as {"systemId":4,"topicIds":["9","12"]}.
            if (!createTestCriteria.systemIdsWithTopicIdsList.isNullOrEmpty()) {
                val topicIdsArray = JsonArray()
                createTestCriteria.systemIdsWithTopicIdsList?.forEach {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("systemId", it.systemId)
                    val topicId = JsonArray()
                    val array = it.topicIds.split(",")
                    for (topic in array) {
                        topicId.add(topic)
                    }
                    jsonObject.add("topicIds", topicId)
                    topicIdsArray.add(jsonObject)
                }
                body.add("topics", topicIdsArray)
            }
        }

        body.addProperty("questionIds", "")
        body.addProperty("maxQuestionCount", createTestCriteria.noOfQuestions)

        // A null section, or the ALL section, leaves sectionId out of the body.
        createTestCriteria.section?.let {
            if (it.sectionId != Section.ALL.sectionId) {
                body.addProperty("sectionId", it.sectionId)
            }
        }
        // CPA products never send a difficulty filter.
        if (topLevelProduct != TopLevelProduct.CPA) {
            val difficultyLevel = StringBuilder()
            createTestCriteria.selectedDifficultyLevel?.forEach {
                difficultyLevel.append(it + ",")
            }
            // The loop leaves a trailing comma, which is removed here: entries "1" and "3" build
            // "1,3," and are sent as "1,3". An empty or null selection sends no key.
            if (!difficultyLevel.isBlank()) {
                difficultyLevel.deleteCharAt(difficultyLevel.length - 1)
                body.addProperty("difficultyLevelId", difficultyLevel.toString())
            }
        }
        if (CommonUtilsKotlin.isAsCollegePrep(topLevelProduct)) {
            body.addProperty("isQuickTest", createTestCriteria.isQuickTest)
        }

        val isAllSubjectsSelected: Boolean
        val isAllSystemsSelected: Boolean
        val isAllSelectedSkills: Boolean
        val isAllQuestionPassageTypeSelected: Boolean
        // Performance tests never send the select-all flags as true
        if (isPerformanceCreateTest){
            isAllSubjectsSelected = false
            isAllSystemsSelected = false
            isAllSelectedSkills = false
            isAllQuestionPassageTypeSelected = false
        } else {
            // A quick test forces this flag to true. Otherwise it reads the entry stored under key
            // 0, and the trailing == true turns a missing map, entry or isChecked into false.
            isAllSubjectsSelected = if (createTestCriteria.isQuickTest) true else {createTestCriteria.subjectDivisionSelectionCountMap?.get(0)
                ?.isChecked?.let { if (it.get()) true else false } == true
            }
            // Like the subject flag, but isAllSystemSelected also forces true.
            isAllSystemsSelected = if (createTestCriteria.isQuickTest|| createTestCriteria.isAllSystemSelected) true else {createTestCriteria.systemDivisionSelectionCountMap?.get(0)
                ?.isChecked?.let { if (it.get()) true else false } == true
            }
            // Skills and passage types have no quick-test override and depend only on the key-0
            // entry of their maps.
            isAllSelectedSkills = createTestCriteria.skillsSelectionCountMap?.get(0)
                ?.isChecked?.let { if (it.get()) true else false } == true
            isAllQuestionPassageTypeSelected = createTestCriteria.passageTypesSelectionCountMap?.get(0)
                ?.isChecked?.let { if (it.get()) true else false } == true
        }
        body.addProperty("isAllSubjectsSelected", isAllSubjectsSelected)
        body.addProperty("isAllSystemsSelected", isAllSystemsSelected)
        body.addProperty("isAllQuestionSkillSelected", isAllSelectedSkills)
        body.addProperty("isAllQuestionPassageTypeSelected", isAllQuestionPassageTypeSelected)
        body.addProperty("autoSelectMaxQuestion", createTestCriteria.isAutoSelectMaxQuestion)
        body.addProperty("possibleQuestionCount", createTestCriteria.possibleQuestionCount)
        createTestCriteria.questionType?.let {
            // For COLLEGEPREP with any type other than TYPE_0, allowCalculator is true only for
            // TYPE_1 and false for every other type.
            if (topLevelProduct == TopLevelProduct.COLLEGEPREP && it.questionTypeId != QuestionTypeForCreateTest.TYPE_0.questionTypeId) {
                val isAllowCalCulatorOn = it.questionTypeId == QuestionTypeForCreateTest.TYPE_1.questionTypeId
                body.addProperty("allowCalculator", isAllowCalCulatorOn)
            }

            // Test-type keys are mutually exclusive. NGN sends testTypes, using TYPE_5 and TYPE_6
            // joined by a comma when TYPE_0 is chosen. COLLEGEPREP with a section sends testTypeId
            // by section rules, and other cases send testTypeId unless the type is TYPE_0.
            if (isNgn) {
                body.addProperty("testTypes", if (createTestCriteria.questionType == QuestionTypeForCreateTest.TYPE_0) "${QuestionTypeForCreateTest.TYPE_5.questionTypeId},${QuestionTypeForCreateTest.TYPE_6.questionTypeId}" else it.questionTypeId.toString())
            } else if (topLevelProduct == TopLevelProduct.COLLEGEPREP && createTestCriteria.section != null) {
                // Writing and ACT English use the abstract pool type as test type when one is set
                if ((createTestCriteria.section!!.sectionId == Section.WRITING.sectionId || createTestCriteria.section!!.sectionId == Section.ACT_ENGLISH.sectionId)
                    && createTestCriteria.abstractPoolType != null
                ) {
                    body.addProperty("testTypeId", createTestCriteria.abstractPoolType!!.questionTypeId)
                } else if (createTestCriteria.section!!.sectionId != Section.MATH.sectionId && createTestCriteria.questionType != QuestionTypeForCreateTest.TYPE_0) {
                    body.addProperty("testTypeId", it.questionTypeId)
                }
            } else if (createTestCriteria.questionType != QuestionTypeForCreateTest.TYPE_0) {
                body.addProperty("testTypeId", it.questionTypeId)
            }
        }

        // Non-adaptive criteria send none of the three adaptive keys.
        if (createTestCriteria.isAdaptive) {
            body.addProperty("isAdaptive", true)
            // Adaptive tests request both regular and abstract questions.
            body.addProperty(
                "questionTypes",
                "${QuestionType.REGULAR.questionTypeId},${QuestionType.ABSTRACT.questionTypeId}"
            )
            body.addProperty("allottedTimeTypeId", createTestCriteria.allottedTimeTypeId)
        }

        // The helper changes the request object in place before it is serialised, so the caller's
        // UpdateStudyTaskRequest also holds the copied criteria afterwards.
        createTestCriteria.updateStudyTaskRequest?.let {
            body.add(
                "updateStudyTaskRequest",
                Gson().toJsonTree(updateStudyTaskRequestWithCreateTestCriteria(it, createTestCriteria))
            )
        }

        // Only the Result returned by the service is emitted. An exception thrown by the call ends
        // the flow with that exception, not with an emitted failure.
        emit(retrofitService.generateNewTest("https://gateway-api.example/", body))
    }.flowOn(dispatcher)

    /**
     * Only the first task criteria entry is updated, and a null or empty list leaves the request
     * unchanged. Each criteria field is overwritten only when the matching CreateTestCriteria
     * value is non-null.
     */
    private fun updateStudyTaskRequestWithCreateTestCriteria(
        updateStudyTaskRequest: UpdateStudyTaskRequest,
        createTestCriteria: CreateTestCriteria
    ): UpdateStudyTaskRequest {
        updateStudyTaskRequest.taskCriterias?.firstOrNull()?.let {
            createTestCriteria.section?.let { section -> it.sectionId = section.sectionId }
            // Tokens are trimmed, and blank or non-numeric ones are dropped before being collected
            // into a set, so " 2, ,x,2,5" becomes {2, 5}.
            createTestCriteria.questionModeIds?.let { questionModeIds ->
                it.questionModes = questionModeIds.split(",")
                    .mapNotNull { it.trim().takeIf { token -> token.isNotBlank() }?.toIntOrNull() }
                    .toMutableSet()
            }
            createTestCriteria.superDivSelectedIds?.let { superDivSelectedIds ->
                it.superDivisionIds = superDivSelectedIds.split(",")
                    .mapNotNull { it.trim().takeIf { token -> token.isNotBlank() }?.toIntOrNull() }
                    .toMutableSet()
            }
            createTestCriteria.subDivSelectedIds?.let { subDivSelectedIds ->
                it.divisionIds = subDivSelectedIds.split(",")
                    .mapNotNull { it.trim().takeIf { token -> token.isNotBlank() }?.toIntOrNull() }
                    .toMutableSet()
            }
            // Topic ids from all systems merge into one flat set, so the system each topic came
            // from is lost. A non-null list with no valid ids still replaces topicIds with an
            // empty set.
            createTestCriteria.systemIdsWithTopicIdsList?.let { systemIdsWithTopicIdsList ->
                val topicIds = mutableSetOf<Int>()

                systemIdsWithTopicIdsList.forEach { systemIdsWithTopicIds ->
                    systemIdsWithTopicIds.topicIds.split(",")
                        .mapNotNull { it.trim().takeIf { token -> token.isNotBlank() }?.toIntOrNull() }
                        .takeIf { it.isNotEmpty() }?.let {
                            topicIds.addAll(it)
                        }
                }

                it.topicIds = topicIds
            }
        }
        // Returns the same instance it received, now modified.
        return updateStudyTaskRequest
    }

    fun generateNewTest(
        userTask: UserTask,
        updateStudyTaskRequest: UpdateStudyTaskRequest,
        questionsModes: String
    ): Flow<Result<GeneratedTest>> = flow {
        // A task without criteria fails the collector with CustomException before any request is
        // made.
        val taskCriteria = userTask.criteria
            ?: throw CustomException()

        val gson = Gson()

        // Mode, source and the select-all, auto-select and calculator flags are fixed for
        // study-planner tests. Only names, ids, counts and the question modes come from the
        // arguments.
        val body = JsonObject().apply {
            addProperty("testMode", TestMode.TUTOR.testModeId)
            addProperty("testName", userTask.taskName)
            addProperty("testSource", TestSource.StudyPlanner.testSourceId)
            add("superDivisioIds", gson.toJsonTree(taskCriteria.superDivisionIds))
            add("divisionIds", gson.toJsonTree(taskCriteria.divisionIds))
            add("topics", gson.toJsonTree(taskCriteria.topicIds))
            addProperty("questionIds", "")
            addProperty("maxQuestionCount", taskCriteria.maxQuestions)
            addProperty("autoSelectMaxQuestion", false)
            addProperty("isAllSubjectsSelected", false)
            addProperty("isAllSystemsSelected", false)
            addProperty("allowCalculator", true)
            // A null formatTypes or questionTargetTypeIds list is sent as JSON null, and a present
            // list is joined without spaces, for example [1, 4] gives "1,4".
            addProperty("formatTypeIds", taskCriteria.formatTypes?.joinToString(separator = ","))
            addProperty("questionModes", questionsModes)
            addProperty("subscriptionTaskUniqueId", userTask.subscriptionTaskUniqueId)
            addProperty("questionSourceTypeIds", taskCriteria.questionTargetTypeIds?.joinToString(separator = ","))
            // The update request is serialised as given. Unlike the criteria-based overload, its
            // fields are not copied from the test criteria.
            add("updateStudyTaskRequest", gson.toJsonTree(updateStudyTaskRequest))
        }

        emit(retrofitService.generateNewTest("https://gateway-api.example/", body))
    }.flowOn(dispatcher)

     /**
      * Each of these three fetches sends no body and only passes the service's result through.
      */
     fun getExamStructure(): Flow<Result<List<ExamStructure>>> = flow {
         emit(retrofitService.getExamStructure("https://gateway-api.example/"))
     }.flowOn(dispatcher)

    fun generateExam(): Flow<Result<GenerateExam>> = flow {
        emit(retrofitService.generateExam("https://gateway-api.example/"))
    }.flowOn(dispatcher)

    fun getStates(): Flow<Result<List<State>>> = flow {
        emit(retrofitService.getStates("https://gateway-api.example/", 1))
    }.flowOn(dispatcher)

    fun saveStatesInCourseFeature(subscriptionId: Int, stateMap: Map<Int, State>): Flow<Result<Unit>> = flow {
        val params = JsonObject()
        params.addProperty("subscriptionId", subscriptionId)
        val stateLicenseMap: MutableMap<Int, State> = mutableMapOf()
        // Only checked states are kept, and the ids are listed in the incoming map's iteration
        // order. For example, {1: checked state with id 10, 2: unchecked} sends states [10], and
        // no checked state sends an empty array.
        stateMap.forEach { (key, value) ->
            if (value.isChecked) {
                stateLicenseMap[key] = value
            }
        }
        val stateIdsList = stateLicenseMap.map { it.value.id }
        params.add("states", Gson().toJsonTree(stateIdsList))
        emit(retrofitService.saveStatesInCourseFeature("https://gateway-api.example/", params))
    }.flowOn(dispatcher)

    /**
     * Only versionInfo is read from userInfo. The refresh flag is always false, and the IP address
     * comes from a shared constant.
     */
    fun saveAccommodationCourseFeatures(userInfo: UserInfo, subscriptionId: Int, allottedTimeTypeId: Int): Flow<Result<Subscription>> = flow {
        val params = JsonObject().apply {
            addProperty("subscriptionId", subscriptionId)
            addProperty("isRefreshLogin", false)
            addProperty("ipAddress", QbankConstants.IP_ADDRESS)
            addProperty("versionInfo", userInfo.versionInfo)
            addProperty("allottedTimeTypeId", allottedTimeTypeId)
        }
        emit(retrofitService.saveAccommodationInCourseFeature("https://gateway-api.example/", params))
    }.flowOn(dispatcher)

    /**
     * Sends the plan id and task unique id as the only body fields and emits the service's Unit
     * Result.
     */
    fun updateEnhancedStudyTaskStartDate(
        planId: Int,
        subscriptionTaskUniqueId: Int
    ): Flow<Result<Unit>> = flow {
        val params = JsonObject().apply {
            addProperty("planId", planId)
            addProperty("subscriptionTaskUniqueId", subscriptionTaskUniqueId)
        }
        emit(retrofitService.updateEnhancedStudyTaskStartDate("https://gateway-api.example/", params))
    }.flowOn(dispatcher)

}
