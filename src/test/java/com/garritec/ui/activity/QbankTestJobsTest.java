/*
 * Robolectric tests that drive the question-bank screens through real activities and fragments,
 * with an AppServer rule answering the app's HTTP calls. openQbank signs a seeded user in, then
 * follows each started intent by hand from LoginActivity to SubscriptionActivity, through the
 * first subscription and the side menu's Create Test, and returns once that screen and its
 * divisions are loaded. The exam-date tests take the TestDatePopupActivityKotlin intent that
 * Create Test starts, act on the popup, and check the result in three places: the application's
 * subscription, shared preferences, and the server's records read back through callServer. The
 * systems-with-topics tests load prepared systems into the activity's view model before they swap
 * the fragment in. Results pass between steps through application-wide state read with app(), so
 * the waits depend on the order in which the app fills it.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.adapters.SystemWithTopicExpandableListAdapterKotlin;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.SystemWithTopicsKotlin;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.CreateTestFragment;
import com.garritec.ui.fragment.CreateTestSystemWithTopicFragmentKotlin;
import com.garritec.util.QbankEnumsKotlin;
import com.garritec.viewmodel.SystemWithTopicViewmodelKotlin;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Question-bank jobs through the app's own screens against the server stand-in: the exam date asked
 * on Create Test. (Create test, the test player and previous tests: see CreateTestJobTest, QbankTakeTestJobTest
 * and QbankPreviousTestsJobTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class QbankTestJobsTest {

    /**
     * The JUnit rule wrapped around each test; seedSubscription and await are called on it below,
     * and callServer reaches the server through the qbank.server.url system property.
     */
    @Rule
    public final AppServer server = new AppServer();

    /**
     * The application object holds what the app has loaded (subscription, divisions, criteria,
     * user info); the tests poll it to know when a step has finished.
     */
    private static QbankApplication app() {
        return (QbankApplication) RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- plumbing

    /** Signs alice in, opens her Step 1 qbank and waits for Create Test. */
    private SubscriptionActivity openQbank() {
        // Subscription 101 is seeded before sign-in so that the course list has exactly one entry,
        // which launchSubscription(0) below opens.
        server.seedSubscription("alice", 101);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText("alice");
        ((EditText) login.findViewById(R.id.passwordET)).setText("alice-pass1");
        // Robolectric does not start the next activity by itself; it only records the intent on
        // the shadow, and each step builds the next activity from that recorded intent.
        login.findViewById(R.id.loginBtn).performClick();
        Intent next = AppServer.await(() -> shadowOf(login).getNextStartedActivity());
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        // The first fragment shown is kept so that a later wait can detect when launching the
        // subscription has replaced it.
        Fragment news = AppServer.await(() -> shown(activity));
        activity.launchSubscription(0);
        // Both waits are needed: the subscription object can arrive before the container's
        // fragment changes, and the menu is tapped only after both.
        AppServer.await(() -> app().getSubscription());
        AppServer.await(() -> shown(activity) != news);
        tapMenu(activity, "Create Test");
        // A later drawer choice restarts SubscriptionActivity with the choice in its extras.
        Intent restart = AppServer.await(() -> nextStarted(activity, SubscriptionActivity.class));
        // A fresh activity is built from the restart intent, because the activity that was tapped
        // is not recreated by Robolectric.
        SubscriptionActivity createTestHost = Robolectric.buildActivity(SubscriptionActivity.class, restart).setup().get();
        // On a timeout, the fragments, dialog and view tree are printed before the failure is
        // rethrown, so the log shows which screen was actually up.
        try {
            AppServer.await(() -> shown(createTestHost) instanceof CreateTestFragment && shown(createTestHost).getView() != null);
        } catch (AssertionError e) {
            dump(createTestHost);
            throw e;
        }
        // Create Test's division rows depend on this list, so tickFirstDivision and Next are only
        // reliable after it is loaded and the looper has run the resulting UI work.
        AppServer.await(() -> app().getDivisionsList());
        idle();
        return createTestHost;
    }

    /** The next activity of this class that the activity started (others it started are skipped). */
    private static Intent nextStarted(Activity activity, Class<?> type) {
        // getNextStartedActivity removes each intent from the shadow's queue, so intents of other
        // classes are consumed and lost here; the method returns null once the queue is empty.
        Intent i = shadowOf(activity).getNextStartedActivity();
        while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
            i = shadowOf(activity).getNextStartedActivity();
        }
        return i;
    }

    /** AppServer.await, printing what the activity shows when it times out. */
    private static <T> T awaitOn(SubscriptionActivity activity, java.util.function.Supplier<T> value) {
        try {
            return AppServer.await(value);
        } catch (AssertionError e) {
            dump(activity);
            throw e;
        }
    }

    /**
     * container_body holds the fragment of the current screen; null means nothing is shown there
     * yet.
     */
    private static Fragment shown(SubscriptionActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Five passes of about 20 ms each: work posted to the main looper from other threads during a
     * sleep is run on the next pass, which a single idle() would miss.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Depth-first, pre-order search that returns the first view whose tag equals the given one;
     * tag must not be null, and a null root gives null.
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

    private static AlertDialog latestDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog stays the latest one in the shadow, so it is reported as null to keep
        // callers from acting on a stale dialog.
        return d != null && d.isShowing() ? d : null;
    }

    private static void clickToolbarNext(SubscriptionActivity activity) {
        activity.findViewById(R.id.toolbar).findViewById(R.id.nextButton).performClick();
        idle();
    }

    /** Ticks the first division row of the current create-test screen (its "all" row). */
    private static void tickFirstDivision(Fragment screen) {
        // Rows carry the tag "division"; the first one found in pre-order is the top row of the
        // list.
        View row = byTag(screen.getView(), "division");
        if (row == null) {
            dumpView(screen.getView(), "");
            throw new AssertionError("no division row on " + screen.getClass().getSimpleName());
        }
        row.performClick();
        idle();
    }

    /** Calls the stand-in as the signed-in app does (bearer token), for checking what it stored. */
    private static JsonObject callServer(String method, String path, String body) throws Exception {
        // The path is appended directly to the property, and the paths used here have no leading
        // slash, so the property must end with "/".
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qbank.server.url") + path).openConnection();
        c.setRequestMethod(method);
        // The request uses the access token the app stored at sign-in, so this works only after a
        // sign-in has completed.
        c.setRequestProperty("Authorization", "Bearer " + app().getUserInfo().getAccessToken());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject wrapped = new JsonObject();
            // The body is wrapped under "v" because it may be an array, an object or empty, and an
            // empty body becomes JSON null; callers unwrap it with getAsJsonArray("v").
            wrapped.add("v", JsonParser.parseString(text.isEmpty() ? "null" : text));
            return wrapped;
        }
    }

    private static JsonArray testRecords() throws Exception {
        return callServer("GET", "api/Qbank/GetTestRecords/1/0", null).getAsJsonArray("v");
    }

    // ---------------------------------------------------------------- drawer

    /** Taps the side-menu row of this name, opening the sections above it (as StartNavigationTest does). */
    private static void tapMenu(SubscriptionActivity activity, String name) {
        // Each round runs the looper, lays the list out, and clicks the named row if it is bound;
        // otherwise it expands the first unopened section that shows an arrow and tries again. The
        // method fails after ten rounds, or sooner once no unopened section is left.
        RecyclerView list = activity.findViewById(R.id.subscriptionList);
        Set<Object> opened = new HashSet<>();
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The 20000-pixel exact height lets the RecyclerView bind rows far down the list
            // rather than only one screen's worth, so rows inside opened sections become children.
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 20000);
            View section = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (name.equals(row.getTag())) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
                View arrow = row.findViewById(R.id.mainTopicArrow);
                // The opened set keeps a section from being clicked a second time, which would
                // collapse it again.
                if (section == null && arrow != null && arrow.getVisibility() == View.VISIBLE && !opened.contains(row.getTag())) {
                    section = row;
                }
            }
            if (section == null) break;
            opened.add(section.getTag());
            section.performClick();
        }
        throw new AssertionError("no side-menu row " + name);
    }

    // ---------------------------------------------------------------- exam date

    /**
     * Create Test asks for the exam date once; submitting stores it on the server and in the subscription; the
     * toolbar's calendar button opens the exam date again.
     */
    @Test
    public void examDateIsAskedAndSubmitted() throws Exception {
        SubscriptionActivity activity = openQbank();
        Fragment createTest = shown(activity);
        // Create Test can start other activities before the popup; the loop discards them until
        // the popup's intent turns up, and returns null while it has not yet been started.
        Intent prompt = AppServer.await(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            while (i != null && !TestDatePopupActivityKotlin.class.getName().equals(i.getComponent().getClassName())) {
                i = shadowOf(activity).getNextStartedActivity();
            }
            return i;
        });
        assertNotNull(createTest);

        TestDatePopupActivityKotlin popup = Robolectric.buildActivity(TestDatePopupActivityKotlin.class, prompt).setup().get();
        // Submit is pressed without choosing a day, so the date sent is the one the popup starts
        // with.
        popup.findViewById(R.id.submitBtn).performClick();
        AppServer.await(popup::isFinishing);

        // The expected date is today in MM/dd/yyyy with US digits, the same format the
        // subscription stores.
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals(today, app().getSubscription().getTestDate());
        int subscriptionId = app().getSubscription().getSubscriptionId();
        // The "seen" flag is stored under the subscription id written as a string, for example key
        // "101" in the TestDateSubscription file.
        assertTrue(popup.getSharedPreferences("TestDateSubscription", 0).getBoolean(String.valueOf(subscriptionId), false));
        // Alice has a single subscription, so entry 0 of the server's list is the one whose
        // test_date the popup updated.
        JsonArray subscriptions = callServer("POST", "api/subscription/subscriptionList", "{}").getAsJsonArray("v");
        assertEquals(today, subscriptions.get(0).getAsJsonObject().get("test_date").getAsString());
        // The toolbar's calendar button starts the popup again, found by skipping any other
        // intents that were queued.
        activity.findViewById(R.id.calendarBtn).performClick();
        assertNotNull(AppServer.await(() -> nextStarted(activity, TestDatePopupActivityKotlin.class)));
    }

    /** A day picked before a rotation is the one submitted, not the date the popup started with. */
    @Test
    public void examDatePickedKeptOnRotation() throws Exception {
        SubscriptionActivity activity = openQbank();
        Intent prompt = AppServer.await(() -> nextStarted(activity, TestDatePopupActivityKotlin.class));

        ActivityController<TestDatePopupActivityKotlin> controller =
                Robolectric.buildActivity(TestDatePopupActivityKotlin.class, prompt).setup();
        // Ten days ahead, with Calendar.add carrying into the next month: starting on the 25th of
        // a 30-day month gives the 5th of the following month.
        Calendar pick = Calendar.getInstance();
        pick.add(Calendar.DAY_OF_MONTH, 10);
        TestDatePopupActivityKotlin popup = controller.get();
        // The listener is called directly with Calendar's zero-based month, which matches the
        // month that CalendarView passes to onSelectedDayChange.
        popup.onSelectedDayChange(popup.findViewById(R.id.calendar_view),
                pick.get(Calendar.YEAR), pick.get(Calendar.MONTH), pick.get(Calendar.DAY_OF_MONTH));
        // recreate() destroys and rebuilds the popup the way a rotation would, so the picked day
        // reaches Submit only if the popup keeps it across the rebuild.
        popup = controller.recreate().get();
        popup.findViewById(R.id.submitBtn).performClick();
        AppServer.await(popup::isFinishing);

        assertEquals(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(pick.getTime()),
                app().getSubscription().getTestDate());
    }

    /** "Later": the prompt is recorded as seen for the subscription, and no date is sent to the server. */
    @Test
    public void examDateLaterSendsNothing() throws Exception {
        SubscriptionActivity activity = openQbank();
        Intent prompt = AppServer.await(() -> nextStarted(activity, TestDatePopupActivityKotlin.class));

        TestDatePopupActivityKotlin popup = Robolectric.buildActivity(TestDatePopupActivityKotlin.class, prompt).setup().get();
        popup.findViewById(R.id.laterBtn).performClick();
        // Later makes no server call that could be awaited, so the looper is simply run before the
        // finish is checked.
        idle();

        assertTrue(popup.isFinishing());
        int subscriptionId = app().getSubscription().getSubscriptionId();
        assertTrue(popup.getSharedPreferences("TestDateSubscription", 0).getBoolean(String.valueOf(subscriptionId), false));
        // Either a null or an empty date counts as no date.
        assertTrue(app().getSubscription().getTestDate() == null || app().getSubscription().getTestDate().isEmpty());
        JsonArray subscriptions = callServer("POST", "api/subscription/subscriptionList", "{}").getAsJsonArray("v");
        com.google.gson.JsonElement testDate = subscriptions.get(0).getAsJsonObject().get("test_date");
        // The server's list may leave test_date out, send it as JSON null, or send an empty
        // string; all three count as not sent.
        assertTrue(testDate == null || testDate.isJsonNull() || testDate.getAsString().isEmpty());
    }

    // ---------------------------------------------------------------- systems with topics

    /**
     * Create Test, Next to the subjects, then the systems-with-topics screen holding the Select All row and one
     * system whose topics 5 and 9 are ticked and 7 between them is not.
     */
    private SubscriptionActivity openSystemsWithTopics() {
        SubscriptionActivity activity = openQbank();
        // Next on Create Test builds the create-test criteria, which the systems screen reads, so
        // the code waits for them before replacing the fragment.
        clickToolbarNext(activity);
        awaitOn(activity, () -> app().getCreateTestCriteria());
        SystemWithTopicsKotlin system = new SystemWithTopicsKotlin();
        system.setSystemId(11);
        // Partially_Checked matches topics 5 and 9 being ticked while 7 is not.
        system.setCheck(QbankEnumsKotlin.SystemTopicCheckBoxEnums.Partially_Checked);
        system.setTopicSelectionCountList(List.of(new DivisionSelectionCount(5, "Topic 5", 1, 0, true),
                new DivisionSelectionCount(7, "Topic 7", 1, 0, false), new DivisionSelectionCount(9, "Topic 9", 1, 0, true)));
        SystemWithTopicViewmodelKotlin systems = ViewModelProviders.of(activity).get(SystemWithTopicViewmodelKotlin.class);
        // The default entry at index 0 becomes the Select All row, which puts system 11 at group
        // 1; the list is a mutable ArrayList so that it can be replaced or extended later.
        systems.setSystemWithTopicsList(new ArrayList<>(List.of(new SystemWithTopicsKotlin(), system)));
        systems.setSystemWithTopicSelectionCountMap(new HashMap<>());
        // The fragment is swapped in directly under its screen tag instead of being reached
        // through the subjects screen; commitAllowingStateLoss keeps the commit from throwing if
        // the activity has already saved its state.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_body,
                new CreateTestSystemWithTopicFragmentKotlin(), "Create Test - Systems with Topics").commitAllowingStateLoss();
        awaitOn(activity, () -> shown(activity) instanceof CreateTestSystemWithTopicFragmentKotlin && shown(activity).getView() != null);
        idle();
        return activity;
    }

    /** Next on a partly ticked system sends only its ticked topics' ids, comma-separated. */
    @Test
    public void partlyTickedSystemSendsItsTickedTopics() {
        SubscriptionActivity activity = openSystemsWithTopics();
        clickToolbarNext(activity);
        // Entry 0 of the criteria list is the partly ticked system; its ticked topic ids are
        // joined in list order, so 5 and 9 give "5,9" and the unticked 7 is left out.
        assertEquals("5,9", app().getCreateTestCriteria().getSystemIdsWithTopicIdsList().get(0).getTopicIds());
    }

    /** Systems bound anew with one more, expanded, system show that system expanded. */
    @Test
    public void moreSystemsBoundExpandTheAddedOne() {
        SubscriptionActivity activity = openSystemsWithTopics();
        SystemWithTopicViewmodelKotlin systems = ViewModelProviders.of(activity).get(SystemWithTopicViewmodelKotlin.class);
        SystemWithTopicsKotlin added = new SystemWithTopicsKotlin();
        added.setSystemId(12);
        added.setExpanded(true);
        added.setTopicSelectionCountList(List.of(new DivisionSelectionCount(13, "Topic 13", 1, 0, false)));
        // The copy keeps both existing groups (Select All and system 11), so the added system
        // becomes group 2.
        List<SystemWithTopicsKotlin> more = new ArrayList<>(systems.getSystemWithTopicsList());
        more.add(added);
        systems.setSystemWithTopicsList(more);
        ExpandableListView list = shown(activity).requireView().findViewById(R.id.expandableListView);
        // setData rebinds the list with the longer data; the check is that it expands the group
        // whose expanded flag is set.
        SystemWithTopicExpandableListAdapterKotlin.setData(list, more);
        assertTrue(list.isGroupExpanded(2));
    }

    // ---------------------------------------------------------------- debugging aid

    private static void dump(SubscriptionActivity activity) {
        // Prints both the fragment in container_body and the activity's own current fragment,
        // since a failing wait often means the two disagree.
        System.out.println("DUMP shown=" + shown(activity) + " current=" + activity.getCurrentFragment());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            System.out.println("DUMP fragment " + f.getClass().getName() + " tag=" + f.getTag());
        }
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog is printed even when it has been dismissed, along with whether it is
        // still showing.
        if (d != null) System.out.println("DUMP dialog showing=" + d.isShowing() + " " + shadowOf(d).getTitle() + " / " + shadowOf(d).getMessage());
        System.out.println("DUMP divisions=" + app().getDivisionsList() + " generatedTest=" + app().getGeneratedTest());
        dumpView(activity.getWindow().getDecorView(), "");
    }

    private static void dumpView(View v, String indent) {
        // Hidden subtrees are skipped, so only what the user could see is printed.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // getResourceEntryName throws for ids that are not in the resources; the exception is
            // ignored, and such a view is printed without a name.
            if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {
        }
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + text + (v.getTag() != null ? " tag=" + v.getTag() : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dumpView(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }
}
