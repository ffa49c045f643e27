/*
 * Loads downloaded lectures from the repository on background schedulers, splits them into regular
 * and cram lists sorted by division and sequence, and reports results to the UI through
 * single-fire events and an observable loading flag. An offline path groups downloads from every
 * subscription into tabs; picking a tab selects the active subscription and re-sorts that tab's
 * lectures into the same two lists. Deletion removes the lecture folder and database row off the
 * main thread, then reloads. getContents turns a sorted list into division headers with their
 * lectures, expanding the current lecture's division. Every Rx subscription is kept in a composite
 * that onCleared disposes.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Pair;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import com.garritec.bean.Lecture;
import com.garritec.bean.LectureFileDetails;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.bean.Subscription;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.LectureRepository;
import com.garritec.service.download.LectureDownloadManager;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * List fields are only changed in main-thread callbacks of the Rx chains; the getters return these
 * live lists, so callers see later reloads.
 */
public class DownloadLectureViewModel extends AndroidViewModel {
    private static final String TAG = DownloadLectureViewModel.class.getSimpleName();
    private static final boolean IS_LOG_MODE = true;

    private Context context;
    /**
     * Starts true so the first initialize() queries the repository; set false only after a
     * successful load, so later calls just re-fire the populated event.
     */
    private boolean fetchData = true;
    private int subscriptionId;
    private LectureRepository lectureRepository;
    private final List<Lecture> lectureList = new ArrayList<>();
    private final List<Lecture> cramLectureList = new ArrayList<>();
    public List<Object> chapterAndTopicList;
    /**
     * Ids of every lecture in the last loaded batch, regular and cram together, in repository
     * order rather than sorted order.
     */
    private final List<Integer> downloadedLectureIds = new ArrayList<>();
    private Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private List<Subscription> subscriptionList = new ArrayList<>();
    /**
     * Subscription id mapped to its downloaded lectures, filled by setSubscriptionAndDownloads;
     * being a LinkedHashMap, it keeps keys in subscriptionList order.
     */
    private Map<Integer, List<Lecture>> lecturesMap = new LinkedHashMap<>();
    /**
     * Pairs of subscription id and name, rebuilt by getTabArray and indexed by selectedTabPosition
     * in getActiveSubscriptionId.
     */
    public List<Pair<Integer, String>> tabArray = new ArrayList<>();


    public Lecture currentLecture;
    public Subscription activeSubscription = new Subscription();


    /**
     * Set from the first getTabArray call that yields a nonzero size, then frozen; it stays 0
     * while no tab qualifies.
     */
    public int initialTabArraySize = 0;
    public int selectedTabPosition = 0;
    public int selectedTabPositionDetailPage = 0;
    public int selectedVideoTabPositionDetailPage = 0;

    /**
     * When true, a non-empty result in getDownloadedLectures leaves the lists as they are, and a
     * completed delete also removes the lecture from lecturesMap.
     */
    public boolean isCPAOfflineMode = false;
    public boolean isDeleteLecture = false;


    //Define Single Live Events
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    /**
     * Fires true after a load or grouping completes and false when the per-subscription load
     * fails.
     */
    public SingleLiveEvent<Boolean> lectureListPopulatedEvent = new SingleLiveEvent<>();

    //Define observables
    public ObservableBoolean loading = new ObservableBoolean(false);


    /**
     * Stores the application context, which lives as long as the process, for building file paths
     * and showing toasts.
     */
    public DownloadLectureViewModel(Application application) {
        super(application);
        lectureRepository = new LectureRepository(application);
        context = application.getApplicationContext();
    }


    /**
     * subscriptionId must be set through setSubscriptionId first; with fetchData false the lists
     * already held are signalled again without a query.
     */
    public void initialize() {
        if (fetchData) {
            getDownloadedLectures(subscriptionId);
        } else {
            lectureListPopulatedEvent.setValue(true);
        }
    }

