/*
 * Keeps the session state for the whole process in plain fields on the Application instance, so
 * every screen that reaches it shares the same user, subscriptions and hand-off objects. onCreate
 * sets up the lecture download manager, copies the downloads-allowed flag from a boolean resource
 * and creates the log events handler before any screen runs. The API services are fetched from
 * APIClient's instance, built with this context, on each call. Two reset methods clear state in
 * layers: resetWhenBackToSubscriptionList drops what belongs to the selected subscription, and
 * resetQbankApplication calls it and then also drops the user, the subscription list and the
 * reCAPTCHA client.
 */
package com.garritec.config;

import android.app.Application;

import com.google.android.recaptcha.RecaptchaTasksClient;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.NewsAndPromotions;
import com.garritec.bean.ResourceFileKotlin;
import com.garritec.bean.ReviewTestCriteriaKotlin;
import com.garritec.bean.SearchCriteria;
import com.garritec.bean.StudyResourceFile;
import com.garritec.bean.Subscription;
import com.garritec.bean.TopicBeanKotlin;
import com.garritec.bean.UserInfo;
import com.garritec.bean.WhatsNewItem;
import com.garritec.retrofit.APIClient;
import com.garritec.retrofit.ApiService;
import com.garritec.retrofit.RetrofitService;
import com.garritec.service.download.DownloadObserverManager;
import com.garritec.service.download.LectureDownloadManager;
import com.garritec.util.CommonLogEventsHandler;
import com.garritec.util.CommonUtils;

import java.util.List;

/**
 * Application class. Holds the signed-in user's session (user, subscriptions, the selected
 * subscription and the data that screens hand to each other, such as the test being launched) and
 * gives access to the API clients.
 */
public class QbankApplication extends Application {

    /**
     * Null until sign-in sets it, and null again after resetQbankApplication. Token refreshes
     * update it in place through setUserInfoProperties.
     */
    private UserInfo userInfo;
    private List<Subscription> subscriptionList;
    /**
     * The subscription the user picked from subscriptionList. resetWhenBackToSubscriptionList
     * clears it but leaves the list.
     */
    private Subscription subscription;
    /**
     * Cleared only by resetQbankApplication, not when the user goes back to the subscription list.
     */
    private RecaptchaTasksClient recaptchaTasksClient;
    private String selectedNavDrawerItem;
    private int selectedSubtopicId;
    private List<TopicBeanKotlin> topicBeanList;
    private NewsAndPromotions newsAndPromotion;
    private DivisionsList divisionsList;
    /**
     * Kept apart from divisionsList; both are cleared together with the selected subscription.
     */
    private DivisionsList freeTrialDivisionsList;
    private DivisionNamesList divisionNamesList;
    private CreateTestCriteria createTestCriteria;
    private ReviewTestCriteriaKotlin reviewTestCriteria;
    private SearchCriteria searchCriteria;
    private GeneratedTest generatedTest;
    private GenerateExam generateExam;
    private List<StudyResourceFile> studyResourceFilesList;
    private String studyResourceFileBasePath;
    private boolean appRatingFlagEnabled;

