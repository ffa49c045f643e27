/*
 * Robolectric tests that drive the question-bank Create Test flow through the app's real
 * activities and fragments, against the server that the AppServer rule provides, then check both
 * the screens and what the server stored. openQbank is the shared entry point: it signs in, opens
 * the subscription, taps the side-menu row and builds the restarted SubscriptionActivity that
 * hosts CreateTestFragment. Each step waits by polling with AppServer.await while the main looper
 * is idled. When a wait fails, dump prints the fragment stack, the latest dialog and the view tree
 * before the failure is rethrown. callServer reads server state back with the signed-in user's
 * bearer token, so a test can compare it with what the screens showed.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.CreateTestFragment;
import com.garritec.ui.fragment.GenerateTestFragment;
import com.garritec.ui.fragment.PreviousTestFragmentKotlin;
import com.garritec.util.QbankEnums;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A question-bank job through the app's own screens against the server stand-in: create a custom test
 * and open it in the test player. (Quick test, taking/suspending a test and previous tests: see
 * QbankTakeTestJobTest and QbankPreviousTestsJobTest; their helpers stay here for them.)
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTestJobTest {

    /**
     * JUnit builds a new test-class instance for every test method, so each test gets its own
     * AppServer and sees none of the subscriptions or test records seeded by another test.
     */
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Robolectric's single application object. The screens store the subscription, divisions list,
     * generated test and user token on it, so tests read the app's state through this helper.
     */
    private static QbankApplication app() {
        return (QbankApplication) RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- plumbing

    /** Signs alice in, opens her Step 1 qbank and waits for Create Test. */
    private SubscriptionActivity openQbank() {
        // Seeds the course before the login screen is built, so the sign-in below finds a
        // subscription at position 0 for launchSubscription(0).
        server.seedSubscription("alice", 101);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText("alice");
        ((EditText) login.findViewById(R.id.passwordET)).setText("alice-pass1");
        // Sign-in finishes asynchronously, so getNextStartedActivity stays null until the login
        // result starts the next screen. That is why it is polled instead of read once.
        login.findViewById(R.id.loginBtn).performClick();
        Intent next = AppServer.await(() -> shadowOf(login).getNextStartedActivity());
        // Robolectric does not start activities by itself. Each hop in the flow is built here from
        // the intent that the previous screen recorded.
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        // The first fragment in container_body is kept so the later wait can tell when
        // launchSubscription has replaced it.
        Fragment news = AppServer.await(() -> shown(activity));
        activity.launchSubscription(0);
        // Passes once the app holds a non-null subscription, which means the subscription call has
        // returned.
        AppServer.await(() -> app().getSubscription());
        // The comparison is by identity. It passes as soon as container_body holds any other
        // fragment instance, or holds none.
        AppServer.await(() -> shown(activity) != news);
        tapMenu(activity, "Create Test");
        // A later drawer choice restarts SubscriptionActivity with the choice in its extras.
        Intent restart = AppServer.await(() -> nextStarted(activity, SubscriptionActivity.class));
        // Built from the restart intent so its extras carry the drawer choice. The old activity is
        // not reused after this.
        SubscriptionActivity createTestHost = Robolectric.buildActivity(SubscriptionActivity.class, restart).setup().get();
        // On a timeout the host's state is printed first, and the same AssertionError is then
        // rethrown so the test still fails with await's message.
        try {
            // Both conditions are needed: the fragment can be attached before its view exists, and
            // the later helpers search that view for tags.
            AppServer.await(() -> shown(createTestHost) instanceof CreateTestFragment && shown(createTestHost).getView() != null);
        } catch (AssertionError e) {
            dump(createTestHost);
            throw e;
        }
        // The division list reaches the app separately from the screen. Waiting for it keeps
        // tickFirstDivision from searching for rows before they exist.
        AppServer.await(() -> app().getDivisionsList());
        // Extra looper passes let the callbacks posted by that load update the views before the
        // test touches them.
        idle();
        return createTestHost;
    }

    /** The next activity of this class that the activity started (others it started are skipped). */
    private static Intent nextStarted(Activity activity, Class<?> type) {
        // Each getNextStartedActivity call removes one intent from the recorded queue. Intents for
        // other activities that are skipped here are therefore gone for later callers too. When
        // the queue empties without a match the result is null, which lets the method be polled
        // inside await.
        Intent i = shadowOf(activity).getNextStartedActivity();
        while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
            i = shadowOf(activity).getNextStartedActivity();
        }
        return i;
    }

    /** AppServer.await, printing what the activity shows when it times out. */
    private static <T> T awaitOn(SubscriptionActivity activity, java.util.function.Supplier<T> value) {
        // The dump goes to standard output before the original AssertionError is rethrown
        // unchanged.
        try {
            return AppServer.await(value);
        } catch (AssertionError e) {
            dump(activity);
            throw e;
        }
    }

    /**
     * The fragment currently hosted in container_body. It is null before the first transaction
     * commits.
     */
    private static Fragment shown(SubscriptionActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Runs five rounds of idling the main looper with 20 ms pauses, about 100 ms in all. The
     * pauses give background work time to post its results, and each idle then runs what was
     * posted. A single idle would miss results that arrive after it.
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
     * Depth-first search, root included, for the first view whose tag equals the one given. equals
     * is called on the argument, so the tag passed in must not be null, while views with null tags
     * are simply passed over. Returns null when root is null or nothing matches.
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

    /**
     * Only a dialog that is still showing counts. A dismissed earlier dialog gives null, so waits
     * built on this helper keep polling until a new dialog is shown.
     */
    private static AlertDialog latestDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static void clickToolbarNext(SubscriptionActivity activity) {
        // The Next pill sits in the activity's toolbar, not in the fragment's view, so it is
        // looked up from the activity.
        activity.findViewById(R.id.toolbar).findViewById(R.id.nextButton).performClick();
        idle();
    }

    /** Ticks the first division row of the current create-test screen (its "all" row). */
    private static void tickFirstDivision(Fragment screen) {
        // Division rows are tagged "division". The first one in depth-first order is clicked.
        View row = byTag(screen.getView(), "division");
        // A missing row prints the screen's view tree first, and the failure message names the
        // fragment class.
        if (row == null) {
            dumpView(screen.getView(), "");
            throw new AssertionError("no division row on " + screen.getClass().getSimpleName());
        }
        row.performClick();
        idle();
    }

    /** Calls the stand-in as the signed-in app does (bearer token), for checking what it stored. */
    private static JsonObject callServer(String method, String path, String body) throws Exception {
        // The base URL comes from the qbank.server.url system property, and paths such as
        // "api/Qbank/GetTestRecords/1/0" are appended with no separator, so the property must end
        // with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qbank.server.url") + path).openConnection();
        c.setRequestMethod(method);
        // The token is read from the app at call time, so this helper works only after sign-in has
        // stored the user info.
        c.setRequestProperty("Authorization", "Bearer " + app().getUserInfo().getAccessToken());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test here, before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject wrapped = new JsonObject();
            // The body is wrapped under the key "v" so arrays, objects and empty replies all come
            // back as one JsonObject. For example, a 200 with an empty body becomes {"v":null}.
            wrapped.add("v", JsonParser.parseString(text.isEmpty() ? "null" : text));
            return wrapped;
        }
    }

    private static JsonArray testRecords() throws Exception {
        // Unwraps "v" as an array. getAsJsonArray throws if the reply held anything other than a
        // JSON array.
        return callServer("GET", "api/Qbank/GetTestRecords/1/0", null).getAsJsonArray("v");
    }

    /** Creates a quick test (tutor, unused questions) from Create Test and returns the player's intent. */
    private static Intent createQuickTest(SubscriptionActivity activity, int count) {
        CreateTestFragment createTest = (CreateTestFragment) shown(activity);
        EditText quickCount = createTest.getView().findViewById(R.id.noOfQuickQuestions);
        quickCount.setText(String.valueOf(count));
        View quickButton = byTag(createTest.getView(), "QUICK TEST");
        assertNotNull("quick test button", quickButton);
        quickButton.performClick();
        return awaitOn(activity, () -> {
            AlertDialog d = latestDialog();
            if (d != null && d.getButton(DialogInterface.BUTTON_POSITIVE) != null
                    && d.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE) {
                d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            Intent started = shadowOf(activity).getNextStartedActivity();
            while (started != null && !LaunchTestActivity.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(activity).getNextStartedActivity();
            }
            return started;
        });
    }

    private static String correctAnswerOf(Question q) {
        return q.getCorrectAnswer().split(",")[0].trim();
    }

    // ---------------------------------------------------------------- create test

    /**
     * The test-mode info opens and closes; subjects, systems, count, Generate: the server creates the test and
     * the player shows its first item.
     */
    @Test
    public void customTestIsCreatedAndOpensInThePlayer() throws Exception {
        // Every check from here to the end runs against the host that openQbank built for Create
        // Test.
        SubscriptionActivity activity = openQbank();
        assertFalse(byTag(shown(activity).getView(), "QUICK TEST").isShown()); // wired for SAT, ACT and DSAT only
        // The info popup is found through the application shadow's latest popup window, then
        // closed with its own close button.
        shown(activity).getView().findViewById(R.id.infoImg).performClick();
        idle();
        android.widget.PopupWindow info = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(info.isShowing());
        info.getContentView().findViewById(R.id.close_info).performClick();
        assertFalse(info.isShowing());
        ViewGroup modes = shown(activity).getView().findViewById(R.id.questionModeLayout);
        // The Incorrect row's id comes from the QuestionMode enum, not from R.id. The wait lasts
        // until the laid-out mode layout contains that row.
        View incorrect = AppServer.await(() -> QbankFlow.laidOut(modes).findViewById(QbankEnums.QuestionMode.INCORRECT.getQuestionModeId()));
        assertTrue(incorrect.isShown() && incorrect.getWidth() > 0); // the Incorrect mode row stands under Unused, not 0 px beside it
        TextView toolbarNext = activity.findViewById(R.id.toolbar).findViewById(R.id.nextButton);
        assertTrue(toolbarNext.isShown() && activity.getString(R.string.nextText).equals(toolbarNext.getText().toString())); // the pill reads Next
        TextView tutorSwitch = shown(activity).getView().findViewById(R.id.tutorSwitchButton);
        TextView timedSwitch = shown(activity).getView().findViewById(R.id.timedSwitchButton);
        assertTrue(tutorSwitch.isShown() && "Tutor".equals(tutorSwitch.getText().toString())); // the mode switches say which is which
        assertTrue(timedSwitch.isShown() && "Timed".equals(timedSwitch.getText().toString()));

        // Next moves from the mode screen to the subjects screen, which is matched by its simple
        // class name because its class is not imported here.
        clickToolbarNext(activity);
        Fragment subjects = awaitOn(activity, () -> shown(activity).getClass().getSimpleName().equals("CreateTestSubjectsFragmentKotlin") ? shown(activity) : null);
        tickFirstDivision(subjects);
        clickToolbarNext(activity);
        // The screen after subjects is taken as it comes. If it is not GenerateTestFragment, it is
        // handled as one more division screen: the first row is ticked and Next is pressed.
        Fragment next = awaitOn(activity, () -> shown(activity) != subjects ? shown(activity) : null);
        if (!(next instanceof GenerateTestFragment)) {
            tickFirstDivision(next);
            clickToolbarNext(activity);
        }
        Fragment generate = awaitOn(activity, () -> shown(activity) instanceof GenerateTestFragment ? shown(activity) : null);
        ((EditText) generate.getView().findViewById(R.id.noOfQuestions)).setText("3");
        byTag(generate.getView(), "GENERATE_TEST").performClick();
        // Generate asks for confirmation, and the positive button accepts it.
        AlertDialog confirm = awaitOn(activity, CreateTestJobTest::latestDialog);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The extra's default here is true, so the check fails both when the player is in review
        // mode and when the extra is missing.
        Intent player = awaitOn(activity, () -> nextStarted(activity, LaunchTestActivity.class));
        assertFalse(player.getBooleanExtra("IS_REVIEW_MODE", true));
        // The app-side test is compared below with the server's only record, by id and by the
        // question count of 3.
        GeneratedTest test = app().getGeneratedTest();
        assertNull(app().getGenerateExam());
        assertEquals(3, test.getQuestionList().size());
        JsonArray records = testRecords();
        assertEquals(1, records.size());
        assertEquals(test.getTestId(), records.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(3, records.get(0).getAsJsonObject().get("totalQuestions").getAsInt());

        // The player is built from the recorded intent, and its counter must show the first of the
        // three items.
        LaunchTestActivity launched = Robolectric.buildActivity(LaunchTestActivity.class, player).setup().get();
        assertEquals("Item 1 of 3", ((TextView) launched.findViewById(R.id.questionNumberTxt)).getText().toString());
    }

    /** On an SAT course: Create Test's QUICK TEST makes a test of unused questions and opens it in the player. */
    @Test
    public void satQuickTestOpensInThePlayer() {
        // Course 137 is opened through CourseNavigation, which follows the course screen's
        // restarts. The drawer choice then restarts it once more onto Create Test.
        SubscriptionActivity activity = CourseNavigation.drawer(CourseNavigation.openCourse(server, 137), "Create Test");
        View view = QbankFlow.screen(activity, CreateTestFragment.class).requireView();
        // The wait lasts until QUICK TEST is shown. On course 101 the first test asserts that it
        // is hidden.
        View quick = AppServer.await(() -> byTag(view, "QUICK TEST").isShown() ? byTag(view, "QUICK TEST") : null);
        ((EditText) view.findViewById(R.id.noOfQuickQuestions)).setText("2");
        quick.performClick();
        // Each poll confirms a showing dialog if there is one, then looks for the player's start.
        // The intent itself is not kept, because only the fact that the player started matters
        // here.
        awaitOn(activity, () -> {
            AlertDialog d = latestDialog();
            if (d != null && d.isShowing() && d.getButton(DialogInterface.BUTTON_POSITIVE) != null) d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            return nextStarted(activity, LaunchTestActivity.class);
        });
        assertEquals(2, app().getGeneratedTest().getQuestionList().size());
    }

    /** The subjects and systems Create Test loaded, with their counts by difficulty, go into a bundle as a serializable. */
    @Test
    public void loadedDivisionsSerialize() throws Exception {
        // Run for its side effect: openQbank returns only after the app holds a non-null divisions
        // list.
        openQbank();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A Java serialization round trip, the same path a Serializable extra in a Bundle takes.
        // The first subject's easy-difficulty counts must come back equal.
        new ObjectOutputStream(bytes).writeObject(app().getDivisionsList());
        DivisionsList back = (DivisionsList) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(app().getDivisionsList().getSubjectsList().get(0).getQuestionCountDetails().getEasyDifficultyQuestionModeCounts(),
                back.getSubjectsList().get(0).getQuestionCountDetails().getEasyDifficultyQuestionModeCounts());
    }

    // ---------------------------------------------------------------- side menu and previous tests

    /** Taps the side-menu row of this name, opening the sections above it (as StartNavigationTest does). */
    private static void tapMenu(SubscriptionActivity activity, String name) {
        // The side-menu RecyclerView of the course screen.
        RecyclerView list = activity.findViewById(R.id.subscriptionList);
        // Tags of the sections already expanded, so no section is clicked twice.
        Set<Object> opened = new HashSet<>();
        // At most ten rounds. Each round either clicks the wanted row and returns, or expands one
        // more collapsed section. When no unopened section with a visible arrow remains, the loop
        // stops and the method fails.
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The list is measured and laid out by hand at 800 by 20000 px. The RecyclerView then
            // binds rows for the whole menu, because without a layout pass it has no children to
            // search.
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 20000);
            View section = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Rows are matched by their tag, which holds the menu name.
                if (name.equals(row.getTag())) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
                View arrow = row.findViewById(R.id.mainTopicArrow);
                // Takes the first row that shows its section arrow and has not been opened yet.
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

    /**
     * Creates a quick test of two items, moves to the second one and suspends it in the player; checks
     * that the server keeps it open; returns the SubscriptionActivity that the player opens on leaving.
     */
    private SubscriptionActivity suspendQuickTest() throws Exception {
        SubscriptionActivity activity = openQbank();
        Intent player = createQuickTest(activity, 2);
        LaunchTestActivity launched = Robolectric.buildActivity(LaunchTestActivity.class, player).setup().get();
        launched.findViewById(R.id.nextQuestionImg).performClick();
        idle();
        assertEquals("Item 2 of 2", ((TextView) launched.findViewById(R.id.questionNumberTxt)).getText().toString());

        launched.onBackPressed();
        AlertDialog suspend = AppServer.await(CreateTestJobTest::latestDialog);
        suspend.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent back = AppServer.await(() -> shadowOf(launched).getNextStartedActivity());
        assertTrue(back.getBooleanExtra("LOAD_PREVIOUS_TEST_FRAGMENT", false));
        assertFalse(back.getBooleanExtra("isEnded", true));
        JsonObject record = testRecords().get(0).getAsJsonObject();
        assertFalse(record.get("isEnded").getAsBoolean());
        assertTrue(record.get("canResume").getAsBoolean());
        return Robolectric.buildActivity(SubscriptionActivity.class, back).setup().get();
    }

    /** Waits for Previous Tests and taps the first test row; returns the options popup's view. */
    private static View openFirstTestOptions(SubscriptionActivity activity) {
        PreviousTestFragmentKotlin previous;
        try {
            previous = AppServer.await(() -> shown(activity) instanceof PreviousTestFragmentKotlin
                    && shown(activity).getView() != null ? (PreviousTestFragmentKotlin) shown(activity) : null);
        } catch (AssertionError e) {
            dump(activity);
            throw e;
        }
        RecyclerView list = AppServer.await(() -> {
            RecyclerView r = findRecycler(previous.getView());
            if (r == null || r.getAdapter() == null || r.getAdapter().getItemCount() == 0) return null;
            r.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            r.layout(0, 0, 800, 4000);
            return r.getChildCount() > 0 ? r : null;
        });
        list.getChildAt(0).performClick();
        Fragment popup;
        try {
            popup = AppServer.await(() -> {
                Fragment p = activity.getSupportFragmentManager().findFragmentByTag("CUSTOM_POPUP_TAG");
                return p != null && p.getView() != null ? p : null;
            });
        } catch (AssertionError e) {
            dump(activity);
            throw e;
        }
        return popup.getView();
    }

    private static RecyclerView findRecycler(View root) {
        if (root instanceof RecyclerView && root.getVisibility() == View.VISIBLE) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- debugging aid

    private static void dump(SubscriptionActivity activity) {
        // Prints, each line prefixed with DUMP: the container fragment, the activity's current
        // fragment, every fragment with its tag, the latest dialog, the app's divisions list and
        // generated test, and the whole view tree.
        System.out.println("DUMP shown=" + shown(activity) + " current=" + activity.getCurrentFragment());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            System.out.println("DUMP fragment " + f.getClass().getName() + " tag=" + f.getTag());
        }
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog is printed even when it is dismissed, together with its showing flag,
        // title and message.
        if (d != null) System.out.println("DUMP dialog showing=" + d.isShowing() + " " + shadowOf(d).getTitle() + " / " + shadowOf(d).getMessage());
        System.out.println("DUMP divisions=" + app().getDivisionsList() + " generatedTest=" + app().getGeneratedTest());
        dumpView(activity.getWindow().getDecorView(), "");
    }

    private static void dumpView(View v, String indent) {
        // Prints visible views only, so a hidden parent hides its whole subtree from the dump.
        // Each level adds one space of indent.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // getResourceEntryName throws for an id with no resource entry. That view is then
            // printed without an id.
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
