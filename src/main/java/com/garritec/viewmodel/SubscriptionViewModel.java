/*
 * Turns subscription-related repository calls into one-shot UI events and result fields for the
 * screens. Each request method subscribes to a SubscriptionRepository stream on the io scheduler
 * and observes it on the Android main thread. It stores the payload in a public field or posts it
 * on a SingleLiveEvent, and sends failures through validateResponse and ExceptionHandler into an
 * exception event. Most methods bracket the work with showProgressDialogEvent and
 * dismissProgressDialogEvent, and most subscriptions are kept in compositeDisposable, which
 * onCleared clears. initializeApiService has to run before any request. The message-center and
 * articles-library calls chain into saveSubscriptionAdditionalInfo, and getWhatsNew reshapes its
 * items with processDescription.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garritec.R;
import com.garritec.bean.MediaKotlin;
import com.garritec.bean.NewsAndPromotions;
import com.garritec.bean.ResourceFileKotlin;
import com.garritec.bean.SubjectReviewQuestionsAndExpKotlin;
import com.garritec.bean.Subscription;
import com.garritec.bean.TopicBeanKotlin;
import com.garritec.bean.UserInfo;
import com.garritec.bean.WhatsNewItem;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.listeners.ResultListener;
import com.garritec.repositories.MediaRepository;
import com.garritec.repositories.SubscriptionRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CourseFeatureUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnumsKotlin;
import com.garritec.util.Step2CsAndBiostatisticsUtilKotlin;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds both the events and the result fields that observers read when an event fires; fields such
 * as topicBean, expirationDate or newsAndPromotion are written before the matching completion
 * event, so they are current when it is delivered.
 */
public class SubscriptionViewModel extends BaseViewModel {
    private Context context;
    private SubscriptionRepository subscriptionRepository;
    private MediaRepository mediaRepository;
    /**
     * Reassigned in every onSubscribe, so it refers only to the most recently started request;
     * each onSubscribe uses it right away to cancel that same request when the network is reported
     * down.
     */
    private Disposable disposable;
    /**
     * Collects the subscriptions made in onSubscribe so onCleared can cancel those still running
     * when the view model goes away.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Receives the converted errors of most requests; getQBankResources reports through the
     * exception event inherited from BaseViewModel instead.
     */
    public SingleLiveEvent<CustomException> exceptionEvent;
    public SingleLiveEvent<Subscription> activateSubscriptionSuccessfulEvent;
    public SingleLiveEvent<Void> getAuthenticateUserSuccessfulEvent;
    public SingleLiveEvent<Void> newsAndPromotionSingleLiveEvent;
    /**
     * Filled by getNewsAndPromotions in onNext; it is current only once
     * newsAndPromotionSingleLiveEvent has fired.
     */
    public NewsAndPromotions newsAndPromotion;
    public String title = null;
    public SingleLiveEvent<Void> generateIdFromMangoDBEvent;
    public SingleLiveEvent<Void> getEpirationDateLiveEvent;
    public SingleLiveEvent<Void> resendEventLiveEvent;
    public SingleLiveEvent<Subscription> updateSubscriptionSingleEvent;
    public SingleLiveEvent<Void> showProgressDialogEvent;
    public SingleLiveEvent<Void> dismissProgressDialogEvent;
    public SingleLiveEvent<Void> whatsNewSingleLiveEvent;
    public SingleLiveEvent<Boolean> step2CSCaseSuccessfullEvent;
    public SingleLiveEvent<List> step2CSCasesSuccessfullEvent;
    public SingleLiveEvent<List> getSubjectReviewCourseInfoSuccessfullEvent;
    public SingleLiveEvent<Boolean> getSubjectReviewQuestionSuccessfullEvent;
    /**
     * Set from the Subscription returned by getExpirationDateRx before getEpirationDateLiveEvent
     * fires.
     */
    public String expirationDate;
    /**
     * Last case loaded by getStep2CSCaseRx, with its media type already derived from its content
     * type id.
     */
    public TopicBeanKotlin topicBean;
    public List<MediaKotlin> mediaList;
    /**
     * Raw list from getWhatsNew, edited in place by parseApiResponse so each item's image URL and
     * description are already split when whatsNewSingleLiveEvent fires.
     */
    public List<WhatsNewItem> whatsNewItemsList;
    public int itemSelectedPosition;
    public boolean hasColorMode = false;
    /**
     * Result of getSubjectReviewQuestionRx, stored after parseSubjectReviewQuestionsAndExp has
     * been run on it.
     */
    public SubjectReviewQuestionsAndExpKotlin subjectReviewQuestionsAndExp;

