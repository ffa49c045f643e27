/*
 * Declares the HTTP endpoints the app reaches through Retrofit: authentication, tests and
 * questions, flashcard decks and their study settings, subscriptions, and several content
 * libraries. Retrofit builds the implementation at runtime. Every call except getIpAddress takes
 * the host prefix as its first argument, so the caller picks the server for each request. Request
 * bodies are Gson JsonObject or JsonArray trees that callers assemble, or one raw RequestBody.
 * Replies are mapped to bean types, raw JsonObject or String. All but two methods return RxJava 2
 * Single, Observable or Completable, which send nothing until subscribed, so the Retrofit instance
 * needs an RxJava 2 call adapter and a converter for Gson trees; getRefreshToken and
 * getValidSubscriptionAfterRefreshToken return a plain Call instead.
 */
package com.garritec.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritec.bean.AnswerStatisticsKotlin;
import com.garritec.bean.DeckAllSettings;
import com.garritec.bean.DeckDb;
import com.garritec.bean.DeckSettings;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.FlashCardsByCategory;
import com.garritec.bean.FlashcardDb;
import com.garritec.bean.FlashcardsInCategory;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.GetTestFlashCards;
import com.garritec.bean.Lecture;
import com.garritec.bean.MediaKotlin;
import com.garritec.bean.NewsAndPromotions;
import com.garritec.bean.State;
import com.garritec.bean.StudyStat;
import com.garritec.bean.SubjectReviewQuestionsAndExpKotlin;
import com.garritec.bean.Subscription;
import com.garritec.bean.SubscriptionLink;
import com.garritec.bean.SubscriptionWithDeck;
import com.garritec.bean.Syllabus;
import com.garritec.bean.TopicBeanKotlin;
import com.garritec.bean.UserInfo;
import com.garritec.bean.WhatsNewItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The ApiService interface contains all Qbank API calls through Retrofit.
 */
public interface ApiService {