    /**
     * Set when an NCLEX simulation test ends; the results screen reads and clears it.
     */
    public boolean nclexSimTestEnded;
    public List<ResourceFileKotlin> resourceFilesList;
    public String resourceFileBasePath;
    public List<WhatsNewItem> whatsNewItemList;
    /**
     * How many more times the lecture feedback popup may open by itself in this application
     * instance; each automatic popup lowers it by one.
     */
    public int videoFeedbackPopUpCount = 2;
    /**
     * Text of a flashcard being edited, kept while the editor leaves the screen and restored when
     * it comes back.
     */
    public String frontText, backText, titleTag;

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives the download manager the application context before any screen can use it.
        LectureDownloadManager.INSTANCE.initialize(this);
        // Copied once from a boolean resource into a static field of DownloadObserverManager, so
        // the value comes from resources rather than code.
        DownloadObserverManager.isLectureDownloadsAllowed = getResources().getBoolean(com.garritec.R.bool.is_lecture_downloads_allowed);
        // Called so that the handler is created with this context; the returned instance is
        // discarded here.
        CommonLogEventsHandler.Companion.getInstance(this);
    }

    /**
     * @return the Rx API service
     */
    public ApiService getApiService() {
        // Calls APIClient.getInstance with this context on each call, so the service returned is
        // whatever that instance holds at the time.
        return APIClient.getInstance(this).getApiService();
    }

    /**
     * @return the coroutine API service
     */
    public RetrofitService getRetrofitApiService() {
        // Reached through the same APIClient instance as getApiService.
        return APIClient.getInstance(this).getRetrofitApiService();
    }

    public boolean isNetworkAvailable() {
        // Asks CommonUtils on each call; nothing is cached here.
        return CommonUtils.isNetworkAvailable(this);
    }

    /**
     * Stores the tokens of a refreshed session in the current user info; the credentials and
     * version set at sign-in are kept.
     *
     * @param refreshedUserInfo the user info returned by the token refresh
     */
    public void setUserInfoProperties(UserInfo refreshedUserInfo) {
        if (userInfo == null) {
            // With no user yet, the refreshed object itself becomes the session user, so its other
            // fields stay as the refresh returned them.
            userInfo = refreshedUserInfo;
        } else {
            // Only the three token fields are copied, so first name, last name, email and userId
            // also keep their earlier values; the refreshed object is not kept.
            userInfo.setAccessToken(refreshedUserInfo.getAccessToken());
            userInfo.setRefreshToken(refreshedUserInfo.getRefreshToken());
            userInfo.setTokenType(refreshedUserInfo.getTokenType());
        }
    }

    /**
     * Clears the whole session, on logout.
     */
    public void resetQbankApplication() {
        // Runs the subscription-level reset first, so logout clears everything that going back to
        // the list clears, and then the user-level fields.
        resetWhenBackToSubscriptionList();
        userInfo = null;
        subscriptionList = null;
        // appRatingFlagEnabled and videoFeedbackPopUpCount are left unchanged, so they outlast a
        // logout within the same process.
        recaptchaTasksClient = null;
    }

    /**
     * Clears what belongs to the selected subscription, when the user goes back to the list of
     * subscriptions.
     */
    public void resetWhenBackToSubscriptionList() {
        // subscriptionList is not cleared here, so the list is still there when the user picks
        // another subscription.
        subscription = null;
        selectedNavDrawerItem = null;
        // A primitive, so it goes back to 0 rather than to null.
        selectedSubtopicId = 0;
        topicBeanList = null;
        newsAndPromotion = null;
        divisionsList = null;
        freeTrialDivisionsList = null;
        divisionNamesList = null;
        createTestCriteria = null;
        reviewTestCriteria = null;
        searchCriteria = null;
        generatedTest = null;
        generateExam = null;
        resourceFilesList = null;
        resourceFileBasePath = null;
        studyResourceFilesList = null;
        studyResourceFileBasePath = null;
        whatsNewItemList = null;
        // The flag and the flashcard editor texts are cleared too, so none of them carries over to
        // the next subscription.
        nclexSimTestEnded = false;
        frontText = null;
        backText = null;
        titleTag = null;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Replaces the whole object, unlike setUserInfoProperties, which copies tokens into the
     * existing one.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<Subscription> getSubscriptionList() {
        return subscriptionList;
    }

    public void setSubscriptionList(List<Subscription> subscriptionList) {
        this.subscriptionList = subscriptionList;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public RecaptchaTasksClient getRecaptchaTasksClient() {
        return recaptchaTasksClient;
    }

    public void setRecaptchaTasksClient(RecaptchaTasksClient recaptchaTasksClient) {
        this.recaptchaTasksClient = recaptchaTasksClient;
    }

    public String getSelectedNavDrawerItem() {
        return selectedNavDrawerItem;
    }

    public void setSelectedNavDrawerItem(String selectedNavDrawerItem) {
        this.selectedNavDrawerItem = selectedNavDrawerItem;
    }

    public int getSelectedSubtopicId() {
        return selectedSubtopicId;
    }

    public void setSelectedSubtopicId(int selectedSubtopicId) {
        this.selectedSubtopicId = selectedSubtopicId;
    }

    public List<TopicBeanKotlin> getTopicBeanList() {
        return topicBeanList;
    }

    public void setTopicBeanList(List<TopicBeanKotlin> topicBeanList) {
        this.topicBeanList = topicBeanList;
    }

    public NewsAndPromotions getNewsAndPromotion() {
        return newsAndPromotion;
    }

    public void setNewsAndPromotion(NewsAndPromotions newsAndPromotion) {
        this.newsAndPromotion = newsAndPromotion;
    }

    /**
     * The only accessor for whatsNewItemList; readers use the public field, since there is no
     * getter.
     */
    public void setWhatsNewItemList(List<WhatsNewItem> whatsNewItemList) {
        this.whatsNewItemList = whatsNewItemList;
    }

    public DivisionsList getDivisionsList() {
        return divisionsList;
    }

    public void setDivisionsList(DivisionsList divisionsList) {
        this.divisionsList = divisionsList;
    }

    public DivisionsList getFreeTrialDivisionsList() {
        return freeTrialDivisionsList;
    }

    public void setFreeTrialDivisionsList(DivisionsList freeTrialDivisionsList) {
        this.freeTrialDivisionsList = freeTrialDivisionsList;
    }

    public DivisionNamesList getDivisionNamesList() {
        return divisionNamesList;
    }

    public void setDivisionNamesList(DivisionNamesList divisionNamesList) {
        this.divisionNamesList = divisionNamesList;
    }

    public CreateTestCriteria getCreateTestCriteria() {
        return createTestCriteria;
    }

    public void setCreateTestCriteria(CreateTestCriteria createTestCriteria) {
        this.createTestCriteria = createTestCriteria;
    }

    public ReviewTestCriteriaKotlin getReviewTestCriteria() {
        return reviewTestCriteria;
    }

    public void setReviewTestCriteria(ReviewTestCriteriaKotlin reviewTestCriteria) {
        this.reviewTestCriteria = reviewTestCriteria;
    }

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(SearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public GeneratedTest getGeneratedTest() {
        return generatedTest;
    }

    public void setGeneratedTest(GeneratedTest generatedTest) {
        this.generatedTest = generatedTest;
    }

    public GenerateExam getGenerateExam() {
        return generateExam;
    }

    public void setGenerateExam(GenerateExam generateExam) {
        this.generateExam = generateExam;
    }

    public List<StudyResourceFile> getStudyResourceFilesList() {
        return studyResourceFilesList;
    }

    public void setStudyResourceFilesList(List<StudyResourceFile> studyResourceFilesList) {
        this.studyResourceFilesList = studyResourceFilesList;
    }

    public String getStudyResourceFileBasePath() {
        return studyResourceFileBasePath;
    }

    public void setStudyResourceFileBasePath(String studyResourceFileBasePath) {
        this.studyResourceFileBasePath = studyResourceFileBasePath;
    }

    public boolean isNclexSimTestEnded() {
        return nclexSimTestEnded;
    }

    /**
     * Writes the same field as the public nclexSimTestEnded, which callers can also set directly.
     */
    public void setNclexSimTestEnded(boolean nclexSimTestEnded) {
        this.nclexSimTestEnded = nclexSimTestEnded;
    }

    public boolean isAppRatingFlagEnabled() {
        return appRatingFlagEnabled;
    }

    public void setAppRatingFlagEnabled(boolean appRatingFlagEnabled) {
        this.appRatingFlagEnabled = appRatingFlagEnabled;
    }
}
