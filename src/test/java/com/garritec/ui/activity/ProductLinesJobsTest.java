/*
 * Drives the app's screens under Robolectric against the in-process AppServer for four course ids,
 * checking each flow in both the UI and the server's stored JSON. Each test opens a course through
 * CourseNavigation, moves through it with the drawer helper or row clicks, and waits with
 * AppServer.await for asynchronous loads. It then reads back what the app stored by calling the
 * server's endpoints through QbankFlow.call. endedBlock seeds ended tests through the same
 * endpoints before a screen opens, so the reports and lists have data to show. No state is shared
 * between tests beyond the server rule.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.NavDrawer;
import com.garritec.config.QbankApplication;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.fragment.AAMCExamsFragment;
import com.garritec.ui.fragment.AssessmentFragmentKotlin;
import com.garritec.ui.fragment.FragmentDrawer;
import com.garritec.ui.fragment.InteractiveUBookUnitListFragment;
import com.garritec.ui.fragment.SimPerformanceFragmentKotlin;
import com.garritec.ui.fragment.StudyGuideUnitsListFragment;
import com.garritec.ui.fragment.ThemisSyllabusListFragment;
import com.garritec.ui.fragment.WileySectionListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs of the other product lines against the server stand-in: the MCAT course (131) with its AAMC practice
 * exams and a self assessment whose score report is scored from its blocks; the MPRE (Themis) course (133)
 * with a chapter of two lectures and its assessment; the AP Biology course (134) with a unit test; the NCLEX-RN
 * simulation (135) with its Score Report.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductLinesJobsTest {

    /**
     * Course id passed to CourseNavigation.openCourse; the assessment and AAMC tests all use this
     * course.
     */
    private static final int MCAT = 131;
    /**
     * Form id of the self assessment: it is both the drawer row's view id and the FORM_ID argument
     * the report and Blocks screens are checked to receive.
     */
    private static final int SELF_ASSESSMENT_FORM = 7;
    private static final int MPRE = 133;
    private static final int AP_BIOLOGY = 134;
    private static final int NCLEX_SIM = 135;

    /**
     * JUnit applies this rule around each test, and each test hands it to openCourse, so the app's
     * calls reach this server.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** Picks a drawer row as the drawer builds it (assessment rows carry their form id as the view id). */
    private static SubscriptionActivity drawer(SubscriptionActivity activity, String tag, int id) {
        // A bare View is enough because onDrawerItemSelected is driven only by the tag and id set
        // here; the position argument is -1.
        View item = new View(activity);
        item.setTag(tag);
        item.setId(id);
        activity.onDrawerItemSelected(item, -1);
        // Idling the main looper runs the posted fragment transaction or activity start before the
        // finishing check below.
        shadowOf(Looper.getMainLooper()).idle();
        // If the activity is not finishing, the selection swapped a fragment in place and the same
        // activity is returned.
        if (!activity.isFinishing()) return activity;
        Intent next = null;
        // All started intents are drained and the last one whose drawerItem extra equals the tag
        // is kept, so unrelated starts queued earlier are skipped.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (tag.equals(i.getStringExtra("drawerItem"))) next = i;
        }
        // The chosen intent builds a fresh SubscriptionActivity, which callers then use in place
        // of the finished one.
        return CourseNavigation.build(SubscriptionActivity.class, next);
    }

    /** An AAMC practice exam gets its four section scores recorded and is marked complete. */
    @Test
    public void aamcExamScoresRecordedAndMarkedComplete() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MCAT);
        QbankApplication app = (QbankApplication) activity.getApplication();
        // The AAMC row is found by its localized title string, with id 0, because it is not an
        // assessment form.
        activity = drawer(activity, activity.getString(R.string.aamc_exam_with_superscript), 0);
        AAMCExamsFragment exams = QbankFlow.screen(activity, AAMCExamsFragment.class);
        RecyclerView list = exams.requireView().findViewById(R.id.exams_recyclerview);
        // The adapter is polled until both exams are loaded, since the list fills after a server
        // call.
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Row 0 exists only after layout, so the laid-out list is awaited until it yields a child.
        View row = AppServer.await(() -> QbankFlow.laidOut(list).getChildAt(0));
        QbankFlow.text(row, "AAMC Full-Length Practice Exam 1");

        row.findViewById(R.id.add_scoreTv).performClick();
        // A final copy is needed because activity is reassigned above and lambdas may only capture
        // effectively final locals.
        SubscriptionActivity shown = activity;
        CustomPopupWindowFragment popup = AppServer.await(() ->
                (CustomPopupWindowFragment) shown.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG));
        // getView is checked first because requireView throws while the popup has no view yet.
        RecyclerView scores = AppServer.await(() -> popup.getView() == null ? null : popup.requireView().findViewById(R.id.rvScores));
        // One row per section; the loop below fills exactly four.
        AppServer.await(() -> QbankFlow.laidOut(scores).getChildCount() == 4);
        // Section scores sum to 127+125+128+126 = 506, the total the row and the server are
        // checked for.
        int[] entered = {127, 125, 128, 126};
        for (int i = 0; i < 4; i++) {
            ((EditText) scores.getChildAt(i).findViewById(R.id.etScore)).setText(String.valueOf(entered[i]));
        }
        popup.requireView().findViewById(R.id.btnSave).performClick();
        // The row's total updates after Save, which shows the popup accepted all four in-range
        // scores.
        QbankFlow.text(QbankFlow.laidOut(list), "Score 506");

        QbankFlow.laidOut(list).getChildAt(0).findViewById(R.id.markAsCompleteIcon).performClick();
        // The server list is polled until its first entry reports isFinished, since marking
        // complete is sent asynchronously.
        JsonObject stored = AppServer.await(() -> {
            JsonObject first = QbankFlow.call(app, "GET", "api/qbank/getSyllabusAssessmentList", null)
                    .getAsJsonArray().get(0).getAsJsonObject();
            return first.get("isFinished").getAsBoolean() ? first : null;
        });
        int total = 0;
        // The stored groupScore values are summed to confirm the server holds the same 506 the row
        // shows.
        for (JsonElement s : stored.getAsJsonArray("scores")) total += s.getAsJsonObject().get("groupScore").getAsInt();
        assertEquals(506, total);
    }

    /** Rule: a section score outside 118-132 leaves the entry unsaved (popup open, nothing stored). */
    @Test
    public void aamcScoreOutOfRangeIsNotSaved() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MCAT);
        QbankApplication app = (QbankApplication) activity.getApplication();
        activity = drawer(activity, activity.getString(R.string.aamc_exam_with_superscript), 0);
        AAMCExamsFragment exams = QbankFlow.screen(activity, AAMCExamsFragment.class);
        RecyclerView list = exams.requireView().findViewById(R.id.exams_recyclerview);
        // row waits for layout and returns the attached child holding this title.
        row(list, "AAMC Full-Length Practice Exam 1").findViewById(R.id.add_scoreTv).performClick();
        SubscriptionActivity shown = activity;
        CustomPopupWindowFragment popup = AppServer.await(() ->
                (CustomPopupWindowFragment) shown.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG));
        RecyclerView scores = AppServer.await(() -> popup.getView() == null ? null : popup.requireView().findViewById(R.id.rvScores));
        AppServer.await(() -> QbankFlow.laidOut(scores).getChildCount() == 4);
        // The third value, 140, is above 132, so Save must refuse the whole entry.
        int[] entered = {127, 125, 140, 126};
        for (int i = 0; i < 4; i++) {
            ((EditText) scores.getChildAt(i).findViewById(R.id.etScore)).setText(String.valueOf(entered[i]));
        }
        popup.requireView().findViewById(R.id.btnSave).performClick();
        // Pending work is settled so that a popup dismissal, if one were queued, would already
        // have happened before the assertion.
        com.garritec.CourseSession.settle();
        // Still added means the popup was not closed by Save.
        assertTrue(popup.isAdded());
        JsonObject first = QbankFlow.call(app, "GET", "api/qbank/getSyllabusAssessmentList", null)
                .getAsJsonArray().get(0).getAsJsonObject();
        // Every groupScore is still 0, so not even the three valid scores were stored.
        for (JsonElement sc : first.getAsJsonArray("scores")) assertEquals(0, sc.getAsJsonObject().get("groupScore").getAsInt());
    }

    /**
     * The self assessment opens on its Score tab, whose report is scored by the server from the
     * assessment's ended block (three of six right: EPC 50, assessment score 500; Biology all right).
     */
    @Test
    public void assessmentScoreTabShowsReportOfItsBlocks() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MCAT);
        QbankApplication app = (QbankApplication) activity.getApplication();
        // Seeds the form's ended block before the drawer opens, so the report has a block to score
        // when it loads.
        endedBlock(app, SELF_ASSESSMENT_FORM, 3003);
        // The drawer row is matched by its visible name and by the form id as view id, as the
        // drawer builds assessment rows.
        activity = drawer(activity, "UWorld Self Assessment 1", SELF_ASSESSMENT_FORM);
        AssessmentFragmentKotlin hub = QbankFlow.screen(activity, AssessmentFragmentKotlin.class);
        assertEquals("UWorld Self Assessment 1", hub.getAssessmentName());
        // The hub opens on its Score tab, so the report fragment is expected without selecting a
        // tab.
        SimPerformanceFragmentKotlin report = QbankFlow.screen(activity, SimPerformanceFragmentKotlin.class);
        assertEquals(SELF_ASSESSMENT_FORM, report.requireArguments().getInt("FORM_ID"));
        View root = report.requireView();
        TextView score = root.findViewById(R.id.assessment_score);
        TextView epc = root.findViewById(R.id.epc_score);
        // The score is awaited because the report fills only after the server replies; the EPC
        // value is then already set.
        AppServer.await(() -> "500".contentEquals(score.getText()));
        assertEquals("50", epc.getText().toString());
        View divisions = root.findViewById(R.id.divisionListView);
        // Biology's division row is awaited in the laid-out list before its text is checked.
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(divisions), "Biology") != null);
        // All Biology questions were answered right in endedBlock, hence 100.
        QbankFlow.text(divisions, "Your Score: 100");
    }

    /** The Blocks tab lists the assessment's own blocks, not the course's other tests. */
    @Test
    public void assessmentBlocksTabListsItsBlocks() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MCAT);
        QbankApplication app = (QbankApplication) activity.getApplication();
        endedBlock(app, SELF_ASSESSMENT_FORM, 3003);
        // A second, form 0 test named Practice 1 is added so the Blocks tab can be checked to
        // leave it out.
        endedBlock(app, 0, 3003);
        activity = drawer(activity, "UWorld Self Assessment 1", SELF_ASSESSMENT_FORM);
        // Waiting for the Score report first ensures the hub is built before its tab layout is
        // looked up.
        QbankFlow.screen(activity, SimPerformanceFragmentKotlin.class);
        com.google.android.material.tabs.TabLayout tabs = QbankFlow.screen(activity, AssessmentFragmentKotlin.class)
                .requireView().findViewById(R.id.tabLayout);
        // Tab index 1 is the Blocks tab; selecting it replaces the report with the previous-tests
        // fragment.
        tabs.getTabAt(1).select();
        com.garritec.ui.fragment.PreviousTestFragmentKotlin blocks =
                QbankFlow.screen(activity, com.garritec.ui.fragment.PreviousTestFragmentKotlin.class);
        assertEquals(SELF_ASSESSMENT_FORM, blocks.requireArguments().getInt("FORM_ID"));
        // The recycler is searched for anew on each poll, since the fragment may show a different
        // view until its data arrives.
        RecyclerView list = AppServer.await(() -> {
            RecyclerView r = recycler(blocks.requireView());
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        });
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "Block 1") != null);
        // Practice 1 is absent because only blocks of form 7 belong to the assessment.
        assertEquals(null, QbankFlow.find(list, "Practice 1"));
    }

    /**
     * Depth-first search for the first visible RecyclerView; a hidden one is passed over but its
     * children are still searched, as a RecyclerView is itself a ViewGroup. Returns null if none
     * is found.
     */
    private static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView && root.getVisibility() == View.VISIBLE) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = recycler(((android.view.ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Error path: a form with no ended block gets the server's refusal shown as "No Test Records Found". */
    @Test
    public void scoreReportWithoutBlocksTellsNoRecords() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MCAT);
        // Only a form 0 test exists, so form 7 has no ended block and the server refuses the
        // report.
        endedBlock((QbankApplication) activity.getApplication(), 0, 3003);
        activity = drawer(activity, "UWorld Self Assessment 1", SELF_ASSESSMENT_FORM);
        QbankFlow.screen(activity, SimPerformanceFragmentKotlin.class);
        // The latest shown dialog is polled until it carries the title, because the dialog appears
        // only after the failed call.
        android.app.Dialog dialog = AppServer.await(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && QbankFlow.find(d.getWindow().getDecorView(), "No Test Records Found") != null ? d : null;
        });
        // The body text is checked too, so a dialog with the right title but another message
        // fails.
        assertTrue(QbankFlow.find(dialog.getWindow().getDecorView(), "No test records were found") != null);
    }

    /** The row of a recycler list that shows the text, once the list is laid out. */
    private static View row(RecyclerView list, String text) {
        // Polled until a laid-out row contains the text; only rows attached to the list are
        // searched, so a row scrolled out of view is not found.
        return AppServer.await(() -> {
            // Layout is forced on each attempt so rows bound since the last poll become children.
            QbankFlow.laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (QbankFlow.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
            return null;
        });
    }

    /**
     * The MPRE course opens on the Themis syllabus (chapter, its lectures and assessment); the test
     * date popup it opens by itself sends the chosen date to the server.
     */
    @Test
    public void themisSyllabusListsChapterAndSubmitsTestDate() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MPRE);
        QbankApplication app = (QbankApplication) activity.getApplication();
        ThemisSyllabusListFragment syllabus = QbankFlow.screen(activity, ThemisSyllabusListFragment.class);
        QbankFlow.text(syllabus.requireView(), "Client Confidentiality");
        RecyclerView list = syllabus.requireView().findViewById(R.id.section_recyclerview);
        // Both the lecture row and the assessment row must appear under the chapter.
        row(list, "The Duty of Confidentiality");
        row(list, "Client Confidentiality Assessment");

        SubscriptionActivity shown = activity;
        // The course opens this popup by itself, so the test waits for it to exist and have a view
        // rather than clicking anything.
        CustomPopupWindowFragment popup = AppServer.await(() -> {
            CustomPopupWindowFragment f = (CustomPopupWindowFragment) shown.getSupportFragmentManager()
                    .findFragmentByTag(CustomPopupWindowFragment.TAG);
            return f != null && f.getView() != null ? f : null;
        });
        popup.requireView().findViewById(R.id.testDateSelectSpinner).performClick();
        // The spinner's choices come up as an AlertDialog; item 0 is the first date offered.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        popup.requireView().findViewById(R.id.confirmBtn).performClick();
        // The app updates its subscription only after the server accepts the date, so this waits
        // on that update.
        AppServer.await(() -> "06/15/2027".equals(app.getSubscription().getTestDate()));
        JsonObject body = new JsonObject();
        body.addProperty("subscriptionId", app.getSubscription().getSubscriptionId());
        // The subscription is re-read from the server to prove the date was stored there, not just
        // held in the app.
        JsonObject stored = QbankFlow.call(app, "POST", "api/subscription/GetValidSubscription", body).getAsJsonObject();
        assertEquals("06/15/2027", stored.get("test_date").getAsString());
    }

    /** An MPRE lecture of the Themis syllabus opens its lecture detail, which plays the lecture's web video. */
    @Test
    public void themisLecturePlaysWebVideo() {
        // Runs LectureETextbookJobTest's musicServiceBindable step first, so it is in effect
        // before the lecture detail and its player are created.
        new LectureETextbookJobTest().musicServiceBindable();
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MPRE);
        ThemisSyllabusListFragment syllabus = QbankFlow.screen(activity, ThemisSyllabusListFragment.class);
        // The click goes to the row's lectureDetailsLayout, the part that opens the detail.
        row(syllabus.requireView().findViewById(R.id.section_recyclerview), "The Duty of Confidentiality").findViewById(R.id.lectureDetailsLayout).performClick();
        androidx.fragment.app.Fragment detail = CourseNavigation.screen(activity.getSupportFragmentManager(), "ThemisLectureDetailFragment");
        androidx.media3.ui.PlayerView player = detail.requireView().findViewById(R.id.playerView);
        // The player's URI is awaited because the video source is set after the detail loads.
        AppServer.await(() -> LectureETextbookJobTest.playingUri(player).endsWith("files/mpre/lectures/7101.mp4"));
    }

    /**
     * The chapter assessment opens its popup; starting it generates a test of the chapter's questions on
     * the server, and the syllabus hands it to the test player.
     */
    @Test
    public void themisChapterAssessmentStartsTest() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MPRE);
        QbankApplication app = (QbankApplication) activity.getApplication();
        ThemisSyllabusListFragment syllabus = QbankFlow.screen(activity, ThemisSyllabusListFragment.class);
        RecyclerView list = syllabus.requireView().findViewById(R.id.section_recyclerview);
        row(list, "Client Confidentiality Assessment").findViewById(R.id.assessment_details_layout).performClick();
        // The assessment row starts a separate popup activity, which is built here from the
        // recorded intent.
        Intent open = QbankFlow.started(activity, ThemisAssessmentPopupWindowActivity.class);
        ThemisAssessmentPopupWindowActivity popup = CourseNavigation.build(ThemisAssessmentPopupWindowActivity.class, open);
        // The popup shows 3, the same count the generated test is checked for below.
        QbankFlow.text(popup.getWindow().getDecorView(), "3");
        popup.findViewById(R.id.assessmentBtn).performClick();
        // The popup finishes once the test is generated, and its result intent is read afterwards.
        AppServer.await(popup::isFinishing);
        Intent result = shadowOf(popup).getResultIntent();
        assertTrue(result.getBooleanExtra("LAUNCH_TEST", false));
        assertEquals(3, app.getGeneratedTest().getQuestionList().size());
        // The server's copy of the generated test is fetched to confirm it holds the same three
        // questions.
        JsonObject stored = QbankFlow.call(app, "GET", "api/Qbank/GetTest/" + app.getGeneratedTest().getTestId(), null).getAsJsonObject();
        assertEquals(3, stored.getAsJsonArray("questionList").size());

        // The popup's result is delivered back to the course activity, which then starts the test
        // player.
        shadowOf(activity).receiveResult(open, android.app.Activity.RESULT_OK, result);
        Intent player = QbankFlow.started(activity, LaunchTestActivity.class);
        assertTrue(player.getBooleanExtra("IS_FROM_THEMIS_DASHBOARD_SCREEN", false));
    }

    /**
     * Once the chapter assessment has ended, the course reopened from the test player lists it with its
     * test, and its popup opens the test's results (with the Themis flag) instead of a new test.
     */
    @Test
    public void themisEndedAssessmentOpensResults() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MPRE);
        QbankApplication app = (QbankApplication) activity.getApplication();
        // Builds and ends the chapter's test straight through the API, so the syllabus finds an
        // ended test when it is reopened.
        JsonObject gen = new JsonObject();
        gen.addProperty("testSource", 3);
        gen.addProperty("syllabusId", 7191);
        gen.addProperty("testMode", 0);
        gen.addProperty("testName", "Client Confidentiality Assessment");
        int testId = QbankFlow.call(app, "POST", "api/Qbank/GenerateNewTest", gen).getAsJsonObject().get("testId").getAsInt();
        JsonObject save = new JsonObject();
        save.addProperty("testId", testId);
        save.addProperty("isEnded", true);
        save.addProperty("timeInSeconds", 120);
        // Saving with isEnded true marks the test ended, with no answers sent.
        QbankFlow.call(app, "POST", "api/Qbank/savetest", save);

        // The course reopened on its syllabus, as the test player returns to a Themis course.
        Intent back = new Intent(activity, SubscriptionActivity.class);
        back.putExtra("isCategoryListScreen", true);
        back.putExtra("IS_FROM_THEMIS_DASHBOARD_SCREEN", true);
        activity = CourseNavigation.build(SubscriptionActivity.class, back);
        ThemisSyllabusListFragment syllabus = QbankFlow.screen(activity, ThemisSyllabusListFragment.class);
        RecyclerView list = syllabus.requireView().findViewById(R.id.section_recyclerview);
        row(list, "Client Confidentiality Assessment").findViewById(R.id.assessment_details_layout).performClick();
        Intent open = QbankFlow.started(activity, ThemisAssessmentPopupWindowActivity.class);
        ThemisAssessmentPopupWindowActivity popup = CourseNavigation.build(ThemisAssessmentPopupWindowActivity.class, open);
        popup.findViewById(R.id.assessmentBtn).performClick();
        AppServer.await(popup::isFinishing);
        Intent result = shadowOf(popup).getResultIntent();
        // For an ended assessment the popup returns the existing test's id instead of launching a
        // new test.
        assertEquals(testId, result.getIntExtra("TEST_ID", 0));

        // With that result the course shows the test's results screen instead of starting the
        // player.
        shadowOf(activity).receiveResult(open, android.app.Activity.RESULT_OK, result);
        com.garritec.ui.fragment.TestResultAndAnalysisFragmentKotlin results =
                QbankFlow.screen(activity, com.garritec.ui.fragment.TestResultAndAnalysisFragmentKotlin.class);
        assertEquals(testId, results.requireArguments().getInt("TEST_ID"));
        assertTrue(results.requireArguments().getBoolean("IS_FROM_THEMIS_DASHBOARD_SCREEN"));
    }

    /**
     * An AP unit test opens the assessment popup from the study guide's unit list; starting it generates a
     * test of the unit's questions on the server, and the list hands it to the test player.
     */
    @Test
    public void unitTestPopupStartsTest() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, AP_BIOLOGY);
        QbankApplication app = (QbankApplication) activity.getApplication();
        StudyGuideUnitsListFragment units = QbankFlow.screen(activity, StudyGuideUnitsListFragment.class);
        RecyclerView list = units.requireView().findViewById(R.id.unitsRecyclerView);
        // The unit row must not show Attempted, since no unit test has been taken yet.
        assertNull(QbankFlow.find(row(list, "Unit 1: Chemistry of Life"), "Attempted"));
        row(list, "Unit 1 Test").findViewById(R.id.assessment_details_layout).performClick();
        Intent open = QbankFlow.started(activity, AssessmentPopupActivity.class);
        // The row passes its syllabus id to the popup; the server selects the unit's questions by
        // it.
        assertEquals(8191, open.getIntExtra("SYLLABUS_ID", 0));
        AssessmentPopupActivity popup = CourseNavigation.build(AssessmentPopupActivity.class, open);
        popup.findViewById(R.id.assessmentBtn).performClick();
        AppServer.await(popup::isFinishing);
        Intent result = shadowOf(popup).getResultIntent();
        assertTrue(result.getBooleanExtra("LAUNCH_TEST", false));
        assertEquals(3, app.getGeneratedTest().getQuestionList().size());
        JsonObject stored = QbankFlow.call(app, "GET", "api/Qbank/GetTest/" + app.getGeneratedTest().getTestId(), null).getAsJsonObject();
        // Each stored question id is checked against the 8001 to 8003 range, so questions from
        // outside the unit fail the test.
        for (JsonElement q : stored.getAsJsonArray("questionList")) {
            int id = q.getAsJsonObject().get("questionId").getAsInt();
            assertTrue("unit question " + id, id >= 8001 && id <= 8003);
        }

        shadowOf(activity).receiveResult(open, android.app.Activity.RESULT_OK, result);
        Intent player = QbankFlow.started(activity, LaunchTestActivity.class);
        // The player intent carries the lecture-launch flag that the unit list sets.
        assertTrue(player.getBooleanExtra("isTestLaunchedFromLectures", false));
    }

    /**
     * The MCAT uBook (drawer "Course", its section, the unit) offers the unit's test; created over the
     * course from the unused pool, it is a test of that unit's division only and opens in the test player.
     */
    @Test
    public void uBookUnitTestCreatedAndOpensInPlayer() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MCAT);
        QbankApplication app = (QbankApplication) activity.getApplication();
        // The uBook is reached through the drawer's Course entry, matched by its localized string.
        activity = drawer(activity, activity.getString(R.string.course), 0);
        WileySectionListFragment sections = QbankFlow.screen(activity, WileySectionListFragment.class);
        row(sections.requireView().findViewById(R.id.section_recyclerview), "Biology").performClick();
        InteractiveUBookUnitListFragment units = QbankFlow.screen(activity, InteractiveUBookUnitListFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the list is built 500 ms later
        View unit = row(units.requireView().findViewById(R.id.unit_recyclerview), "Biomolecules");
        // Clicking the unit's info layout expands it, showing the nested syllabus list searched
        // next.
        unit.findViewById(R.id.topic_info_layout).performClick();
        row(unit.findViewById(R.id.syllabusRecyclerview), "Biomolecules Unit Test")
                .findViewById(R.id.assessment_details_layout).performClick();
        SubscriptionPopupActivity popup = CourseNavigation.build(SubscriptionPopupActivity.class, QbankFlow.started(activity, SubscriptionPopupActivity.class));
        // The popup hosts a chain of fragments; the first lets the user choose the question pool.
        View create = CourseNavigation.screen(popup.getSupportFragmentManager(), "CreateTestForAssessmentFragment").requireView();
        android.view.ViewGroup pool = create.findViewById(R.id.questionPoolList);
        // The first pool entry shows 2, the count of the unit's unused questions, and is the one
        // chosen.
        QbankFlow.text(pool.getChildAt(0), "2");
        pool.getChildAt(0).performClick();
        create.findViewById(R.id.nextButton).performClick();
        View count = CourseNavigation.screen(popup.getSupportFragmentManager(), "GenerateTestForPerformanceFragmentKotlin").requireView();
        ((EditText) count.findViewById(R.id.selectNumberOfQuestionEditText)).setText("2");
        count.findViewById(R.id.createTestButton).performClick();

        QbankFlow.started(popup, LaunchTestActivity.class);
        JsonObject stored = QbankFlow.call(app, "GET", "api/Qbank/GetTest/" + app.getGeneratedTest().getTestId(), null).getAsJsonObject();
        java.util.Set<Integer> ids = new java.util.TreeSet<>();
        for (JsonElement q : stored.getAsJsonArray("questionList")) ids.add(q.getAsJsonObject().get("questionId").getAsInt());
        // A TreeSet makes the comparison order-free; Set equality then requires exactly 3001 and
        // 3002.
        assertEquals(java.util.Set.of(3001, 3002), ids);
    }

    /** The sim course's drawer offers Score Report; it scores the form's ended block from the stored answers. */
    @Test
    public void simScoreReportFromDrawer() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, NCLEX_SIM);
        // Form 1 is seeded with lastRight 5001; the report below expects a score of 500 and an EPC
        // of 50.
        endedBlock((QbankApplication) activity.getApplication(), 1, 5001);
        FragmentDrawer menu = (FragmentDrawer) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // offers searches nested child lists too, so the entry is found even under a parent item.
        assertTrue(offers(menu.getNavDrawerItemList(), "Score Report"));
        activity = drawer(activity, "Score Report", 0);
        View report = QbankFlow.screen(activity, SimPerformanceFragmentKotlin.class).requireView();
        TextView score = report.findViewById(R.id.assessment_score);
        AppServer.await(() -> "500".contentEquals(score.getText()));
        assertEquals("50", ((TextView) report.findViewById(R.id.epc_score)).getText().toString());
    }

    /**
     * In the sim: its Create Test makes a block of the sim's form, which is taken and ended in the test
     * player; the results open, and Previous Tests lists the block under its number.
     */
    @Test
    public void simTestTakenInPlayerIsListed() {
        SubscriptionActivity activity = CourseNavigation.drawer(CourseNavigation.openCourse(server, NCLEX_SIM), "Create Test");
        QbankApplication app = (QbankApplication) activity.getApplication();
        QbankFlow.screen(activity, com.garritec.ui.fragment.CreateTestFragment.class);
        View next = activity.findViewById(R.id.toolbar).findViewById(R.id.nextButton);
        for (int step = 0; step < 3; step++) { // Subjects, Systems (all of each), then Generate
            com.garritec.CourseSession.settle();
            next.performClick();
            com.garritec.CourseSession.settle();
            // The Select All text itself is not the click target, so its parent row is clicked.
            if (step < 2) ((View) QbankFlow.text(activity.findViewById(R.id.container_body), "Select All").getParent()).performClick();
        }
        View generate = QbankFlow.screen(activity, com.garritec.ui.fragment.GenerateTestFragment.class).requireView();
        ((EditText) generate.findViewById(R.id.noOfQuestions)).setText("2");
        // The generate button is found by its tag, not by an id.
        generate.findViewWithTag("GENERATE_TEST").performClick();
        // Generating asks for confirmation; the positive button starts the test player.
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LaunchTestActivity player = CourseNavigation.build(LaunchTestActivity.class, QbankFlow.started(activity, LaunchTestActivity.class));
        // A new JavaScript interface is made per call; selecting the first question's correct
        // answer gives 1 of 2 right, the 50% checked below.
        player.new LaunchTestJavascriptInterface().selectAnswer(
                Integer.parseInt(app.getGeneratedTest().getQuestionList().get(0).getCorrectAnswer()));
        player.new LaunchTestJavascriptInterface().submitAnswer();
        player.findViewById(R.id.endTestImg).performClick();
        // Ending the test asks for confirmation, which is accepted here.
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The player returns to the course by starting SubscriptionActivity, which opens on the
        // test result.
        activity = CourseNavigation.build(SubscriptionActivity.class, QbankFlow.started(player, SubscriptionActivity.class));
        QbankFlow.text(QbankFlow.screen(activity, com.garritec.ui.fragment.TestResultFragmentKotlin.class).requireView(), "50%");
        // The first record of this server list is expected to be the block just ended.
        JsonObject stored = QbankFlow.call(app, "GET", "api/Qbank/GetTestRecords/13/1", null).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(stored.get("isEnded").getAsBoolean());
        activity = CourseNavigation.drawer(activity, "Previous Tests");
        View list = QbankFlow.screen(activity, com.garritec.ui.fragment.PreviousTestFragmentKotlin.class).requireView();
        // Previous Tests labels a block as its number, " - ", then the stored test name.
        row(list.findViewById(R.id.previousTestRecylerView), "1 - " + stored.get("testName").getAsString());
    }

    /**
     * Waits until the newest AlertDialog is showing; an older dialog that is no longer showing
     * does not count.
     */
    private static android.app.AlertDialog shownDialog() {
        return AppServer.await(() -> {
            android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() ? d : null;
        });
    }

    private static boolean offers(java.util.List<NavDrawer> items, String name) {
        for (NavDrawer item : items) {
            // && binds tighter than ||, so child lists are searched only when the item's own name
            // does not match and it has children.
            if (name.equals(item.getName()) || item.getChildList() != null && offers(item.getChildList(), name)) return true;
        }
        return false;
    }

    /**
     * An ended block of six questions of the given form, made through the stand-in's endpoints as the test
     * player does: the questions up to lastRight (MCAT: the Biology ones) answered right, the others wrong.
     */
    private static void endedBlock(QbankApplication app, int formId, int lastRight) {
        JsonObject gen = new JsonObject();
        // Six questions make the score a share of six: three right gives the EPC of 50 the report
        // tests expect.
        gen.addProperty("maxQuestionCount", 6);
        gen.addProperty("testMode", 0);
        gen.addProperty("formId", formId);
        // Form 0 tests are named Practice 1 and all others Block 1; the Blocks tab test relies on
        // telling the two apart.
        gen.addProperty("testName", formId == 0 ? "Practice 1" : "Block 1");
        JsonObject test = QbankFlow.call(app, "POST", "api/Qbank/GenerateNewTest", gen).getAsJsonObject();
        JsonArray details = new JsonArray();
        for (JsonElement e : test.getAsJsonArray("questionList")) {
            JsonObject q = e.getAsJsonObject();
            int right = q.get("correctAnswer").getAsInt();
            // A question counts as right when its id is at most lastRight; with 3003, the ids up
            // to 3003 are answered right.
            boolean biology = q.get("questionId").getAsInt() <= lastRight;
            JsonObject d = new JsonObject();
            // questionIndex takes the question id, not the question's position in the list.
            d.addProperty("questionIndex", q.get("questionId").getAsInt());
            // A wrong answer is right % 4 + 1, which differs from any right answer from 1 to 4: 3
            // gives 4, and 4 wraps to 1.
            d.addProperty("userAnswer", String.valueOf(biology ? right : right % 4 + 1));
            d.addProperty("isSubmitted", true);
            d.addProperty("timeSpent", 30);
            details.add(d);
        }
        JsonObject save = new JsonObject();
        save.addProperty("testId", test.get("testId").getAsInt());
        save.addProperty("isEnded", true);
        // 180 seconds matches six questions at 30 seconds each.
        save.addProperty("timeInSeconds", 180);
        save.add("testDetails", details);
        QbankFlow.call(app, "POST", "api/Qbank/savetest", save);
    }
}