    /**
     * Each baseUrl parameter is marked encoded, so Retrofit inserts it without percent-escaping
     * and its colon and slashes survive. The template appends api/... straight after it, so the
     * value must end in a slash: a base ending in host/ becomes host/api/authentication/getToken,
     * while a base without the slash would fuse api onto the host. If the value is absolute, it
     * replaces the Retrofit instance's own base URL. Single emits the parsed UserInfo once, or
     * fails with the HTTP or parse error.
     */
    @POST("{baseUrl}api/authentication/getToken")
    Single<UserInfo> getToken(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * This returns a plain Call instead of an Rx type, so the caller can run execute() on its
     * current thread and read the Response directly, with no subscription or scheduler. A Call
     * sends nothing until execute() or enqueue() runs, and it can run only once; a retry needs
     * clone().
     */
    @POST("{baseUrl}api/authentication/refreshToken")
    Call<UserInfo> getRefreshToken(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * version goes into the path unescaped, so a value containing a slash would add path segments.
     * The reply stays an untyped JsonObject, and callers read its fields by key.
     */
    @GET("{baseUrl}api/Qbank/getQbankResources/{version}")
    Single<JsonObject> getQBankResources(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "version", encoded = true) String version);

    /**
     * This is a GET typed as Completable, so any response body is discarded and the subscriber
     * sees only completion or an error. With Retrofit's Rx adapter, a non-2xx status arrives as an
     * HttpException error.
     */
    @GET("{baseUrl}api/Qbank/sendVerificationEmail")
    Completable sendVerificationEmail(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * An Observable from Retrofit's Rx adapter emits one parsed item and then completes, so this
     * is a single fetch, not a stream of updates.
     */
    @GET("{baseUrl}api/Qbank/Divisions")
    Observable<DivisionsList> getDivisions(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * questionId is an int, so the encoded flag has no effect on the URL. The list elements are
     * parsed from a top-level JSON array.
     */
    @GET("{baseUrl}api/Qbank/GetStatistics/{questionId}")
    Observable<List<AnswerStatisticsKotlin>> getStatistics(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "questionId", encoded = true) int questionId);

    /**
     * Unlike most parameters here, countryId is not marked encoded. Because it is an int, the
     * resulting URL is identical either way.
     */
    @GET("{baseUrl}api/Qbank/getStates/{countryId}")
    Observable<List<State>> getStates(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path("countryId") int countryId);

    /**
     * The reply is a raw JsonObject, so the caller pulls the remaining-time value out by key and
     * must handle it being absent.
     */
    @GET("{baseUrl}api/Qbank/GetTimeRemainingInSeconds/{testRecordId}")
    Single<JsonObject> getRemainingTimeForEditTestMode(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                       @Path("testRecordId") int testRecordId);

    /**
     * The body is a JsonArray, so the JSON sent has an array at its root rather than an object.
     */
    @POST("{baseUrl}api/Qbank/searchContentFlashCards")
    Observable<FlashcardsInCategory> searchContentFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                             @Body JsonArray jsonArray);

    /**
     * The server replies with a DeckDb, which lets the caller work with the created session
     * without a second fetch.
     */
    @POST("{baseUrl}api/Qbank/createCustomStudySession")
    Observable<DeckDb> createCustomStudySession(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                          @Body JsonObject jsonObject);

    @GET("{baseUrl}api/Qbank/GetLinkedFlashcardDivisions")
    Observable<List<DivisionNamesList>> getLinkedFlashcardDivisions(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * lectureId fills the last path segment. The reply maps to one Lecture.
     */
    @GET("{baseUrl}api/Qbank/getLecture/{lectureId}")
    Observable<Lecture> getLecture(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "lectureId", encoded = true) int lectureId);

    /**
     * The route keeps a trailing slash, and Retrofit sends it as written.
     */
    @POST("{baseUrl}api/Qbank/GetTestByQuestionIndexes/")
    Observable<GeneratedTest> getTestByQuestionIndexes(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * Both ids are Strings inserted unescaped, so they must already be URL-safe. A comma-joined
     * list such as 12,15,20 passes through unchanged, but a slash in either value would split it
     * into extra segments and change the route.
     */
    @GET("{baseUrl}api/Qbank/getExhibits/{mediaIds}/{mediaSourceTypeId}")
    Observable<List<MediaKotlin>> getExhibits(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                              @Path(value = "mediaIds", encoded = true) String mediaIds,
                                              @Path(value = "mediaSourceTypeId", encoded = true) String mediaSourceTypeId);

    /**
     * Completable ignores whatever body the server returns; only success or failure of the save
     * reaches the caller.
     */
    @POST("{baseUrl}api/Qbank/savetest")
    Completable saveTest(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body JsonObject jsonObject);

    /**
     * This POST returns the same GeneratedTest type as getTest, so callers can handle a new test
     * and a stored one the same way.
     */
    @POST("{baseUrl}api/Qbank/GenerateNewTest")
    Observable<GeneratedTest> generateNewTest(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body JsonObject jsonObject);

    /**
     * This shares the GetTest prefix with getTestCustomTime, which appends three more ids. Only
     * testId is sent here.
     */
    @GET("{baseUrl}api/Qbank/GetTest/{testId}")
    Observable<GeneratedTest> getTest(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "testId", encoded = true) int testId);

    /**
     * deckTypeId and qbankId fill two segments, in that order. Swapping the arguments still builds
     * a valid URL but asks for something else.
     */
    @GET("{baseUrl}api/Qbank/getStudyDecks/{deckTypeId}/{qbankId}")
    Observable<List<DecksBySubscription>> getStudyDecks(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                        @Path(value = "deckTypeId", encoded = true) int deckTypeId,
                                                        @Path(value = "qbankId", encoded = true) int qbankId);

    /**
     * This extends the GetTest route with a time type, qbankId and formId after testId, and the
     * four ints must be passed in exactly that order.
     */
    @GET("{baseUrl}api/Qbank/GetTest/{testId}/{allotedTimeTypeId}/{qbankId}/{formId}")
    Observable<GeneratedTest> getTestCustomTime(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "testId", encoded = true) int testId,
            @Path(value = "allotedTimeTypeId", encoded = true) int allotedTimeTypeId,
            @Path(value = "qbankId", encoded = true) int qbankId,
            @Path(value = "formId", encoded = true) int formId);

