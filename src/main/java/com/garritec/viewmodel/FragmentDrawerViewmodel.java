/*
 * Loads the user's course subscriptions and the news and promotions for a product, each through a
 * repository on an io thread with callbacks on the main thread. Each request posts a show-progress
 * event first and a dismiss event on its offline, error or completion path. Results land in public
 * fields, and success is announced through SingleLiveEvents that observers read after the fields
 * are filled. Failures go through validateResponse and, if that throws, through ExceptionHandler
 * into exceptionEvent. onCleared clears every subscription handle.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import com.garritec.bean.NewsAndPromotions;
import com.garritec.bean.Subscription;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.LoginRepository;
import com.garritec.repositories.SubscriptionRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentDrawerViewmodel extends BaseViewModel {
    /**
     * Set by onNext of the courses request, so it is filled by the time getCoursesSuccessfulEvent
     * fires in onComplete.
     */
    public List<Subscription> subscriptionsList;
    /**
     * Set by onNext of the news request before newsAndPromotionSingleLiveEvent fires.
     */
    public NewsAndPromotions newsAndPromotion;
    public SingleLiveEvent<Void> getCoursesSuccessfulEvent;
    public SingleLiveEvent<CustomException> exceptionEvent;
    public SingleLiveEvent<Void> showProgressDialogEvent;
    public SingleLiveEvent<Void> dismissProgressDialogEvent;
    public SingleLiveEvent<Void> newsAndPromotionSingleLiveEvent;
    private LoginRepository loginRepository;
    private SubscriptionRepository subscriptionRepository;
    /**
     * One field is shared by both requests, so starting a second call overwrites the handle of the
     * first; every handle is also kept in compositeDisposable, which onCleared clears.
     */
    private Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Context context;


    /**
     * Creates all events and repositories up front so observers can attach before any request
     * starts.
     */
    public FragmentDrawerViewmodel(Application application) {
        super(application);
        getCoursesSuccessfulEvent = new SingleLiveEvent<>();
        exceptionEvent = new SingleLiveEvent<>();
        showProgressDialogEvent = new SingleLiveEvent<>();
        dismissProgressDialogEvent = new SingleLiveEvent<>();
        newsAndPromotionSingleLiveEvent = new SingleLiveEvent<>();
        // Keeps the application context, not an activity, for the network checks in onSubscribe.
        context = application.getApplicationContext();
        loginRepository = new LoginRepository();
        subscriptionRepository = new SubscriptionRepository();
    }

    /**
     * Passes the same ApiService instance to both repositories.
     */
    public void initializeApiService(ApiService apiService) {
        loginRepository.initializeApiService(apiService);
        subscriptionRepository.initializeApiService(apiService);
    }

    /**
     * The dialog is dismissed on each ending path: offline in onSubscribe, onError (also reached
     * from onNext on a null list) and onComplete.
     */
    public void getCoursesListRx(int topLevelProductId) {
        showProgressDialogEvent.postValue(null);
        loginRepository.getCourses(topLevelProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Subscription>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        // Checked once at subscription: when offline, progress is dismissed, the
                        // connection error goes to exceptionEvent and the subscription is
                        // disposed.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            dismissProgressDialogEvent.postValue(null);
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<Subscription> subscriptions) {
                        subscriptionsList = subscriptions;
                        // A null list becomes an error by calling onError directly, which
                        // dismisses progress and reports it, and the subscription is then
                        // disposed.
                        if (subscriptionsList == null) {
                            onError(new CustomException(true));
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        // exceptionEvent is set only when validateResponse throws, after
                        // ExceptionHandler maps the thrown exception.
                        try {
                            validateResponse(e);
                        } catch (Exception e1) {
                            CustomException customException = ExceptionHandler.handleException(e1);
                            exceptionEvent.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses progress before announcing success; subscriptionsList was
                        // already stored by onNext.
                        dismissProgressDialogEvent.postValue(null);
                        getCoursesSuccessfulEvent.call();
                    }
                });
    }

    /**
     * Same flow as getCoursesListRx, except onNext stores the result with no null check and
     * success goes to newsAndPromotionSingleLiveEvent.
     */
    public void getNewsAndPromotions(int productId) {
        showProgressDialogEvent.postValue(null);
        subscriptionRepository.getNewsAndPromotion(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsAndPromotions>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        // Same offline handling as the courses request: dismiss, report the
                        // connection error, dispose.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            dismissProgressDialogEvent.postValue(null);
                            exceptionEvent.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(NewsAndPromotions newsAndPromotions) {
                        newsAndPromotion = newsAndPromotions;
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialogEvent.postValue(null);
                        try {
                            // As above, only a throw from validateResponse produces an
                            // exceptionEvent.
                            validateResponse(e);
                        } catch (Exception e1) {
                            CustomException customException = ExceptionHandler.handleException(e1);
                            exceptionEvent.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialogEvent.postValue(null);
                        newsAndPromotionSingleLiveEvent.call();
                    }
                });
    }

    @Override
    protected void onCleared() {
        // clear disposes every handle added in onSubscribe but leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear();
        super.onCleared();
    }


}
