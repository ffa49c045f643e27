/*
 * Walks a signed-in user from the sign-in screen through the subscription screen, its side menu
 * and logout, under Robolectric. The helpers chain: signIn hands off to follow, which builds the
 * next SubscriptionActivity from the captured intent, while openCourse, tapMenu and openedPdf
 * drive later screens. Each helper waits through AppServer because the app's server calls finish
 * asynchronously. Session state is read from the shared QbankApplication object. Several menu rows
 * restart the activity, so tests must follow the newly started intent before asserting on the
 * screen.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.Subscription;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.FragmentDrawer;
import com.garritec.util.QbankConstants;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start-up and navigation jobs: from the sign-in screen to the subscription screen, its side menu and logout. */
@RunWith(RobolectricTestRunner.class)
public class StartNavigationTest {

    @Rule
    public final AppServer server = new AppServer();

    /**
     * Activities in these tests run in this same application object, so static helpers can read
     * session state without holding an activity.
     */
    private static QbankApplication app() {
        return (QbankApplication) RuntimeEnvironment.getApplication();
    }

    /** Signs in through LoginActivity and opens the SubscriptionActivity that it starts. */
    private static SubscriptionActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText(username);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return follow(login);
    }

    /** Opens the SubscriptionActivity that the activity started and lets its first calls finish. */
    private static SubscriptionActivity follow(android.app.Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a later call sees only
        // activities started after this one.
        Intent next = AppServer.await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is passed to buildActivity so the new screen receives whatever
        // extras the previous screen put on it.
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        // findFragmentById gives null until the first fragment is committed into container_body,
        // so this waits for the initial screen.
        AppServer.await(() -> shown(activity));
        return activity;
    }

    private static Fragment shown(SubscriptionActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** Opens the first course of the list and waits for its first screen. */
    private static Fragment openCourse(SubscriptionActivity activity) {
        // The news fragment is kept so the wait below can tell when a different fragment has
        // replaced it.
        Fragment news = shown(activity);
        activity.launchSubscription(0);
        // launchSubscription fetches the chosen subscription before switching screens, and this
        // waits until the fetched subscription is stored on the application.
        AppServer.await(() -> app().getSubscription());
        // The lambda gives null while the news fragment is still shown, so the wait ends only once
        // another fragment is in the container.
        return AppServer.await(() -> shown(activity) != news ? shown(activity) : null);
    }

    /** Taps the side-menu row of this name, opening the sections above it as the user does. */
    private static void tapMenu(SubscriptionActivity activity, String name) {
        // The RecyclerView creates child views only for rows inside its laid-out area. Each round
        // it is therefore measured and laid out at 800 by 20000 pixels, so expanded rows get
        // views.
        RecyclerView list = activity.findViewById(R.id.subscriptionList);
        // Holds the tags of sections already clicked, so a section whose arrow stays visible after
        // expanding is not clicked again.
        Set<Object> opened = new HashSet<>();
        // Each round either clicks the target and returns or expands one more section. For
        // example, a row under two closed sections is found in the third round. After ten rounds
        // the search gives up.
        for (int round = 0; round < 10; round++) {
            // Idling runs work queued on the main looper, such as adapter updates from the last
            // expand, before the rows are read.
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 20000);
            View section = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row matches when its tag equals the name or when any TextView inside it shows
                // exactly that text.
                if (name.equals(row.getTag()) || showsText(row, name)) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
                View arrow = row.findViewById(R.id.mainTopicArrow);
                // Only the first row with a visible arrow that has not been opened is picked in a
                // round, so sections open one at a time from the top.
                if (section == null && arrow != null && arrow.getVisibility() == View.VISIBLE && !opened.contains(row.getTag())) {
                    section = row;
                }
            }
            // With no unopened section left the name cannot still appear, so the loop stops early
            // and the method fails.
            if (section == null) break;
            opened.add(section.getTag());
            section.performClick();
        }
        throw new AssertionError("no side-menu row " + name);
    }

    private static boolean showsText(View view, String text) {
        // The match must be the whole text, not a substring. contentEquals compares against the
        // CharSequence directly, so styled text needs no conversion first.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The drawer's own view of this id (the screen's layout reuses some ids). */
    private static View drawerView(SubscriptionActivity activity, int id) {
        // Looking inside the drawer fragment's view keeps findViewById from returning a view with
        // the same id from the main layout.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer).getView().findViewById(id);
    }

    /** Seeds a subscription with options through the stand-in's seeding endpoint. */
    private static void seed(String json) throws Exception {
        // The base URL is read from the qbank.server.url system property. The path is appended
        // directly, so that value must end with a slash.
        URL url = new URL(System.getProperty("qbank.server.url") + "stub/seed/subscription");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // try-with-resources closes the body stream, so the whole JSON is written before
        // getResponseCode reads the status.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // A seed body the server rejects fails here, at its cause, before sign-in starts.
        assertEquals(200, c.getResponseCode());
    }

    /** The What's New pages show once before sign-in, and "Got it" records this version as seen. */
    @Test
    public void whatsNewShowsOncePerVersion() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The latest popup is accepted only once it is showing, so one that has been created but
        // not yet shown does not end the wait.
        PopupWindow popup = AppServer.await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        assertNotNull(popup.getContentView().findViewById(R.id.view_pager));
        popup.getContentView().findViewById(R.id.btn_gotit).performClick();

        assertFalse(popup.isShowing());
        // The Got it button stores the current version code in WHATS_NEWS_PREF. The default of 0
        // is what a missing entry would read as.
        assertEquals(QbankConstants.VERSION_CODE,
                login.getSharedPreferences("WHATS_NEWS_PREF", 0).getInt("Show_Whats_New_VersionCode", 0));
        // A second LoginActivity starts with the version already recorded. After idling, either no
        // new popup exists or the latest one is not showing.
        Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != popup
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** After sign-in the subscription screen shows News & Updates from the server. */
    @Test
    public void signInShowsNewsAndUpdates() {
        server.seedSubscription("alice", 101);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");

        assertEquals("com.garritec.ui.fragment.NewsUpdatesFragmentKotlin", shown(activity).getClass().getName());
        assertNotNull(AppServer.await(() -> app().getNewsAndPromotion()));
        android.webkit.WebView web = shown(activity).getView().findViewById(R.id.newsWebView);
        // The news HTML reaches the WebView through loadDataWithBaseURL. The lambda gives null
        // until the shadow has recorded such a load, and the assertion message prints the HTML if
        // the text is missing.
        String html = AppServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("New questions added to the Step 1 Qbank."));
    }

    /** Choosing a course fetches the valid subscription and opens the course's first screen. */
    @Test
    public void choosingCourseOpensIt() {
        int subscriptionId = server.seedSubscription("alice", 101);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");

        Fragment first = openCourse(activity);
        Subscription subscription = app().getSubscription();
        assertEquals(subscriptionId, subscription.getSubscriptionId());
        // An errCode of 0 means the fetched subscription came back without an error.
        assertEquals(0, subscription.getErrCode());
        assertEquals("com.garritec.ui.fragment.EnhancedDashboardFragment", first.getClass().getName());
        assertEquals("Dashboard", activity.currentFragment);
    }

    /** The drawer lists each course as a row of its own (not one filling it); tapping the second opens it. */
    @Test
    public void drawerListsCoursesAsRows() {
        server.seedSubscription("alice", 101);
        server.seedSubscription("alice", 102);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        RecyclerView list = (RecyclerView) drawerView(activity, R.id.subscriptionList);
        // The list is measured 1600 pixels tall so both rows get views; two children show that
        // each course is a row of its own.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        assertEquals(2, list.getChildCount());

        list.getChildAt(1).performClick();
        // Index 1 of the application's list is taken as the tapped row's course, and the wait ends
        // once the opened subscription has that id.
        int second = app().getSubscriptionList().get(1).getSubscriptionId();
        AppServer.await(() -> app().getSubscription() != null && app().getSubscription().getSubscriptionId() == second);
    }

    /** An expired subscription does not open; the server's reason is shown instead. */
    @Test
    public void expiredSubscriptionDoesNotOpen() throws Exception {
        // An expiresInDays of -1 gives the subscription an end date one day in the past.
        seed("{\"username\": \"alice\", \"courseId\": 101, \"expiresInDays\": -1}");
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        Fragment news = shown(activity);

        activity.launchSubscription(0);
        AlertDialog dialog = AppServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog extends AlertDialog, so without this check the loading spinner could
            // end the wait before the error dialog appears.
            return d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog) ? d : null;
        });
        String message = String.valueOf(shadowOf(dialog).getMessage());
        assertTrue(message, message.startsWith("Your subscription expired on"));
        // The same fragment instance is still shown, so the expired course did not replace the
        // news screen.
        assertEquals(news, shown(activity));
    }

    /** An inactive subscription is activated after the user confirms, then opens. */
    @Test
    public void inactiveSubscriptionIsActivatedAfterConfirming() throws Exception {
        seed("{\"username\": \"alice\", \"courseId\": 101, \"active\": false}");
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        assertFalse(app().getSubscriptionList().get(0).isActive());

        activity.launchSubscription(0);
        AlertDialog dialog = AppServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.confirmActivateDialogChckbox) != null ? d : null;
        });
        // The positive button starts disabled and is enabled only by ticking the checkbox; both
        // states are checked before confirming.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.findViewById(R.id.confirmActivateDialogChckbox).performClick();
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The listed subscription was inactive at sign-in, so reading active here shows that
        // confirming activated it.
        Subscription opened = AppServer.await(() -> app().getSubscription());
        assertTrue(opened.isActive());
    }

    /** From a course the drawer's "back to subscriptions" reloads the list and shows the news again. */
    @Test
    public void backToSubscriptionList() {
        server.seedSubscription("alice", 101);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        openCourse(activity);

        drawerView(activity, R.id.backtoSubscriptionList).performClick();
        // Going back clears the current subscription, and the reloaded list still holds the single
        // seeded course.
        AppServer.await(() -> app().getSubscription() == null);
        assertEquals(1, app().getSubscriptionList().size());
        AppServer.await(() -> shown(activity).getClass().getSimpleName().equals("NewsUpdatesFragmentKotlin"));
        assertEquals("News & Updates", activity.currentFragment);
    }

    /** A side-menu row restarts the screen on the chosen feature. */
    @Test
    public void sideMenuMovesToFeature() {
        server.seedSubscription("alice", 101);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        openCourse(activity);

        tapMenu(activity, "Search");
        // The menu tap finishes this activity and starts a new SubscriptionActivity, so the chosen
        // screen is checked on the followed one.
        assertTrue(activity.isFinishing());
        SubscriptionActivity moved = follow(activity);
        assertEquals("com.garritec.ui.fragment.SearchFragmentKotlin", shown(moved).getClass().getName());
        assertEquals("Search", moved.currentFragment);
    }

    /** A course with several eTextbook volumes lists them in the side menu; a volume opens its book. */
    @Test
    public void eTextbookVolumesOpen() {
        server.seedSubscription("alice", 102);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        openCourse(activity);

        tapMenu(activity, "eTextbook");
        // The eTextbook row may either restart the screen or expand in place, so the intent is
        // followed only when this activity is finishing.
        SubscriptionActivity moved = activity.isFinishing() ? follow(activity) : activity;
        // Volume rows are looked for only after the drawer's isETextBookMenuPopulated flag turns
        // true.
        AppServer.await(() -> ((FragmentDrawer) moved.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer)).isETextBookMenuPopulated);
        tapMenu(moved, "Volume 2: Economics");
        Fragment book = AppServer.await(() -> moved.getSupportFragmentManager().findFragmentByTag("ETextBookFragment"));
        assertEquals("https://content.example/files/cfa/ebook/volume2.html", book.getArguments().getString("FILE_PATH"));
    }

    /** The Simple Sheets, Official Sample and Handout rows each open the course's PDF of that kind under the row's name. */
    @Test
    public void pdfEntriesOpenTheirFiles() {
        server.seedSubscription("alice", 102);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        openCourse(activity);

        // Each pair holds the row's label from string resources and the PDF path under the
        // course's file folder.
        String[][] entries = {{activity.getString(R.string.simple_sheets), "sheets/formulas.pdf"},
                {activity.getString(R.string.official_sample), "sample/official-sample.pdf"},
                {activity.getString(R.string.handout), "handouts/handout.pdf"}};
        for (String[] entry : entries) {
            tapMenu(activity, entry[0]);
            // Each tap restarts the screen, so the loop carries the newest activity forward to the
            // next tap.
            activity = openedPdf(activity, "https://content.example/files/cfa/" + entry[1]);
            // The action bar title must equal the tapped row's label.
            assertEquals(entry[0], activity.getSupportActionBar().getTitle().toString());
        }
    }

    /** The screen after a tap (the activity restarts itself for a new screen) once it shows the PDF of this address. */
    private static SubscriptionActivity openedPdf(SubscriptionActivity activity, String url) {
        // The lambda must capture an effectively final variable, so a one-element array lets it
        // swap in each newly followed activity.
        SubscriptionActivity[] shown = {activity};
        AppServer.await(() -> {
            // Each restart is followed as soon as it happens, so a chain of restarts still ends on
            // the live screen.
            if (shown[0].isFinishing()) shown[0] = follow(shown[0]);
            Fragment pdf = shown[0].getSupportFragmentManager().findFragmentByTag("HandoutsFragment");
            // The wait ends only once a HandoutsFragment carries exactly this handoutUrl argument.
            return pdf != null && url.equals(pdf.getArguments().getString("handoutUrl"));
        });
        return shown[0];
    }

    /** The MPRE course's Outlines draws a row per outline under its section, and a row opens its PDF; Glossary (Resources) opens the glossary. */
    @Test
    public void outlinesAndGlossaryOpenTheirFiles() {
        server.seedSubscription("alice", 133);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        openCourse(activity);

        tapMenu(activity, "Outlines");
        Fragment outlines = CourseNavigation.screenAfterRestart(activity, "OutlinesDashboardFragment");
        RecyclerView list = outlines.requireView().findViewById(R.id.outlinesRecycler);
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "Professional Responsibility Outline"));
        QbankFlow.text(list, "Final Review Outline & Terminology List");
        View row = QbankFlow.text(list, "MPRE Final Review");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The fragment's own activity is used because the Outlines tap restarted the screen that
        // this test began with.
        activity = openedPdf((SubscriptionActivity) outlines.requireActivity(), "https://content.example/files/mpre/outlines/final-review.pdf");

        tapMenu(activity, "Glossary");
        openedPdf(activity, "https://content.example/files/mpre/glossary/glossary.pdf");
    }

    /** Logout asks first, then clears the session and returns to the sign-in screen. */
    @Test
    public void logoutReturnsToSignIn() {
        server.seedSubscription("alice", 101);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");

        drawerView(activity, R.id.logout).performClick();
        AlertDialog confirm = AppServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() ? d : null;
        });
        assertEquals("Logout", String.valueOf(shadowOf(confirm).getTitle()));
        // User info is still present before confirming, so the later null comes from the positive
        // button.
        assertNotNull(app().getUserInfo());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = AppServer.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags are masked because other flags may be set alongside FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
        assertNull(app().getUserInfo());
        assertNull(app().getSubscriptionList());
    }

    /** Back on a top-level screen asks to log out; declining keeps the user signed in. */
    @Test
    public void backOnTopScreenAsksToLogOut() {
        server.seedSubscription("alice", 101);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        openCourse(activity);

        // The back key is sent as a key event, so it goes through the activity's key dispatch
        // rather than a direct method call.
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        AlertDialog confirm = AppServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog) ? d : null;
        });
        assertEquals("Logout", String.valueOf(shadowOf(confirm).getTitle()));
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any work queued by the negative button run before the test checks that
        // nothing changed.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(app().getUserInfo());
        // The opened course is still held, so declining kept the session as it was.
        assertNotNull(app().getSubscription());
    }

    /** An expired access token is renewed silently and the call goes through. */
    @Test
    public void expiredTokenIsRefreshedSilently() {
        server.seedSubscription("alice", 101);
        SubscriptionActivity activity = signIn("alice", "alice-pass1");
        // The token is replaced after sign-in, so openCourse's fetch starts with the stale value.
        // A stored subscription and a different token afterwards show that it was renewed.
        app().getUserInfo().setAccessToken("expired-token");

        openCourse(activity);
        assertNotNull(app().getSubscription());
        assertNotEquals("expired-token", app().getUserInfo().getAccessToken());
    }
}
