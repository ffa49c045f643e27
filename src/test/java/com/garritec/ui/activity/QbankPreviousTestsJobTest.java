/*
 * Drives the Previous Tests, Reports, test analysis and Notes screens through Robolectric, after
 * first putting data on the AppServer rule by calling the app's own Qbank endpoints with
 * QbankFlow.call. Each test follows the same order: it opens a course, posts a finished or
 * suspended test (and sometimes a note), opens the screen from the drawer, and then taps views
 * that it finds by tag or id. The checks look at three things: the intent that was started, the
 * application's GeneratedTest, or what the server returns afterwards. The data is posted before
 * the drawer opens each screen, so the screen loads it when it appears. The helpers
 * firstTestOptions and popup wait for the fragment tagged CUSTOM_POPUP_TAG. The helpers recycler
 * and byTag do depth-first searches of the view tree.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.CreateTestForPerformanceFragmentKotlin;
import com.garritec.ui.fragment.CreateTestSubjectsSystemsForPerformanceFragmentKotlin;
import com.garritec.ui.fragment.GenerateTestForPerformanceFragmentKotlin;
import com.garritec.ui.fragment.NotesDetailsFragmentKotlin;
import com.garritec.ui.fragment.NotesOverviewFragmentKotlin;
import com.garritec.ui.fragment.PreviousTestFragmentKotlin;
import com.garritec.ui.fragment.ReportsFragmentKotlin;
import com.garritec.ui.fragment.ReviewQuestionsFragmentKotlin;
import com.garritec.ui.fragment.TestAnalysisFragmentKotlin;
import com.garritec.ui.fragment.TestResultAndAnalysisFragmentKotlin;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Previous tests (resume, rename), a follow-up test from Reports, the division re-review
 * filtered by answer status and editing a question note, through the app's screens
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QbankPreviousTestsJobTest {

    /**
     * Each test gets its own server through this rule, and the rule is passed to the
     * course-opening helpers.
     */
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Fixed path segments "1/0"; callers read element 0 as the test they made, which holds when
     * they have made only one, and followUpTestFromReports checks the size instead.
     */
    private static JsonArray records(QbankApplication app) {
        return QbankFlow.call(app, "GET", "api/Qbank/GetTestRecords/1/0", null).getAsJsonArray();
    }

    /** Opens Previous Tests, taps the first test and returns the options popup's view. */
    private static View firstTestOptions(SubscriptionActivity activity) {
        // The list fills asynchronously, so the lambda returns null (not ready) until there is an
        // adapter with at least one item and, after layout, at least one child view.
        PreviousTestFragmentKotlin previous = QbankFlow.screen(activity, PreviousTestFragmentKotlin.class);
        RecyclerView list = CourseSessionAwait.of(activity, () -> {
            RecyclerView r = recycler(previous.requireView());
            if (r == null || r.getAdapter() == null || r.getAdapter().getItemCount() == 0) return null;
            // An adapter can hold items before any row views exist, so the child count is read
            // only after laidOut.
            QbankFlow.laidOut(r);
            return r.getChildCount() > 0 ? r : null;
        });
        // Child 0 is the first laid-out row; tapping it is what shows the options popup that
        // popup() then waits for.
        list.getChildAt(0).performClick();
        return popup(activity, null);
    }

    /** The shown custom popup's view (one holding the view with this id, when given). */
    private static View popup(SubscriptionActivity activity, Integer holding) {
        // With holding null, any shown popup view is accepted. With an id, only a popup whose view
        // contains that id is accepted, so after an option is tapped the wait passes over the
        // options popup still under the tag until the next one (for example the one with
        // editTestNameET) takes its place.
        return CourseSessionAwait.of(activity, () -> {
            Fragment p = activity.getSupportFragmentManager().findFragmentByTag("CUSTOM_POPUP_TAG");
            if (p == null || p.getView() == null) return null;
            return holding == null || p.getView().findViewById(holding) != null ? p.getView() : null;
        });
    }

    /**
     * Depth-first and pre-order, returning the first RecyclerView that is itself VISIBLE; a hidden
     * one is still searched as a ViewGroup, and null means none was found.
     */
    private static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView && root.getVisibility() == View.VISIBLE) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches with tag.equals(root.getTag()), so tag must be non-null; a null root gives null, and
     * so does a tree with no match.
     */
    private static View byTag(View root, Object tag) {
        if (root == null) return null;
        if (tag.equals(root.getTag())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byTag(((ViewGroup) root).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tutor test of two questions, left at its second question (as the player leaves a suspended test). */
    private static JsonObject unfinishedTest(QbankApplication app) {
        // Two questions from subject id 1 (the key is spelled "superDivisioIds" as the endpoint
        // takes it); testModeIsChanged expects this mode to show the tutor switch checked.
        JsonObject gen = new JsonObject();
        gen.addProperty("maxQuestionCount", 2);
        gen.addProperty("testMode", 2);
        gen.addProperty("testName", "Unfinished block");
        JsonArray subjects = new JsonArray();
        subjects.add(1);
        gen.add("superDivisioIds", subjects);
        // The response's testId and questionList are read again below and by callers.
        JsonObject test = QbankFlow.call(app, "POST", "api/Qbank/GenerateNewTest", gen).getAsJsonObject();
        JsonObject suspend = new JsonObject();
        // The save has isEnded false, 20 seconds, and an empty testDetails array, so no answers
        // are recorded, only the place where the test was left.
        suspend.addProperty("testId", test.get("testId").getAsInt());
        suspend.addProperty("isEnded", false);
        // questionList index 1 is the second question, and its sequenceId is why the resumed
        // player shows "Item 2 of 2".
        suspend.addProperty("lastQuestionVisited",
                test.getAsJsonArray("questionList").get(1).getAsJsonObject().get("sequenceId").getAsInt());
        suspend.addProperty("timeInSeconds", 20);
        suspend.add("testDetails", new JsonArray());
        QbankFlow.call(app, "POST", "api/Qbank/savetest", suspend);

        // Returns the GenerateNewTest response, not the savetest reply.
        return test;
    }

    /** A suspended test is resumed from Previous Tests: the player reopens it where it was left. */
    @Test
    public void suspendedTestIsResumed() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 101);
        // Every QbankFlow.call below takes this application instance.
        QbankApplication app = (QbankApplication) activity.getApplication();
        JsonObject test = unfinishedTest(app);

        // drawer returns the activity showing the chosen screen, and later lookups use that
        // returned activity.
        activity = CourseNavigation.drawer(activity, "Previous Tests");
        View options = firstTestOptions(activity);
        byTag(options, "RESUME_TEST").performClick();

        // The player must get CAN_RESUME, and the application must already hold the resumed test,
        // before LaunchTestActivity is built from the captured intent.
        Intent player = QbankFlow.started(activity, LaunchTestActivity.class);
        assertTrue(player.getBooleanExtra("CAN_RESUME", false));
        assertEquals(test.get("testId").getAsInt(), app.getGeneratedTest().getTestId());
        // Robolectric only records started intents, so the player is built by hand from the
        // captured one.
        LaunchTestActivity resumed = CourseNavigation.build(LaunchTestActivity.class, player);
        assertEquals("Item 2 of 2", ((TextView) resumed.findViewById(R.id.questionNumberTxt)).getText().toString());

        // Submitted there, left for item 1 and back, then suspended: the test is left at item 2.
        resumed.new LaunchTestJavascriptInterface().selectAnswer(1);
        // The answer is selected before it is submitted; going to item 1 and back then ends on
        // item 2 again.
        resumed.new LaunchTestJavascriptInterface().submitAnswer();
        resumed.findViewById(R.id.prevQuestionImg).performClick();
        resumed.findViewById(R.id.nextQuestionImg).performClick();
        // Back asks for confirmation; the positive button suspends, and waiting for isFinishing
        // makes sure the save has run before the GetTest read.
        resumed.onBackPressed();
        AppServer.await(ShadowAlertDialog::getLatestAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppServer.await(resumed::isFinishing);
        // The server's lastQuestionVisited must still be the second question's sequenceId, the
        // same value that unfinishedTest saved.
        assertEquals(test.getAsJsonArray("questionList").get(1).getAsJsonObject().get("sequenceId").getAsInt(), QbankFlow.call(app, "GET",
                "api/Qbank/GetTest/" + test.get("testId").getAsInt(), null).getAsJsonObject().get("lastQuestionVisited").getAsInt());
    }

    /** A test renamed from its options is stored under the new name, and the list shows it. */
    @Test
    public void previousTestIsRenamed() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        // The only test on the server, so records(app).get(0) is this one.
        QbankFlow.finishedTest(app);

        SubscriptionActivity shown = CourseNavigation.drawer(activity, "Previous Tests");
        View options = firstTestOptions(shown);
        byTag(options, "EDIT_TEST_NAME").performClick();
        // Waits for the rename popup itself, identified by its editTestNameET, rather than the
        // options popup.
        View rename = popup(shown, R.id.editTestNameET);
        ((EditText) rename.findViewById(R.id.editTestNameET)).setText("Renal block");
        byTag(rename, "OK").performClick();

        // The stored name is checked first, and only then is the reloaded list searched for "Renal
        // block".
        CourseSessionAwait.of(shown, () -> "Renal block".equals(records(app).get(0).getAsJsonObject().get("testName").getAsString()));
        PreviousTestFragmentKotlin previous = QbankFlow.screen(shown, PreviousTestFragmentKotlin.class);
        CourseSessionAwait.of(shown, () -> QbankFlow.find(QbankFlow.laidOut(recycler(previous.requireView())), "Renal block"));
    }

    /** Edit Test Mode from a test's options: tutor switched off and confirmed, the server keeps the untimed mode. */
    @Test
    public void testModeIsChanged() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        // Its mode starts with the tutor switch checked, which the assertion below depends on.
        unfinishedTest(app);

        SubscriptionActivity shown = CourseNavigation.drawer(activity, "Previous Tests");
        View options = firstTestOptions(shown);
        byTag(options, "EDIT_TEST_MODE").performClick();
        View modes = popup(shown, R.id.tutorSwitchButton);
        androidx.appcompat.widget.SwitchCompat tutor = modes.findViewById(R.id.tutorSwitchButton);
        assertTrue(tutor.isChecked());
        tutor.setChecked(false);
        // CONFIRM opens an AlertDialog, and the lambda waits until the latest one is actually
        // showing.
        byTag(modes, "CONFIRM").performClick();
        AlertDialog confirm = CourseSessionAwait.of(shown, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() ? d : null;
        });
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After confirmation the server record must report testModeId 1.
        CourseSessionAwait.of(shown, () -> records(app).get(0).getAsJsonObject().get("testModeId").getAsInt() == 1);
    }

    /** A finished test shows its score in the list; Results & Analysis opens its results, Review opens the player in review. */
    @Test
    public void finishedTestResultsAndReview() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        // With one right answer, one wrong and two omitted, the score is 1 of 4, which is the 25%
        // checked in the list and in the results.
        JsonObject test = QbankFlow.finishedTest(app);

        SubscriptionActivity shown = CourseNavigation.drawer(activity, "Previous Tests");
        // The options popup is opened first; the list row is read while the popup is up.
        View options = firstTestOptions(shown);
        PreviousTestFragmentKotlin previous = QbankFlow.screen(shown, PreviousTestFragmentKotlin.class);
        QbankFlow.text(recycler(previous.requireView()), "25%");
        // RESULTS_ANALYSIS replaces the list with TestResultFragmentKotlin in the same activity.
        byTag(options, "RESULTS_ANALYSIS").performClick();
        com.garritec.ui.fragment.TestResultFragmentKotlin results = QbankFlow.screen(shown, com.garritec.ui.fragment.TestResultFragmentKotlin.class);
        QbankFlow.text(results.requireView(), "25%");

        // Previous Tests is opened again from the drawer, because the results screen has replaced
        // the list.
        shown = CourseNavigation.drawer(shown, "Previous Tests");
        byTag(firstTestOptions(shown), "START_REVIEW").performClick();
        Intent player = QbankFlow.started(shown, LaunchTestActivity.class);
        // START_REVIEW must launch the player in review mode on the same test id.
        assertTrue(player.getBooleanExtra("IS_REVIEW_MODE", false));
        assertEquals(test.get("testId").getAsInt(), app.getGeneratedTest().getTestId());
        // A question marked in review keeps its mark.
        CourseNavigation.build(LaunchTestActivity.class, player).findViewById(R.id.markImg).performClick();
        // Compares against the server's compact Gson text, so the check passes when any question
        // of the test has "isMarked":true.
        AppServer.await(() -> QbankFlow.call(app, "GET", "api/Qbank/GetTest/" + test.get("testId").getAsInt(), null).toString().contains("\"isMarked\":true"));
    }

    /** Searching Previous Tests by name (text, then the search icon) keeps only the matching test. */
    @Test
    public void previousTestsSearchedByName() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        // Two tests, named "Cardio review" and "Unfinished block", so the search has one test to
        // drop.
        QbankFlow.finishedTest(app);
        unfinishedTest(app);

        SubscriptionActivity shown = CourseNavigation.drawer(activity, "Previous Tests");
        PreviousTestFragmentKotlin previous = QbankFlow.screen(shown, PreviousTestFragmentKotlin.class);
        // Waits for exactly 2 items, so the filtering below starts from the full list.
        RecyclerView list = CourseSessionAwait.of(shown, () -> {
            RecyclerView r = recycler(previous.requireView());
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 2 ? r : null;
        });
        com.garritec.CourseSession.settle();
        androidx.appcompat.widget.SearchView search = previous.requireView().findViewById(R.id.search_view);
        // The query is set with submit false, so only the search icon tap runs it; the lowercase
        // query against "Unfinished block" also requires matching to ignore case.
        search.setQuery("unfinished", false);
        search.findViewById(androidx.appcompat.R.id.search_mag_icon).performClick();
        com.garritec.CourseSession.settle();

        // The RecyclerView is looked up again after filtering rather than reusing the earlier
        // reference.
        RecyclerView shownList = recycler(previous.requireView());
        // The screen text is the failure message, so a wrong count shows what was on screen.
        assertEquals(com.garritec.CourseSession.screenText(shown), 1, shownList.getAdapter().getItemCount());
        list = QbankFlow.laidOut(shownList);
        QbankFlow.text(list, "Unfinished block");
        assertTrue(QbankFlow.find(list, "Cardio review") == null);
    }

    /** Reports → a subject's Create Test → pools, systems, count: a test of the subject's answered questions opens. */
    @Test
    public void followUpTestFromReports() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        JsonObject done = QbankFlow.finishedTest(app);
        // Every question of the finished test is collected, omitted ones included, because the
        // follow-up test may pick any of them.
        Set<Integer> answeredOrSeen = new HashSet<>();
        for (JsonElement q : done.getAsJsonArray("questionList")) answeredOrSeen.add(q.getAsJsonObject().get("questionId").getAsInt());

        activity = QbankFlow.drawer(activity, "Reports");
        ReportsFragmentKotlin reports = QbankFlow.screen(activity, ReportsFragmentKotlin.class);
        View row = QbankFlow.text(reports.requireView(), "Physiology");
        while (!(row.getTag() instanceof Integer)) row = (View) row.getParent();
        row.performLongClick();
        // The long click asks first; the positive button opens SubscriptionPopupActivity, routed
        // by its navigateTo extra.
        AlertDialog ask = AppServer.await(ShadowAlertDialog::getLatestAlertDialog);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent popupIntent = QbankFlow.started(activity, SubscriptionPopupActivity.class);
        assertEquals("CreateTestForPerformanceFragmentKotlin", popupIntent.getStringExtra("navigateTo"));
        SubscriptionPopupActivity popup = CourseNavigation.build(SubscriptionPopupActivity.class, popupIntent);
        CreateTestForPerformanceFragmentKotlin pools = CourseNavigation.screen(popup.getSupportFragmentManager(), CreateTestForPerformanceFragmentKotlin.TAG);
        pools.requireView().findViewById(R.id.nextButton).performClick();

        // Waits for a resumed fragment in container_body other than the pools screen.
        Fragment next = AppServer.await(() -> {
            Fragment f = popup.getSupportFragmentManager().findFragmentById(R.id.container_body);
            return f != pools && f != null && f.isResumed() ? f : null;
        });
        // The systems step is not always shown; when it is, the first system is picked and Next is
        // tapped, so both paths end on the count screen.
        if (next instanceof CreateTestSubjectsSystemsForPerformanceFragmentKotlin) {
            RecyclerView systems = next.requireView().findViewById(R.id.questionPoolListView);
            AppServer.await(() -> QbankFlow.laidOut(systems).getChildCount() > 0);
            systems.getChildAt(0).performClick();
            CourseSession.settle();
            next.requireView().findViewById(R.id.nextButton).performClick();
            next = CourseNavigation.screen(popup.getSupportFragmentManager(), GenerateTestForPerformanceFragmentKotlin.TAG);
        }
        // If the step reached is neither screen, this cast throws ClassCastException.
        GenerateTestForPerformanceFragmentKotlin count = (GenerateTestForPerformanceFragmentKotlin) next;
        ((EditText) count.requireView().findViewById(R.id.selectNumberOfQuestionEditText)).setText("2");
        count.requireView().findViewById(R.id.createTestButton).performClick();

        Intent player = QbankFlow.started(popup, LaunchTestActivity.class);
        assertEquals(LaunchTestActivity.class.getName(), player.getComponent().getClassName());
        GeneratedTest test = app.getGeneratedTest();
        assertEquals(2, test.getQuestionList().size());
        // Each generated question's index must be one of the finished test's question ids.
        for (Question q : test.getQuestionList()) assertTrue(answeredOrSeen.contains(q.getQuestionIndex()));
        JsonArray stored = records(app);
        // Two records: the finished test and the new follow-up test.
        assertEquals(2, stored.size());
    }

    /** Re-reviewing a subject with only "Incorrect" ticked opens just the question answered wrong. */
    @Test
    public void divisionReviewKeepsOnlyTheChosenStatus() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        JsonObject test = QbankFlow.finishedTest(app);
        // questionList index 1 is the question answered wrong by finishedTest.
        int wrong = test.getAsJsonArray("questionList").get(1).getAsJsonObject().get("questionId").getAsInt();
        SubscriptionActivity results = analysisOfFinishedTest(activity, test);

        ReviewQuestionsFragmentKotlin review = QbankFlow.screen(results, ReviewQuestionsFragmentKotlin.class);
        ViewGroup pools = review.requireView().findViewById(R.id.questionPoolLayout);
        // Tapping toggles a status; with Correct and Omitted toggled off, only Incorrect is left,
        // given that all three start ticked, as the next test also assumes.
        pools.findViewWithTag(com.garritec.util.QbankEnums.QuestionMode.CORRECT.getQuestionModeId()).performClick();
        pools.findViewWithTag(com.garritec.util.QbankEnums.QuestionMode.OMITTED.getQuestionModeId()).performClick();
        review.requireView().findViewById(R.id.reviewButton).performClick();

        Intent player = QbankFlow.started(results, LaunchTestActivity.class);
        assertTrue(player.getBooleanExtra("IS_REVIEW_MODE", false));
        GeneratedTest reviewed = app.getGeneratedTest();
        // Exactly one question, the wrong one, reaches the player.
        assertEquals(1, reviewed.getQuestionList().size());
        assertEquals(wrong, reviewed.getQuestionList().get(0).getQuestionIndex());
    }

    /** Rule: with every answer status unticked, Review shows the error and opens nothing. */
    @Test
    public void divisionReviewNeedsAStatus() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        SubscriptionActivity results = analysisOfFinishedTest(activity, QbankFlow.finishedTest(app));
        ReviewQuestionsFragmentKotlin review = QbankFlow.screen(results, ReviewQuestionsFragmentKotlin.class);
        ViewGroup pools = review.requireView().findViewById(R.id.questionPoolLayout);
        // All three statuses are toggled off before Review is tapped.
        for (com.garritec.util.QbankEnums.QuestionMode mode : new com.garritec.util.QbankEnums.QuestionMode[]{
                com.garritec.util.QbankEnums.QuestionMode.CORRECT, com.garritec.util.QbankEnums.QuestionMode.INCORRECT,
                com.garritec.util.QbankEnums.QuestionMode.OMITTED}) {
            pools.findViewWithTag(mode.getQuestionModeId()).performClick();
        }
        review.requireView().findViewById(R.id.reviewButton).performClick();
        // Pending work runs before the error view and the intents are checked.
        com.garritec.CourseSession.settle();

        assertTrue(review.requireView().findViewById(R.id.errorMessage).isShown());
        // getNextStartedActivity removes each intent as it is read, so the loop checks every
        // started intent once and none may target the player.
        for (Intent i = shadowOf(results).getNextStartedActivity(); i != null; i = shadowOf(results).getNextStartedActivity()) {
            assertTrue(!LaunchTestActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** Opens the results of the test as the player does at its end, picks Analysis and taps the Physiology row. */
    private static SubscriptionActivity analysisOfFinishedTest(SubscriptionActivity activity, JsonObject test) {
        // The same extras that the player sends at the end of a test open the results screen
        // directly.
        Intent end = new Intent(activity, SubscriptionActivity.class);
        end.putExtra("isCategoryListScreen", true);
        end.putExtra("LOAD_REVIEW_TEST_FRAGMENT", true);
        end.putExtra("TEST_ID", test.get("testId").getAsInt());
        end.putExtra("TEST_NAME", test.get("testName").getAsString());
        SubscriptionActivity results = CourseNavigation.build(SubscriptionActivity.class, end);
        TestResultAndAnalysisFragmentKotlin host = QbankFlow.screen(results, TestResultAndAnalysisFragmentKotlin.class);
        TabLayout tabs = host.requireView().findViewById(R.id.reviewTestTab);
        // Tabs are added after the view exists, so the code waits for more than one tab before it
        // selects index 1, the Analysis tab.
        AppServer.await(() -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        TestAnalysisFragmentKotlin analysis = QbankFlow.screen(results, TestAnalysisFragmentKotlin.class);
        // Tapping the Physiology row is what replaces the analysis with
        // ReviewQuestionsFragmentKotlin.
        QbankFlow.text(analysis.requireView(), "Physiology").performClick();
        return results;
    }

    /** Notes → a note's menu → Edit → new text → Save: the server keeps the new text. */
    @Test
    public void noteIsEditedAndSaved() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        SubscriptionActivity shown = editFirstNote(activity, app);
        noteEditor(shown).setText("Remember preload and afterload");
        // save_btn is looked up inside the toolbar.
        shown.findViewById(R.id.toolbar).findViewById(R.id.save_btn).performClick();

        // The first note returned by the server must carry the edited text.
        CourseSessionAwait.of(shown, () -> "Remember preload and afterload".equals(
                QbankFlow.call(app, "GET", "api/Qbank/getNotes", null).getAsJsonArray().get(0).getAsJsonObject().get("userNotes").getAsString()));
    }

    /** Notes → Edit → new text → Back → Yes to saving while offline: the editor stays open with the new text. */
    @Test
    public void noteSavedOfflineOnBackStaysInTheEditor() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        SubscriptionActivity shown = editFirstNote(activity, app);
        EditText editor = noteEditor(shown);
        editor.setText("Remember preload and afterload");
        // Only the ACTION_DOWN of Back is sent; that is enough to bring up the save question.
        shown.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        AlertDialog save = CourseSessionAwait.of(shown, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() ? d : null;
        });
        // The network is removed after the dialog shows but before Yes, so the save runs offline.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CourseSession.settle();

        // The editor must still be on screen and keep the typed text.
        assertTrue(editor.isShown());
        assertEquals("Remember preload and afterload", editor.getText().toString());
    }

    /** Saves a note on a question of a finished test, opens Notes and picks Edit from the note's menu. */
    private static SubscriptionActivity editFirstNote(SubscriptionActivity activity, QbankApplication app) {
        // The note is posted for the finished test's first question and tied to the test's id
        // through testRecordId.
        JsonObject test = QbankFlow.finishedTest(app);
        JsonObject note = new JsonObject();
        note.addProperty("questionId", test.getAsJsonArray("questionList").get(0).getAsJsonObject().get("questionId").getAsInt());
        note.addProperty("userNotes", "Remember preload");
        note.addProperty("testRecordId", test.get("testId").getAsInt());
        QbankFlow.call(app, "POST", "api/Qbank/UpdateNotes", note);

        SubscriptionActivity shown = QbankFlow.drawer(activity, "Notes");
        NotesOverviewFragmentKotlin notes = QbankFlow.screen(shown, NotesOverviewFragmentKotlin.class);
        View list = notes.requireView().findViewById(R.id.listView);
        // Waits until the note text is in the laid-out list, so the menu button below belongs to a
        // loaded note.
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "Remember preload") != null);
        // findViewById returns the first match, which is the first note's menu button.
        notes.requireView().findViewById(R.id.ellipsize_btn).performClick();
        Dialog menu = AppServer.await(ShadowDialog::getLatestDialog);
        menu.findViewById(R.id.edit_note).performClick();
        return shown;
    }

    /**
     * Waits until the editor exists and is shown, so a caller never receives a view that is
     * hidden.
     */
    private static EditText noteEditor(SubscriptionActivity shown) {
        NotesDetailsFragmentKotlin details = QbankFlow.screen(shown, NotesDetailsFragmentKotlin.class);
        return CourseSessionAwait.of(shown, () -> {
            View e = details.requireView().findViewById(R.id.editText);
            return e != null && e.isShown() ? (EditText) e : null;
        });
    }

    /** CourseSession.await under a shorter name. */
    private static final class CourseSessionAwait {
        static <T> T of(SubscriptionActivity activity, java.util.function.Supplier<T> value) {
            return com.garritec.CourseSession.await(activity, value);
        }
    }

    /**
     * Inside this class this nested type hides com.garritec.CourseSession, so the unqualified
     * CourseSession.settle() calls go through it.
     */
    private static final class CourseSession {
        static void settle() {
            com.garritec.CourseSession.settle();
        }
    }
}
