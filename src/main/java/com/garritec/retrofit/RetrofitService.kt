/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit turns each suspend method into a
 * request whose URL is the caller's baseUrl followed by a fixed api/... route and any path
 * segments. When a method has a body, it comes from a Gson JsonObject, a JsonArray or a request
 * bean. Every method except getSubscriptionLinks is declared to return a Result of the bean type.
 * getSubscriptionLinks returns retrofit2.Response, so its caller sees the HTTP status directly.
 * The interface holds no state, and its calls can be made in any order; several reset routes have
 * matching undo routes that take the same ids.
 */
package com.garritec.retrofit

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garritec.bean.ArticleDetails
import com.garritec.bean.AssessmentInfo
import com.garritec.bean.AssessmentInfoReq
import com.garritec.bean.CatPerformanceKotlinParent
import com.garritec.bean.ComposeMessageRequest
import com.garritec.bean.CompositeMessageAttributes
import com.garritec.bean.CumPerformanceResultKotlin
import com.garritec.bean.DashboardSummary
import com.garritec.bean.DeckDb
import com.garritec.bean.DecksBySubscription
import com.garritec.bean.Department
import com.garritec.bean.DivisionNamesList
import com.garritec.bean.DivisionsList
import com.garritec.bean.Event
import com.garritec.bean.ExamDetailsKotlin
import com.garritec.bean.ExamStructure
import com.garritec.bean.FlashcardQuiz
import com.garritec.bean.GenerateExam
import com.garritec.bean.GeneratedTest
import com.garritec.bean.GetArticleDetailsRequest
import com.garritec.bean.Lecture
import com.garritec.bean.LectureNotesKotlin
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.MediaKotlin
import com.garritec.bean.MedicalLibrary
import com.garritec.bean.MessageThread
import com.garritec.bean.Messages
import com.garritec.bean.NewsAndPromotions
import com.garritec.bean.Notebook
import com.garritec.bean.NotebookList
import com.garritec.bean.NotesKotlin
import com.garritec.bean.QbankResourcesKotlin
import com.garritec.bean.RegistrantInfo
import com.garritec.bean.ReplyMessageRequest
import com.garritec.bean.SearchArticles
import com.garritec.bean.SearchDataKotlin
import com.garritec.bean.SearchResultKotlin
import com.garritec.bean.ServerTime
import com.garritec.bean.SimEpcDivisionPerformance
import com.garritec.bean.SimPerformanceKotlin
import com.garritec.bean.SmartPathStatsKotlin
import com.garritec.bean.State
import com.garritec.bean.StudyPlanAndTasks
import com.garritec.bean.StudyPlanTypeOption
import com.garritec.bean.StudyResources
import com.garritec.bean.StudyStatKotlin
import com.garritec.bean.Subscription
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.bean.Syllabus
import com.garritec.bean.TestDate
import com.garritec.bean.TestRecordDetailsKotlin
import com.garritec.bean.TestRecordKotlin
import com.garritec.bean.TimeInSeconds
import com.garritec.bean.TimeRemaining
import com.garritec.bean.UserArticleInfo
import com.garritec.bean.UserTask
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every route begins with {baseUrl}, filled from an encoded path argument, so the value is
 * inserted exactly as given. Because the routes continue straight with "api/", the value must end
 * with a slash. For example, a base ending in "/" followed by api/Qbank/GetExams forms the whole
 * URL. When the value is a full URL, the request goes there rather than to the base the Retrofit
 * instance was built with.
 */
interface RetrofitService {

    /**
     * qbankId is not marked encoded, so Retrofit escapes its text. An Int has nothing to escape,
     * so the segment is the plain number.
     */
    @GET("{baseUrl}api/MessageCenter/getDepartments/{qbankId}")
    suspend fun getDepartments(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("qbankId") qBankId: Int): Result<List<Department>>

    /**
     * This route lives under qbank rather than MessageCenter, and departmentId becomes its last
     * path segment.
     */
    @GET("{baseUrl}api/qbank/getAttributes/{departmentId}")
    suspend fun getCompositeMessageAttributes(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path("departmentId") departmentId: Int): Result<CompositeMessageAttributes>

    /**
     * This shares the ComposeMessage route with replyMessage. The two differ only in which request
     * bean is serialized as the body, and both decode a Messages result.
     */
    @POST("{baseUrl}api/MessageCenter/ComposeMessage")
    suspend fun composeMessage(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body composeMessageRequest: ComposeMessageRequest): Result<Messages>

    @POST("{baseUrl}api/MessageCenter/ComposeMessage")
    suspend fun replyMessage(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body replyMessageRequest: ReplyMessageRequest): Result<Messages>

