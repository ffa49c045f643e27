/*
 * Plays a test or a review one question at a time. onCreate reads the launch extras and the test
 * held by QbankApplication, picks the phone or tablet layout, and hands over to loadTest. loadTest
 * starts the timer, caches the flashcards and shows the starting question. Each question is built
 * as HTML in the web view, and the page calls back through LaunchTestJavascriptInterface to select
 * or submit answers and to open exhibits. Every move away from a question goes through
 * leaveCurrentQuestion, which adds the time spent and saves the question through
 * LaunchTestRepository. Ending or suspending saves the whole test, then opens the next exam
 * testlet or returns to SubscriptionActivity.
 */
package com.garritec.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.Abstract;
import com.garritec.bean.Answer;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.MediaKotlin;
import com.garritec.bean.PassagePreviewKotlin;
import com.garritec.bean.Question;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.databinding.LaunchCpaBinding;
import com.garritec.databinding.LaunchFnpBinding;
import com.garritec.databinding.LaunchSatBinding;
import com.garritec.repositories.LaunchTestRepository;
import com.garritec.repositories.QuestionFlashCardCountRepository;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.filter.TimerThread;
import com.garritec.util.CommonUtils;
import com.garritec.util.CourseFeatureUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.ArticleDetailsViewModel;
import com.garritec.viewmodel.LectureFlashCardViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The test player. It takes the test handed over in QbankApplication (generatedTest, or the
 * testlets of generateExam), shows one question at a time in the web view, saves each answered
 * question and the test through LaunchTestRepository, and on leaving returns to
 * SubscriptionActivity with the extras that pick the screen to show next (results, previous tests,
 * search, assessment, dashboard, study planner or lectures).
 */
public class LaunchTestActivity extends ParentActivity implements View.OnClickListener {

    /**
     * onActivityResult dispatches on these request codes, so each must stay distinct from the
     * others.
     */
    private static final int NAVIGATOR_REQUEST_CODE = 101;
    private static final int NOTES_REQUEST_CODE = 102;
    private static final int FEEDBACK_REQUEST_CODE = 103;
    private static final int CALCULATOR_REQUEST_CODE = 104;
    private static final int FLASHCARD_REQUEST_CODE = 37;
    private static final int NOTEBOOK_REQUEST_CODE = 48;
    private static final int EXHIBIT_REQUEST_CODE = 30;
    private static final int FNP_NAVIGATOR_REQUEST_CODE = 105;

    /**
     * Signalled by TimerThread when the time of a timed test runs out.
     */
    public Handler testTimeUpHandler;
    /**
     * Color mode id of the test interface (QbankEnums.ColorMode); adapters shown in this activity
     * read it.
     */
    public int colorMode;

    /**
     * Always inflated, even when a tablet layout is the root shown. onClick compares views against
     * its fields, and the isFirstItem, isLastItem and isInProgress variables are bound to it.
     */
    private LaunchCpaBinding binding;
    /**
     * The layout shown on tablets for FNP tests (launch_fnp) or college prep tests (launch_sat);
     * null where launch_cpa is shown.
     */
    private LaunchFnpBinding fnpBinding;
    private LaunchSatBinding satBinding;
    /**
     * The question page, item number, test and question ids, test mode, timer and flashcard count
     * of the layout shown.
     */
    private CustomWebview16Above webView;
    private TextView questionNumberTxt;
    private TextView testIdTv;
    private TextView testModeTv;
    private TextView questionIdTv;
    private TextView timerTv;
    private TextView flashCardCountTv;
    private QbankApplication qbankApplication;
    private final LaunchTestRepository launchTestRepository = new LaunchTestRepository();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TimerThread timerThread;
    private LectureFlashCardViewModel lectureFlashCardViewModel;
    private QuestionFlashCardCountRepository questionFlashCardCountRepository;

    /**
     * The test being played. In an exam it is the current entry of examTestlets and is replaced by
     * switchTestlet.
     */
    private GeneratedTest generatedTest;
    private GenerateExam generateExam;
    /**
     * Stays null for a single test. hasNextTestlet, hasPreviousTestlet and onTestSaved rely on
     * that null to tell a single test from an exam.
     */
    private List<GeneratedTest> examTestlets;
    private int currentTestletIndex;
    /**
     * Set by loadTest to the filtered list when it has entries, otherwise to the full list, or to
     * an empty list when both are missing. It is never null after loadTest.
     */
    private List<Question> questionList;
    private int currentQuestionIndex;
    /**
     * The elapsedRealtime value at which the current question was shown. leaveCurrentQuestion
     * measures the time spent from it and then resets it.
     */
    private long questionShownAtMillis;

    private QbankEnums.TopLevelProduct topLevelProduct;
    private int qbankId;
    private int subscriptionId;
    private boolean isNgn;
    private int fontSize;
    /**
     * The calculator's display and pending operator. They are handed to the calculator window and
     * replaced from its result, so the calculator reopens as it was left.
     */
    private String calcResult = "";
    private String operatorStr = "";
    /**
     * The last choice made in the FNP question navigator, offered again when it opens.
     */
    private int fnpGoToQuestionNumber = -1;
    /**
     * The checkboxes last chosen in the FNP navigator. They are sent back so it reopens with the
     * same choice.
     */
    private boolean fnpCheckForMarkedQuestion;
    private boolean fnpCheckForAllQuestions;
    private boolean fnpCheckForQuestionNumber;

    private boolean isReviewMode;
    private boolean isSearchMode;
    private boolean isSim;
    private boolean isStartReview;
    private boolean isTestAnalysis;
    private boolean isCpaExamSim;
    private boolean isFromAssessmentScreen;
    private boolean isFinalAssessmentBlock;
    private boolean isFromThemisDashboardScreen;
    private boolean isTestLaunchedFromLectures;
    private boolean isFromDashboard;
    private boolean isFromStudyPlanner;
    /**
     * Set while a test is being ended or suspended and saved. Clicks, dialogs, back and onResume
     * all check it. It is cleared again when the save fails, when the device is offline, or when
     * the next testlet opens.
     */
    private boolean isTestEnding;
    private int formId;
    private int lastTestId;
    private int subscriptionTaskUniqueId;
    private String assessmentName;
    /**
     * Passed on unchanged to the results screen of an exam.
     */
    private int[] examSimTestIds;

