/*
 * Checks, from the local Room data, whether a user may watch offline downloads: it counts
 * downloaded lectures, loads the stored course records, picks the record for the chosen username
 * and tests each parsed subscription's expiration. Calls must come in order: isValidUser sets
 * userName, getAvailableCoursesCount fills the course list and fires
 * downloadCoursesAvailableEvent, and only after that can checkValidityOfSubscription find a record
 * to match. Both loaders query on the io scheduler and report on the main thread through
 * single-shot events, with errorEvent for failures, and each of their subscriptions is added to
 * disposables for onCleared.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.garritec.bean.Course;
import com.garritec.bean.Subscription;
import com.garritec.repositories.CourseRepository;
import com.garritec.repositories.LectureRepository;
import com.garritec.service.jsonparsers.SubscriptionListParser;
import com.garritec.util.CommonUtils;
import com.garritec.util.DateTimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RoomDatabaseViewModel extends AndroidViewModel {
    public SingleLiveEvent<Void> downloadLecturesAvailableEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> downloadCoursesAvailableEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> errorEvent = new SingleLiveEvent<>();
    private List<Course> courseList = new ArrayList<>();
    /**
     * Holds the last count delivered by getDownloadedLectureCount; it stays 0 until that query
     * succeeds.
     */
    private int downloadLectureCount = 0;
    /**
     * Set by isValidUser and compared with equals against each stored course's user name.
     */
    public String userName = "";
    public String password = "";
    /**
     * Starts as an empty Course and keeps the last match across calls, since
     * checkValidityOfSubscription overwrites it only when a username matches.
     */
    private Course userSubscription = new Course();
    public List<Subscription> subscriptionList = new ArrayList<Subscription>();
    /**
     * Only the most recent subscription is held here. Every subscription is also kept in
     * disposables, which onCleared clears.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LectureRepository lectureRepository;
    private CourseRepository courseRepository;

    public RoomDatabaseViewModel(@NonNull Application application) {
        super(application);
        lectureRepository = new LectureRepository(application);
        courseRepository = new CourseRepository(application);
    }

    private void setLectureCount(Integer count) {
        downloadLectureCount = count;
    }

    public int getLectureCount() {
        return downloadLectureCount;
    }

    /**
     * @param isFingerPrintSetup If true then the fingerprint credentials are used, else the given default credentials
     * @return True if username and password is not null nor empty else false.
     */
    public boolean isValidUser(boolean isFingerPrintSetup, String fingerprintUserName, String fingerprintPassword, String userName, String password) {
        // Both fields are overwritten on every call, so the pair validated here is the one later
        // matched against stored courses.
        if (isFingerPrintSetup) {
            this.userName = fingerprintUserName;
            this.password = fingerprintPassword;
        } else {
            this.userName = userName;
            this.password = password;
        }
        // Example: userName "abc" with an empty password returns false.
        return !CommonUtils.isNullOrEmpty(this.userName) && !CommonUtils.isNullOrEmpty(this.password);
    }

    public void getDownloadedLectureCount() {
        try {
            // Each call replaces disposable with its newest subscription, while earlier ones stay
            // tracked in disposables.
            disposable = lectureRepository.getLectureCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            setLectureCount(integer);
                            // The count is stored before the event fires, so observers calling
                            // getLectureCount see the new value.
                            downloadLecturesAvailableEvent.call();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            errorEvent.call();
                        }
                    });
            disposables.add(disposable);
        } catch (Exception e) {
            // A synchronous failure while building or subscribing the query is reported through
            // the same errorEvent as asynchronous errors.
            errorEvent.call();
        }
    }

    public void getAvailableCoursesCount() {
        try {
            disposable = courseRepository.getAllCourses().
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Course>>() {
                        @Override
                        public void accept(List<Course> courses) throws Exception {
                            // The list is stored before the event fires, so observers reading
                            // getDownloadedCourseList get the fresh records.
                            setCourses(courses);
                            downloadCoursesAvailableEvent.call();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            errorEvent.call();
                        }
                    });
            disposables.add(disposable);
        } catch (Exception e) {
            errorEvent.call();
        }
    }

    /**
     * Method for checking valid subscription
     *
     * @return valid subscription true or false.
     */
    public Boolean checkValidityOfSubscription() {
        boolean isValidSubscription = false;
        // Only the first course whose stored user name equals userName is used, and the match is
        // case-sensitive.
        for (Course course : getDownloadedCourseList()) {
            if (userName.equals(course.getUserName())) {
                userSubscription = course;
                break;
            }
        }
        try {
            if (userSubscription != null) {
                // The stored course details string is parsed back into subscriptions; any
                // exception while parsing or checking dates lands in the catch and the method
                // returns false.
                subscriptionList = SubscriptionListParser.parse(userSubscription.getCourseDetails());
                if (!subscriptionList.isEmpty()) {
                    for (Subscription subscription : subscriptionList) {
                        // Returns at the first unexpired subscription; for example, with two
                        // subscriptions where the first is expired and the second is not, the loop
                        // returns true on the second.
                        isValidSubscription = isUserAllowedToWatchDownloads(subscription.getExpirationDt());
                        if (isValidSubscription) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This method checks if subscription is not expired.
     *
     * @param expDate string object representing current expiration time
     * @return boolean true if not expired else false
     */
    private boolean isUserAllowedToWatchDownloads(String expDate) {
        long currentDateAndTime = Calendar.getInstance().getTimeInMillis();
        // Expiration strings are read with a 12-hour clock and an AM/PM marker, for example
        // "01/31/2030 11:59:59 PM".
        return DateTimeUtils.isNotExpired(currentDateAndTime, DateTimeUtils.convertStringToDate(expDate, "MM/dd/yyyy hh:mm:ss a"));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every stored subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // clear disposes every subscription added by the two loaders and leaves the container
        // usable.
        disposables.clear();
    }

    private void setCourses(List<Course> available_courses) {
        this.courseList = available_courses;
    }

    public List<Course> getDownloadedCourseList() {
        return this.courseList;
    }
}