    /**
     * The query runs on the computation scheduler and results arrive on the main thread, so list
     * fields and events are only touched there.
     */
    private void getDownloadedLectures(int subId) {
        loading.set(true);
        disposable = lectureRepository.getAllDownloadedLectures(subId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Lecture>>() {
                    @Override
                    public void accept(List<Lecture> lectures) throws Exception {
                        // An empty result clears all three lists, which covers deleting the last
                        // lecture. In offline mode a non-empty result is not applied, so lists
                        // filled by setSubscriptionForSelectedTab stay.
                        if (lectures.isEmpty()) {
                            lectureList.clear();
                            cramLectureList.clear();
                            downloadedLectureIds.clear();
                        } else if (!isCPAOfflineMode) {
                            sortLectureList(lectures);
                        }
                        // Only the success path clears the flag; after an error fetchData stays
                        // true and the next initialize() queries again.
                        fetchData = false;
                        loading.set(false);
                        lectureListPopulatedEvent.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loading.set(false);
                        exception.setValue(ExceptionHandler.handleException(throwable));
                        lectureListPopulatedEvent.setValue(false);
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Uses the repository's no-argument query and passes the result to
     * setSubscriptionAndDownloads; unlike the per-subscription load it never sets loading to true.
     */
    public void getAllDownloadedLectures() {
        disposable = lectureRepository.getAllDownloadedLectures()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Lecture>>() {
                    @Override
                    public void accept(List<Lecture> allDownloadedLectures) throws Exception {
                        setSubscriptionAndDownloads(allDownloadedLectures);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loading.set(false);
                        exception.setValue(ExceptionHandler.handleException(throwable));
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Rebuilds all three lists from scratch each call. Each lecture is changed in place: its file
     * list is re-read from disk and its file-details map replaced by an empty one.
     */
    private void sortLectureList(List<Lecture> lectures) {
        lectureList.clear();
        cramLectureList.clear();
        downloadedLectureIds.clear();
        for (Lecture lecture : lectures) {
            downloadedLectureIds.add(lecture.getLectureId());
            lecture.setLectureFileList(getDownloadedFiles(lecture));
            lecture.setLectureFileDetailsMap(new HashMap<>());
            if (lecture.isCramCourseLecture()) {
                cramLectureList.add(lecture);
            } else {
                lectureList.add(lecture);
            }
        }

        // Reports the total count, regular plus cram, to the download manager singleton.
        LectureDownloadManager.INSTANCE.updateDownloadsCount(lectures.size());

        // Partitioning happens first, so each list is ordered on its own by the same comparator.
        lectureList.sort(new LectureSortComparator());
        cramLectureList.sort(new LectureSortComparator());
    }


    /**
     * Lists the direct entries of <filesDir canonical path>/<subscriptionId>/<lectureId>/; e.g.
     * subscription 7 and lecture 42 give .../7/42/. A missing folder, a null listing or an
     * exception all yield an empty or partial list rather than an error.
     */
    public List<LectureFileDetails> getDownloadedFiles(Lecture lecture) {
        List<LectureFileDetails> lectureFileDetailsList = new ArrayList<>();
        try {
            String fileDir = (context.getFilesDir().getCanonicalPath()).concat("/")
                    .concat(String.valueOf(lecture.getSubscriptionId())).concat("/")
                    .concat(String.valueOf(lecture.getLectureId())).concat("/");

            File file = new File(fileDir, "");
            if (file.isDirectory()) {
                File[] listFile = file.listFiles();
                if (listFile == null) {
                    return lectureFileDetailsList;
                }
                for (int i = 0; i < listFile.length; i++) {
                    LectureFileDetails lectureFileDetails = new LectureFileDetails();
                    lectureFileDetails.setPath(fileDir + listFile[i].getName());
                    lectureFileDetails.setTypeId(getFileTypeId(listFile[i].getName()));
                    lectureFileDetailsList.add(lectureFileDetails);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return lectureFileDetailsList;
    }

    /**
     * Chosen by case-sensitive name prefix: "video", "subtitle", or "document", where a "pdf"
     * ending picks PDF and any other ending HTML; e.g. "document_1.pdf" is PDF and
     * "document_1.html" is HTML. Any other name gives 0.
     */
    private int getFileTypeId(String title) {
        int typeId = 0;
        if (title.startsWith("video")) {
            typeId = QbankEnums.LectureFileStorageType.WEB_VIDEO.getFileStorageTypeId();
        } else if (title.startsWith("subtitle")) {
            typeId = QbankEnums.LectureFileStorageType.SUBTITLE.getFileStorageTypeId();
        } else if (title.startsWith("document")) {
            typeId = title.endsWith("pdf") ? QbankEnums.LectureFileStorageType.PDF_DOCUMENT.getFileStorageTypeId() : QbankEnums.LectureFileStorageType.HTML_DOCUMENT.getFileStorageTypeId();
        }
        return typeId;
    }

    /**
     * Overwrites the lecture's subscription id with the field value before deleting; runs on the
     * io scheduler inside deleteLectureRx.
     */
    private void deleteLectureFromDb(Lecture lecture) {
        lecture.setSubscriptionId(subscriptionId);
        lectureRepository.deleteLecture(lecture);
    }


    /**
     * Both the last-stored disposable and the composite are disposed; with RxJava, anything added
     * to the composite after this is disposed at once.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        //Dispose Subscription in onCleared
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        compositeDisposable.dispose();
    }

    /**
     * The key is chosen per candidate: sub-division id when that lecture has a level-3 name,
     * otherwise super-division id. The result is a new list in lectureList order.
     */
    public List<Lecture> getSiblingLectures(Lecture currentLecture, boolean isCramLecture) {
        List<Lecture> siblingLectureList = new ArrayList<>();
        for (Lecture lecture : isCramLecture ? cramLectureList : lectureList) {
            if (!CommonUtils.isNullOrEmpty((lecture.getLevel3DivisionName()))) {
                if (lecture.getSubDivisionId() == currentLecture.getSubDivisionId())
                    siblingLectureList.add(lecture);
            } else {
                if (lecture.getSuperDivisionId() == currentLecture.getSuperDivisionId())
                    siblingLectureList.add(lecture);
            }
        }
        siblingLectureList.sort(new LectureSortComparator());
        return siblingLectureList;
    }

    /**
     * A null lecture is ignored; deletion is asynchronous and its outcome is shown as a toast
     * followed by a reload.
     */
    public void deleteLecture(Lecture lecture) {
        if (lecture != null) {
            deleteLectureRx(context, lecture);
        }
    }

    /**
     * Only active subscriptions with at least one grouped lecture get a tab, in subscriptionList
     * order. The public tabArray is cleared and refilled, so earlier returned references change
     * too.
     */
    public List<Pair<Integer, String>> getTabArray() {
        tabArray.clear();
        for (Subscription subscription : subscriptionList) {
            List<Lecture> lectureList = lecturesMap.get(subscription.getSubscriptionId());
            if (lectureList != null && subscription.isActive() && !lectureList.isEmpty()) {
                tabArray.add(new Pair<>(subscription.getSubscriptionId(), subscription.getName()));
            }
        }
        if (initialTabArraySize == 0)
            initialTabArraySize = tabArray.size();

        return tabArray;
    }

    /**
     * First id match wins; when nothing matches, activeSubscription keeps its previous value.
     */
    private void setActiveSubscription(int selectedSubscription) {
        for (Subscription subscription : subscriptionList) {
            if (subscription.getSubscriptionId() == selectedSubscription) {
                activeSubscription = subscription;
                break;
            }
        }
    }

    /**
     * Group downloaded lectures by subscription
     **/

    private void setSubscriptionAndDownloads(List<Lecture> allLectures) {
        // Each subscription scans every lecture, so the cost grows with subscriptions times
        // lectures.
        lecturesMap.clear();
        // With a null or empty subscription list the map stays empty, yet the populated event
        // still fires true.
        if (!CommonUtils.isNullOrEmpty(subscriptionList)) {
            for (Subscription subscription : subscriptionList) {
                List<Lecture> lectureList = new ArrayList<>();
                for (Lecture lecture : allLectures) {
                    if (lecture.getSubscriptionId() == subscription.getSubscriptionId()) {
                        lectureList.add(lecture);
                    }
                }
                // A repeated subscription id merges into the existing list, adding only lectures
                // not already present by equals; the second pass for the same id adds nothing
                // because its lectures are all already there.
                if (!lecturesMap.containsKey(subscription.getSubscriptionId())) {
                    lecturesMap.put(subscription.getSubscriptionId(), lectureList);
                } else if (lecturesMap.get(subscription.getSubscriptionId()) != null) {
                    lectureList.removeAll(lecturesMap.get(subscription.getSubscriptionId()));
                    lecturesMap.get(subscription.getSubscriptionId()).addAll(lectureList);
                }
            }
        }
        lectureListPopulatedEvent.setValue(true);
    }

    /**
     * selectedTabPosition must index the tabArray built by getTabArray, or List.get throws.
     * Sorting the tab's lectures fills lectureList and cramLectureList, and subscriptionId is
     * updated for later reloads and deletes.
     */
    public void setSubscriptionForSelectedTab() {
        setActiveSubscription(getActiveSubscriptionId(selectedTabPosition));
        if (lecturesMap.containsKey(activeSubscription.getSubscriptionId())) {
            List<Lecture> lecturesList = lecturesMap.get(activeSubscription.getSubscriptionId());
            if (lecturesList != null) {
                sortLectureList(lecturesList);
            }
        }
        setSubscriptionId(activeSubscription.getSubscriptionId());
    }

    /**
     * Removes lecture from map
     **/

    private void removeLectureFromMap(Lecture lecture) {
        try {
            if (!CommonUtils.isNullOrEmpty(lecturesMap)) {
                for (Map.Entry<Integer, List<Lecture>> entry : lecturesMap.entrySet()) {
                    entry.getValue().remove(lecture);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the id half of the pair at that tab position.
     */
    private int getActiveSubscriptionId(int position) {
        return tabArray.get(position).first;
    }

    /**
     * Fetch folder path from internal storage for particular lecture
     *
     * @param context-Context for getting directory path
     * @param dirName-Lecture folder path
     **/

    private File getLectureFolder(Context context, String dirName) {
        File directory = context.getFilesDir();
        List<String> pathArray = new ArrayList<>(Arrays.asList(dirName.split("/")));

        for (int contentIterator = 0; contentIterator < pathArray.size(); contentIterator++) {
            directory = new File(directory, pathArray.get(contentIterator));
            if (!directory.exists()) {
                return null;
            }
        }
        return directory;
    }


    /**
     * Files go before the database row; an exception from either step goes to onError, which shows
     * a toast and skips the reload. The io scheduler is used since both steps do blocking work.
     */
    private void deleteLectureRx(final Context context, final Lecture lecture) {

        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                try {
                    deleteLectureFiles(context, lecture);
                    deleteLectureFromDb(lecture);
                    emitter.onComplete();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Void>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This replaces the field; every operation is also kept in the composite so
                // onCleared disposes all of them.
                disposable = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Void aVoid) {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "Lecture Deleted Failed", Toast.LENGTH_SHORT).show();
            }

            // Marks the in-memory lecture not downloaded, then reloads the current subscription;
            // outside offline mode, or when nothing remains, that reload rebuilds the lists. In
            // offline mode the lecture is first dropped from lecturesMap and isDeleteLecture set
            // to true.
            @Override
            public void onComplete() {
                lecture.setDownLoaded(false);
                Toast.makeText(context, "Lecture Deleted Successfully", Toast.LENGTH_SHORT).show();
                if (isCPAOfflineMode) {
                    removeLectureFromMap(lecture);
                    isDeleteLecture = true;
                }
                getDownloadedLectures(subscriptionId);
            }
        });
    }

    /**
     * The folder path uses the subscriptionId field, matching deleteLectureFromDb; when
     * getLectureFolder finds no folder, nothing is deleted.
     */
    private void deleteLectureFiles(Context context, Lecture lecture) {
        String directory = String.valueOf((subscriptionId)).concat("/")
                .concat(String.valueOf(lecture.getLectureId()));

        File dirFile = getLectureFolder(context, directory);
        if (dirFile != null)
            deleteDirectory(dirFile);
    }


    /**
     * Depth-first: children are deleted before their parent because File.delete does not remove a
     * non-empty directory. File.delete reports failure by returning false, which is not checked
     * here.
     */
    private void deleteDirectory(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) {
            return;
        } else if (fileOrDirectory.isDirectory()) {
            File[] fileOrDirectories = fileOrDirectory.listFiles();

            for (File file : fileOrDirectories) {
                deleteDirectory(file);
            }
        }
        fileOrDirectory.delete();
    }


    /**
     * Expects a sorted list so each division's lectures are consecutive; a header is emitted
     * whenever the division id changes. Keying on sub-division or super-division id is decided
     * once from the first lecture's level-3 name. The returned list holds headers plus lectures of
     * the expanded header only; chapterAndTopicList gets every header and lecture. No lectures
     * returns an empty list with chapterAndTopicList reset.
     */
    public List<Object> getContents(boolean isCramLecture, Lecture currentActiveLecture) {
        this.chapterAndTopicList = new ArrayList<>();

        List<Object> contentList = new ArrayList<>();
        List<Lecture> listOflectures = (isCramLecture ? cramLectureList : lectureList);
        if (CommonUtils.isNullOrEmpty(listOflectures))
            return contentList;

        boolean useLevel3Id, isCurrentExpansionCategory;

        LectureSuperDivisionKotlin superDivision = null;
        int expCatStartIndex = -1;
        int expCatChapterStartIndex = -1;

        int uniqueIdentifier, tempIdentifier = -1;

        useLevel3Id = !CommonUtils.isNullOrEmpty(listOflectures.get(0).getLevel3DivisionName());

        //accumulate chapter and topic object
        for (Lecture lecture : listOflectures) {
            uniqueIdentifier = useLevel3Id ? (lecture.getSubDivisionId()) : (lecture.getSuperDivisionId());

            /**
             * For every change in division, add a division header to the list
             **/
            if (tempIdentifier != uniqueIdentifier) {

                /**sub list of children should be sorted*/
                if (expCatStartIndex > -1)
                    contentList.subList(expCatStartIndex + 1, contentList.size()).sort(new Level3SequenceIdSortComparator());
                if (expCatChapterStartIndex > -1)
                    chapterAndTopicList.subList(expCatChapterStartIndex + 1, chapterAndTopicList.size()).sort(new Level3SequenceIdSortComparator());

                // Position of the new header in chapterAndTopicList; its lectures follow it.
                expCatChapterStartIndex = chapterAndTopicList.size();
                superDivision = new LectureSuperDivisionKotlin(lecture);
                // E.g. keying on super-division with the current lecture in super-division 3, only
                // the header for 3 is expanded and its lectures added to contentList.
                isCurrentExpansionCategory =
                        (useLevel3Id ? currentActiveLecture.getSubDivisionId() : currentActiveLecture.getSuperDivisionId()) == uniqueIdentifier;
                if (isCurrentExpansionCategory) {
                    expCatStartIndex = contentList.size();
                    superDivision.setExpanded(true);
                } else {
                    expCatStartIndex = -1;
                }
                chapterAndTopicList.add(superDivision);
                contentList.add(superDivision);
                tempIdentifier = uniqueIdentifier;
            }

            // One new Lecture built from the cached entry is placed in chapterAndTopicList, the
            // header's lecture list and possibly contentList, so all of them share that object.
            Lecture lectureCloned = new Lecture(lecture);
            chapterAndTopicList.add(lectureCloned);
            if (superDivision != null) {
                superDivision.getLectureList().add(lectureCloned);
                if (superDivision.isExpanded().get()) {
                    contentList.add(lectureCloned);
                }
            }
        }

        // The last group has no following division change to trigger sorting, so it is sorted
        // here.
        if (expCatStartIndex > -1)
            contentList.subList(expCatStartIndex + 1, contentList.size()).sort(new Level3SequenceIdSortComparator());
        if (expCatChapterStartIndex > -1)
            chapterAndTopicList.subList(expCatChapterStartIndex + 1, chapterAndTopicList.size()).sort(new Level3SequenceIdSortComparator());

        return contentList;
    }

    /**
     * Linear search by id in the chosen list; returns the first match or null.
     */
    public Lecture getLecture(int lectureId, boolean isCramLecture) {
        for (Lecture lecture : (isCramLecture ? cramLectureList : lectureList)) {
            if (lecture.getLectureId() == lectureId) {
                return lecture;
            }
        }
        return null;
    }

    /**
     * indexOf uses equals; null when absent or last. The pre-increment moves to the next index
     * before the size check; e.g. index 2 in a list of 3 becomes 3 and fails the check.
     */
    public Lecture getNextLecture(Lecture lecture, boolean isCramLecture) {
        List<Lecture> list = isCramLecture ? cramLectureList : lectureList;
        int lectureIndex = list.indexOf(lecture);
        if (lectureIndex != -1 && list.size() > ++lectureIndex)
            return list.get(lectureIndex);
        else
            return null;
    }

    /**
     * Both index 0 and an absent lecture (-1) give null; otherwise the pre-decrement returns the
     * element just before.
     */
    public Lecture getPrevLecture(Lecture lecture, boolean isCramLecture) {
        List<Lecture> list = isCramLecture ? cramLectureList : lectureList;
        int lectureIndex = list.indexOf(lecture);
        if (lectureIndex > 0)
            return list.get(--lectureIndex);
        else
            return null;
    }

   /*
    *
    *   Getters and setters
    *
    * */

    public List<Lecture> getCramLectureList() {
        return cramLectureList;
    }

    /**
     * Returns the live internal list, refilled on each sort.
     */
    public List<Integer> getDownloadedLectureIds() {
        return downloadedLectureIds;
    }

    public List<Lecture> getLectureList() {
        return lectureList;
    }

    public LectureRepository getLectureRepository() {
        return lectureRepository;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * Stores the caller's list itself; it must be set before getAllDownloadedLectures, since an
     * empty list makes grouping produce no entries.
     */
    public void setSubscriptionList(List<Subscription> subscriptionList) {
        this.subscriptionList = subscriptionList;
    }


    /**
     * Orders lectures by ascending level-3 sequence id via subtraction; when the first item is not
     * a Lecture it reports equality. List.sort is stable, so equal items keep their relative
     * order.
     */
    public static class Level3SequenceIdSortComparator implements Comparator<Object> {
        @Override
        public int compare(Object o1, Object o2) {
            Lecture lecture1;
            Lecture lecture2;

            if (o1 instanceof Lecture) {

                lecture1 = (Lecture) o1;
                lecture2 = (Lecture) o2;
                return lecture1.getLevel3DivisionSequenceId() - lecture2.getLevel3DivisionSequenceId();
            }
            return 0;
        }
    }

    /**
     * Sorts by super-division sequence, then by lecture sequence within it; e.g. pairs (2,1),
     * (1,5), (1,3) become (1,3), (1,5), (2,1).
     */
    private static class LectureSortComparator implements Comparator<Lecture> {
        @Override
        public int compare(Lecture lecture1, Lecture lecture2) {
            return
                    lecture1.getSuperDivisionSequenceId() == lecture2.getSuperDivisionSequenceId()
                            ? lecture1.getSequenceId() - lecture2.getSequenceId()
                            : lecture1.getSuperDivisionSequenceId() - lecture2.getSuperDivisionSequenceId();
        }
    }
}