    /**
     * Bound to the layout to enable the previous and next controls and the progress state.
     * isInProgress is raised both during a test save and while the user has paused.
     */
    private final ObservableBoolean isFirstItem = new ObservableBoolean(true);
    private final ObservableBoolean isLastItem = new ObservableBoolean(false);
    private final ObservableBoolean isInProgress = new ObservableBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qbankApplication = CommonUtils.getApplicationContext(this);
        // Without the session or a test there is nothing to show; the method returns before the
        // layout is set.
        if (qbankApplication == null || qbankApplication.getSubscription() == null
                || (qbankApplication.getGeneratedTest() == null && qbankApplication.getGenerateExam() == null)) {
            CommonUtils.returnToLoginActivity(this);
            return;
        }
        // Extras are read first because the mode flags decide what initializeViews hides and how
        // loadTest starts.
        readExtras(getIntent().getExtras());
        topLevelProduct = CommonUtils.getTopLevelProduct(this);
        qbankId = qbankApplication.getSubscription().getqBankId();
        subscriptionId = qbankApplication.getSubscription().getSubscriptionId();
        isNgn = CourseFeatureUtils.isNgn(qbankApplication);
        // Falls back to white mode and 12 pt text when no preference has been saved.
        colorMode = getSharedPreferences("COLOR_CODE_VALUES", MODE_PRIVATE).getInt("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId());
        fontSize = getSharedPreferences("PREF_FONT_SIZE", MODE_PRIVATE).getInt("FONT_SIZE_PTS", 12);
        launchTestRepository.initializeApiService(qbankApplication.getApiService());
        lectureFlashCardViewModel = ViewModelProviders.of(this).get(LectureFlashCardViewModel.class);
        lectureFlashCardViewModel.initializeApiService(qbankApplication.getApiService());
        // When the flashcard fetch started by getContentFlashCards succeeds, the count of the
        // question shown is refreshed.
        lectureFlashCardViewModel.getFlashCardsListSuccessEvent.observe(this, aVoid -> showFlashcardCount());
        questionFlashCardCountRepository = new QuestionFlashCardCountRepository(getApplication());

        binding = LaunchCpaBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        // FNP on a tablet shows launch_fnp, college prep on a tablet shows launch_sat, and
        // everything else shows launch_cpa. Because of the order of the checks, an FNP qbank never
        // reaches the college prep branch.
        if (CommonUtils.isTablet(this) && qbankId == QbankEnums.QBANK_ID.FNP.getQbankId()) {
            fnpBinding = LaunchFnpBinding.inflate(getLayoutInflater());
            root = fnpBinding.getRoot();
        } else if (CommonUtils.isTablet(this) && CommonUtils.isAsCollegePrep(topLevelProduct)) {
            satBinding = LaunchSatBinding.inflate(getLayoutInflater());
            root = satBinding.getRoot();
        }
        setContentView(root);
        // Looked up by id in whichever root is shown, so these fields point at the visible
        // layout's views. Some of them may be null in a layout that lacks them.
        webView = root.findViewById(R.id.webview16Above);
        questionNumberTxt = root.findViewById(R.id.questionNumberTxt);
        testIdTv = root.findViewById(R.id.testIdTv);
        testModeTv = root.findViewById(R.id.testMode);
        questionIdTv = root.findViewById(R.id.questionId);
        timerTv = root.findViewById(R.id.timerTv);
        flashCardCountTv = root.findViewById(R.id.flashCardCountTv);
        binding.setIsFirstItem(isFirstItem);
        binding.setIsLastItem(isLastItem);
        binding.setIsInProgress(isInProgress);
        binding.setIsReviewMode(isReviewMode);
        binding.setIsCpaExamSim(isCpaExamSim);
        // Runs after fnpBinding or satBinding is set, because initializeViews picks the tablet
        // click views from them.
        initializeViews();
        initializeHandlers();

        // An exam takes precedence over a single test when both are held by the application.
        generateExam = qbankApplication.getGenerateExam();
        if (generateExam != null) {
            setupExamTestlets();
        } else {
            generatedTest = qbankApplication.getGeneratedTest();
        }
        // -1 means no question was asked for. loadTest then resumes a test at its last visited
        // question, or starts a review at the first.
        int startQuestionIndex = getIntent().getIntExtra("REVIEW_QUESTION_INDEX", -1);
        // After recreation the saved indices override the extras and the testlet chosen by
        // setupExamTestlets. The testlet is reselected only when the saved index is within range.
        if (savedInstanceState != null) {
            currentTestletIndex = savedInstanceState.getInt("CURRENT_TESTLET_INDEX", currentTestletIndex);
            startQuestionIndex = savedInstanceState.getInt("CURRENT_QUESTION_INDEX", startQuestionIndex);
            if (examTestlets != null && currentTestletIndex < examTestlets.size()) {
                generatedTest = examTestlets.get(currentTestletIndex);
            }
        }
        loadTest(startQuestionIndex);
    }

    /**
     * With no extras, and for every absent key, the flags stay false, the ids stay 0 and the
     * strings and array stay null.
     */
    private void readExtras(Bundle extras) {
        if (extras == null) return;
        isReviewMode = extras.getBoolean("IS_REVIEW_MODE", false);
        isSearchMode = extras.getBoolean("IS_SEARCH_MODE", false);
        isSim = extras.getBoolean("isSim", false);
        isStartReview = extras.getBoolean("IS_START_REVIEW", false);
        isTestAnalysis = extras.getBoolean("IS_TEST_ANALYSIS", false);
        isCpaExamSim = extras.getBoolean("IS_CPA_EXAM_SIM", false);
        isFromAssessmentScreen = extras.getBoolean("IS_FROM_ASSESSMENT_SCREEN", false);
        isFinalAssessmentBlock = extras.getBoolean("IS_FINAL_ASSESSMENT_BLOCK", false);
        isFromThemisDashboardScreen = extras.getBoolean("IS_FROM_THEMIS_DASHBOARD_SCREEN", false);
        isTestLaunchedFromLectures = extras.getBoolean("isTestLaunchedFromLectures", false);
        isFromDashboard = extras.getBoolean("IS_FROM_DASHBOARD", false);
        isFromStudyPlanner = extras.getBoolean("IS_FROM_STUDY_PLANNER", false);
        formId = extras.getInt("FORM_ID", 0);
        lastTestId = extras.getInt("LAST_TEST_ID", 0);
        subscriptionTaskUniqueId = extras.getInt("SUBSCRIPTION_TASK_UNIQUE_ID", 0);
        assessmentName = extras.getString("ASSESSMENT_NAME");
        examSimTestIds = extras.getIntArray("EXAM_SIM_TEST_IDS");
    }

    private void initializeViews() {
        webView.initializeWebView(topLevelProduct, false, CommonUtils.isTablet(this), false, false, false);
        webView.setInitializeActionModeWithNoMenu(true);
        // buildQuestionHtml calls functions on launchTestInterface by this name, so the two names
        // must match.
        webView.addJavascriptInterface(new LaunchTestJavascriptInterface(), "launchTestInterface");

        // Null entries are skipped, because the phone version of launch_cpa lacks some of these
        // views.
        View[] clickableViews = {binding.prevQuestion, binding.prevQuestionImg, binding.nextQuestion, binding.nextQuestionImg,
                binding.markImg, binding.endTestImg, binding.suspendTestText, binding.pauseTest, binding.navigatorIcon,
                binding.questionNavigatorLayout, binding.questionNumberLayout, binding.notesLayout, binding.noteImg, binding.feedbackLayout,
                binding.feedbackImg, binding.calcLayout, binding.calcImg, binding.flashcardIconLayout, binding.flashCardThumbnail,
                binding.notebookLayout, binding.notebookImg, binding.cpaHelp};
        for (View view : clickableViews) {
            if (view != null) view.setOnClickListener(this);
        }
        // Only the tablet layout that was inflated supplies views. With neither, the array is
        // empty and no tablet listener is set.
        View[] tabletLayoutViews = fnpBinding != null
                ? new View[]{fnpBinding.backBtn, fnpBinding.nextBtn, fnpBinding.markLayout, fnpBinding.endTestLayout,
                fnpBinding.suspendTestLayout, fnpBinding.feedbackLayout, fnpBinding.flashCardsLayout, fnpBinding.notebookIcon,
                fnpBinding.goToQuestionLayout}
                : satBinding != null
                ? new View[]{satBinding.backBtn, satBinding.nextBtn, satBinding.endTestBtn, satBinding.suspendTestBtn,
                satBinding.flashCardsLayout, satBinding.notebookLayout, satBinding.calculatorLayout, satBinding.passagePreview,
                satBinding.directionsLayout, satBinding.referencesLayout, satBinding.questionNumberLayout}
                : new View[0];
        // launch_sat has its calculator and references only at sw720dp.
        for (View view : tabletLayoutViews) {
            // These belong to a different binding than onClick compares against, so they go to
            // onTabletLayoutClick, which dispatches by view id.
            if (view != null) view.setOnClickListener(this::onTabletLayoutClick);
        }
        // Test mode editing is not offered inside the player.
        setVisibility(binding.editTestModeButton, View.GONE);
        setVisibility(binding.cpaTestletListLayout, View.GONE);
        setVisibility(binding.cpaQuestionListLayout, View.GONE);
        // Review has no clock and nothing to suspend.
        if (isReviewMode) {
            setVisibility(binding.suspendTestText, View.GONE);
            setVisibility(binding.pauseTest, View.GONE);
            setVisibility(binding.countDownClockLayout, View.GONE);
        }
        // The calculator is offered only for CPA.
        setVisibility(binding.calcLayout, topLevelProduct == QbankEnums.TopLevelProduct.CPA ? View.VISIBLE : View.GONE);
        // Labs shows where the course has lab values (the products whose labs.json SubscriptionActivity downloads).
        View labs = findViewById(R.id.labsImg);
        if (labs != null && (topLevelProduct == QbankEnums.TopLevelProduct.BOARDS || topLevelProduct == QbankEnums.TopLevelProduct.USMLE
                || topLevelProduct == QbankEnums.TopLevelProduct.PHARMACY || topLevelProduct == QbankEnums.TopLevelProduct.UKMLA
                || topLevelProduct == QbankEnums.TopLevelProduct.NEXT)) {
            labs.setVisibility(View.VISIBLE);
            labs.setOnClickListener(v -> openLabs());
        }
    }

