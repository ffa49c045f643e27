/*
 * Checks the results, analysis, Reports, Overall Performance and SmartPath screens after
 * QbankFlow.finishedTest has stored a test on the AppServer rule. Results are opened directly by
 * openResults, using the same intent extras the player sends at the end of a test, rather than by
 * playing a test. The helpers withId, rows and playCell walk the view tree recursively to find the
 * results table's rows and its lecture cell. Popups are reached through the latest Dialog or
 * PopupWindow recorded by Robolectric, and started activities through their captured intents,
 * which the tests build by hand. Phone and sw600dp tablet layouts are both exercised, and the
 * tablet puts its filter in a PopupWindow.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.InteractiveUBookSyllabusDetailFragment;
import com.garritec.ui.fragment.OverallPerformanceFragmentKotlin;
import com.garritec.ui.fragment.PharmacyLectureFragmentKotlin;
import com.garritec.ui.fragment.PreviousTestFragmentKotlin;
import com.garritec.ui.fragment.ReportsFragmentKotlin;
import com.garritec.ui.fragment.ReviewQuestionsFragmentKotlin;
import com.garritec.ui.fragment.SmartPathFragmentKotlin;
import com.garritec.ui.fragment.TestAnalysisFragmentKotlin;
import com.garritec.ui.fragment.TestResultAndAnalysisFragmentKotlin;
import com.garritec.ui.fragment.TestResultFragmentKotlin;
import com.garritec.viewmodel.ReportsViewModelKotlin;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Results and performance screens over one finished test of four questions (one right, one wrong,
 * two omitted), made through the stand-in's endpoints as the test player does.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankResultsTest {

    /**
     * Each test gets its own server through this rule.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** The results screen as the test player opens it at the end of a test. */
    private SubscriptionActivity openResults(SubscriptionActivity activity, JsonObject test) {
        Intent end = new Intent(activity, SubscriptionActivity.class);
        end.putExtra("isCategoryListScreen", true);
        end.putExtra("LOAD_REVIEW_TEST_FRAGMENT", true);
        end.putExtra("TEST_ID", test.get("testId").getAsInt());
        end.putExtra("TEST_NAME", test.get("testName").getAsString());
        // setup() takes the activity through create, start and resume, so the results fragment is
        // attached before it is looked up.
        return Robolectric.buildActivity(SubscriptionActivity.class, end).setup().get();
    }

    /**
     * Depth-first: a view matches only when it has the id and also an Integer tag, and views with
     * the id but without such a tag are passed over.
     */
    private static View withId(View v, int id) {
        if (v.getId() == id && v.getTag() instanceof Integer) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** How many question rows the results table shows. */
    private static int rows(View v) {
        // Counts this view if it has the row id and an Integer tag, then adds the counts of all
        // descendants; the finished test gives 4, and the Incorrect filter gives 1.
        int n = v.getId() == R.id.performance_reports_fixed_column_main_list_layout && v.getTag() instanceof Integer ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += rows(((ViewGroup) v).getChildAt(i));
        return n;
    }

    /** The LECTURE cell: the one whose normal row is hidden for its play button. */
    private static View playCell(View v) {
        // findViewById searches v and its descendants for the first match, so a GONE row is
        // returned as its parent cell; otherwise each child is searched in turn, finding rows that
        // the first match hid.
        View row = v.findViewById(R.id.performance_first_column_sublist_item);
        if (row != null && row.getVisibility() == View.GONE) return (View) row.getParent();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = playCell(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** The results show the test's score; tapping a question opens it in the player in review mode. */
    @Test
    public void resultsShowScoreAndOpenQuestion() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        JsonObject test = QbankFlow.finishedTest(app);
        SubscriptionActivity results = openResults(activity, test);
        TestResultFragmentKotlin fragment = QbankFlow.screen(results, TestResultFragmentKotlin.class);
        // One right answer out of four gives 25%.
        QbankFlow.text(fragment.requireView(), "25%");

        // The first data row of the table; tapping it must open the player in review mode on this
        // test.
        View row = AppServer.await(() -> withId(fragment.requireView(), R.id.performance_reports_fixed_column_main_list_layout));
        row.performClick();
        Intent player = QbankFlow.started(results, LaunchTestActivity.class);
        assertEquals(LaunchTestActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getBooleanExtra("IS_REVIEW_MODE", false));
        assertEquals(test.get("testId").getAsInt(), app.getGeneratedTest().getTestId());
    }

    /** A pharmacy question's lecture cell on the results opens the lecture popup, which plays that lecture; its close control closes it. */
    @Test
    public void lectureCellOpensLecturePopup() {
        // A fresh instance of another test class runs its setup method before the course opens.
        new LectureETextbookJobTest().musicServiceBindable();
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 143);
        SubscriptionActivity results = openResults(activity, QbankFlow.finishedTest((QbankApplication) activity.getApplication()));
        TestResultFragmentKotlin fragment = QbankFlow.screen(results, TestResultFragmentKotlin.class);
        AppServer.await(() -> playCell(fragment.requireView())).performClick();
        Intent popup = QbankFlow.started(results, LecturePopUpWindowActivityKotlin.class);
        // getIntExtra defaults to 0, so a missing LECTURE_ID fails the equality check.
        assertEquals(4311, popup.getIntExtra("LECTURE_ID", 0));
        LecturePopUpWindowActivityKotlin window = CourseNavigation.build(LecturePopUpWindowActivityKotlin.class, popup);
        PharmacyLectureFragmentKotlin lecture = CourseNavigation.screen(window.getSupportFragmentManager(), "PharmacyLectureFragmentKotlin");
        QbankFlow.text(lecture.requireView().findViewById(R.id.fileDivisionNameTV), "Antihypertensives");
        window.findViewById(R.id.close).performClick();
        // The close control must finish the popup activity.
        assertTrue(window.isFinishing());
    }

    /** MCAT: the lecture cell opens the lecture popup on the uBook lesson of that lecture. */
    @Test
    public void mcatLectureCellOpensLesson() {
        new LectureETextbookJobTest().musicServiceBindable();
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 131);
        SubscriptionActivity results = openResults(activity, QbankFlow.finishedTest((QbankApplication) activity.getApplication()));
        TestResultFragmentKotlin fragment = QbankFlow.screen(results, TestResultFragmentKotlin.class);
        AppServer.await(() -> playCell(fragment.requireView())).performClick();
        LecturePopUpWindowActivityKotlin window = CourseNavigation.build(LecturePopUpWindowActivityKotlin.class, QbankFlow.started(results, LecturePopUpWindowActivityKotlin.class));
        InteractiveUBookSyllabusDetailFragment lesson = CourseNavigation.screen(window.getSupportFragmentManager(), "InteractiveUBookSyllabusDetailFragment");
        // The lesson list fills later, so the check waits for the lesson title to appear in the
        // laid-out list.
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(lesson.requireView().findViewById(R.id.lesson_recyclerview)), "1.1 Amino Acid Structure"));
    }

    /** Results filter: the toolbar filter's Narrow By with Incorrect alone ticked, applied, leaves the one wrong answer. */
    @Test
    public void resultsFilterNarrowsToIncorrect() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        SubscriptionActivity results = openResults(activity, QbankFlow.finishedTest((QbankApplication) activity.getApplication()));
        View table = QbankFlow.screen(results, TestResultFragmentKotlin.class).requireView();
        // The table must show all 4 rows first, so the count of 1 at the end is a change made by
        // the filter.
        AppServer.await(() -> rows(table) == 4);
        AppServer.await(() -> results.findViewById(R.id.filterByBtn).isShown());
        results.findViewById(R.id.filterByBtn).performClick();
        // The filter sheet lives in the latest Dialog; the NARROW_BY_TEST_RESULTS tag switches it
        // to the status list.
        View sheet = AppServer.await(ShadowDialog::getLatestDialog).findViewById(R.id.sortByNarrowByPopupView);
        sheet.findViewWithTag("NARROW_BY_TEST_RESULTS").performClick();
        ListView modes = sheet.findViewById(R.id.filterCategoryList);
        // Tapping All and then Incorrect is the sequence that leaves Incorrect as the only status
        // ticked.
        for (String mode : new String[]{"All", "Incorrect"}) {
            View row = QbankFlow.text(QbankFlow.laidOut(modes), mode);
            while (row.getParent() != modes) row = (View) row.getParent();
            modes.performItemClick(row, modes.indexOfChild(row), 0);
        }
        sheet.findViewWithTag("APPLY").performClick();
        AppServer.await(() -> rows(table) == 1);
    }

    /** The analysis tab lists the test's subject; its row opens the review of that subject's questions. */
    @Test
    public void analysisOpensDivisionReview() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        JsonObject test = QbankFlow.finishedTest(app);
        SubscriptionActivity results = openResults(activity, test);
        TestResultAndAnalysisFragmentKotlin host = QbankFlow.screen(results, TestResultAndAnalysisFragmentKotlin.class);
        TabLayout tabs = host.requireView().findViewById(R.id.reviewTestTab);
        AppServer.await(() -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        TestAnalysisFragmentKotlin analysis = QbankFlow.screen(results, TestAnalysisFragmentKotlin.class);
        QbankFlow.text(analysis.requireView(), "Physiology").performClick();

        ReviewQuestionsFragmentKotlin review = QbankFlow.screen(results, ReviewQuestionsFragmentKotlin.class);
        View button = review.requireView().findViewById(R.id.reviewButton);
        button.performClick();
        Intent player = QbankFlow.started(results, LaunchTestActivity.class);
        assertEquals(LaunchTestActivity.class.getName(), player.getComponent().getClassName());
        // A review started from the analysis is flagged IS_TEST_ANALYSIS, and it targets this
        // test's id.
        assertTrue(player.getBooleanExtra("IS_TEST_ANALYSIS", false));
        assertEquals(test.get("testId").getAsInt(), app.getGeneratedTest().getTestId());
    }

    /** The popup window shown last. */
    private static PopupWindow popup() {
        // Waits until the PopupWindow most recently recorded for the application is showing.
        return AppServer.await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
    }

    /** Reports lists the subjects with the answers counted so far; its filter applies QBank Usage. */
    @Test
    public void reportsShowSubjects() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankFlow.finishedTest((QbankApplication) activity.getApplication());
        activity = QbankFlow.drawer(activity, "Reports");
        ReportsFragmentKotlin reports = QbankFlow.screen(activity, ReportsFragmentKotlin.class);
        QbankFlow.text(reports.requireView(), "Physiology");
        // With questions answered, the "Please select a question mode." message must be absent.
        assertNull(QbankFlow.find(reports.requireView(), "Please select a question mode."));
        activity.findViewById(R.id.filterByBtn).performClick();
        // On the phone layout the filter controls sit inside the fragment's own view.
        View filter = reports.requireView().findViewById(R.id.filterPopupView);
        QbankFlow.text(filter, "QBank Usage").performClick();
        QbankFlow.text(filter, "Update").performClick();
        // After QBank Usage is chosen and applied, the view model no longer has score selected.
        assertFalse(new ViewModelProvider(reports).get(ReportsViewModelKotlin.class).isScoreSelected());
    }

    /**
     * On tablets: Reports lists the subjects there too (the filter controls it sets up sit in its filter popup);
     * a subject's row after the first starts closed, and a tap opens and closes its systems.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void reportsShowSubjectsOnTablet() {
        SubscriptionActivity activity = QbankFlow.drawer(QbankFlow.openCourse(server, 101), "Reports");
        View reports = QbankFlow.screen(activity, ReportsFragmentKotlin.class).requireView();
        QbankFlow.text(reports, "Physiology");
        // Two parents up from the label is the row that opens and closes its systems.
        View pharmacology = (View) QbankFlow.text(reports, "Pharmacology").getParent().getParent();
        assertNull(QbankFlow.find(pharmacology, "Cardiovascular"));
        pharmacology.performClick();
        QbankFlow.text(pharmacology, "Cardiovascular");
        pharmacology.performClick();
        assertNull(QbankFlow.find(pharmacology, "Cardiovascular"));
        activity.findViewById(R.id.filterByBtn).performClick();
        // On tablets the filter is a PopupWindow, which closes once Update is tapped.
        PopupWindow filter = popup();
        QbankFlow.text(filter.getContentView(), "QBank Usage").performClick();
        QbankFlow.text(filter.getContentView(), "Update").performClick();
        assertFalse(filter.isShowing());
    }

    /** Overall Performance shows the used and total question counts. */
    @Test
    public void overallShowsUsage() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankFlow.finishedTest((QbankApplication) activity.getApplication());
        activity = QbankFlow.drawer(activity, "Overall Performance");
        OverallPerformanceFragmentKotlin overall = QbankFlow.screen(activity, OverallPerformanceFragmentKotlin.class);
        View list = overall.requireView().findViewById(R.id.expandableListView);
        // The text is searched after layout, because the expandable list fills later.
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "25") != null);
        QbankFlow.text(list, "25");
    }

    /** The value beside a label in a data block row of the tablet's Overall Performance. */
    private static String value(View root, String label) {
        // The value is the second child of the label's parent, so the label must be child 0 of the
        // same row.
        return ((TextView) ((ViewGroup) QbankFlow.text(root, label).getParent()).getChildAt(1)).getText().toString();
    }

    /**
     * On an LSE tablet (Performance entries): the counts, points (a question is a point) and time of the
     * answers taken show in Overall, Previous Tests and Reports (with the percentile rank of the subject).
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void lsePerformanceOnTablet() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 141);
        QbankFlow.finishedTest((QbankApplication) activity.getApplication());
        activity = CourseNavigation.drawer(activity, "Overall");
        View overall = QbankFlow.screen(activity, OverallPerformanceFragmentKotlin.class).requireView();
        // Overall shows total questions, scored and maximum points, and average time; the "1/3
        // pts" in Previous Tests and the "1/3" in Reports repeat the scored and maximum points.
        assertEquals("5", value(overall, "Total Questions"));
        assertEquals("1", value(overall, "Scored Points"));
        assertEquals("3", value(overall, "Max Points"));
        assertEquals("30", value(overall, "Your Average Time Spent"));
        activity = CourseNavigation.drawer(activity, "Previous Tests");
        View tests = QbankFlow.screen(activity, PreviousTestFragmentKotlin.class).requireView().findViewById(R.id.previousTestRecylerView);
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(tests), "1/3 pts"));
        QbankFlow.text(tests, "1 - Cardio review");
        activity = CourseNavigation.drawer(activity, "Reports");
        View reports = QbankFlow.screen(activity, ReportsFragmentKotlin.class).requireView();
        QbankFlow.text(reports, "1/3");
        // Reports also shows the subject's percentile rank as an ordinal.
        QbankFlow.text(reports, "33rd");
    }

    /** SmartPath lists each subject with its status; its filter keeps the subjects of the status chosen. */
    @Test
    public void smartPathShowsSubjects() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankFlow.finishedTest((QbankApplication) activity.getApplication());
        activity = QbankFlow.drawer(activity, "SmartPath");
        SmartPathFragmentKotlin smartPath = QbankFlow.screen(activity, SmartPathFragmentKotlin.class);
        QbankFlow.text(smartPath.requireView(), "Physiology");
        // Physiology starts as Needs Work, so choosing Targets met must remove it from the list.
        QbankFlow.text(smartPath.requireView(), "Needs Work");
        activity.findViewById(R.id.filterByBtn).performClick();
        ((View) QbankFlow.text(popup().getContentView(), "Targets met").getParent()).performClick();
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(smartPath.requireView()), "Physiology") == null);
    }
}