    /**
     * Creates every event before any request can run and keeps the application context, which
     * lives as long as the view model, for the network checks. The repositories are built without
     * an ApiService; initializeApiService supplies it later.
     */
    public SubscriptionViewModel(Application application) {
        super(application);
        exceptionEvent = new SingleLiveEvent<>();
        activateSubscriptionSuccessfulEvent = new SingleLiveEvent<>();
        getAuthenticateUserSuccessfulEvent = new SingleLiveEvent<>();
        newsAndPromotionSingleLiveEvent = new SingleLiveEvent<>();
        generateIdFromMangoDBEvent = new SingleLiveEvent<>();
        getEpirationDateLiveEvent = new SingleLiveEvent<>();
        resendEventLiveEvent = new SingleLiveEvent<>();
        updateSubscriptionSingleEvent = new SingleLiveEvent<>();
        showProgressDialogEvent = new SingleLiveEvent<>();
        dismissProgressDialogEvent = new SingleLiveEvent<>();
        whatsNewSingleLiveEvent = new SingleLiveEvent<>();
        step2CSCaseSuccessfullEvent = new SingleLiveEvent<>();
        step2CSCasesSuccessfullEvent = new SingleLiveEvent<>();
        getSubjectReviewCourseInfoSuccessfullEvent = new SingleLiveEvent<>();
        getSubjectReviewQuestionSuccessfullEvent = new SingleLiveEvent<>();
        context = application.getApplicationContext();
        subscriptionRepository = new SubscriptionRepository();
        mediaRepository = new MediaRepository();
    }

    /**
     * Must be called before any request method, because this is the only place the two
     * repositories receive the ApiService they issue calls through; both get the same instance.
     */
    public void initializeApiService(ApiService apiService) {
        subscriptionRepository.initializeApiService(apiService);
        mediaRepository.initializeApiService(apiService);
    }

    /**
     * Shows progress, then activates the given subscription id; the activated Subscription from
     * onNext is posted on activateSubscriptionSuccessfulEvent and is not stored in a field.
     */
    public void activateSubscriptionRx(int subscriptionId) {
        showProgressDialogEvent.postValue(null);

        // subscribeOn runs the request on the io scheduler and observeOn delivers the callbacks on
        // the main thread; every request here uses that pairing except
        // saveSubscriptionAdditionalInfo, which has no observeOn.
        subscriptionRepository.activateSubscription(subscriptionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Subscription>() {

                    // Runs as the subscription starts, before any result. If no network is
                    // reported, it emits the connection error, hides progress and disposes the
                    // subscription it has just stored, which cancels the request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(Subscription subs) {
                        activateSubscriptionSuccessfulEvent.postValue(subs);
                    }

                    // Hides progress first, then hands the throwable to validateResponse. Whatever
                    // that method throws is converted by ExceptionHandler into a CustomException
                    // and set on exceptionEvent; if it returns without throwing, no error event is
                    // emitted.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            exceptionEvent.setValue(exception);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Private worker for getSubscription, which has already shown progress and checked the
     * network; the check in onSubscribe repeats that test when the subscription actually starts.
     */
    private void getValidSubscriptionRx(UserInfo userInfo, int SubscriptionId) {

        subscriptionRepository.getValidSubscription(userInfo, SubscriptionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Subscription>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }


                    // setValue can be used here because observeOn delivers onNext on the main
                    // thread; observers of updateSubscriptionSingleEvent get the refreshed
                    // subscription before getAuthenticateUserSuccessfulEvent fires.
                    @Override

                    public void onNext(Subscription subs) {
                        updateSubscriptionSingleEvent.setValue(subs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            exceptionEvent.setValue(exception);
                        }
                    }

                    // Fires only after the stream finishes without error, so an error leaves
                    // authentication unsignalled.
                    @Override
                    public void onComplete() {
                        getAuthenticateUserSuccessfulEvent.call();
                    }
                });
    }

