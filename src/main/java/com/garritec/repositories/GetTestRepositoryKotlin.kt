package com.garritec.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garritec.bean.AssessmentInfo
import com.garritec.bean.AssessmentInfoReq
import com.garritec.bean.GenerateExam
import com.garritec.bean.GeneratedTest
import com.garritec.bean.Question
import com.garritec.bean.TestDate
import com.garritec.bean.TimeInSeconds
import com.garritec.bean.TimeRemaining
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Base URL of the gateway API used by every request in this repository.
 */
private const val BASE_URL = "https://gateway-api.example/"

/**
 * Repository class for fetching Test data.
 *
 *

 * This class wraps the network calls for Test data, exposing each call as a [Flow]
 * that emits a single [Result] on the given dispatcher.
 */
class GetTestRepositoryKotlin(
    internal val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Retrieves test by question index.
     *
     */
    fun getTestByQuestionIndex(questionList: List<Question>?, qBankId: Int, testRecordId: Int): Flow<Result<GeneratedTest>> = flow {
        val array = JsonArray()
        // A null list yields an empty QuestionIndexes array rather than omitting the field;
        // indexes keep list order and duplicates are kept.
        questionList?.forEach { question : Question ->
            array.add(question.questionIndex)
        }

        // Property names are case-sensitive keys in the request body: this call uses "QbankId",
        // "TestRecordId" and "QuestionIndexes", while updateTestMode uses lower camel case.
        val jsonObject = JsonObject()
        jsonObject.addProperty("QbankId", qBankId)
        jsonObject.addProperty("TestRecordId", testRecordId)
        jsonObject.add("QuestionIndexes", array)

        // Each flow emits exactly once and only when collected, so collecting the same flow twice
        // sends the request twice.
        emit(retrofitService.getTestByQuestionIndexes(BASE_URL,jsonObject))
    }.flowOn(dispatcher)

    /**
     * Submits the test date; "No Test Date" is sent as null.
     *
     */
    fun submitTestDate(testDate : String?): Flow<Result<Unit>> = flow {
        val jsonObject = JsonObject()
        // The literal "No Test Date" is the only value mapped to a JSON null; any other string,
        // including an empty one, is sent as given, and a null testDate also produces a null
        // property.
        jsonObject.addProperty("testDate", if(testDate == "No Test Date") null else testDate)
        emit(retrofitService.submitTestDate(BASE_URL, jsonObject))
    }.flowOn(dispatcher)

    /**
     * Retrieves a test by testId, using the custom time request when the alloted time type is not standard.
     *
     */
    fun getTest(testId: Int, testAllotedTimeType: QbankEnums.TestAllotedTimeType, qbankId: Int, formId: Int): Flow<Result<GeneratedTest>> = flow {
        // Compares allotedTimeTypeId values rather than enum identity, so any type sharing
        // STANDARD's id takes the plain request and sends no qbankId or formId.
        val response = if(testAllotedTimeType.allotedTimeTypeId == QbankEnums.TestAllotedTimeType.STANDARD.allotedTimeTypeId) retrofitService.getTest(BASE_URL,testId)
            else retrofitService.getTestCustomTime(BASE_URL,testId,testAllotedTimeType.allotedTimeTypeId,qbankId,formId)
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Retrieves exam by parentTestRecordId.
     *
     */
    fun getExam(parentTestRecordId : Int): Flow<Result<GenerateExam>> = flow {
        emit(retrofitService.getExam(BASE_URL,parentTestRecordId))
    }.flowOn(dispatcher)

    /**
     * Retrieves remaining time by testRecordId.
     *
     */
    fun getRemainingTimeForEditTestMode(testRecordId: Int):Flow<Result<TimeRemaining>> = flow{
        emit(retrofitService.getRemainingTimeForEditTestMode(BASE_URL,testRecordId))
    }.flowOn(dispatcher)

    /**
     * Updates the test mode of a test record.
     *
     */
    fun updateTestMode(testModeId:Int,testRecordId: Int): Flow<Result<TimeInSeconds>> = flow {
        // Both ids are sent unchecked; zero or negative values go to the server as is.
        val jsonObject = JsonObject()
        jsonObject.addProperty("testModeId", testModeId)
        jsonObject.addProperty("testRecordId", testRecordId)
        emit(retrofitService.updateTestMode(BASE_URL,jsonObject))
    }.flowOn(dispatcher)

    /**
     * Retrieves test dates.
     *
     */
    fun getTestDates(qbankId: Int):Flow<Result<List<TestDate>>> = flow{
        emit(retrofitService.getTestDates(BASE_URL,qbankId))
    }.flowOn(dispatcher)

    /**
     * Retrieves list of syllabus assessments.
     *
     */
    fun getSyllabusAssessmentList():Flow<Result<List<AssessmentInfo>>> = flow{
        emit(retrofitService.getSyllabusAssessmentList(BASE_URL))
    }.flowOn(dispatcher)

    /**
     * Saves assessment info.
     *
     */
    fun saveAssessmentInfo(scores:AssessmentInfoReq):Flow<Result<Unit>> = flow{
        emit(retrofitService.saveAssessmentInfo(BASE_URL,scores))
    }.flowOn(dispatcher)
}
