/*
 * Drives course add-on screens end to end under Robolectric. Each test opens a seeded course
 * through CourseNavigation and waits for the screen's fragment with QbankFlow.screen. It then taps
 * views and checks the action bar, the fragment's view model, saved preferences or what the server
 * returns. Web content is never rendered: pages are read from the ShadowWebView's last
 * loadDataWithBaseURL call, and what a page script would do is done by calling its JavaScript
 * interface through reflection. Loading is asynchronous, so the helpers at the end retry through
 * AppServer.await, which fails with an AssertionError when the wait runs out, as their catch
 * blocks expect. CourseSession.settle follows clicks whose effects arrive through later looper
 * work.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.fragment.CreateTestFragment;
import com.garritec.ui.fragment.Step2CSFragmentKotlin;
import com.garritec.ui.fragment.Step2CSInteractiveNotesFragmentKotlin;
import com.garritec.ui.fragment.SubjectReviewFragmentKotlin;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * USMLE add-ons and course settings through the app's own screens against the server stand-in:
 * the Biostatistics subject review (seed course 104), Step 2 CS cases and the interactive patient
 * note (seed course 105), and the course settings: the testing accommodation time (course 101)
 * and the jurisdiction state of an MPJE course (seed course 106).
 */
@RunWith(RobolectricTestRunner.class)
public class UsmleAddOnsJobTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own AppServer
     * built from this initializer.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** The first topic's questions are shown; answering and ending the topic shows the score; the settings set night mode and swipe off. */
    @Test
    public void subjectReviewAnswersATopicAndShowsTheScore() throws Exception {
        // Course 104 opens directly on the subject review, so no drawer step comes before waiting
        // for its fragment.
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 104);
        SubjectReviewFragmentKotlin review = QbankFlow.screen(activity, SubjectReviewFragmentKotlin.class);
        WebView web = review.getView().findViewById(R.id.webview);
        // page waits until the loaded HTML holds the first question. The counter text shows a
        // two-question topic, which matches the two list rows checked below.
        String page = page(web, "What is its sensitivity?");
        assertTrue(page, page.contains("Question 1 of 2"));
        assertEquals("Sensitivity and Specificity", activity.getSupportActionBar().getTitle().toString());
        // The list is laid out first so that its rows exist when QbankFlow.text searches them for
        // the Q2 label.
        RecyclerView questions = QbankFlow.laidOut((RecyclerView) review.getView().findViewById(R.id.questionListRecycler));
        assertEquals(2, questions.getAdapter().getItemCount());
        QbankFlow.text(questions, "Q2");

        // The page's script reports each chosen answer: the first right, the second wrong.
        answer(web, "2", 0);
        // Answer ids are strings, as the script would pass them, and question indexes start at 0.
        // One right answer out of two gives the 50 percent asserted after ending.
        answer(web, "1", 1);
        review.getView().findViewById(R.id.endTest).performClick();
        // The end button only raises the confirmation. The review is scored after the positive
        // button of the dialog titled Confirm End? is pressed.
        AlertDialog confirm = dialog("Confirm End?");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the scoring work posted by the confirmation finish before the percentage and
        // visibility checks.
        CourseSession.settle();

        assertEquals(50, review.getViewModel().getCorrectPercentage());
        assertEquals(View.VISIBLE, review.getView().findViewById(R.id.correctPerformanceCircle).getVisibility());
        assertEquals(View.GONE, review.getView().findViewById(R.id.endTest).getVisibility());

        // The settings menu is a PopupWindow, not a fragment, so it is reached through the
        // application shadow's latest popup window.
        activity.findViewById(R.id.toolbar).findViewById(R.id.settings).performClick();
        View settings = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        settings.findViewById(R.id.nightMode).performClick();
        settings.findViewById(R.id.switchButton).performClick();
        // Both choices are checked in the fragment's color preferences. Night mode stores the
        // BLACK color mode id. The swipe flag is read with a default of true, so a missing key
        // fails the check just as an enabled one would.
        assertEquals(com.garritec.util.QbankEnums.ColorMode.BLACK.getColorModeId(), review.getColorPref().getInt("colorMode", -1));
        assertTrue(!review.getColorPref().getBoolean("isSwipeNavigationEnabled", true));
    }

    /** The first question's exhibit link opens the exhibit window on the exhibit the server answers for it. */
    @Test
    public void subjectReviewQuestionOpensItsExhibit() throws Exception {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 104);
        SubjectReviewFragmentKotlin review = QbankFlow.screen(activity, SubjectReviewFragmentKotlin.class);
        WebView web = review.getView().findViewById(R.id.webview);
        // The regex keeps only the href of the anchor whose text starts with Exhibit. The (?s)
        // flag lets .* run across the newlines of the HTML.
        String href = page(web, "Exhibit: 2 x 2 table").replaceAll("(?s).*<a href=\"([^\"]+)\">Exhibit.*", "$1");
        // The href is relative, so it is made absolute under the Android asset path before the
        // client sees it.
        android.net.Uri link = android.net.Uri.parse("file:///android_asset/" + href);
        // The tap on the link, as the web view hands it to the page's client.
        android.webkit.WebResourceRequest tap = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{android.webkit.WebResourceRequest.class}, (p, m, a) -> "getUrl".equals(m.getName()) ? link : null);
        // The proxy answers getUrl with the built URI and returns null for every other
        // WebResourceRequest method. The client's handling of this request starts the exhibit
        // window.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap);

        // Robolectric does not launch started activities itself. QbankFlow.started returns the
        // intent the review sent, and CourseNavigation.build creates the exhibit activity from it.
        ExhibitWindowActivityKotlin exhibit = CourseNavigation.build(ExhibitWindowActivityKotlin.class, QbankFlow.started(activity, ExhibitWindowActivityKotlin.class));
        ShadowWebView shown = shadowOf((WebView) exhibit.findViewById(R.id.mediaWebView));
        // The exhibit HTML arrives later through loadDataWithBaseURL, so the test polls until that
        // call has data.
        String html = AppServer.await(() -> shown.getLastLoadDataWithBaseURL() == null ? null : shown.getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("files/biostat/two-by-two.png"));
    }

    /** Picking another topic in the drawer before ending the review asks first, then loads it. */
    @Test
    public void subjectReviewTopicChangeAsksBeforeLeavingAnUnfinishedTopic() throws Exception {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 104);
        SubjectReviewFragmentKotlin review = QbankFlow.screen(activity, SubjectReviewFragmentKotlin.class);
        WebView web = review.getView().findViewById(R.id.webview);
        page(web, "What is its sensitivity?");

        // When no view in the drawer list carries the tag P Values, the Hypothesis Testing row is
        // tapped first so that its rows appear. settle then lets the list update.
        if (byTag(QbankFlow.laidOut(activity.findViewById(R.id.subscriptionList)), "P Values") == null) {
            drawerRow(activity, "Hypothesis Testing").performClick();
            CourseSession.settle();
        }
        drawerRow(activity, "P Values").performClick();
        // The current topic was not ended, so picking another topic raises Change Topic?. Only the
        // positive button goes on to load the new topic.
        AlertDialog ask = dialog("Change Topic?");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        page(web, "A trial reports p = 0.03");
        // Both the fragment's topic id and the action bar title must move to the picked topic. The
        // id is the one the course data gives P Values.
        assertEquals(721, review.getTopicId());
        assertEquals("P Values", activity.getSupportActionBar().getTitle().toString());
    }

    /** The first case opens with its content; the interactive patient note is written and submitted. */
    @Test
    public void step2csCaseThenInteractivePatientNote() throws Exception {
        // Course 105 opens on its first case, whose page text and title are checked before moving
        // to the note.
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 105);
        Step2CSFragmentKotlin caseScreen = QbankFlow.screen(activity, Step2CSFragmentKotlin.class);
        page((WebView) caseScreen.getView().findViewById(R.id.webview), "crushing chest pain");
        assertEquals("Chest Pain", activity.getSupportActionBar().getTitle().toString());

        // The drawer row tagged Interactive Patient Note replaces the case screen with the note
        // fragment in the same activity.
        drawerRow(activity, "Interactive Patient Note").performClick();
        Step2CSInteractiveNotesFragmentKotlin note = QbankFlow.screen(activity, Step2CSInteractiveNotesFragmentKotlin.class);
        EditText history = note.getView().findViewById(R.id.historyEditText);
        history.setText("Chest pain for 1 hour");
        // settle lets the character counter catch up with the typed history. "Chest pain for 1
        // hour" is 21 characters, spaces included, which is the count the label must show.
        CourseSession.settle();
        assertEquals("21", ((TextView) note.getView().findViewById(R.id.characterCountHistory)).getText().toString());

        note.getView().findViewById(R.id.submitForm).performClick();
        // Submitting asks Confirm Submit? first. Only after confirming and settling does the view
        // model report the note as submitted and hold the typed history.
        dialog("Confirm Submit?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CourseSession.settle();
        assertTrue(note.getViewModel().getInteractiveNotes().isSubmitted());
        assertEquals("Chest pain for 1 hour", note.getViewModel().getInteractiveNotes().getHistoryNotes());
    }

    /** Night mode chosen in the patient note's settings hides the loading bar again, from the main thread (no crash). */
    @Test
    public void step2csPatientNoteColorModeChange() throws Exception {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 105);
        QbankFlow.screen(activity, Step2CSFragmentKotlin.class);
        drawerRow(activity, "Interactive Patient Note").performClick();
        Step2CSInteractiveNotesFragmentKotlin note = QbankFlow.screen(activity, Step2CSInteractiveNotesFragmentKotlin.class);
        // An exception thrown on another thread would not fail the test by itself, so a default
        // handler records it in crash[0] for the final check.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            activity.findViewById(R.id.toolbar).findViewById(R.id.settings).performClick();
            shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.nightMode).performClick();
            View bar = note.getView().findViewById(R.id.indeterminateBar);
            // After night mode is picked, the test waits for the loading bar to be GONE again.
            // Hiding it from the wrong thread would land in the recorded crash.
            AppServer.await(() -> bar.getVisibility() == View.GONE ? bar : null);
            CourseSession.settle();
        } finally {
            // The earlier handler is restored in finally, so later tests keep normal crash
            // handling even when the wait throws.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(null, crash[0]);
    }

    /** The case player given an audio clip loads its first audio format, as the web pages' audio does (.mp3 first). */
    @Test
    public void step2csPlayerLoadsAnAudioClip() throws Exception {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 105);
        // The player is built directly on a bare PlayerView, away from any case page. With the
        // AUDIO type, the URL passed without an extension must come back as the .mp3 media item.
        androidx.media3.ui.PlayerView view = new androidx.media3.ui.PlayerView(activity);
        com.garritec.customcontrol.players.MyExoPlayer player = new com.garritec.customcontrol.players.MyExoPlayer(activity, view);
        player.loadPlayer(activity, "https://media.example/video/step2cs/heart-sounds", "AUDIO", view, false, 0);
        assertEquals("https://media.example/video/step2cs/heart-sounds.mp3",
                view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // The player is released so that it does not keep running past this test.
        player.releasePlayer();
    }

    /** Leaving a patient note for a case asks first (the note would be lost), then opens the case. */
    @Test
    public void step2csLeavingAPatientNoteAsksThenOpensTheCase() throws Exception {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, 105);
        QbankFlow.screen(activity, Step2CSFragmentKotlin.class);
        drawerRow(activity, "Interactive Patient Note").performClick();
        QbankFlow.screen(activity, Step2CSInteractiveNotesFragmentKotlin.class);

        // This is the same hidden-row handling as in the topic test: Practice Cases is tapped when
        // no Headache row is in the drawer yet.
        if (byTag(QbankFlow.laidOut(activity.findViewById(R.id.subscriptionList)), "Headache") == null) {
            drawerRow(activity, "Practice Cases").performClick();
            CourseSession.settle();
        }
        drawerRow(activity, "Headache").performClick();
        // Leaving the note asks Change Case?. The case fragment, its page and the Headache title
        // only appear after the positive button.
        dialog("Change Case?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Step2CSFragmentKotlin caseScreen = QbankFlow.screen(activity, Step2CSFragmentKotlin.class);
        page((WebView) caseScreen.getView().findViewById(R.id.webview), "throbbing headache");
        assertEquals("Headache", activity.getSupportActionBar().getTitle().toString());
    }

    /** The testing accommodation chosen on Create Test is saved in the course features and shown. */
    @Test
    public void accommodationTimeIsSavedForTheCourse() throws Exception {
        // Course 101 is opened and switched to Create Test through its drawer item.
        SubscriptionActivity activity = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "Create Test");
        CreateTestFragment createTest = QbankFlow.screen(activity, CreateTestFragment.class);
        QbankApplication app = (QbankApplication) activity.getApplication();
        // The supplier yields null until the application has its divisions list, so Create Test's
        // data is loaded before its controls are used.
        AppServer.await(() -> app.getDivisionsList());
        CourseSession.settle();
        View root = createTest.getView();
        ((android.widget.CompoundButton) root.findViewById(R.id.timedSwitchButton)).setChecked(true);
        // The extend-time button is only expected once the test is timed, so its visibility is
        // checked after the timed switch is turned on.
        View extend = root.findViewById(R.id.extendTimeButton);
        assertEquals(View.VISIBLE, extend.getVisibility());
        extend.performClick();
        // The popup is a fragment added by tag. The wait also requires its view, because the
        // fragment can be found before its view is created.
        CustomPopupWindowFragment popup = AppServer.await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG);
            return f != null && f.getView() != null ? (CustomPopupWindowFragment) f : null;
        });
        RadioGroup times = popup.getView().findViewById(R.id.selectedTimeRadioGroup);
        // Standard time is the preselected choice. Double time is then checked and applied.
        assertEquals(R.id.standardTimeRadioBtn, times.getCheckedRadioButtonId());
        times.check(R.id.doubleTimeRadioBtn);
        popup.getView().findViewById(R.id.applyButton).performClick();

        // The accommodation label is shown only after the choice is applied, so the test waits for
        // it to become VISIBLE.
        TextView shown = AppServer.await(() -> {
            TextView t = root.findViewById(R.id.extendTimeText);
            return t.getVisibility() == View.VISIBLE ? t : null;
        });
        assertEquals("Double Time", shown.getText().toString());
        // The saved feature is read back from the server for the current subscription. Inner
        // quotes in the response arrive escaped, so they are unescaped before the allotted time
        // type is searched for.
        String stored = CourseNavigation.call(activity, "POST", "api/subscription/GetValidSubscription",
                "{\"subscriptionId\":" + app.getSubscription().getSubscriptionId() + "}");
        assertTrue(stored, stored.replace("\\\"", "\"").contains("\"allottedTimeTypeId\":3"));
    }

    /** A paid MPJE course asks for its jurisdiction state on Create Test; the chosen state is saved. */
    @Test
    public void jurisdictionStateChosenOnCreateTestIsSaved() throws Exception {
        // For course 106, Create Test raises the state popup without any tap. The wait requires
        // stateItemView so that another popup under the same tag is not taken.
        SubscriptionActivity activity = CourseNavigation.drawer(CourseNavigation.openCourse(server, 106), "Create Test");
        QbankFlow.screen(activity, CreateTestFragment.class);
        QbankApplication app = (QbankApplication) activity.getApplication();
        CustomPopupWindowFragment popup = CourseSession.await(activity, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG);
            return f != null && f.getView() != null && f.getView().findViewById(R.id.stateItemView) != null
                    ? (CustomPopupWindowFragment) f : null;
        });
        // Before a state is chosen, the popup offers Continue and hides the row holding the
        // confirm button.
        assertEquals("Continue", ((TextView) popup.getView().findViewById(R.id.continueButton)).getText().toString());
        assertEquals(View.GONE, ((View) popup.getView().findViewById(R.id.confirmButton).getParent()).getVisibility());
        popup.getView().findViewById(R.id.stateItemView).performClick();
        AlertDialog list = AppServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.stateListView) != null ? d : null;
        });
        ((android.widget.ListView) list.findViewById(R.id.stateListView)).setItemChecked(1, true);
        // Checking list position 1 selects the second state in the dialog. Done writes that
        // state's name into the popup, which the next line expects to be New York.
        list.findViewById(R.id.doneButton).performClick();
        assertEquals("New York", ((TextView) popup.getView().findViewById(R.id.stateItemView)).getText().toString());
        // Continue only reveals the confirm layout; the state is saved by the confirm button.
        popup.getView().findViewById(R.id.continueButton).performClick();
        assertEquals(View.VISIBLE, popup.getView().findViewById(R.id.confirmLayout).getVisibility());
        popup.getView().findViewById(R.id.confirmButton).performClick();

        // The subscription's state list stays empty until the save arrives, so the test waits for
        // it to be non-empty before comparing it with the stored id.
        AppServer.await(() -> !com.garritec.util.CourseFeatureUtils.getStates(app.getSubscription()).isEmpty());
        assertEquals(java.util.List.of(2), com.garritec.util.CourseFeatureUtils.getStates(app.getSubscription()));
        String stored = CourseNavigation.call(activity, "POST", "api/subscription/GetValidSubscription",
                "{\"subscriptionId\":" + app.getSubscription().getSubscriptionId() + "}");
        // The escaped quotes are undone as in the accommodation test, then the server's copy must
        // hold the states array with the chosen id.
        assertTrue(stored, stored.replace("\\\"", "\"").contains("\"states\":[2]"));
    }

    // ---------------------------------------------------------------- steps

    /** Waits until the web view has loaded a page containing the text; returns the page. */
    private static String page(WebView web, String part) {
        // Only loadDataWithBaseURL calls are looked at, so pages loaded any other way never match.
        // A page whose data lacks the text keeps the wait going.
        ShadowWebView shadow = shadowOf(web);
        try {
            return AppServer.await(() -> {
                ShadowWebView.LoadDataWithBaseURL last = shadow.getLastLoadDataWithBaseURL();
                return last != null && last.data != null && last.data.contains(part) ? last.data : null;
            });
        } catch (AssertionError e) {
            // On timeout the error message carries the last loaded data, or null if nothing was
            // loaded, so a failing test shows which page was up.
            ShadowWebView.LoadDataWithBaseURL last = shadow.getLastLoadDataWithBaseURL();
            throw new AssertionError("page without '" + part + "': " + (last == null ? null : last.data), e);
        }
    }

    /** What the page's script does when the user picks an answer: calls the app's JavaScript interface. */
    private static void answer(WebView web, String answerId, int questionIndex) throws Exception {
        // The interface is looked up by its registered name subjectReviewTest. updateUserAnswer is
        // found with getDeclaredMethod on the object's own class and made accessible, so the call
        // works even if the method is not public.
        Object js = shadowOf(web).getJavascriptInterface("subjectReviewTest");
        assertNotNull("subjectReviewTest interface", js);
        Method m = js.getClass().getDeclaredMethod("updateUserAnswer", String.class, int.class);
        m.setAccessible(true);
        m.invoke(js, answerId, questionIndex);
    }

    /**
     * Waits for the latest AlertDialog to be showing with exactly this title. An older or
     * dismissed dialog, or one with another title, keeps the wait going.
     */
    private static AlertDialog dialog(String title) {
        return AppServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d == null || !d.isShowing()) return null;
            CharSequence t = shadowOf(d).getTitle();
            return t != null && title.contentEquals(t) ? d : null;
        });
    }

    /** The drawer's topic row with this name (rows carry their topic name as tag). */
    private static View drawerRow(SubscriptionActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.subscriptionList);
        try {
            // Each retry lays out the list again, so rows added by a later load are bound before
            // the tag search.
            return AppServer.await(() -> {
                QbankFlow.laidOut(list);
                return byTag(list, name);
            });
        } catch (AssertionError e) {
            // On timeout the message lists the drawer's view tree from QbankFlow.dump, showing
            // which rows did exist.
            StringBuilder sb = new StringBuilder("no drawer row '" + name + "':\n");
            QbankFlow.dump(list, "  ", sb);
            throw new AssertionError(sb.toString(), e);
        }
    }

    /**
     * Depth-first search that checks the view itself and then its children in order, returning the
     * first view whose tag equals the given one, or null when none does. The tag must not be null.
     */
    private static View byTag(View v, Object tag) {
        if (tag.equals(v.getTag())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byTag(((ViewGroup) v).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }
}