    /**
     * Checks the network before building any stream, so when offline no subscription is created;
     * the connection error and the progress dismissal then happen directly on the calling thread.
     */
    public void getSubscription(UserInfo userInfo, int SubscriptionId) {
        showProgressDialogEvent.postValue(null);
        if (CommonUtils.isNetworkAvailable(context)) {
            getValidSubscriptionRx(userInfo, SubscriptionId);
        } else {
            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                    "Unable to reach webserver")));
            dismissProgressDialogEvent.postValue(null);
        }
    }

    /**
     * Loads news and promotions for a product without showing progress. The result goes into
     * newsAndPromotion, and newsAndPromotionSingleLiveEvent carries no payload, so observers read
     * the field when it fires.
     */
    public void getNewsAndPromotions(int productId) {
        subscriptionRepository.getNewsAndPromotion(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsAndPromotions>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(NewsAndPromotions newsAndPromo) {
                        newsAndPromotion = newsAndPromo;
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            exceptionEvent.setValue(exception);
                        }
                    }

                    @Override
                    public void onComplete() {
                        newsAndPromotionSingleLiveEvent.call();
                    }
                });
    }

    /**
     * Shows progress, stores the expiration date from the returned subscription, then hides
     * progress and fires getEpirationDateLiveEvent once the stream completes.
     */
    public void getExpirationDateRx(int subscriptionId) {
        showProgressDialogEvent.postValue(null);

        subscriptionRepository.getExpirationDate(subscriptionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Subscription>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    // A null subscription counts as a failure. A CustomException built with true
                    // is passed through this observer's own onError, which hides progress and
                    // reports it, and the stored disposable is then disposed to end the request.
                    @Override
                    public void onNext(Subscription subs) {
                        if (subs != null) {
                            expirationDate = subs.getExpirationDt();
                        } else {
                            onError(ExceptionHandler.handleException(new CustomException(true)));
                            if (disposable != null)
                                disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            exceptionEvent.setValue(exception);
                        }
                    }

                    // Hides progress before signalling, so by the time getEpirationDateLiveEvent
                    // reaches observers the dialog dismissal has already been posted and
                    // expirationDate is set.
                    @Override
                    public void onComplete() {
                        dismissProgressDialogEvent.postValue(null);
                        getEpirationDateLiveEvent.call();
                    }
                });
    }

    /**
     * Asks the server to send a new verification email; a Completable carries no data, so success
     * is only resendEventLiveEvent firing after progress is hidden.
     */
    public void resendEmailVerificationRx() {
        showProgressDialogEvent.postValue(null);

        subscriptionRepository.sendVerificationEmail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialogEvent.postValue(null);
                        resendEventLiveEvent.call();
                    }

                    // Same conversion as the other error handlers, but the title is replaced so
                    // the resulting error names the email verification step.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            exception.setTitle("Error in sending email verification");
                            exceptionEvent.setValue(exception);
                        }
                    }
                });
    }

    /**
     * The boolean plays no part in the request. It is handed back unchanged on
     * step2CSCaseSuccessfullEvent when the stream completes, by which time topicBean has been set.
     */
    public void getStep2CSCaseRx(int topicId, boolean isInitializeRecyclerForTopicList) {
        showProgressDialogEvent.postValue(null);
        subscriptionRepository.getStep2CSCase(topicId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopicBeanKotlin>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    // The media type is derived from the bean's content type id through
                    // CommonUtils before the bean is published in topicBean, so readers never see
                    // it without one.
                    @Override
                    public void onNext(TopicBeanKotlin bean) {
                        bean.setMediaType(CommonUtils.getStep2CSMediaType(bean.getContentTypeId()));
                        topicBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            exceptionEvent.setValue(exception);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialogEvent.postValue(null);
                        step2CSCaseSuccessfullEvent.postValue(isInitializeRecyclerForTopicList);
                    }
                });
    }

    /**
     * Loads every Step 2 CS case. Each emitted list is run through parseStep2CasesList and posted
     * on step2CSCasesSuccessfullEvent straight from onNext, with no field kept.
     */
    public void getStep2CSCasesRx() {
        showProgressDialogEvent.postValue(null);
        subscriptionRepository.getStep2CSCases().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TopicBeanKotlin>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<TopicBeanKotlin> caseList) {
                        step2CSCasesSuccessfullEvent.postValue(Step2CsAndBiostatisticsUtilKotlin.INSTANCE.parseStep2CasesList(caseList));
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            exceptionEvent.setValue(exception);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the chapters of a subject review course by qbank id; each emitted list is run through
     * parseSubjectReviewCourseInfo and posted on getSubjectReviewCourseInfoSuccessfullEvent as
     * soon as it arrives.
     */
    public void getSubjectReviewCourseInfoRx(int qbankId) {
        showProgressDialogEvent.postValue(null);
        subscriptionRepository.getSubjectReviewCourseInfo(qbankId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TopicBeanKotlin>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<TopicBeanKotlin> chapterList) {
                        getSubjectReviewCourseInfoSuccessfullEvent.postValue(Step2CsAndBiostatisticsUtilKotlin.INSTANCE.parseSubjectReviewCourseInfo(chapterList));
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            exceptionEvent.setValue(exception);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one subject review question with its explanation; the flag plays no part in the
     * request and is returned unchanged on getSubjectReviewQuestionSuccessfullEvent when the
     * stream completes.
     */
    public void getSubjectReviewQuestionRx(int questionId, boolean initializeRecyclerForTopicList) {
        showProgressDialogEvent.postValue(null);
        try {
            subscriptionRepository.getSubjectReviewQuestion(questionId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SubjectReviewQuestionsAndExpKotlin>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            compositeDisposable.add(d);
                            if (!CommonUtils.isNetworkAvailable(context)) {
                                exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                        "Unable to reach webserver")));
                                dismissProgressDialogEvent.postValue(null);
                                disposable.dispose();
                            }
                        }

                        // parseSubjectReviewQuestionsAndExp is called for its effect on result;
                        // its return value is discarded, and result is stored only afterwards.
                        @Override
                        public void onNext(SubjectReviewQuestionsAndExpKotlin result) {
                            Step2CsAndBiostatisticsUtilKotlin.INSTANCE.parseSubjectReviewQuestionsAndExp(result);
                            subjectReviewQuestionsAndExp = result;
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialogEvent.postValue(null);
                            try {
                                validateResponse(e);
                            } catch (Exception ex) {
                                CustomException exception = ExceptionHandler.handleException(ex);
                                exceptionEvent.setValue(exception);
                            }
                        }

                        @Override
                        public void onComplete() {
                            dismissProgressDialogEvent.postValue(null);
                            getSubjectReviewQuestionSuccessfullEvent.postValue(initializeRecyclerForTopicList);
                        }
                    });
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Fetches resource files at most once while the list is cached. If qbankApplication already
     * holds a non-empty list, the callback succeeds immediately and no request is made. Otherwise
     * it fetches by the subscription's qBank id and caches the base path and list on the
     * application object, then calls onSuccess(null). Callers read the cached fields, not the
     * callback argument.
     */
    public void getQBankResources(QbankApplication qbankApplication, ResultListener callback) {

        if (!CommonUtils.isNullOrEmpty(qbankApplication.resourceFilesList)) {
            callback.onSuccess(null);
        } else {
            showProgressDialogEvent.postValue(null);

            // Offline is detected before any stream is built, so that branch creates no
            // subscription and reports straight away.
            if (CommonUtils.isNetworkAvailable(context)) {

                subscriptionRepository.getQBankResources(qbankApplication.getSubscription().getqBankId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        dismissProgressDialogEvent.postValue(null);
                        // Assumes the response holds a string basePath and a resourcesList array.
                        // The TypeToken keeps the generic List<ResourceFileKotlin> type, which
                        // Gson needs to map each array element to ResourceFileKotlin.
                        qbankApplication.resourceFileBasePath = jsonObject.get("basePath").getAsString();
                        JsonElement jsonElement = jsonObject.get("resourcesList");
                        Type listType = new TypeToken<List<ResourceFileKotlin>>() {
                        }.getType();
                        List<ResourceFileKotlin> data = new Gson().fromJson(jsonElement, listType);
                        // Stored before the callback so the next call finds a non-empty list and
                        // skips the request; if the server returns an empty array, the list stays
                        // empty and the next call fetches again.
                        qbankApplication.resourceFilesList = data;
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            // Errors here go to the exception event inherited from BaseViewModel
                            // rather than exceptionEvent, as does the offline branch below.
                            SubscriptionViewModel.this.exception.setValue(exception);
                        }
                    }
                });

            } else {
                exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                        "Unable to reach webserver")));
                dismissProgressDialogEvent.postValue(null);
            }
        }
    }

    /**
     * Fetches the unread message count and, when the subscription has no message center id yet,
     * the id to use. Once the call returns, generateIdFromMangoDBEvent is posted directly when an
     * id already existed or the call failed. When the id is new, saveSubscriptionAdditionalInfo
     * posts it after storing that id.
     */
    public void getCenterInfo(int userId, Subscription subscription) {
        String messageCenterId = subscription.getMessageCenterId();

        subscriptionRepository.getMessageCenterInfo(messageCenterId, userId, subscription.getqBankId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The unread count is applied to the subscription on every success,
                        // whether or not the id is new.
                        int messagesCount = jsonObject.get("unreadMessagesCount").getAsInt();
                        subscription.setUnreadMessageCount(messagesCount);

                        // The id read before the call decides the branch; the inner variable
                        // shadows it with the server's id, which is set on the subscription and
                        // saved under the MESSAGE_CENTER feature id. In that branch progress is
                        // hidden by saveSubscriptionAdditionalInfo, not here.
                        if (CommonUtils.isNullOrEmpty(messageCenterId)) {
                            String messageCenterId = jsonObject.get("messageCenterId").getAsString();
                            subscription.setMessageCenterId(messageCenterId);
                            saveSubscriptionAdditionalInfo(messageCenterId, QbankEnumsKotlin.FeatureIdType.MESSAGE_CENTER.getFeatureId());
                        } else {
                            generateIdFromMangoDBEvent.postCall();
                            dismissProgressDialogEvent.postValue(null);
                        }
                    }

                    // Posts generateIdFromMangoDBEvent even on failure, so anything waiting on
                    // that event is released, then converts and reports the error.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        generateIdFromMangoDBEvent.postCall();
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exception = ExceptionHandler.handleException(ex);
                            exceptionEvent.setValue(exception);
                        }
                    }
                });
    }

    /**
     * Saves an id under a feature type. With no observeOn, the callbacks may run on an io thread,
     * which is why they use only postValue and postCall. Success and failure both end with
     * progress hidden and generateIdFromMangoDBEvent posted, and a failure is not reported on
     * exceptionEvent.
     */
    public void saveSubscriptionAdditionalInfo(String messageCenterId, int featureIdType) {
        subscriptionRepository.saveSubscriptionAdditionalInfo(messageCenterId, featureIdType)
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialogEvent.postValue(null);
                        generateIdFromMangoDBEvent.postCall();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        generateIdFromMangoDBEvent.postCall();
                    }
                });
    }

    /**
     * When the subscription already has an articles library id, nothing is requested: the id event
     * is posted and progress hidden at once. Otherwise the server's id is set on the subscription
     * and saved under the MEDICAL_LIBRARY feature id, and saveSubscriptionAdditionalInfo posts the
     * event.
     */
    public void getArticlesLibraryInfo(Subscription subscription) {
        if (!CommonUtils.isNullOrEmpty(subscription.getArticlesLibraryId())) {
            generateIdFromMangoDBEvent.postCall();
            dismissProgressDialogEvent.postValue(null);
        } else {
            subscriptionRepository.getArticlesLibraryInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<JsonObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            compositeDisposable.add(d);
                            if (!CommonUtils.isNetworkAvailable(context)) {
                                exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                        "Unable to reach webserver")));
                                dismissProgressDialogEvent.postValue(null);
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onSuccess(JsonObject jsonObject) {
                            // Expects articlesLibraryId as a string field in the response.
                            String articlesLibraryId = jsonObject.get("articlesLibraryId").getAsString();
                            subscription.setArticlesLibraryId(articlesLibraryId);
                            saveSubscriptionAdditionalInfo(articlesLibraryId, QbankEnumsKotlin.FeatureIdType.MEDICAL_LIBRARY.getFeatureId());
                        }

                        // Posts the id event before reporting the error, so listeners waiting on
                        // generateIdFromMangoDBEvent are released on failure as well.
                        @Override
                        public void onError(Throwable e) {
                            generateIdFromMangoDBEvent.postCall();
                            dismissProgressDialogEvent.postValue(null);
                            try {
                                validateResponse(e);
                            } catch (Exception ex) {
                                CustomException exception = ExceptionHandler.handleException(ex);
                                exceptionEvent.setValue(exception);
                            }
                        }
                    });
        }
    }

    /**
     * Builds the what's-new query from the product's vertical id and the feature ids the
     * subscription allows, so items are requested only for features it can show.
     * throwExceptionOnError decides whether a failure is reported or treated as completion, with
     * whatsNewItemsList left unchanged.
     */
    public void getWhatsNew(QbankEnums.TopLevelProduct productName, Subscription subscription, Resources resources, Integer qBankId, int deviceSubTypeId, boolean throwExceptionOnError) {

        int verticalId = 0;

        // Products without a case fall to the default and map to the MEDICAL vertical; for example
        // NCLEX maps to NURSING and CFA to FINANCE.
        switch (productName) {
            default:
                verticalId = QbankEnumsKotlin.VerticalId.MEDICAL.getId();
                break;
            case NCLEX:
                verticalId = QbankEnumsKotlin.VerticalId.NURSING.getId();
                break;
            case MCAT:
                verticalId = QbankEnumsKotlin.VerticalId.MCAT.getId();
                break;
            case COLLEGEPREP:
                verticalId = QbankEnumsKotlin.VerticalId.COLLEGE_PREP.getId();
                break;
            case PHARMACY:
                verticalId = QbankEnumsKotlin.VerticalId.PHARMACY.getId();
                break;
            case CPA:
                verticalId = QbankEnumsKotlin.VerticalId.ACCOUNTING.getId();
                break;
            case LEGAL:
                verticalId = QbankEnumsKotlin.VerticalId.LEGAL.getId();
                break;
            case CFA:
                verticalId = QbankEnumsKotlin.VerticalId.FINANCE.getId();
                break;
        }
        // Walks every FeatureId entry in declaration order. An entry without a case here is never
        // added, and each included id appears once, so the list follows the enum order.
        List<Integer> featureList = new ArrayList<>();
        for (QbankEnumsKotlin.FeatureId featureId : QbankEnumsKotlin.FeatureId.getEntries()) {
            switch (featureId) {
                case TEST_BANK:
                    if (CourseFeatureUtils.isShowTestPrep(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.TEST_BANK.getFeatureId());
                    break;

                case SYLLABUS:
                    if (CourseFeatureUtils.isShowLectures(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.SYLLABUS.getFeatureId());
                    break;

                // The study plan needs both the enable_study_planner resource flag and the
                // subscription's own planner check.
                case STUDY_PLAN:
                    if (resources.getBoolean(R.bool.enable_study_planner) && CourseFeatureUtils.isStudyPlannerEnabled(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.STUDY_PLAN.getFeatureId());
                    break;

                case ASSESSMENTS:
                    if (CourseFeatureUtils.isAssessmentListNotEmpty(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.ASSESSMENTS.getFeatureId());
                    break;

                case READY_DECKS:
                    if (CourseFeatureUtils.isCannedFlashcardsAllowed(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.READY_DECKS.getFeatureId());
                    break;

                // The notebook, and user decks below, are always included when isNewCourseFeature
                // is false; only new-course subscriptions go through the eligibility check.
                case NOTEBOOK:
                    if (!subscription.isNewCourseFeature() || CourseFeatureUtils.isProductEligibleForNotebook(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.NOTEBOOK.getFeatureId());
                    break;

                case USER_DECKS:
                    if (!subscription.isNewCourseFeature() || CourseFeatureUtils.isUserDecksEnabled(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.USER_DECKS.getFeatureId());
                    break;

                // E-textbook eligibility also depends on the product and the qBank id, not only on
                // the subscription.
                case E_TEXTBOOK:
                    if (CourseFeatureUtils.isProductEligibleForETextBook(productName, qBankId, subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.E_TEXTBOOK.getFeatureId());
                    break;

                case FORMULA_SHEET:
                    if (CourseFeatureUtils.isFormulaSheets(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.FORMULA_SHEET.getFeatureId());
                    break;

                case OFFICIAL_SAMPLE:
                    if (CourseFeatureUtils.isOfficialSample(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.OFFICIAL_SAMPLE.getFeatureId());
                    break;

                case WEBINARS:
                    if (CourseFeatureUtils.isWebinars(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.WEBINARS.getFeatureId());
                    break;

                case HANDOUT:
                    if (CourseFeatureUtils.isHandOut(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.HANDOUT.getFeatureId());
                    break;

                case MEDICAL_LIBRARY:
                    if (CourseFeatureUtils.isMedicalLibrary(subscription))
                        featureList.add(QbankEnumsKotlin.FeatureId.MEDICAL_LIBRARY.getFeatureId());
                    break;
            }
        }
        subscriptionRepository.getWhatsNew(verticalId, qBankId, deviceSubTypeId, featureList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WhatsNewItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            dismissProgressDialogEvent.postValue(null);
                            disposable.dispose();
                        }
                    }

                    // The list is stored first and then edited in place by parseApiResponse, so
                    // the field already holds the split image URLs and descriptions.
                    @Override
                    public void onNext(List<WhatsNewItem> whatsNewItems) {
                        whatsNewItemsList = whatsNewItems;
                        parseApiResponse(whatsNewItemsList);
                    }

                    // With throwExceptionOnError false the error is dropped and
                    // whatsNewSingleLiveEvent fires as on success, leaving whatsNewItemsList as it
                    // was, null if nothing was loaded before.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        if (throwExceptionOnError) {
                            try {
                                validateResponse(e);
                            } catch (Exception ex) {
                                CustomException exception = ExceptionHandler.handleException(ex);
                                exceptionEvent.setValue(exception);
                            }
                        } else {
                            whatsNewSingleLiveEvent.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialogEvent.postValue(null);
                        whatsNewSingleLiveEvent.call();
                    }
                });
    }

    /**
     * Clears rather than disposes the composite: running requests are cancelled, but the composite
     * itself stays usable.
     */
    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }

    /**
     * Replaces each item's fields with the pair from processDescription: first becomes the image
     * URL, second the remaining description. An item with a null or empty description ends with
     * both fields null.
     */
    private void parseApiResponse(List<WhatsNewItem> whatsNewItems) {
        for (int i = 0; i < whatsNewItems.size(); i++) {
            WhatsNewItem item = whatsNewItems.get(i);
            Pair<String, String> parsedData = processDescription(item.getDescription());
            item.setImageUrl(parsedData.first);
            item.setDescription(parsedData.second);
        }
    }

    /**
     * Splits an HTML fragment into the src of its first img tag and the HTML left once that tag is
     * removed. Null or empty input gives (null, null). For example '<p>Hi</p><img src="a.png">'
     * yields ("a.png", "<p>Hi</p>"), while '<img src="a.png">' alone yields ("a.png", null)
     * because the remainder trims to empty. Without an img tag the URL is null and the text comes
     * back untrimmed.
     */
    public Pair<String, String> processDescription(String html) {
        if (html == null || html.isEmpty()) {
            return new Pair<String, String>(null, null);
        }

        String imageUrl = null;

        // Extract image URL using regex
        Pattern pattern = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>", Pattern.CASE_INSENSITIVE);
        // The pattern matches img in any letter case and needs at least one character between img
        // and src. It captures a single- or double-quoted value up to the first quote character of
        // either kind.
        Matcher matcher = pattern.matcher(html);
        // Only the first tag is handled: find and replaceFirst both start from the beginning, so
        // the tag removed is the one whose URL was captured. Any later img tags stay in the text.
        if (matcher.find()) {
            imageUrl = matcher.group(1);
            // Remove the first img tag
            html = matcher.replaceFirst("").trim();
        }

        // An input made only of an img tag leaves an empty string, which is reported as null
        // rather than "".
        String cleanHtml = html.isEmpty() ? null : html;
        return new Pair<String, String>(imageUrl, cleanHtml);
    }

}