    /**
     * The Kotlin parameter is named qbankId but fills the messageCollectionId segment. Because it
     * is encoded, a value containing "/" adds extra path segments instead of being escaped.
     */
    @GET("{baseUrl}api/MessageCenter/GetUserMessages/{messageCollectionId}")
    suspend fun getMessages(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "messageCollectionId", encoded = true) qbankId: String): Result<List<MessageThread>>

    /**
     * The JsonObject body is built by hand, and Retrofit does not check its fields, so the server
     * receives exactly the keys the caller adds. The Unit result carries only success or failure.
     */
    @PUT("{baseUrl}api/MessageCenter/ArchiveMessages")
    suspend fun archiveMessageThreads(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    /**
     * One route both marks and unmarks messages as read. Which way it goes depends on the
     * JsonObject contents, not on the URL.
     */
    @PUT("{baseUrl}api/MessageCenter/MarkUnmarkMessagesAsRead")
    suspend fun markUnMarkMessagesAsRead(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<Unit>

    /**
     * The search uses POST, so the query travels in the JsonObject body rather than in the URL.
     */
    @POST("{baseUrl}api/notebook/search")
    suspend fun searchNotes(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<SearchDataKotlin>

    /**
     * lectureId is marked encoded, but an Int contains no character Retrofit would escape, so the
     * flag makes no difference here.
     */
    @GET("{baseUrl}api/Qbank/getLecture/{lectureId}")
    suspend fun getLecture(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "lectureId", encoded = true) lectureId: Int): Result<Lecture>

    /**
     * Unlike most calls here, this sends a JsonArray body; its elements go to the server as given.
     */
    @POST("{baseUrl}api/notebook/getNotes")
    suspend fun getAllNotesList(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body jsonArray: JsonArray): Result<NotebookList>

    /**
     * No id is sent in the route or the body. The Boolean inside the result is the whole answer,
     * and it can be false even when the call succeeds.
     */
    @GET("{baseUrl}api/Qbank/checkIfResetDone")
    suspend fun checkIfResetDone(@Path(value = "baseUrl", encoded = true) baseUrl:String): Result<Boolean>

    /**
     * This is the only method here that returns retrofit2.Response instead of Result. For a
     * suspend call, Retrofit then returns non-2xx replies as a Response rather than throwing.
     * Callers must check isSuccessful() before reading body(), which can be null.
     */
    @GET("{baseUrl}api/subscription/GetSubscriptionLinks/{subscriptionId}/{topLevelProductId}")
    suspend fun getSubscriptionLinks(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("subscriptionId") subscriptionId: Int,
                                     @Path("topLevelProductId") topLevelProductId: Int): Response<List<SubscriptionLinkKotlin>>

    /**
     * The Kotlin parameter id fills the countryId segment. Retrofit binds by the annotation's
     * name, not by the parameter name.
     */
    @GET("{baseUrl}api/Qbank/getStates/{countryId}")
    suspend fun getStates(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("countryId") id: Int): Result<List<State>>

    @POST("{baseUrl}api/subscription/saveStatesInCourseFeature")
    suspend fun saveStatesInCourseFeature(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<Unit>

    /**
     * The method name and the route name differ: this posts to
     * SaveAllottedTimeTypeInCourseFeature. Unlike saveStatesInCourseFeature, it returns a
     * Subscription instead of Unit.
     */
    @POST("{baseUrl}api/subscription/SaveAllottedTimeTypeInCourseFeature")
    suspend fun saveAccommodationInCourseFeature(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<Subscription>

    /**
     * qbankId comes first, then formIds. formIds is a String that is not marked encoded, so
     * Retrofit escapes characters such as "/" in it and keeps the whole value in one segment.
     */
    @GET("{baseUrl}api/Qbank/resetSubscription/{qbankId}/{formIds}")
    suspend fun resetSubscription(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qbankId", encoded = true) qbankId: Int, @Path("formIds") formIds: String):Result<Unit>

    /**
     * The "true" segment is fixed in the route, and unlike resetSubscription no qbankId is passed.
     * Only formIds varies, and it is escaped the same way.
     */
    @GET("{baseUrl}api/Qbank/undoTestDataSubscription/true/{formIds}")
    suspend fun undoResetSubscription(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("formIds") formIds: String):Result<Unit>

    @GET("{baseUrl}api/Qbank/GetTestRecordDetails/{testRecordId}")
    suspend fun getTestRecordDetails(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "testRecordId", encoded = true) testRecordId: Int): Result<TestRecordDetailsKotlin>

    /**
     * This returns a single SimPerformanceKotlin, the same type that recalculateSimScore and
     * getSimExamScore return.
     */
    @GET("{baseUrl}api/Qbank/getSimPerformance/{qbankId}/{formId}")
    suspend fun getSimPerformance(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int): Result<SimPerformanceKotlin>

    /**
     * There are two overloads of getCumulativePerformance, and Kotlin picks one by argument count.
     * This three-argument form calls the route without a questionTargetType segment.
     */
    @GET("{baseUrl}api/Qbank/GetCumulativePerformance/{qbankId}/{formId}")
    suspend fun getCumulativePerformance(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int): Result<List<CumPerformanceResultKotlin>>

    /**
     * This four-argument overload appends questionTargetType as one more numeric segment after
     * formId.
     */
    @GET("{baseUrl}api/Qbank/GetCumulativePerformance/{qbankId}/{formId}/{questionTargetType}")
    suspend fun getCumulativePerformance(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int, @Path("questionTargetType") questionTargetType:Int): Result<List<CumPerformanceResultKotlin>>

    /**
     * Calling this overload omits the isShelfMode segment entirely. That is a different URL from
     * passing false to the four-argument form.
     */
    @GET("{baseUrl}api/Qbank/GetUSMLECumulativePerformance/{qbankId}/{formId}")
    suspend fun getUSMLECumulativePerformance(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int): Result<List<CumPerformanceResultKotlin>>

    /**
     * isShelfMode is a Boolean turned into path text, so true ends the URL in ".../true" and false
     * ends it in ".../false".
     */
    @GET("{baseUrl}api/Qbank/GetUSMLECumulativePerformance/{qbankId}/{formId}/{isShelfMode}")
    suspend fun getUSMLECumulativePerformance(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int, @Path("isShelfMode") isShelfMode:Boolean): Result<List<CumPerformanceResultKotlin>>

    /**
     * Unlike the cumulative calls, this returns one CumPerformanceResultKotlin for a single testId
     * rather than a list.
     */
    @GET("{baseUrl}api/Qbank/GetPerformance/{testId}")
    suspend fun getPerformanceByTest(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("testId") testId: Int): Result<CumPerformanceResultKotlin>

    /**
     * Both qbankId and the Boolean flag are marked encoded. The flag's text, "true" or "false",
     * becomes the last segment.
     */
    @GET("{baseUrl}api/Qbank/getLectureNotes/{qbankId}/{isCramCourseEnabled}")
    suspend fun getLectureNotes(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qbankId", encoded = true) qbankId: Int, @Path(value = "isCramCourseEnabled", encoded = true) isCramCourseEnabled: Boolean): Result<List<LectureNotesKotlin>>

    /**
     * This lists practice sessions as TestRecordKotlin, the same type that getTestRecords and
     * getExams return.
     */
    @GET("{baseUrl}api/Qbank/GetPracticeSessions/{qbankId}")
    suspend fun getPracticeSessions(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qbankId", encoded = true) qbankId: Int): Result<List<TestRecordKotlin>>

    /**
     * Segments run qbankId, then formId, matching the parameter order.
     */
    @GET("{baseUrl}api/Qbank/GetTestRecords/{qbankId}/{formId}")
    suspend fun getTestRecords(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qbankId", encoded = true) qbankId: Int, @Path(value = "formId", encoded = true) formId: Int): Result<List<TestRecordKotlin>>

    /**
     * noteId is an encoded String, so it is placed in the URL unchanged; an id containing "/" or
     * "?" would change the route. The JsonObject body carries the edited fields.
     */
    @PUT("{baseUrl}api/notebook/update/{noteId}")
    suspend fun updateNote(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "noteId", encoded = true) noteId: String, @Body request: JsonObject): Result<Unit>

    @HTTP(path = "{baseUrl}api/notebook/delete", method = "DELETE", hasBody = true)
    suspend fun deleteNote(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    /**
     * The article listing is a POST, so its filters travel in the JsonObject body.
     */
    @POST("{baseUrl}api/Articles/GetArticles")
    suspend fun getArticles(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<MedicalLibrary>

    /**
     * Unlike most calls here, this takes a typed request bean, so the body's fields are fixed by
     * GetArticleDetailsRequest rather than built by hand.
     */
    @POST("{baseUrl}api/Articles/GetArticleDetails")
    suspend fun getArticleDetails(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: GetArticleDetailsRequest): Result<ArticleDetails>

    /**
     * This is distinct from deleteNote. It sends a POST to the Qbank DeleteNotes route, while
     * deleteNote sends a DELETE to notebook/delete.
     */
    @POST("{baseUrl}api/Qbank/DeleteNotes")
    suspend fun deleteNotes(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    /**
     * This takes only testId. getTestCustomTime below extends the same GetTest route with three
     * more segments.
     */
    @GET("{baseUrl}api/Qbank/GetTest/{testId}")
    suspend fun getTest(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "testId", encoded = true) testId: Int): Result<GeneratedTest>

    /**
     * Segments run testId, allotedTimeTypeId, qbankId, formId, in the same order as the
     * parameters. All four are Ints inserted as plain numbers.
     */
    @GET("{baseUrl}api/Qbank/GetTest/{testId}/{allotedTimeTypeId}/{qbankId}/{formId}")
    suspend fun getTestCustomTime(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "testId", encoded = true) testId: Int, @Path(value = "allotedTimeTypeId", encoded = true) allotedTimeTypeId: Int, @Path(value = "qbankId", encoded = true) qbankId: Int, @Path(value = "formId", encoded = true) formId: Int): Result<GeneratedTest>

    /**
     * This overload has no isShelfMode segment and reaches a different URL from the four-argument
     * form.
     */
    @GET("{baseUrl}api/Qbank/GetUSMLEOverallPerformance/{qbankId}/{formId}")
    suspend fun getUSMLEOverallPerformance(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int): Result<List<CumPerformanceResultKotlin>>

    /**
     * Here isShelfMode is not marked encoded, unlike some shelf-mode routes further down. A
     * Boolean's text has nothing to escape, so the URL is the same either way.
     */
    @GET("{baseUrl}api/Qbank/GetUSMLEOverallPerformance/{qbankId}/{formId}/{isShelfMode}")
    suspend fun getUSMLEOverallPerformance(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int, @Path("isShelfMode") isShelfMode: Boolean): Result<List<CumPerformanceResultKotlin>>

    /**
     * Segments run blockId, qbankId, formId. getSimExamScore uses the same three segments under a
     * different route and decodes the same type.
     */
    @GET("{baseUrl}api/Qbank/RecalculateSimScore/{blockId}/{qbankId}/{formId}")
    suspend fun recalculateSimScore(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("blockId") blockId: Int, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int): Result<SimPerformanceKotlin>

    /**
     * Only testId goes in the route. The result is a CatPerformanceKotlinParent rather than the
     * CumPerformanceResultKotlin used by the other performance calls.
     */
    @GET("{baseUrl}api/Qbank/RecalculateCATPerformance/{testId}")
    suspend fun recalculateCatPerformance(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("testId") testId: Int): Result<CatPerformanceKotlinParent>

    /**
     * This renames a test through a JsonObject body and returns Unit.
     */
    @POST("{baseUrl}api/Qbank/UpdateTestName")
    suspend fun updateTestName(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<Unit>

    /**
     * Unlike updateTestName, this returns a TimeInSeconds value from the server alongside success.
     */
    @POST("{baseUrl}api/Qbank/updateTestMode")
    suspend fun updateTestMode(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<TimeInSeconds>

    /**
     * Highlights and annotations go to separate routes, and both return one UserArticleInfo.
     */
    @POST("{baseUrl}api/Articles/SaveHighlights")
    suspend fun saveHighlights(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<UserArticleInfo>

    @POST("{baseUrl}api/Articles/SaveAnnotations")
    suspend fun saveAnnotations(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<UserArticleInfo>

    /**
     * This is not the notebook route used by updateNote. It posts to Qbank UpdateNotes, with no id
     * in the path and only the JsonObject body.
     */
    @POST("{baseUrl}api/Qbank/UpdateNotes")
    suspend fun updateNotes(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<Unit>

    /**
     * resetLectures and undoResetLectures take the same qBankId on paired routes.
     */
    @GET("{baseUrl}api/qbank/ResetLectureSubscription/{qBankId}")
    suspend fun resetLectures (@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qBankId", encoded = true) qBankId: Int) : Result<Unit>

    @GET("{baseUrl}api/qbank/UndoLectureSubscription/{qBankId}")
    suspend fun undoResetLectures (@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qBankId", encoded = true) qBankId: Int) : Result<Unit>

    @POST("{baseUrl}api/Qbank/sendFeedback")
    suspend fun sendFeedback(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<Unit>

    /**
     * Unlike the highlight and annotation calls, SaveBookmark returns a list of UserArticleInfo.
     */
    @POST("{baseUrl}api/Articles/SaveBookmark")
    suspend fun saveBookmark(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject): Result<List<UserArticleInfo>>

    /**
     * The placeholder is spelled qbankId here and qBankId in the undo route. Each annotation
     * matches its own route, so both bind.
     */
    @GET("{baseUrl}api/Qbank/resetFlashCardSubscription/{qbankId}/{flashCardTypeId}")
    suspend fun resetFlashcards (@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qbankId", encoded = true) qbankId: Int, @Path(value = "flashCardTypeId", encoded = true) flashCardTypeId: Int) : Result<Unit>

    @GET("{baseUrl}api/Qbank/undoFlashCardSubscription/{qBankId}/{flashCardTypeId}")
    suspend fun undoResetFlashcards (@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qBankId", encoded = true) qBankId: Int, @Path(value = "flashCardTypeId", encoded = true) flashCardTypeId: Int) : Result<Unit>

    /**
     * This is paired with undoResetStudyPlanner further down, and both take the same qBankId.
     */
    @GET("{baseUrl}api/qbank/resetStudyPlanner/{qBankId}")
    suspend fun resetStudyPlanner (@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qBankId", encoded = true) qBankId: Int) : Result<Unit>

    @HTTP(path = "{baseUrl}api/notebook/reset", method = "DELETE", hasBody = true)
    suspend fun resetMyNoteBook(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    @HTTP(path = "{baseUrl}api/notebook/undo", method = "DELETE", hasBody = true)
    suspend fun undoResetMyNoteBook(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    @GET("{baseUrl}api/qbank/undoStudyPlanner/{qBankId}")
    suspend fun undoResetStudyPlanner (@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qBankId", encoded = true) qBankId: Int) : Result<Unit>

    /**
     * Unlike the other reset calls, which put ids in a GET route, this sends its parameters as a
     * POST body.
     */
    @POST("{baseUrl}api/qbank/resetStudy")
    suspend fun resetStudy (@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request: JsonObject) : Result<Unit>

    /**
     * The "1" segment before qbankId is fixed in the route; only qbankId varies.
     */
    @GET("{baseUrl}api/Qbank/getSyllabusList/1/{qbankId}")
    suspend fun getSyllabusList(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "qbankId", encoded = true) qbankId: Int): Result<List<Syllabus>>

    /**
     * Segments run deviceTypeId, then productId, both encoded Ints.
     */
    @GET("{baseUrl}api/Qbank/getNewsAndPromotions/{deviceTypeId}/{productId}")
    suspend fun getNewsAndPromotions(@Path(value = "baseUrl", encoded = true) baseUrl: String,
                                     @Path(value = "deviceTypeId", encoded = true) deviceTypeId: Int,
                                     @Path(value = "productId", encoded = true) productId: Int): Result<NewsAndPromotions>

    /**
     * This returns a single FlashcardQuiz object, not a list.
     */
    @GET("{baseUrl}api/qbank/getFlashcardQuizzes/{qBankId}")
    suspend fun getFlashcardQuizzes(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "qBankId", encoded = true) qBankId: Int): Result<FlashcardQuiz>

    /**
     * The route ends in a slash, which Retrofit keeps, so the request path ends with
     * "GetTestByQuestionIndexes/".
     */
    @POST("{baseUrl}api/Qbank/GetTestByQuestionIndexes/")
    suspend fun getTestByQuestionIndexes(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body jsonObject: JsonObject): Result<GeneratedTest>

    /**
     * This takes only baseUrl; no id goes in the route or the body.
     */
    @GET("{baseUrl}api/Qbank/getSmartpathStats")
    suspend fun getSmartPathStats(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<List<SmartPathStatsKotlin>>

    /**
     * getCannedDecks and getDecks take the same noOfTopFlashcards segment and decode the same
     * type, differing only in route.
     */
    @GET("{baseUrl}api/Qbank/getCannedDecks/{noOfTopFlashcards}")
    suspend fun getCannedDecks(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "noOfTopFlashcards", encoded = true) noOfTopFlashcards:Int): Result<List<DecksBySubscription>>

    /**
     * resourceTypeId is the only varying segment.
     */
    @GET("{baseUrl}api/Qbank/getStudyResources/{resourceTypeId}")
    suspend fun getStudyResources(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "resourceTypeId", encoded = true) resourceTypeId: Int): Result<List<StudyResources>>

    @GET("{baseUrl}api/Qbank/getQbankResources")
    suspend fun getQbankResources(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<QbankResourcesKotlin>

    /**
     * This uses POST, so its filters travel in the body, and it returns a list of StudyStatKotlin.
     */
    @POST("{baseUrl}api/Qbank/getFlashCardStudyStats")
    suspend fun getFlashCardStudyStat(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body jsonObject: JsonObject): Result<List<StudyStatKotlin>>

    @GET("{baseUrl}api/Qbank/getDecks/{noOfTopFlashcards}")
    suspend fun getDecks(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "noOfTopFlashcards", encoded = true) noOfTopFlashcards:Int): Result<List<DecksBySubscription>>

    /**
     * This returns a DeckDb, while emptyCustomStudySession, its companion route, returns Unit.
     */
    @POST("{baseUrl}api/Qbank/createCustomStudySession")
    suspend fun createCustomStudySession(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body jsonObject: JsonObject ): Result<DeckDb>

    @POST("{baseUrl}api/Qbank/emptyCustomStudySession")
    suspend fun emptyCustomStudySession(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body jsonObject: JsonObject): Result<Unit>

    /**
     * Segments run deckTypeId, qbankId, deckId, matching the parameter order.
     */
    @GET("{baseUrl}api/Qbank/getStudyDecks/{deckTypeId}/{qbankId}/{deckId}")
    suspend fun getStudyDecksWithDeckId(@Path(value = "baseUrl", encoded = true) baseUrl: String,
                                        @Path(value = "deckTypeId", encoded = true) deckTypeId: Int,
                                        @Path(value = "qbankId", encoded = true) qbankId: Int,
                                        @Path(value = "deckId", encoded = true) deckId:Int): Result<List<DecksBySubscription>>

    /**
     * The path values here are not marked encoded. Ints have nothing to escape, so the URL matches
     * recalculateSimScore's layout under a different route.
     */
    @GET("{baseUrl}api/Qbank/getSimExamScore/{blockId}/{qbankId}/{formId}")
    suspend fun getSimExamScore(@Path(value = "baseUrl", encoded = true) baseUrl: String,
                                @Path(value = "blockId") blockId: Int,
                                @Path(value = "qbankId") qbankId: Int,
                                @Path(value = "formId") formId: Int): Result<SimPerformanceKotlin>

    /**
     * This returns a SimEpcDivisionPerformance rather than a SimPerformanceKotlin.
     */
    @GET("{baseUrl}api/Qbank/getSimEPCPerformance/{qbankId}/{formId}")
    suspend fun getSimEPCPerformance(@Path(value = "baseUrl", encoded = true) baseUrl: String,
                                     @Path(value = "qbankId") qbankId: Int,
                                     @Path(value = "formId") formId: Int): Result<SimEpcDivisionPerformance>

    /**
     * This takes no id, while getFreeTrialDivisionList adds a qbankId and a fixed segment.
     */
    @GET("{baseUrl}api/Qbank/Divisions")
    suspend fun getDivisions(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<DivisionsList>

    /**
     * The trailing "2" segment is fixed in the route; only qbankId varies.
     */
    @GET("{baseUrl}api/Qbank/Divisions/{qbankId}/2")
    suspend fun getFreeTrialDivisionList(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "qbankId", encoded = true) qbankId: Int): Result<DivisionsList>

    @GET("{baseUrl}api/Qbank/DivisionNames")
    suspend fun getDivisionNames(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<DivisionNamesList>

    /**
     * The result is declared as a MutableList, so callers can change the returned events in place
     * without copying.
     */
    @GET("{baseUrl}api/qbank/GetUserWebinarInfo")
    suspend fun getUserWebinarInfo(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<MutableList<Event>>

    /**
     * The RSVP details go in the JsonObject body, and the call returns a list of RegistrantInfo.
     */
    @POST("{baseUrl}api/Qbank/SubmitRSVP")
    suspend fun submitRSVP(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<List<RegistrantInfo>>

    /**
     * This uses POST with a body, where other subscription lookups put their ids in the URL.
     */
    @POST("{baseUrl}api/subscription/GetValidSubscription")
    suspend fun getValidSubscription(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Subscription>

    /**
     * This searches questions through GetQuestionAttributesByIndexOrText, with the query carried
     * in the JsonObject.
     */
    @POST("{baseUrl}api/Qbank/GetQuestionAttributesByIndexOrText")
    suspend fun searchQuestions(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<SearchResultKotlin>

    /**
     * The type argument is ServerTime?, so a successful result can still hold null. Callers must
     * check it before use.
     */
    @GET("{baseUrl}api/misc/getServerTime")
    suspend fun getServerTime(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<ServerTime?>

    /**
     * This returns a MutableList of UserTask.
     */
    @POST("{baseUrl}api/qbank/CreateEnhancedStudyPlan")
    suspend fun createEnhancedStudyPlan(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body jsonObject: JsonObject): Result<MutableList<UserTask>>

    @POST("{baseUrl}api/qbank/GetDefaultPlanAndTasks")
    suspend fun getDefaultPlanAndTasks(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<StudyPlanAndTasks>

    @POST("{baseUrl}api/Qbank/GetPlanTypeOptions")
    suspend fun getPlanTypeOptions(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<List<StudyPlanTypeOption>>

    /**
     * The Boolean inside the result is separate from the call's success, so a successful call can
     * still carry false.
     */
    @POST("{baseUrl}api/qbank/DeletePlan")
    suspend fun deletePlan(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Boolean>

    @GET("{baseUrl}api/Qbank/GetExams")
    suspend fun getExams(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<List<TestRecordKotlin>>

    @GET("{baseUrl}api/Qbank/getExamStructure")
    suspend fun getExamStructure(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<List<ExamStructure>>

    /**
     * This three-argument overload leaves out the questionTargetTypeId segment.
     */
    @GET("{baseUrl}api/Qbank/GetOverallPerformance/{qbankId}/{formId}")
    suspend fun getOverallPerformance(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int): Result<List<CumPerformanceResultKotlin>>

    /**
     * This four-argument overload appends questionTargetTypeId after formId.
     */
    @GET("{baseUrl}api/Qbank/GetOverallPerformance/{qbankId}/{formId}/{questionTargetTypeId}")
    suspend fun getOverallPerformance(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path("qbankId") qbankId: Int, @Path("formId") formId: Int, @Path("questionTargetTypeId") questionTargetTypeId:Int): Result<List<CumPerformanceResultKotlin>>

    /**
     * Only testId goes in the route, and the result is a list.
     */
    @GET("{baseUrl}api/Qbank/GetExamPerformance/{testId}")
    suspend fun getExamPerformance(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path("testId") testId: Int): Result<List<CumPerformanceResultKotlin>>

    /**
     * This takes no id. getExam below returns the same GenerateExam type for a given
     * parentTestRecordId.
     */
    @GET("{baseUrl}api/Qbank/GenerateExam")
    suspend fun generateExam(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<GenerateExam>

    @GET("{baseUrl}api/Qbank/GetExam/{parentTestRecordId}")
    suspend fun getExam(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "parentTestRecordId", encoded = true) parentTestRecordId: Int): Result<GenerateExam>

    /**
     * testRecordId is an encoded Int placed as the last segment.
     */
    @GET("{baseUrl}api/Qbank/GetExamDetails/{testRecordId}")
    suspend fun getExamDetails(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "testRecordId", encoded = true) testRecordId: Int): Result<ExamDetailsKotlin>

    /**
     * The method name and the route name differ: this posts to GetEnhancedDashboardContent with a
     * JsonObject body.
     */
    @POST("{baseUrl}api/Qbank/GetEnhancedDashboardContent")
    suspend fun getDashboardSummary(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body jsonObject: JsonObject): Result<DashboardSummary>

    @POST("{baseUrl}api/qbank/UpdateEnhancedStudyTaskStartDate")
    suspend fun updateEnhancedStudyTaskStartDate(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    /**
     * deleteTasks and moveTasks both take their task selection from the JsonObject body and return
     * Unit.
     */
    @POST("{baseUrl}api/qbank/DeleteStudyTasks")
    suspend fun deleteTasks(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    /**
     * One route both marks and unmarks tasks as complete; the direction comes from the body.
     */
    @POST("{baseUrl}api/qbank/MarkUnmarkEnhancedStudyTasksAsComplete")
    suspend fun toggleMarkAsCompleteTask(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    @POST("{baseUrl}api/qbank/MoveEnhancedStudyTasks")
    suspend fun moveTasks(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    /**
     * This returns a Boolean, which can be false even when the call succeeds.
     */
    @POST("{baseUrl}api/qbank/UpdateTaskTypeSettings")
    suspend fun updateTaskTypeSettings(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Boolean>

    /**
     * This posts the test settings and decodes a GeneratedTest, the same type that getTest
     * returns.
     */
    @POST("{baseUrl}api/Qbank/GenerateNewTest")
    suspend fun generateNewTest(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<GeneratedTest>

    /**
     * The Kotlin parameter mediaId fills mediaIds. Because it is encoded, a value the caller joins
     * from several ids goes in unchanged, separators included.
     */
    @GET("{baseUrl}api/Qbank/getConceptCheckMedia/{mediaIds}/{mediaSourceTypeId}")
    suspend fun getConceptCheckMedia(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "mediaIds", encoded = true) mediaId: String, @Path(value = "mediaSourceTypeId", encoded = true) mediaSourceTypeId: Int): Result<List<MediaKotlin>>

    /**
     * saveLecture sends one JsonObject, while saveLectures sends a JsonArray to a separate route.
     */
    @POST("{baseUrl}api/Qbank/saveLecture")
    suspend fun saveLecture(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    @POST("{baseUrl}api/Qbank/saveLectures")
    suspend fun saveLectures(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body jsonArray: JsonArray): Result<Unit>

    /**
     * qbankId is not marked encoded; as an Int it appears as the plain number.
     */
    @GET("{baseUrl}api/Qbank/GetTestDates/{qbankId}")
    suspend fun getTestDates(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path("qbankId") qbankId: Int): Result<List<TestDate>>

    @POST("{baseUrl}api/Qbank/submitTestDate")
    suspend fun submitTestDate(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    /**
     * Marking syllabus items complete sends a JsonObject body and returns Unit.
     */
    @POST("{baseUrl}api/Qbank/syllabusMarkAsComplete")
    suspend fun syllabusMarkAsComplete(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    @POST("{baseUrl}api/Qbank/saveLectureNotes")
    suspend fun saveLectureNotes(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    @POST("{baseUrl}api/Qbank/sendcomment")
    suspend fun sendComment(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    @GET("{baseUrl}api/qbank/getSyllabusAssessmentList")
    suspend fun getSyllabusAssessmentList(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<List<AssessmentInfo>>

    /**
     * Like getArticleDetails, this takes a typed bean, AssessmentInfoReq, instead of a JsonObject.
     */
    @POST("{baseUrl}api/Qbank/saveAssessmentInfo")
    suspend fun saveAssessmentInfo(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: AssessmentInfoReq): Result<Unit>

    /**
     * The method name and the route name differ: this calls GetTimeRemainingInSeconds for one
     * testRecordId.
     */
    @GET("{baseUrl}api/Qbank/GetTimeRemainingInSeconds/{testRecordId}")
    suspend fun getRemainingTimeForEditTestMode(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path("testRecordId") testRecordId: Int): Result<TimeRemaining>

    /**
     * mediaSourceTypeId is a String here, while getConceptCheckMedia takes an Int for the segment
     * of the same name. Both are encoded, so either value is placed unchanged.
     */
    @GET("{baseUrl}api/Qbank/getExhibits/{mediaIds}/{mediaSourceTypeId}")
    suspend fun getExhibits(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "mediaIds", encoded = true) mediaIds: String, @Path(value = "mediaSourceTypeId", encoded = true) mediaSourceTypeId: String): Result<List<MediaKotlin>>

    /**
     * A fixed "1" segment sits between lectureId and qbankId.
     */
    @GET("{baseUrl}api/Qbank/getLectureListByIdUnsigned/{lectureId}/1/{qbankId}")
    suspend fun getLectureListByIdUnsigned(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "lectureId", encoded = true) lectureId: Int, @Path(value = "qbankId", encoded = true) qbankId: Int): Result<List<LectureSuperDivisionKotlin>>

    /**
     * lectureOrCramCourse is the only segment after the route.
     */
    @GET("{baseUrl}api/Qbank/getLectureListUnsigned/{lectureOrCramCourse}")
    suspend fun getLectureListUnsigned(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "lectureOrCramCourse", encoded = true) lectureOrCramCourse: Int): Result<List<LectureSuperDivisionKotlin>>

    /**
     * The path order is superDivisionId, qbankId, subDivisionId, but the Kotlin parameters run
     * superDivisionId, subDivisionId, qbankId. Retrofit binds by placeholder name, so a positional
     * call follows the parameter list, not the URL. For example, passing 5, 7, 9 positionally ends
     * the URL in ".../1/5/9/7".
     */
    @GET("{baseUrl}api/Qbank/getLecturesByDivision/1/{superDivisionId}/{qbankId}/{subDivisionId}")
    suspend fun getLectureListBySubDivision(
        @Path(value = "baseUrl", encoded = true) baseUrl: String,
        @Path(value = "superDivisionId", encoded = true) superDivisionId: Int,
        @Path(value = "subDivisionId", encoded = true) subDivisionId: Int,
        @Path(value = "qbankId", encoded = true) qbankId: Int,
    ): Result<List<Lecture>>

    /**
     * This uses the same route as getLectureListBySubDivision without the trailing subDivisionId
     * segment.
     */
    @GET("{baseUrl}api/Qbank/getLecturesByDivision/1/{superDivisionId}/{qbankId}")
    suspend fun getLectureListBySuperDivision(
        @Path(value = "baseUrl", encoded = true) baseUrl: String,
        @Path(value = "superDivisionId", encoded = true) superDivisionId: Int,
        @Path(value = "qbankId", encoded = true) qbankId: Int
    ): Result<List<Lecture>>

    /**
     * The method name and the route name differ: this posts to getLecturesByDivisions with the
     * selection in the JsonObject body.
     */
    @POST("{baseUrl}api/Qbank/getLecturesByDivisions")
    suspend fun getLectureListByLesson(
        @Path(value = "baseUrl", encoded = true) baseUrl: String,
        @Body request: JsonObject,
    ): Result<List<Lecture>>

    /**
     * addTask and editTask both return a Boolean, which can be false even when the call succeeds.
     */
    @POST("{baseUrl}api/Qbank/AddTask")
    suspend fun addTask(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Boolean>

    @POST("{baseUrl}api/Qbank/EditTask")
    suspend fun editTask(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Boolean>

    /**
     * Unlike the performance overloads, this pair uses separate method names. The ForShelfMode
     * variant adds an isShelfMode segment after formId.
     */
    @GET("{baseUrl}api/Qbank/USMLEDivisionNames/{qbankId}/{formId}")
    suspend fun getUSMLEDivisionNames(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "qbankId", encoded = true) qbankId: Int, @Path(value = "formId", encoded = true) formId: Int): Result<DivisionNamesList>

    @GET("{baseUrl}api/Qbank/USMLEDivisionNames/{qbankId}/{formId}/{isShelfMode}")
    suspend fun getUSMLEDivisionNamesForShelfMode(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "qbankId", encoded = true) qbankId: Int, @Path(value = "formId", encoded = true) formId: Int, @Path(value = "isShelfMode", encoded = true) isShelfMode: Boolean): Result<DivisionNamesList>

    /**
     * This returns a list of DivisionNamesList objects, not a single one.
     */
    @GET("{baseUrl}api/Qbank/GetLinkedFlashcardDivisions")
    suspend fun getLinkedFlashcardDivisions(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<List<DivisionNamesList>>

    /**
     * isShelfMode comes straight after qbankId, and its Boolean text becomes the last segment.
     */
    @GET("{baseUrl}api/Qbank/USMLEDivisions/{qbankId}/{isShelfMode}")
    suspend fun getUSMLEDivisionsForShelfMode(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "qbankId", encoded = true) qbankId: Int, @Path(value = "isShelfMode", encoded = true) isShelfMode: Boolean): Result<DivisionsList>

    @GET("{baseUrl}api/Qbank/USMLEDivisions/{qbankId}")
    suspend fun getUSMLEDivisions(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Path(value = "qbankId", encoded = true) qbankId: Int): Result<DivisionsList>

    /**
     * This sends a JsonArray body, like saveLectures, and returns Unit.
     */
    @POST("{baseUrl}api/subscription/SaveSubscriptionLinks")
    suspend fun saveSubscriptionLinks(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonArray): Result<Unit>

    /**
     * Article search uses POST with a JsonObject body and returns SearchArticles.
     */
    @POST("{baseUrl}api/Articles/search")
    suspend fun searchArticles(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<SearchArticles>

    @POST("{baseUrl}api/Qbank/markUserRatingAsShown")
    suspend fun markUserRatingAsShown(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    /**
     * This takes only baseUrl and returns a list of NotesKotlin, not the notebook types.
     */
    @GET("{baseUrl}api/Qbank/getNotes")
    suspend fun getNotes(@Path(value = "baseUrl", encoded = true) baseUrl: String): Result<List<NotesKotlin>>

    /**
     * The route ends in a slash, which is kept in the request path, as it is for
     * getTestByQuestionIndexes.
     */
    @POST("{baseUrl}api/misc/createHelpDeskTicket/")
    suspend fun createTicket(@Path(value = "baseUrl", encoded = true) baseUrl: String, @Body request: JsonObject): Result<Unit>

    /**
     * noteId sits directly under notebook/ with no action word in between. Because it is encoded,
     * its text is placed unchanged.
     */
    @GET("{baseUrl}api/notebook/{noteId}")
    suspend fun getByNoteId(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "noteId", encoded = true) noteId:String):Result<Notebook>

    //create note
    @POST("{baseUrl}api/notebook/add")
    suspend fun createNote(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Body request:JsonObject):Result<Notebook>

    //move notes
    @PUT("{baseUrl}api/notebook/move/{noteId}")
    suspend fun moveNote(@Path(value = "baseUrl", encoded = true) baseUrl:String, @Path(value = "noteId", encoded = true) noteId:String, @Body request:JsonArray):Result<Unit>

}