    /**
     * This is the getStudyDecks route with a trailing deckId segment, which narrows the request to
     * one deck. The reply type is still a list.
     */
    @GET("{baseUrl}api/Qbank/getStudyDecks/{deckTypeId}/{qbankId}/{deckId}")
    Observable<List<DecksBySubscription>> getStudyDecksWithDeckId(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                        @Path(value = "deckTypeId", encoded = true) int deckTypeId,
                                                        @Path(value = "qbankId", encoded = true) int qbankId,
                                                        @Path(value = "deckId", encoded = true) int deckId);

    /**
     * Unlike searchContentFlashCards, which posts a JsonArray and gets FlashcardsInCategory, this
     * posts a JsonObject and maps to GetTestFlashCards.
     */
    @POST("{baseUrl}api/Qbank/getContentFlashCards")
    Observable<GetTestFlashCards> getContentFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                       @Body JsonObject jsonObject);

    /**
     * The body is a JsonObject here, while undoMoveFlashCards posts a JsonArray, so the two need
     * differently shaped payloads.
     */
    @POST("{baseUrl}api/Qbank/moveFlashCards")
    Completable moveFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * Without a count segment, the getDecks route is mapped to plain DeckDb items.
     */
    @GET("{baseUrl}api/Qbank/getDecks")
    Observable<List<DeckDb>> getDecks(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * Adding noOfTopFlashcards to the same getDecks route changes the mapped type to
     * DecksBySubscription, so the two methods cannot be swapped without changing the caller.
     */
    @GET("{baseUrl}api/Qbank/getDecks/{noOfTopFlashcards}")
    Observable<List<DecksBySubscription>> getDecksWithFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "noOfTopFlashcards", encoded = true) int noOfTopFlashcards);

    /**
     * This mirrors getDecksWithFlashCards for a different route and uses the same count segment
     * and result type.
     */
    @GET("{baseUrl}api/Qbank/getCannedDecks/{noOfTopFlashcards}")
    Observable<List<DecksBySubscription>> getCannedDecks(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "noOfTopFlashcards", encoded = true) int noOfTopFlashcards);

    /**
     * subscriptionId comes before deckId in the path, and the arguments follow that order.
     */
    @GET("{baseUrl}api/Qbank/getFlashCards/{subscriptionId}/{deckId}")
    Observable<List<FlashcardDb>> getFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "subscriptionId", encoded = true) int subscriptionId,
            @Path(value = "deckId", encoded = true) int deckId);

    /**
     * Unlike getFlashCards, this route takes only a deckId, with no subscription segment.
     */
    @GET("{baseUrl}api/Qbank/getCannedFlashCards/{deckId}")
    Observable<List<FlashcardDb>> getCannedFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "deckId", encoded = true) int deckId);

    /**
     * The reply maps to a whole Subscription object, not a bare date.
     */
    @GET("{baseUrl}api/Qbank/getExpirationDate/{subscriptionId}")
    Observable<Subscription> getExpirationDate(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "subscriptionId", encoded = true) int subscriptionId);

    /**
     * The body is a JsonArray, so several decks go in one request.
     */
    @POST("{baseUrl}api/Qbank/deleteDecks")
    Completable deleteDecks(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body JsonArray jsonArray);

    /**
     * The reply is the updated list of SubscriptionWithDeck, so the caller can refresh its view
     * from the response.
     */
    @POST("{baseUrl}api/Qbank/moveDecks")
    Observable<List<SubscriptionWithDeck>> moveDecks(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                     @Body JsonObject jsonObject);

    /**
     * Like moveDecks, this posts a JsonObject and receives the resulting SubscriptionWithDeck
     * list.
     */
    @POST("{baseUrl}api/Qbank/mergeDecks")
    Observable<List<SubscriptionWithDeck>> mergeDecks(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                      @Body JsonObject jsonObject);

    /**
     * The undo routes mirror earlier operations, and each posts its own root type. This one, like
     * undoMoveDecks, takes a JsonObject.
     */
    @POST("{baseUrl}api/Qbank/undoMergeDecks")
    Completable undoMergeDecks(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                  @Body JsonObject jsonObject);

    /**
     * This posts a JsonArray, the same root type deleteDecks sends.
     */
    @POST("{baseUrl}api/Qbank/undoDeleteDecks")
    Completable undoDeleteDecks(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                      @Body JsonArray jsonArray);

    @POST("{baseUrl}api/Qbank/undoMoveDecks")
    Completable undoMoveDecks(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                @Body JsonObject jsonObject);

    /**
     * One route serves both undoing deletes and undoing restores. The body is a JsonArray.
     */
    @POST("{baseUrl}api/Qbank/undoDeleteOrRestoreFlashCards")
    Completable undoDeleteOrRestoreFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
                              @Body JsonArray jsonArray);

    /**
     * This takes a JsonArray, although moveFlashCards itself posts a JsonObject.
     */
    @POST("{baseUrl}api/Qbank/undoMoveFlashCards")
    Completable undoMoveFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
                              @Body JsonArray jsonArray);

    /**
     * The reply is the stored DeckAllSettings, so the caller can use the result without
     * refetching.
     */
    @POST("{baseUrl}api/Qbank/addStudyDeckSettings")
    Observable<DeckAllSettings> addStudyDeckSettings(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/updateDeck")
    Completable updateDeck(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * The server returns the created DeckDb, so the caller learns what the server stored for the
     * new deck.
     */
    @POST("{baseUrl}api/Qbank/insertDeck")
    Observable<DeckDb> insertDeck(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * The same route as RetrofitService.resetStudy, in the Rx form.
     */
    @POST("{baseUrl}api/qbank/resetStudy")
    Completable resetStudy(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/updateStudyDeckSettings")
    Completable updateStudyDeckSettings(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/deleteStudyDeckSettings")
    Completable deleteStudyDeckSettings(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/deleteFlashCard")
    Completable deleteFlashCard(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/updateStudyDeckSettingsPresetName")
    Completable updateStudyDeckSettingsPresetName(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                  @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/deleteFlashCards")
    Completable deleteFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                  @Body JsonArray jsonArray);

    /**
     * Unlike the other settings calls, which are Completable, this one returns the resulting
     * DeckSettings so the caller can show the defaults at once.
     */
    @POST("{baseUrl}api/Qbank/restoreDefaultStudySettings")
    Observable<DeckSettings> restoreDefaultStudySettings(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/updateFlashCard")
    Completable updateFlashCard(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * This route sits outside the api/Qbank group, under api/productupdates.
     */
    @POST("{baseUrl}api/productupdates/search")
    Observable<List<WhatsNewItem>> getWhatsNew(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * deviceTypeId and productId are separate int segments, sent in that order.
     */
    @GET("{baseUrl}api/Qbank/getNewsAndPromotions/{deviceTypeId}/{productId}")
    Observable<NewsAndPromotions> getNewsAndPromotions(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path(value = "deviceTypeId", encoded = true) int deviceTypeId,
            @Path(value = "productId", encoded = true) int productId);

    /**
     * The reply stays an untyped JsonObject, so the caller reads fields by key.
     */
    @POST("{baseUrl}api/MessageCenter/GetMessageCenterInfo")
    Single<JsonObject> getMessageCenterInfo(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Articles/GetArticlesLibraryInfo")
    Single<JsonObject> getArticlesLibraryInfo(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                              @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/saveLecture")
    Completable saveLecture(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * The body arrives as a String, which needs a registered converter able to produce String for
     * this return type.
     */
    @POST("{baseUrl}api/Qbank/saveQuestion")
    Observable<String> saveQuestion(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/sendEmail")
    Completable sendEmail(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/qbank/saveAnnotations")
    Completable saveAnnotations(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/DeleteNotes")
    Completable deleteNotes(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                @Body JsonObject jsonObject);

    /**
     * This is a POST that returns data: the JsonObject body carries the query, and the reply is a
     * list of StudyStat.
     */
    @POST("{baseUrl}api/Qbank/getFlashCardStudyStats")
    Observable<List<StudyStat>> getFlashCardStudyStat(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/getStudyDeckFlashCards")
    Observable<List<FlashcardDb>> getStudyDeckFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * The server replies with the inserted FlashcardDb, not just a status.
     */
    @POST("{baseUrl}api/Qbank/insertFlashCard")
    Observable<FlashcardDb> insertFlashCard(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/updateMarkFlashCard")
    Completable updateMarkFlashCard(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * Neither int segment is marked encoded, which has no effect for ints. The reply is a list,
     * one DeckAllSettings per entry.
     */
    @GET("{baseUrl}api/Qbank/getStudyDeckSettings/{subscriptionId}/{deckTypeId}")
    Observable<List<DeckAllSettings>> getStudyDeckSettings(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path("subscriptionId") int subscriptionId,
            @Path("deckTypeId") int deckTypeId);

    @POST("{baseUrl}api/Qbank/suspendStudyFlashCard")
    Completable suspendStudyFlashCard(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/buryStudyFlashCard")
    Completable buryStudyFlashCard(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/saveReviewTimes")
    Completable saveReviewTimes(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * Unlike suspend and bury, this returns the updated FlashcardDb so the caller can use the
     * server's result.
     */
    @POST("{baseUrl}api/Qbank/rescheduleStudyFlashCard")
    Observable<FlashcardDb> rescheduleStudyFlashCard(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/emptyCustomStudySession")
    Completable emptyCustomStudySession(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    @POST("{baseUrl}api/Qbank/saveStudyFlashCard")
    Completable saveStudyFlashCard(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * This takes an OkHttp RequestBody rather than a Gson tree, so no converter runs. The bytes
     * and media type sent are exactly the ones the caller built.
     */
    @POST("{baseUrl}api/Qbank/updateMarkCannedFlashCard")
    Completable updateMarkCannedFlashCard(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body RequestBody requestBody);

    @POST("{baseUrl}api/Qbank/saveReviewDate")
    Completable saveReviewDate(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Body JsonObject jsonObject);

    /**
     * A GET with no id segments: only the base prefix changes between calls.
     */
    @GET("{baseUrl}api/Qbank/GenerateExam")
    Observable<GenerateExam> generateExam(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * This is the only method without a baseUrl. Its absolute URL replaces the Retrofit instance's
     * base URL. The static header asks for JSON, but the result is typed String, so the converter
     * in use must produce a String from that body.
     */
    @GET("https://api.ipify.org/")
    @Headers("Accept: application/json")
    Single<String> getIpAddress();

    /**
     * The reply is a raw JsonObject that the caller reads by key.
     */
    @POST("{baseUrl}api/Qbank/updateTestMode")
    Single<JsonObject> updateTestMode(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                      @Body JsonObject jsonObject);

    @POST("{baseUrl}api/qbank/UpdateEnhancedStudyTaskStartDate")
    Completable updateEnhancedStudyTaskStartDate(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                @Body JsonObject jsonObject);

    @GET("{baseUrl}api/Qbank/getRelatedOtherFlashCards/{contentId}/{contentTypeId}")
    Observable<FlashCardsByCategory> getRelatedOtherFlashCards(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                          @Path(value = "contentId", encoded = true) int contentId,
                                                          @Path(value = "contentTypeId", encoded = true) int contentTypeId);

    @POST("{baseUrl}api/Qbank/saveSubscriptionAdditionalInfo")
    Completable saveSubscriptionAdditionalInfo(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                @Body JsonObject jsonObject);

    /**
     * This posts to the subscription list route and maps each element to Subscription.
     */
    @POST("{baseUrl}api/subscription/subscriptionList")
    Observable<List<Subscription>> getCourses(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                @Body JsonObject jsonObject);

    /**
     * The path holds a fixed segment 1 before qbankId, so only qbankId varies between calls.
     */
    @GET("{baseUrl}api/Qbank/getSyllabusList/1/{qbankId}")
    Observable<List<Syllabus>> getSyllabusList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                               @Path(value = "qbankId", encoded = true) int qbankId);

    /**
     * The body is a JsonArray, so several links are saved in one request.
     */
    @POST("{baseUrl}api/subscription/SaveSubscriptionLinks")
    Completable saveSubscriptionLinks(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                      @Body JsonArray jsonArray);

    /**
     * subscriptionId and topLevelProductId fill two int segments, in that order.
     */
    @GET("{baseUrl}api/subscription/GetSubscriptionLinks/{subscriptionId}/{topLevelProductId}")
    Observable<List<SubscriptionLink>> getSubscriptionLinks(@Path(value = "baseUrl", encoded = true) String baseUrl,
            @Path("subscriptionId") int subscriptionId,
            @Path("topLevelProductId") int topLevelProductId);


    /**
     * This uses the same route and body as getValidSubscriptionAfterRefreshToken, but as an
     * Observable for callers that subscribe.
     */
    @POST("{baseUrl}api/subscription/GetValidSubscription")
    Observable<Subscription> getValidSubscription(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                                     @Body JsonObject jsonObject);

    /**
     * This is a GET that still returns the Subscription, so the caller gets the activated record
     * back.
     */
    @GET("{baseUrl}api/Qbank/ActivateSubscription/{subscriptionId}")
    Observable<Subscription> activateSubscription(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                  @Path(value = "subscriptionId", encoded = true) int subscriptionId);

    /**
     * This is the same endpoint as getValidSubscription, returned as a Call. execute() blocks
     * until the reply arrives, so on Android it must not run on the main thread.
     */
    @POST("{baseUrl}api/subscription/GetValidSubscription")
    Call<Subscription> getValidSubscriptionAfterRefreshToken(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                      @Body JsonObject jsonObject);

    /**
     * The JsonObject body carries the states to store, and only completion or an error is
     * reported.
     */
    @POST("{baseUrl}api/subscription/saveStatesInCourseFeature")
    Completable saveStatesInCourseFeature(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                          @Body JsonObject jsonObject);

    /********** Step2CS Library ********/
    @GET("{baseUrl}api/Step2CS/Cases")
    Observable<List<TopicBeanKotlin>> getStep2CSCases(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * This fetches one entry by topicId and returns the same TopicBeanKotlin type that
     * getStep2CSCases returns as a list.
     */
    @GET("{baseUrl}api/Step2CS/Case/{topicId}")
    Observable<TopicBeanKotlin> getStep2CSCase(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                         @Path("topicId") int topicId);

    // Subject Review
    @GET("{baseUrl}api/SubjectReviewClient/CourseInfo/{qbankId}")
    Observable<List<TopicBeanKotlin>> getSubjectReviewCourseInfo(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                                 @Path("qbankId") int qbankId);

    /**
     * questionId goes in as a plain int segment, and the reply maps to one
     * SubjectReviewQuestionsAndExpKotlin.
     */
    @GET("{baseUrl}api/SubjectReviewClient/Questions/{questionId}")
    Observable<SubjectReviewQuestionsAndExpKotlin> getSubjectReviewQuestion(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                                @Path("questionId") int questionId);
}