    /**
     * The phone layout of launch_cpa has fewer views than the tablet ones: the views it lacks are
     * null in the binding.
     */
    private static void setVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * Both handlers are bound to the main looper, so their messages are handled on the UI thread
     * whatever thread sends them.
     */
    private void initializeHandlers() {
        updateTimeHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A message without obj is ignored. Otherwise its text replaces the timer label.
                if (binding != null && msg.obj != null) {
                    timerTv.setText(msg.obj.toString());
                }
            }
        };
        testTimeUpHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Running out of time ends the test at once, with no confirmation.
                endTestNoDialog();
            }
        };
    }

    /**
     * An exam is taken testlet by testlet: the one named by LAST_TEST_ID or lastTestIdVisited
     * first, otherwise the first testlet not yet ended.
     */
    private void setupExamTestlets() {
        examTestlets = new ArrayList<>();
        Map<Integer, GeneratedTest> examMap = generateExam.getGeneratedExamMap();
        if (examMap != null) {
            // The map's iteration order decides the order in which testlets are played and stepped
            // through.
            examTestlets.addAll(examMap.values());
        } else if (generateExam.getTests() != null) {
            examTestlets.addAll(generateExam.getTests());
        }
        currentTestletIndex = 0;
        // LAST_TEST_ID is used only when the exam map holds that id. Otherwise the exam's last
        // visited testlet is preferred.
        int preferredTestId = examMap != null && examMap.containsKey(lastTestId) ? lastTestId : generateExam.getLastTestIdVisited();
        // A matching id stops the search. Without one, outside review the index moves off an ended
        // testlet to an open one. For example, with testlets ended, ended, open, open, it settles
        // on 2, because once the current testlet is open the condition no longer holds.
        for (int i = 0; i < examTestlets.size(); i++) {
            if (examTestlets.get(i).getTestId() == preferredTestId) {
                currentTestletIndex = i;
                break;
            }
            if (!isReviewMode && !examTestlets.get(i).isEnded() && examTestlets.get(currentTestletIndex).isEnded()) {
                currentTestletIndex = i;
            }
        }
        // An empty exam leaves generatedTest null, which makes loadTest return to login.
        generatedTest = examTestlets.isEmpty() ? null : examTestlets.get(currentTestletIndex);
    }

    /**
     * Shows the given question of the current test; -1 resumes at the last question visited.
     */
    private void loadTest(int startQuestionIndex) {
        // Reached with no test only when an exam had no testlets.
        if (generatedTest == null) {
            CommonUtils.returnToLoginActivity(this);
            return;
        }
        List<Question> filteredQuestionList = generatedTest.getFilteredQuestionList();
        questionList = filteredQuestionList != null && !filteredQuestionList.isEmpty()
                ? filteredQuestionList : generatedTest.getQuestionList();
        if (questionList == null) {
            questionList = Collections.emptyList();
        }
        currentQuestionIndex = 0;
        // A valid explicit index wins. Otherwise a test being taken resumes at the question whose
        // sequence equals lastQuestion, and review starts at 0. An index at or past the list size
        // counts as not given.
        if (startQuestionIndex >= 0 && startQuestionIndex < questionList.size()) {
            currentQuestionIndex = startQuestionIndex;
        } else if (!isReviewMode) {
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getQuestionSequence() == generatedTest.getLastQuestion()) {
                    currentQuestionIndex = i;
                    break;
                }
            }
        }
        if (testIdTv != null) testIdTv.setText("Test Id: " + generatedTest.getTestId());
        // Review is labelled as review whatever mode the test was taken in.
        if (testModeTv != null && isReviewMode) {
            testModeTv.setText(QbankEnums.TestMode.REVIEW.getTestModeDesc());
        } else if (testModeTv != null && generatedTest.getTestMode() != null) {
            testModeTv.setText(generatedTest.getTestMode().getTestModeDesc());
        }
        // startTimer replaces any running timer, so loading the next testlet does not leave two
        // timers running.
        startTimer();
        getContentFlashCards();
        showQuestion(currentQuestionIndex);
    }

    /**
     * Caches the decks and the flashcards made from the test's questions, with a count row per
     * question, which the flashcard popup reads for the question shown.
     */
    private void getContentFlashCards() {
        if (questionList.isEmpty()) return;
        // Joins the question indexes with commas. For example, questions 101, 102 and 103 give
        // "101,102,103". Nothing is requested for an empty list.
        StringBuilder contentIds = new StringBuilder();
        for (Question question : questionList) {
            if (contentIds.length() > 0) contentIds.append(",");
            contentIds.append(question.getQuestionIndex());
        }
        lectureFlashCardViewModel.getContentFlashCards(contentIds.toString(), QbankEnums.CourseContentType.QUESTION.getcourseContentTypeId());
    }

    private void startTimer() {
        // A review runs no timer, so pause, onPause and onResume find timerThread null.
        if (isReviewMode) return;
        if (timerThread != null) {
            timerThread.stopThread();
        }
        // An exam runs on its exam-wide time rather than the testlet's. A test with no mode is
        // timed as untimed.
        long timeMillis = generateExam != null ? generateExam.getTimeInMilliSeconds() : generatedTest.getTimeInMilliSec();
        QbankEnums.TestMode testMode = generatedTest.getTestMode() != null ? generatedTest.getTestMode() : QbankEnums.TestMode.UNTIMED;
        timerThread = new TimerThread(this, timeMillis, testMode);
        timerThread.startThread();
        // The new timer starts unpaused, even if the previous one was paused.
        timerThread.setPaused(false);
    }

    /**
     * Tutor and timed tutor are the modes that show the explanation as soon as a question is
     * submitted.
     */
    private boolean isTutorMode() {
        QbankEnums.TestMode testMode = generatedTest.getTestMode();
        return testMode == QbankEnums.TestMode.TUTOR || testMode == QbankEnums.TestMode.TIMEDTUTOR;
    }

    /**
     * Returns null rather than throwing when the list is unset or the index is out of range, so
     * callers can simply return.
     */
    private Question getCurrentQuestion() {
        if (questionList == null || currentQuestionIndex < 0 || currentQuestionIndex >= questionList.size()) {
            return null;
        }
        return questionList.get(currentQuestionIndex);
    }

    private void showQuestion(int index) {
        if (questionList.isEmpty()) return;
        // Clamps the index into range. With 5 questions, 7 becomes 4 and -2 becomes 0.
        currentQuestionIndex = Math.max(0, Math.min(index, questionList.size() - 1));
        Question question = questionList.get(currentQuestionIndex);
        // Starts this question's clock for leaveCurrentQuestion.
        questionShownAtMillis = SystemClock.elapsedRealtime();
        // Previous is disabled only at the first question when no earlier testlet can be reached.
        // In an exam review, index 0 of a later testlet keeps it enabled. Next works the same way
        // with the last question.
        isFirstItem.set(currentQuestionIndex == 0 && !hasPreviousTestlet());
        isLastItem.set(currentQuestionIndex == questionList.size() - 1 && !hasNextTestlet());
        questionNumberTxt.setText("Item " + (currentQuestionIndex + 1) + " of " + questionList.size());
        if (questionIdTv != null) questionIdTv.setText("Question Id: " + question.getQuestionIndex());
        updateMarkView(question);
        showFlashcardCount();
        if (isReviewMode) {
            // Opening a question in review records its review date.
            saveReviewDate(question);
        }
        renderQuestion();
    }

    /**
     * Shows the number of flashcards of the question shown, from the count rows cached with the
     * test's flashcards (kept up to date by the flashcard popup).
     */
    private void showFlashcardCount() {
        Question question = getCurrentQuestion();
        if (question == null) return;
        // The count is queried on the io scheduler and shown on the main thread. A failed query
        // only prints its trace and leaves the label as it was.
        compositeDisposable.add(questionFlashCardCountRepository.getQuestionTotalCount(question.getQuestionIndex())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> flashCardCountTv.setText(String.valueOf(count)), Throwable::printStackTrace));
    }

    private void updateMarkView(Question question) {
        // A marked question shows the mark icon selected at full opacity, an unmarked one
        // unselected at half opacity.
        binding.markImg.setSelected(question.getMark() == 1);
        binding.markImg.setAlpha(question.getMark() == 1 ? 1f : 0.5f);
        if (fnpBinding != null) fnpBinding.markLayout.setSelected(question.getMark() == 1);
    }

    /**
     * Answers can be changed until the question is submitted; review and ended tests only show
     * the answers.
     */
    private boolean isAnswerLocked(Question question) {
        return isReviewMode || question.getSubmitted() == 1 || question.isQuestionLocked();
    }

    /**
     * Review always shows the explanation. A test being taken shows it only in a tutor mode after
     * the question is submitted.
     */
    private boolean isExplanationShown(Question question) {
        return isReviewMode || (isTutorMode() && question.getSubmitted() == 1);
    }

    private void renderQuestion() {
        Question question = getCurrentQuestion();
        if (question == null) return;
        // The base URL is the app's asset folder, so relative resources in the HTML resolve from
        // the assets.
        webView.loadDataWithBaseURLAndCheckForScreenshot("file:///android_asset/", buildQuestionHtml(question),
                "text/html", "utf-8", "about:blank");
    }

    private String buildQuestionHtml(Question question) {
        // Both answer lists are parsed once and reused for every choice below.
        boolean showExplanation = isExplanationShown(question);
        List<String> userAnswers = splitAnswer(question.getUserAnswer());
        List<String> correctAnswers = splitAnswer(question.getCorrectAnswer());
        StringBuilder html = new StringBuilder();
        // Font size and color mode are written into the page's style, so changes to them show the
        // next time the question is rendered.
        html.append("<html><head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
                .append("<style type=\"text/css\">")
                .append("body {font-size:").append(fontSize).append("pt; padding:8px;")
                .append(getBodyColors()).append("}")
                .append("table {font-size:").append(fontSize).append("pt;}")
                .append(".answerChoice {padding:8px; margin:6px 0; border:1px solid #9e9e9e; border-radius:4px;}")
                .append(".selected {background-color:#cfe2f3; color:#000000;}")
                .append(".correctAnswer {border:2px solid #2e7d32;}")
                .append(".incorrectAnswer {border:2px solid #c62828;}")
                .append("#submitButton {margin-top:12px; padding:8px 24px;}")
                .append("</style>")
                // GetTestUtil links "previous question" in a college prep question to this function.
                .append("<script>function GetUpdatedContent(text) {launchTestInterface.showPreviousQuestion(text);}</script>")
                .append("</head><body>");
        html.append("<div id='questionText'>").append(question.getQuestionText() != null ? question.getQuestionText() : "").append("</div>");
        List<MediaKotlin> exhibits = question.getExhibitList();
        // Each exhibit link passes its position in the list, which openExhibit uses to pick the
        // media. An untitled exhibit is labelled "Exhibit".
        for (int i = 0; exhibits != null && i < exhibits.size(); i++) {
            html.append("<div><a href='#' class='exhibitLink' onclick='launchTestInterface.showExhibit(").append(i).append(")'>")
                    .append(exhibits.get(i).getTitle() != null ? exhibits.get(i).getTitle() : "Exhibit").append("</a></div>");
        }
        html.append("<div id='answerListContainer'>");
        List<Answer> answersList = question.getAnswersList();
        if (answersList != null) {
            for (int i = 0; i < answersList.size(); i++) {
                Answer answer = answersList.get(i);
                String answerId = String.valueOf(answer.getAnswerId());
                // The answer id goes into the element id. "selected" marks the user's picks. Once
                // the explanation shows, correct choices get a green border and wrong picks a red
                // one.
                html.append("<div id='answerInput").append(answerId).append("' class='answerChoice");
                if (userAnswers.contains(answerId)) html.append(" selected");
                if (showExplanation) {
                    if (correctAnswers.contains(answerId)) html.append(" correctAnswer");
                    else if (userAnswers.contains(answerId)) html.append(" incorrectAnswer");
                }
                html.append("'");
                // A locked question gets no onclick, so its choices cannot be changed from the
                // page.
                if (!isAnswerLocked(question)) {
                    html.append(" onclick='launchTestInterface.selectAnswer(").append(answerId).append(")'");
                }
                // Letters follow the list position (A for the first choice, B for the second) and
                // do not depend on the answer ids.
                html.append("><strong>").append((char) ('A' + i)).append(".</strong> ")
                        .append(answer.getAnswerText() != null ? answer.getAnswerText() : "")
                        .append("</div>");
            }
        }
        html.append("</div>");
        // Submit appears only while taking a test in a tutor mode, after at least one choice is
        // picked and before submission.
        if (!isReviewMode && isTutorMode() && question.getSubmitted() != 1 && !userAnswers.isEmpty()) {
            html.append("<button id='submitButton' onclick='launchTestInterface.submitAnswer()'>Submit</button>");
        }
        if (showExplanation) {
            html.append("<div id='explanationDiv'><hr/><p><strong>Explanation</strong></p>")
                    .append(question.getExplanation() != null ? question.getExplanation() : "")
                    .append("</div>");
        }
        html.append("</body></html>");
        return html.toString();
    }

    /**
     * Black and sepia have their own colors. Every other mode id renders white with black text.
     */
    private String getBodyColors() {
        if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
            return " background-color:#000000; color:#ffffff;";
        } else if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
            return " background-color:#f4ecd8; color:#5b4636;";
        }
        return " background-color:#ffffff; color:#000000;";
    }

    /**
     * Answer ids in ascending order; "0" and "" mean no answer.
     */
    private static List<String> splitAnswer(String answer) {
        // Keeps the input order, dropping blank parts and "0" parts. For example, " 3, 0,5" gives
        // ["3", "5"], and null gives an empty list.
        List<String> answers = new ArrayList<>();
        if (answer == null) return answers;
        for (String part : answer.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty() && !trimmed.equals("0")) {
                answers.add(trimmed);
            }
        }
        return answers;
    }

    /**
     * A TreeSet iterates in ascending order, so the joined ids always come out sorted, such as
     * "2,5,7".
     */
    private static String joinAnswers(TreeSet<Integer> answerIds) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer answerId : answerIds) {
            if (stringBuilder.length() > 0) stringBuilder.append(",");
            stringBuilder.append(answerId);
        }
        return stringBuilder.toString();
    }

    private void onAnswerSelected(int answerId) {
        Question question = getCurrentQuestion();
        if (question == null || isAnswerLocked(question)) return;
        // Multiple-answer questions toggle the tapped id. With answer "2,5" and a maximum of 3,
        // tapping 5 gives "2" and tapping 7 gives "2,5,7". Once 3 are chosen, a new id is ignored
        // until one is removed.
        if (question.getMaxAnswerSelection() > 1) {
            TreeSet<Integer> answerIds = new TreeSet<>();
            for (String id : splitAnswer(question.getUserAnswer())) {
                answerIds.add(Integer.parseInt(id));
            }
            if (!answerIds.remove(answerId) && answerIds.size() < question.getMaxAnswerSelection()) {
                answerIds.add(answerId);
            }
            question.setUserAnswer(joinAnswers(answerIds));
        } else {
            // A single-answer question simply takes the tapped id in place of any previous answer.
            question.setUserAnswer(String.valueOf(answerId));
        }
        // The dirty flag makes leaveCurrentQuestion save and time this question even once it is
        // locked.
        question.setClientDirtyFlag(true);
        // Re-rendering shows the new selection and, in a tutor mode, the submit button.
        renderQuestion();
    }

    private void onAnswerSubmitted() {
        Question question = getCurrentQuestion();
        // Locked questions and questions without an answer are ignored, so a submission can never
        // record an omission.
        if (question == null || isAnswerLocked(question) || splitAnswer(question.getUserAnswer()).isEmpty()) return;
        // The result is set before submitted is set and the save is sent, so the saved question
        // carries its correct or incorrect flags.
        updateQuestionResult(question);
        question.setSubmitted(1);
        saveQuestion(question);
        // Re-rendering after submission removes the onclick handlers and, in a tutor mode, shows
        // the explanation.
        renderQuestion();
    }

    /**
     * Sets the omitted, correct and incorrect flags from the answer given.
     */
    private void updateQuestionResult(Question question) {
        List<String> userAnswers = splitAnswer(question.getUserAnswer());
        boolean isOmitted = userAnswers.isEmpty();
        // Correct only when both id lists are equal element by element. Order counts: user "2,5"
        // matches correct "2,5" but not "5,2".
        boolean isCorrect = !isOmitted && userAnswers.equals(splitAnswer(question.getCorrectAnswer()));
        // Each of the three results is set twice, once as an int flag and once through the boolean
        // setter.
        question.setOmitted(isOmitted ? 1 : 0);
        question.setOmitted(isOmitted);
        question.setIncorrect(!isOmitted && !isCorrect ? 1 : 0);
        question.setIncorrect(!isOmitted && !isCorrect);
        question.setCorrect(isCorrect ? 1 : 0);
        question.setCorrect(isCorrect);
    }

    /**
     * Adds the time spent on the question shown, and saves it when the test is being taken.
     */
    private void leaveCurrentQuestion() {
        Question question = getCurrentQuestion();
        if (question == null) return;
        // Time is counted in whole seconds, truncated: 2999 ms adds 2.
        int secondsSpent = (int) ((SystemClock.elapsedRealtime() - questionShownAtMillis) / 1000L);
        // Resetting the start keeps a second call for the same question from counting the same
        // time again.
        questionShownAtMillis = SystemClock.elapsedRealtime();
        if (isReviewMode) {
            question.setTotalTimeSpentReview(question.getTotalTimeSpentReview() + secondsSpent);
            question.setDailyTimeSpentReview(question.getDailyTimeSpentReview() + secondsSpent);
            // Review time is added to the question but saved only when the review did not come
            // from search.
            if (!isSearchMode) saveReviewTimes(question);
            return;
        }
        // Recorded before the lock check, so loadTest can later resume at this question even when
        // nothing else is saved.
        generatedTest.setLastQuestion(question.getQuestionSequence());
        // A locked question with no unsaved change gets no more time and is not sent again.
        if (isAnswerLocked(question) && !question.isClientDirtyFlag()) return;
        question.setTimeSpent(question.getTimeSpent() + secondsSpent);
        question.setDailyTimeSpent(question.getDailyTimeSpent() + secondsSpent);
        updateQuestionResult(question);
        saveQuestion(question);
    }

    private void saveQuestion(Question question) {
        // In search mode or offline, nothing is sent and the dirty flag stays set, so a later
        // leave or end sends the question again.
        if (isSearchMode || !CommonUtils.isNetworkAvailable(this)) return;
        question.setClientDirtyFlag(false);
        QbankEnums.TestMode testMode = generatedTest.getTestMode() != null ? generatedTest.getTestMode() : QbankEnums.TestMode.UNTIMED;
        // The response is not used. A failure only prints its trace, and the dirty flag has
        // already been cleared.
        compositeDisposable.add(launchTestRepository.saveQuestion(subscriptionId, generatedTest.getTestId(), testMode.getTestModeId(),
                        question, generateExam, generatedTest, topLevelProduct, isNgn, qbankId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, Throwable::printStackTrace));
    }

    private void saveReviewDate(Question question) {
        if (isSearchMode || !CommonUtils.isNetworkAvailable(this)) return;
        compositeDisposable.add(launchTestRepository.saveReviewDate(question.getQuestionIndex())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, Throwable::printStackTrace));
    }

    private void saveReviewTimes(Question question) {
        if (!CommonUtils.isNetworkAvailable(this)) return;
        compositeDisposable.add(launchTestRepository.saveReviewTimes(question)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, Throwable::printStackTrace));
    }

    /**
     * While an exam is being taken, the next testlet opens only after the current one has ended.
     * Review moves between testlets freely.
     */
    private boolean hasNextTestlet() {
        return examTestlets != null && currentTestletIndex < examTestlets.size() - 1 && (isReviewMode || generatedTest.isEnded());
    }

    /**
     * Going back to an earlier testlet is possible only in review.
     */
    private boolean hasPreviousTestlet() {
        return examTestlets != null && currentTestletIndex > 0 && isReviewMode;
    }

    private void goToQuestion(int index) {
        // Choosing the question already shown does nothing, so its time is not split and it is not
        // saved again.
        if (index == currentQuestionIndex) return;
        leaveCurrentQuestion();
        showQuestion(index);
    }

    /**
     * In order: the next question, then the next testlet, then the end dialog for a test being
     * taken. At the very end of a review, nothing happens.
     */
    private void goToNextQuestion() {
        if (currentQuestionIndex < questionList.size() - 1) {
            goToQuestion(currentQuestionIndex + 1);
        } else if (hasNextTestlet()) {
            leaveCurrentQuestion();
            switchTestlet(currentTestletIndex + 1, 0);
        } else if (!isReviewMode) {
            showEndTestDialog();
        }
    }

    private void goToPreviousQuestion() {
        if (currentQuestionIndex > 0) {
            goToQuestion(currentQuestionIndex - 1);
        } else if (hasPreviousTestlet()) {
            leaveCurrentQuestion();
            // -1 asks switchTestlet for the last question of the earlier testlet.
            switchTestlet(currentTestletIndex - 1, -1);
        }
    }

    private void switchTestlet(int testletIndex, int questionIndex) {
        currentTestletIndex = testletIndex;
        generatedTest = examTestlets.get(testletIndex);
        // setupExamTestlets prefers this id, so a later launch of the exam resumes in this
        // testlet.
        generateExam.setLastTestIdVisited(generatedTest.getTestId());
        List<Question> testletQuestions = generatedTest.getFilteredQuestionList() != null && !generatedTest.getFilteredQuestionList().isEmpty()
                ? generatedTest.getFilteredQuestionList() : generatedTest.getQuestionList();
        // A negative index becomes the last position of the testlet's list. If the list is null,
        // -1 is passed on and loadTest treats it as no index.
        loadTest(questionIndex < 0 && testletQuestions != null ? testletQuestions.size() - 1 : questionIndex);
    }

    private void toggleMark() {
        Question question = getCurrentQuestion();
        if (question == null) return;
        // Flips the mark between 1 and 0, sets the boolean to match, and saves at once instead of
        // waiting for the question to be left.
        boolean isMarked = question.getMark() != 1;
        question.setMark(isMarked ? 1 : 0);
        question.setMarked(isMarked);
        question.setClientDirtyFlag(true);
        updateMarkView(question);
        saveQuestion(question);
    }

    @Override
    public void onClick(View view) {
        // All input is ignored while the test is being ended or suspended.
        if (isTestEnding) return;
        if (view == binding.nextQuestion || view == binding.nextQuestionImg) {
            goToNextQuestion();
        } else if (view == binding.prevQuestion || view == binding.prevQuestionImg) {
            goToPreviousQuestion();
        } else if (view == binding.markImg) {
            toggleMark();
        } else if (view == binding.endTestImg) {
            showEndTestDialog();
        } else if (view == binding.suspendTestText) {
            showSuspendTestDialog();
        } else if (view == binding.pauseTest) {
            togglePause();
        } else if (view == binding.navigatorIcon || view == binding.questionNavigatorLayout || view == binding.questionNumberLayout) {
            openNavigator(false);
        } else if (view == binding.notesLayout || view == binding.noteImg) {
            openNotes();
        } else if (view == binding.feedbackLayout || view == binding.feedbackImg) {
            openFeedback();
        } else if (view == binding.calcLayout || view == binding.calcImg) {
            openCalculator();
        } else if (view == binding.cpaHelp) {
            startActivity(new Intent(this, CpaHelpWindowActivityKotlin.class).putExtra("HAS_UWORLD_INTERFACE", false));
        } else if (view == binding.flashcardIconLayout || view == binding.flashCardThumbnail) {
            openFlashcards(null, null, null);
        } else if (view == binding.notebookLayout || view == binding.notebookImg) {
            // The notebook receives the question text, with the explanation appended once it is
            // shown.
            Question question = getCurrentQuestion();
            if (question == null) return;
            String htmlToAdd = question.getQuestionText() != null ? question.getQuestionText() : "";
            if (isExplanationShown(question) && question.getExplanation() != null) {
                htmlToAdd += question.getExplanation();
            }
            openNotebook(htmlToAdd);
        }
    }

    private void togglePause() {
        if (timerThread == null) return;
        // Pausing hides the question page and raises isInProgress. That keeps onResume from
        // restarting the timer while the user is paused.
        boolean pause = !timerThread.isPaused();
        timerThread.setPaused(pause);
        webView.setVisibility(pause ? View.INVISIBLE : View.VISIBLE);
        isInProgress.set(pause);
    }

    private void openNavigator(boolean isEndTest) {
        Question question = getCurrentQuestion();
        Intent intent = new Intent(this, NavigatorWindowActivityKotlin.class);
        // The navigator's result returns under NAVIGATOR_REQUEST_CODE, either as a question index
        // under "result" or as endTestFlag.
        intent.putExtra("questIndex", currentQuestionIndex);
        intent.putExtra("questionSequenceId", question != null ? question.getQuestionSequence() : 0);
        intent.putExtra("colorMode", colorMode);
        intent.putExtra("isEndTest", isEndTest);
        intent.putExtra("isSearchMode", isSearchMode);
        intent.putExtra("isReviewMode", isReviewMode);
        // Carries the id of the test or testlet shown.
        intent.putExtra("lastTestIdVisited", generatedTest.getTestId());
        intent.putExtra("isNgn", isNgn);
        startActivityForResult(intent, NAVIGATOR_REQUEST_CODE);
    }

    /**
     * The controls of launch_fnp and launch_sat: those that launch_cpa has too act as there; the
     * FNP question navigator and the college prep passages, directions and references open their
     * windows.
     */
    private void onTabletLayoutClick(View view) {
        // The same ending guard as onClick, because these views bypass it.
        if (isTestEnding) return;
        int id = view.getId();
        if (id == R.id.nextBtn) {
            goToNextQuestion();
        } else if (id == R.id.backBtn) {
            goToPreviousQuestion();
        } else if (id == R.id.markLayout) {
            toggleMark();
        } else if (id == R.id.endTestLayout || id == R.id.endTestBtn) {
            showEndTestDialog();
        } else if (id == R.id.suspendTestLayout || id == R.id.suspendTestBtn) {
            showSuspendTestDialog();
        } else if (id == R.id.feedbackLayout) {
            openFeedback();
        } else if (id == R.id.flashCardsLayout) {
            openFlashcards(null, null, null);
        } else if (id == R.id.notebookIcon || id == R.id.notebookLayout) {
            // Reuses onClick's notebook branch by passing launch_cpa's notebook view.
            onClick(binding.notebookLayout);
        } else if (id == R.id.calculatorLayout) {
            openCalculator();
        } else if (id == R.id.goToQuestionLayout) {
            openFnpNavigator();
        } else if (id == R.id.questionNumberLayout) {
            openNavigator(false);
        } else if (id == R.id.passage_preview) {
            openPassagePreview();
        } else if (id == R.id.directionsLayout) {
            openDirections();
        } else if (id == R.id.referencesLayout) {
            startActivity(new Intent(this, EquationWindowActivityKotlin.class));
        }
    }

    private void openFnpNavigator() {
        boolean hasMarkedQuestions = false;
        // Tells the navigator whether any question in the list is marked.
        for (Question question : questionList) {
            if (question.getMark() == 1) hasMarkedQuestions = true;
        }
        Intent intent = new Intent(this, FNPQuestionNavigatorPopupWindowActivity.class);
        intent.putExtra("COLOR_MODE", colorMode);
        intent.putExtra("TOTAL_QUESTION_COUNT", questionList.size());
        intent.putExtra("GOTO_QUESTION_NUMBER", fnpGoToQuestionNumber);
        intent.putExtra("CHECK_FOR_MARKED_QUESTION", fnpCheckForMarkedQuestion);
        intent.putExtra("CHECK_FOR_ALL_QUESTIONS", fnpCheckForAllQuestions);
        intent.putExtra("CHECK_FOR_QUESTION_NUMBER", fnpCheckForQuestionNumber);
        intent.putExtra("HAS_MARKED_QUESTIONS", hasMarkedQuestions);
        startActivityForResult(intent, FNP_NAVIGATOR_REQUEST_CODE);
    }

    /**
     * Marked questions go to the first marked question; all questions and a question number go
     * to the number entered (1-based).
     */
    private void onFnpNavigatorResult(Intent data) {
        fnpGoToQuestionNumber = data.getIntExtra("QUESTION_NUMBER", -1);
        fnpCheckForMarkedQuestion = data.getBooleanExtra("CHECK_FOR_MARKED_QUESTION", false);
        fnpCheckForAllQuestions = data.getBooleanExtra("CHECK_FOR_ALL_QUESTIONS", false);
        fnpCheckForQuestionNumber = data.getBooleanExtra("CHECK_FOR_QUESTION_NUMBER", false);
        // The number entered is 1-based, so 5 gives index 4. When marked questions are chosen, the
        // first marked one replaces it.
        int index = fnpGoToQuestionNumber - 1;
        for (int i = 0; fnpCheckForMarkedQuestion && i < questionList.size(); i++) {
            if (questionList.get(i).getMark() == 1) {
                index = i;
                break;
            }
        }
        // showQuestion clamps the index, so with no number entered, -1 gives -2 and the first
        // question is shown.
        goToQuestion(index);
    }

    /**
     * The passages of the question shown's abstract, one tab each.
     */
    private void openPassagePreview() {
        Question question = getCurrentQuestion();
        if (question == null) return;
        Abstract passage = CommonUtils.getAbstract(generatedTest, question);
        Intent intent = new Intent(this, PassagePreviewPopupActivityKotlin.class);
        // An empty list is sent when the question has no abstract or its abstract has no passages.
        intent.putParcelableArrayListExtra("passageList", passage != null && passage.getPassagePreviewList() != null
                ? new ArrayList<>(passage.getPassagePreviewList()) : new ArrayList<PassagePreviewKotlin>());
        intent.putExtra("colorMode", colorMode);
        startActivity(intent);
    }

    /**
     * The grammar directions of the question shown's section.
     */
    private void openDirections() {
        Question question = getCurrentQuestion();
        if (question == null) return;
        Intent intent = new Intent(this, CollegePrepGrammarPopupActivityKotlin.class);
        // The section id picks which directions the popup shows.
        intent.putExtra("sectionId", question.getSectionId());
        intent.putExtra("popupMode", "grammarPopup");
        intent.putExtra("isTablet", true);
        intent.putExtra("colorMode", colorMode);
        startActivity(intent);
    }

    private void openNotes() {
        Question question = getCurrentQuestion();
        if (question == null) return;
        Intent intent = new Intent(this, NotesWindowActivityKotlin.class);
        // The edited text returns under NOTES_REQUEST_CODE. It is stored and saved only when
        // updateToQuestion is set.
        intent.putExtra("existingValue", question.getNotes());
        intent.putExtra("colorMode", colorMode);
        intent.putExtra("testInterface", QbankEnums.TestInterface.DEFAULT);
        startActivityForResult(intent, NOTES_REQUEST_CODE);
    }

    private void openFeedback() {
        Question question = getCurrentQuestion();
        if (question == null) return;
        Intent intent = new Intent(this, FeedbackWindowActivityKotlin.class);
        // The question and test ids tie the feedback to the question shown.
        intent.putExtra("questionId", question.getQuestionIndex());
        intent.putExtra("testOrTopicId", generatedTest.getTestId());
        intent.putExtra("colorMode", colorMode);
        intent.putExtra("testInterface", QbankEnums.TestInterface.DEFAULT);
        startActivityForResult(intent, FEEDBACK_REQUEST_CODE);
    }

    private void openLabs() {
        // Reached by a lambda, which bypasses onClick's guard, so it checks for ending itself.
        if (isTestEnding) return;
        Intent intent = new Intent(this, LabsWindowActivityKotlin.class);
        // The player's own (UWorld) interface: its labs frame is laid out for phones and tablets alike.
        intent.putExtra("testInterface", QbankEnums.TestInterface.UWORLD);
        intent.putExtra("colorMode", colorMode);
        intent.putExtra("font_size", fontSize);
        intent.putExtra("popupType", "LABS");
        startActivity(intent);
    }

    private void openCalculator() {
        Intent intent = new Intent(this, CalculatorWindowActivityKotlin.class);
        intent.putExtra("colorMode", colorMode);
        // Passing back the last result and operator lets the calculator continue where it was
        // left.
        intent.putExtra("calcResult", calcResult);
        intent.putExtra("operatorStr", operatorStr);
        intent.putExtra("testInterface", QbankEnums.TestInterface.DEFAULT);
        startActivityForResult(intent, CALCULATOR_REQUEST_CODE);
    }

    /**
     * The flashcards of the question shown: its own, related and other cards; with an event, the
     * new card (or the text to add to an existing card) made from an exhibit of the question.
     */
    private void openFlashcards(Flashcard flashcard, String textToAdd, QbankEnums.FlashcardEvent event) {
        Question question = getCurrentQuestion();
        if (question == null) return;
        Intent intent = new Intent(this, FlashcardPopupActivity.class);
        intent.putExtra("COLOR_MODE", colorMode);
        // Only an exhibit action adds the card, text and event extras. A plain open sends just the
        // question's ids and decks.
        if (event != null) {
            intent.putExtra("FLASHCARD", flashcard);
            intent.putExtra("TEXT_TO_ADD", textToAdd);
            intent.putExtra("FLASHCARD_EVENT", event);
            intent.putExtra("isFromArticle", false);
        }
        intent.putExtra("contentId", question.getQuestionIndex());
        intent.putExtra("contentTypeId", QbankEnums.CourseContentType.QUESTION.getcourseContentTypeId());
        intent.putExtra("sectionId", question.getSectionId());
        intent.putExtra("topicId", question.getTopicId());
        // The deck list is copied into the intent. The position chosen in the popup returns under
        // FLASHCARD_REQUEST_CODE and is stored on the view model.
        intent.putExtra("selectedDeckPosition", lectureFlashCardViewModel.selectedDeckPosition);
        intent.putParcelableArrayListExtra("deckList", new ArrayList<>(lectureFlashCardViewModel.deckList));
        startActivityForResult(intent, FLASHCARD_REQUEST_CODE);
    }

    /**
     * My Notebook, with the content to add to a note: the question shown (and its explanation
     * once shown), or an exhibit of it.
     */
    private void openNotebook(String htmlToAdd) {
        Intent intent = new Intent(this, MyNotebookPopUpActivityKotlin.class);
        intent.putExtra("HTML_TO_ADD", htmlToAdd);
        intent.putExtra("COLOR_MODE", colorMode);
        // The last notebook chosen and the collapsed state of its list live on the view model and
        // are refreshed from each result, so the notebook reopens as it was left.
        intent.putExtra("OLD_SELECTED_ID", lectureFlashCardViewModel.oldSelectedNotebookId);
        intent.putExtra("IS_NOTE_LIST_VIEW_COLLAPSED", lectureFlashCardViewModel.isNoteListViewCollapsed);
        intent.putExtra("isFromLecture", false);
        startActivityForResult(intent, NOTEBOOK_REQUEST_CODE);
    }

    /**
     * The question before the one shown, with the text that its "previous question" link carries.
     */
    private void openPreviousQuestion(String previousQuestionText) {
        Intent intent = new Intent(this, PreviousQuestionActivityKotlin.class);
        // The 0-based index before the one shown. At the first question this is -1.
        intent.putExtra("previousQuestion", currentQuestionIndex - 1);
        intent.putExtra("previousQuestionText", previousQuestionText);
        startActivity(intent);
    }

    private void openExhibit(int exhibitIndex) {
        Question question = getCurrentQuestion();
        // An index past the end of the exhibit list is ignored.
        if (question == null || question.getExhibitList() == null || exhibitIndex >= question.getExhibitList().size()) return;
        ArrayList<MediaKotlin> mediaList = new ArrayList<>();
        // Only the tapped exhibit is sent, as a list of one.
        mediaList.add(question.getExhibitList().get(exhibitIndex));
        Intent intent = new Intent(this, ExhibitWindowActivityKotlin.class);
        intent.putParcelableArrayListExtra("mediaList", mediaList);
        intent.putExtra("colorMode", colorMode);
        intent.putExtra("showAddToExistingCard", true);
        intent.putExtra("showAddToNewFlashcard", true);
        intent.putExtra("showNotebook", true);
        intent.putExtra("testInterface", QbankEnums.TestInterface.DEFAULT);
        startActivityForResult(intent, EXHIBIT_REQUEST_CODE);
    }

    /**
     * What the exhibit window sends back to add: an image by its path, other media by their text.
     */
    private void onExhibitResult(Intent data) {
        // A non-zero MEDIA_ID means an image, embedded by its MEDIA_PATH. Otherwise MEDIA_TEXT is
        // used, or an empty string when it is missing.
        String mediaHtml = data.getIntExtra("MEDIA_ID", 0) != 0
                ? "<img style=\"max-width:100%;width:auto\" src=\"" + data.getStringExtra("MEDIA_PATH") + "\">"
                : data.getStringExtra("MEDIA_TEXT") != null ? data.getStringExtra("MEDIA_TEXT") : "";
        // The notebook wins when both the notebook flag and the flashcard flag are set.
        if (data.getBooleanExtra("showNotebook", false)) {
            openNotebook(mediaHtml);
        } else if (data.getBooleanExtra("showAddToFlashCard", false)) {
            Question question = getCurrentQuestion();
            if (question == null) return;
            // A card is made from the question shown. For a new card the exhibit becomes its
            // front; for an existing card the exhibit is the text to add.
            Flashcard flashcard = new ArticleDetailsViewModel().getAddQuestionFlashcard(question, subscriptionId);
            if (data.getBooleanExtra("isAddToExistingCard", false)) {
                openFlashcards(flashcard, mediaHtml, QbankEnums.FlashcardEvent.ADD_TO_EXISTING_CARD);
            } else {
                flashcard.setFrontText(mediaHtml);
                openFlashcards(flashcard, null, QbankEnums.FlashcardEvent.ADD_FLASHCARD);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are dropped for every request code.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == NAVIGATOR_REQUEST_CODE) {
            // The end flag wins over a chosen question.
            if (data.getBooleanExtra("endTestFlag", false)) {
                showEndTestDialog();
            } else if (data.hasExtra("result")) {
                goToQuestion(data.getIntExtra("result", currentQuestionIndex));
            }
        } else if (requestCode == NOTES_REQUEST_CODE) {
            Question question = getCurrentQuestion();
            if (question != null && data.getBooleanExtra("updateToQuestion", false)) {
                question.setNotes(data.getStringExtra("result"));
                question.setClientDirtyFlag(true);
                saveQuestion(question);
            }
        } else if (requestCode == CALCULATOR_REQUEST_CODE) {
            // Only values actually returned replace the stored calculator state.
            if (data.getStringExtra("calcResult") != null) calcResult = data.getStringExtra("calcResult");
            if (data.getStringExtra("operatorStr") != null) operatorStr = data.getStringExtra("operatorStr");
        } else if (requestCode == FLASHCARD_REQUEST_CODE) {
            // Decks are reloaded and the count shown refreshed after the flashcard popup returns.
            // The deck position falls back to the current one.
            lectureFlashCardViewModel.getDecksFromDb();
            showFlashcardCount();
            lectureFlashCardViewModel.selectedDeckPosition = data.getIntExtra("selectedDeckPosition", lectureFlashCardViewModel.selectedDeckPosition);
        } else if (requestCode == EXHIBIT_REQUEST_CODE) {
            onExhibitResult(data);
        } else if (requestCode == FNP_NAVIGATOR_REQUEST_CODE && data.getBooleanExtra("SHOULD_NAVIGATE_TO_QUESTION", false)) {
            onFnpNavigatorResult(data);
        } else if (requestCode == NOTEBOOK_REQUEST_CODE) {
            // A missing id is stored as null, and a missing collapsed state as false.
            lectureFlashCardViewModel.oldSelectedNotebookId = data.getStringExtra("OLD_SELECTED_NOTEBOOK_ID");
            lectureFlashCardViewModel.isNoteListViewCollapsed = data.getBooleanExtra("IS_NOTE_LIST_VIEW_COLLAPSED", false);
        }
    }

    private void showEndTestDialog() {
        if (isTestEnding) return;
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        if (isReviewMode) {
            customDialogFragment.setTitle("End Review");
            customDialogFragment.setMessage("Do you want to end this review?");
        } else {
            customDialogFragment.setTitle("End Test");
            // The message counts questions with no answer ids. For example, 2 blank of 10 gives
            // "You have 2 unanswered question(s)."
            customDialogFragment.setMessage(getUnansweredCount() > 0
                    ? "You have " + getUnansweredCount() + " unanswered question(s). Do you want to end this test?"
                    : "Do you want to end this test?");
        }
        customDialogFragment.setPositiveButtonText("Yes");
        customDialogFragment.setNegativeButtonText("No");
        customDialogFragment.setPositiveButtonClick((dialog, which) -> {
            dialog.dismiss();
            endTestNoDialog();
        });
        customDialogFragment.setNegativeButtonClick((dialog, which) -> dialog.dismiss());
        customDialogFragment.show(this);
    }

    private void showSuspendTestDialog() {
        // A review cannot be suspended, and a second dialog is not opened while ending.
        if (isTestEnding || isReviewMode) return;
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setTitle("Suspend Test");
        customDialogFragment.setMessage("Do you want to suspend this test? You can resume it later from Previous Tests.");
        customDialogFragment.setPositiveButtonText("Yes");
        customDialogFragment.setNegativeButtonText("No");
        customDialogFragment.setPositiveButtonClick((dialog, which) -> {
            dialog.dismiss();
            suspendTest();
        });
        customDialogFragment.setNegativeButtonClick((dialog, which) -> dialog.dismiss());
        customDialogFragment.show(this);
    }

    private int getUnansweredCount() {
        int count = 0;
        for (Question question : questionList) {
            // An answer of "0", empty or null counts as unanswered, as splitAnswer drops those.
            if (splitAnswer(question.getUserAnswer()).isEmpty()) count++;
        }
        return count;
    }

    /**
     * Ends the test (or the review) without asking: used by the end dialog, the time-up signal and
     * the secure-mode check.
     */
    public void endTestNoDialog() {
        if (isTestEnding || generatedTest == null) return;
        // Ending a review saves only the current question's review time and returns without saving
        // the test.
        if (isReviewMode) {
            leaveCurrentQuestion();
            returnToSubscriptionActivity(false);
            return;
        }
        // Set before anything else so no input, time-up signal or second end can start another
        // save. The timer stops so it cannot fire again.
        isTestEnding = true;
        stopTimer();
        // The current question's time and answer are saved before the questions are finalized.
        leaveCurrentQuestion();
        int correctCount = 0;
        // Every question is scored and submitted. One counts when neither omitted nor incorrect: 7
        // right, 2 wrong and 1 blank stores 7.
        for (Question question : questionList) {
            updateQuestionResult(question);
            question.setSubmitted(1);
            if (question.getOmitted() == 0 && question.getIncorrect() == 0) correctCount++;
        }
        generatedTest.setTestPercent(correctCount);
        // Status 1 together with ended marks a finished test. suspendTest stores status 0 and
        // leaves ended as it was.
        generatedTest.setStatus(1);
        generatedTest.setEnded(true);
        saveTest(true);
    }

    private void suspendTest() {
        isTestEnding = true;
        stopTimer();
        leaveCurrentQuestion();
        // The current question is saved first, so the test can resume at it later.
        generatedTest.setStatus(0);
        saveTest(false);
    }

    private void saveTest(boolean isEnded) {
        // When offline, the end is undone: input is allowed again, a new timer starts and a
        // message is shown. Nothing is saved.
        if (!CommonUtils.isNetworkAvailable(this)) {
            isTestEnding = false;
            startTimer();
            showMessageDialog("Unable to reach webserver", "Software is unable to establish the connection. Please verify you have an internet connection and try again.");
            return;
        }
        // Shows progress and keeps onResume from unpausing the timer during the save.
        isInProgress.set(true);
        // The repository is told whether this is an adaptive test, judged by its test source id.
        boolean isAdaptive = generatedTest.getTestSource() == QbankEnums.TestSource.Adaptive.getTestSourceId();
        launchTestRepository.saveTest(generatedTest, generateExam, topLevelProduct, subscriptionId, isNgn, qbankId, isAdaptive, subscriptionTaskUniqueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to compositeDisposable, which onDestroy clears, so the callbacks
                        // do not run after the activity is gone.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        isInProgress.set(false);
                        onTestSaved(isEnded);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        isInProgress.set(false);
                        // On failure the end is undone, as when offline, so the user can end or
                        // suspend again.
                        isTestEnding = false;
                        startTimer();
                        showMessageDialog("Error", "The test could not be saved. Please try again.");
                    }
                });
    }

    /**
     * After a testlet of an exam the next one starts; otherwise the player closes.
     */
    private void onTestSaved(boolean isEnded) {
        // An ended testlet that is followed by another clears isTestEnding and opens the next one
        // at its first question. A suspended testlet, or the last one, closes the player.
        if (isEnded && examTestlets != null && currentTestletIndex < examTestlets.size() - 1) {
            isTestEnding = false;
            switchTestlet(currentTestletIndex + 1, 0);
            return;
        }
        if (generateExam != null) {
            // The exam is marked ended only when its last testlet ended. A suspension marks it not
            // ended.
            generateExam.setEnded(isEnded);
        }
        returnToSubscriptionActivity(isEnded);
    }

    private void showMessageDialog(String title, String message) {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setTitle(title);
        customDialogFragment.setMessage(message);
        customDialogFragment.setPositiveButtonText("OK");
        customDialogFragment.setDisplayNegativeButton(false);
        customDialogFragment.setPositiveButtonClick((dialog, which) -> dialog.dismiss());
        customDialogFragment.show(this);
    }

    /**
     * Goes back to SubscriptionActivity with the extras that pick the next screen: the results of
     * an ended test or of a review opened from them, otherwise the screen the test came from.
     */
    private void returnToSubscriptionActivity(boolean isEnded) {
        stopTimer();
        Intent intent = new Intent(this, SubscriptionActivity.class);
        intent.putExtra("isCategoryListScreen", true);
        // NCLEX simulations show results after every ended block. Other simulations show them only
        // after the final assessment block.
        boolean isNclexSim = isSim && topLevelProduct == QbankEnums.TopLevelProduct.NCLEX;
        // A review shows results unless it came from search or was a start review. A test shows
        // them only when ended: a non-final block of a non-NCLEX simulation skips results and goes
        // back to its origin.
        boolean showResults = isReviewMode
                ? !isSearchMode && !isStartReview
                : isEnded && (!isSim || isFinalAssessmentBlock || isNclexSim);
        // The first match wins, in this order: search, results, dashboard or study planner, Themis
        // dashboard or lectures, assessment, then previous tests.
        if (isSearchMode) {
            intent.putExtra("SEARCH_MODE", true);
            intent.putExtra("IS_SIM", isSim);
        } else if (showResults) {
            intent.putExtra("LOAD_REVIEW_TEST_FRAGMENT", true);
            intent.putExtra("isSim", isSim);
            putResultExtras(intent, isEnded, isNclexSim);
        } else if (isFromDashboard || isFromStudyPlanner) {
            // Dashboard is checked first, so a launch flagged with both returns to the dashboard.
            intent.putExtra(isFromDashboard ? "IS_FROM_DASHBOARD" : "IS_FROM_STUDY_PLANNER", true);
            intent.putExtra("IS_SIM", isSim);
        } else if (isFromThemisDashboardScreen || isTestLaunchedFromLectures) {
            intent.putExtra(isFromThemisDashboardScreen ? "IS_FROM_THEMIS_DASHBOARD_SCREEN" : "isTestLaunchedFromLectures", true);
        } else if (isFromAssessmentScreen) {
            intent.putExtra("LOAD_ASSESSMENT_FRAGMENT", true);
            intent.putExtra("isEnded", isEnded);
            intent.putExtra("ASSESSMENT_NAME", assessmentName);
            intent.putExtra("FORM_ID", formId);
        } else {
            intent.putExtra("LOAD_PREVIOUS_TEST_FRAGMENT", true);
            intent.putExtra("isEnded", isEnded);
            intent.putExtra("isSim", isSim);
        }
        startActivity(intent);
        finish();
    }

    private void putResultExtras(Intent intent, boolean isEnded, boolean isNclexSim) {
        if (generateExam != null) {
            // An exam's results use its parent test record, or LAST_TEST_ID when the record id is
            // 0. A single test uses its own id and name.
            intent.putExtra("TEST_ID", generateExam.getParentTestRecordId() != 0 ? generateExam.getParentTestRecordId() : lastTestId);
            intent.putExtra("IS_CPA_EXAM_SIM", true);
            if (examSimTestIds != null) {
                intent.putExtra("EXAM_SIM_TEST_IDS", examSimTestIds);
            }
        } else {
            intent.putExtra("TEST_ID", generatedTest.getTestId());
            intent.putExtra("TEST_NAME", generatedTest.getTestName());
        }
        // The origin flags and assessment details are passed on unchanged alongside the results.
        intent.putExtra("IS_TEST_ANALYSIS", isTestAnalysis);
        intent.putExtra("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen);
        intent.putExtra("ASSESSMENT_NAME", assessmentName);
        intent.putExtra("FORM_ID", formId);
        intent.putExtra("IS_FROM_DASHBOARD", isFromDashboard);
        intent.putExtra("IS_FROM_STUDY_PLANNER", isFromStudyPlanner);
        intent.putExtra("IS_FROM_THEMIS_DASHBOARD_SCREEN", isFromThemisDashboardScreen);
        intent.putExtra("isTestLaunchedFromLectures", isTestLaunchedFromLectures);
        if (isEnded && !isReviewMode) {
            // A test that has just ended may show the level of preparedness and the app rating.
            intent.putExtra("IS_SHOW_LEVEL_OF_PREPAREDNESS_DIALOG", true);
            qbankApplication.setAppRatingFlagEnabled(true);
            if (isNclexSim) {
                // An ended NCLEX simulation also passes its block id and tells the application
                // that the simulation test ended.
                intent.putExtra("nclexSimBlockId", generatedTest.getbLockId());
                qbankApplication.setNclexSimTestEnded(true);
            }
        }
    }

    private void stopTimer() {
        if (timerThread != null) {
            timerThread.stopThread();
        }
    }

    @Override
    public void onBackPressed() {
        if (isTestEnding) return;
        // Back asks to end a review but to suspend a test.
        if (isReviewMode) {
            showEndTestDialog();
        } else {
            showSuspendTestDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is paused whenever the activity leaves the foreground.
        if (timerThread != null) timerThread.setPaused(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer resumes unless the test is ending, a save is running, or the user paused it
        // (all of which raise isInProgress or isTestEnding).
        if (timerThread != null && !isTestEnding && !isInProgress.get()) timerThread.setPaused(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads these back to restore the question and testlet after recreation.
        outState.putInt("CURRENT_QUESTION_INDEX", currentQuestionIndex);
        outState.putInt("CURRENT_TESTLET_INDEX", currentTestletIndex);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and disposes pending saves and queries before the activity is destroyed.
        stopTimer();
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Called by the question page when an answer choice or the submit button is tapped.
     */
    public class LaunchTestJavascriptInterface {

        /**
         * WebView calls JavaScript interface methods off the UI thread, so each call is passed to
         * runOnUiThread before it touches state or views.
         */
        @JavascriptInterface
        public void selectAnswer(int answerId) {
            runOnUiThread(() -> onAnswerSelected(answerId));
        }

        @JavascriptInterface
        public void submitAnswer() {
            runOnUiThread(LaunchTestActivity.this::onAnswerSubmitted);
        }

        @JavascriptInterface
        public void showExhibit(int exhibitIndex) {
            runOnUiThread(() -> openExhibit(exhibitIndex));
        }

        @JavascriptInterface
        public void showPreviousQuestion(String previousQuestionText) {
            runOnUiThread(() -> openPreviousQuestion(previousQuestionText));
        }
    }
}
