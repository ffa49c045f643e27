/*
 * Drives the app under Robolectric against the test server of the AppServer rule, checking lecture
 * downloads, the parcelling of lectures and the Lecture Notes screen. Each UI test signs in
 * through LoginActivity and opens the course's SubscriptionActivity with openCourse, then moves
 * between screens with clickDrawer, which hands back a rebuilt activity when the app restarts it.
 * Setup and final checks talk to the server directly over HTTP with serverPost and serverGet,
 * using the signed-in session's token and subscription key rather than the app. Asynchronous work
 * is waited on with AppServer.await over lambdas that yield null or false until the expected state
 * appears, and with settle, which advances the main looper in small steps.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.config.QbankApplication;
import com.garritec.dao.LectureDao;
import com.garritec.roomdb.UworldRoomDatabase;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.viewmodel.LectureViewModelKotlin;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

/** Lecture downloads and lecture notes of the CFA course (seed course 102), through SubscriptionActivity. */
@RunWith(RobolectricTestRunner.class)
public class LectureAndBookJobsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppServer.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** A downloaded lecture is listed under Downloads and "Remove Download" takes it off the device. */
    @Test
    public void removeDownloadedLecture() throws Exception {
        // Signs in and opens course 102; a is replaced whenever a drawer click restarts the
        // activity.
        SubscriptionActivity a = openCourse(102);
        // The row must carry the session's subscription id, because the final check asks for
        // downloaded lectures by that id.
        int subscriptionId = ((QbankApplication) a.getApplication()).getSubscription().getSubscriptionId();
        LectureDao dao = UworldRoomDatabase.getDatabase(a).lectureDao();
        // Written straight into Room, so the Downloads screen has a lecture to list without any
        // real download; the division and topic fields give the row its headings and title.
        Lecture downloaded = new Lecture();
        downloaded.setLectureId(2101);
        downloaded.setSubscriptionId(subscriptionId);
        downloaded.setSuperDivisionId(201);
        downloaded.setSuperDivisionName("Ethical and Professional Standards");
        downloaded.setSubDivisionId(2011);
        downloaded.setSubDivisionName("Code of Ethics");
        downloaded.setTopicName("Code of Ethics and Standards of Professional Conduct");
        downloaded.setDownLoaded(true);
        // Room rejects queries on the main thread unless the database allows them, so DAO calls go
        // to this single background thread; get() blocks until the insert is done, so the screen
        // opened next already sees the row.
        ExecutorService io = Executors.newSingleThreadExecutor();
        io.submit(() -> dao.insert(downloaded)).get();

        // clickDrawer may return a new activity, so the reference is reassigned.
        a = clickDrawer(a, "Downloads");
        // An effectively final copy for the lambdas below, since a was reassigned.
        SubscriptionActivity shown = a;
        // Yields null until the container holds DownloadLectureFragment, which keeps the wait
        // going.
        AppServer.await(() -> current(shown) instanceof DownloadLectureFragment ? current(shown) : null);
        View name = AppServer.await(() -> findText(current(shown).getView(), "Code of Ethics and Standards of Professional Conduct"));
        assertTrue(name.isShown());
        // findViewById returns the first matching view, which with a single downloaded lecture is
        // that lecture's control.
        current(shown).getView().findViewById(R.id.downloadTv).performClick();
        // The confirmation dialog is the most recent one shown.
        AlertDialog confirm = AppServer.await(ShadowAlertDialog::getLatestAlertDialog);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Repeats the query until no downloaded lectures remain for the subscription; a failing
        // query becomes an AssertionError so the test fails instead of waiting on.
        AppServer.await(() -> {
            try {
                return io.submit(() -> dao.getAllDownloadedLectures(subscriptionId).blockingGet().isEmpty()).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Stops the executor so its thread does not outlive the test.
        io.shutdown();
    }

    /** A lecture passed to another screen keeps its flashcards (with their media) and its annotations. */
    @Test
    public void parcelledLectureKeepsFlashcardsAndAnnotations() {
        // Gson ignores unknown keys, so these JSON names must match Lecture's Gson mapping; a
        // mismatched key leaves the field unset and the size checks below fail.
        Lecture lecture = parcelled(new Gson().fromJson("{\"lectureId\":2101,\"flashcardList\":"
                + "[{\"flashCardId\":31,\"frontText\":\"Duty to clients\",\"frontMedia\":{\"mediaId\":4}}],"
                + "\"annotations\":[{\"id\":5,\"text\":\"Loyalty\"}],\"isVideoAvailable\":true}", Lecture.class));
        // Each assertion checks one nested value that must survive writeToParcel and CREATOR: the
        // flashcard, its front media, the annotation and the video flag.
        assertEquals(1, lecture.getLectureFlashcardList().size());
        assertEquals("Duty to clients", lecture.getLectureFlashcardList().get(0).getFrontText());
        assertEquals(4, lecture.getLectureFlashcardList().get(0).getFrontFlashcardMedia().getMediaId());
        assertEquals(1, lecture.getAnnotations().size());
        assertEquals("Loyalty", lecture.getAnnotations().get(0).getText());
        assertTrue(lecture.isVideoAvailable());
    }

    /** The lecture written to a parcel and read back, as a screen it is passed to receives it. */
    private static Lecture parcelled(Lecture lecture) {
        // obtain() takes a parcel from the pool; recycle() below returns it once it has been read.
        Parcel p = Parcel.obtain();
        lecture.writeToParcel(p, 0);
        // Rewinds to the start; without it createFromParcel would begin reading after the written
        // data.
        p.setDataPosition(0);
        Lecture back = Lecture.CREATOR.createFromParcel(p);
        p.recycle();
        return back;
    }

    /** Lecture Notes lists the notes the user keeps on lectures, under their lecture. */
    @Test
    public void lectureNotesOverviewShowsSavedNote() throws Exception {
        // The note for lecture 2102 is saved before the screen opens, so the fragment's first load
        // already includes it.
        SubscriptionActivity a = openCourse(102);
        serverPost(a, "api/Qbank/saveLectureNotes", "{\"lectureId\":2102,\"notes\":\"Market integrity matters\"}");
        a = clickDrawer(a, "Lecture Notes");
        SubscriptionActivity shown = a;
        AppServer.await(() -> current(shown) instanceof GenerateNotesForLecturesFragmentKotlin ? current(shown) : null);
        // Matches by substring, not whole text, so the row is found even if its text holds more
        // than the note.
        View note = AppServer.await(() -> findTextContaining(current(shown).getView(), "Market integrity matters"));
        assertTrue(note.isShown());
        // The details icon is looked up in the note's parent, i.e. in the row that holds this
        // note.
        View detail = ((View) note.getParent()).findViewById(R.id.notesDetailImg);
        detail.performClick(); // folds the note's full text, a second tap opens it again
        assertFalse(note.isShown());
        detail.performClick();
        assertTrue(note.isShown());
    }

    /**
     * A selected note is deleted from the toolbar after confirming; it is gone from the screen and the server.
     * Frames pause for the delete: the view model changes the adapter's lists and only then posts deleteCompleted,
     * whose observer tells the adapter. The in-process stand-in answers before the loading frame has run, so that
     * frame would lay the list out from the changed lists with the old counts; on a device the request outlasts it.
     */
    @Test
    public void lectureNotesDeleteSelectedNote() {
        SubscriptionActivity a = lectureNotes();
        // The notes are listed in this ExpandableListView.
        ExpandableListView list = current(a).getView().findViewById(R.id.generateNotesList);
        View note = findTextContaining(list, "Market integrity matters");
        // Clicking the note's row at its own position selects that note as the target of the
        // toolbar actions used next.
        list.performItemClick(note, list.getPositionForView(note), 0);
        a.findViewById(R.id.deleteNotes).performClick();
        AlertDialog confirm = AppServer.await(ShadowAlertDialog::getLatestAlertDialog);
        ShadowChoreographer.setPaused(true);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete action is hidden once the delete has gone through; this is the signal that
        // the request has finished.
        AppServer.await(() -> !a.findViewById(R.id.deleteNotes).isShown());
        // Runs the pending main-looper work so the list shows the deletion.
        settle();
        // The deleted note is in no row, the other note is still shown, and the server holds only
        // the remaining note.
        assertNull(findTextContaining(list, "Market integrity matters"));
        assertTrue(findTextContaining(list, "Keep this note").isShown());
        assertEquals(List.of("Keep this note"), notesStored(a));
    }

    /** The notes editor's result for a selected note replaces its text on the screen and the server. */
    @Test
    public void lectureNotesEditSelectedNote() {
        SubscriptionActivity a = lectureNotes();
        ExpandableListView list = current(a).getView().findViewById(R.id.generateNotesList);
        View note = findTextContaining(list, "Market integrity matters");
        list.performItemClick(note, list.getPositionForView(note), 0);
        a.findViewById(R.id.editNotes).performClick();
        // peekNextStartedActivity leaves the intent in place, so the same intent can be handed
        // back to receiveResult.
        Intent open = AppServer.await(() -> shadowOf(a).peekNextStartedActivity());
        // The editor is given the selected note's current text under "existingValue".
        assertEquals("Market integrity matters", open.getStringExtra("existingValue"));
        // Delivers the editor's reply as if it had finished with RESULT_OK: "result" holds the new
        // text and "updateToQuestion" is true.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("result", "Integrity first").putExtra("updateToQuestion", true));
        // Waits until the edited text appears in the list.
        AppServer.await(() -> findTextContaining(list, "Integrity first"));
        // The stored list must read exactly this, in lecture order: lecture 2101's note first,
        // then the edited note of lecture 2102 in place of its old text.
        AppServer.await(() -> List.of("Keep this note", "Integrity first").equals(notesStored(a)));
    }

    /** Course 102 with notes on two lectures of one division, on the Lecture Notes screen. */
    private SubscriptionActivity lectureNotes() {
        // Both notes are saved on lectures 2101 and 2102 before the screen opens, so it lists two
        // notes.
        SubscriptionActivity a = openCourse(102);
        serverPost(a, "api/Qbank/saveLectureNotes", "{\"lectureId\":2101,\"notes\":\"Keep this note\"}");
        serverPost(a, "api/Qbank/saveLectureNotes", "{\"lectureId\":2102,\"notes\":\"Market integrity matters\"}");
        SubscriptionActivity shown = clickDrawer(a, "Lecture Notes");
        // Waits for both the right fragment and its loaded content, so callers can look up rows at
        // once.
        AppServer.await(() -> current(shown) instanceof GenerateNotesForLecturesFragmentKotlin
                ? findTextContaining(current(shown).getView(), "Market integrity matters") : null);
        return shown;
    }

    /** The note texts the stand-in holds for the user, in lecture order. */
    private static List<String> notesStored(Activity a) {
        // Reads the server's notes for the session; the path segments are passed as they stand.
        List<String> notes = new ArrayList<>();
        // The response must be a JSON array; getAsJsonArray throws otherwise and the test fails.
        for (JsonElement n : serverGet(a, "api/Qbank/getLectureNotes/0/false").getAsJsonArray()) {
            // Each entry's "userNotes" field is taken, so the list keeps the server's order.
            notes.add(n.getAsJsonObject().get("userNotes").getAsString());
        }
        return notes;
    }

    // ---------------------------------------------------------------- helpers

    private SubscriptionActivity openCourse(int courseId) {
        // Gives the user a subscription to the course on the server before signing in.
        server.seedSubscription("alice", courseId);
        // setup() runs the activity through create, start and resume, so its views exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText("alice");
        ((EditText) login.findViewById(R.id.passwordET)).setText("alice-pass1");
        login.findViewById(R.id.loginBtn).performClick();
        // Yields null until the login has started its next activity, whose intent is then used to
        // build SubscriptionActivity.
        Intent next = AppServer.await(() -> shadowOf(login).peekNextStartedActivity());
        // Built from the login's intent, so it starts with whatever the login put on it.
        SubscriptionActivity a = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        a.launchSubscription(0);
        // Waits until a fragment is in container_body.
        AppServer.await(() -> current(a));
        settle();
        return a;
    }

    /**
     * The fragment now in container_body, or null when there is none.
     */
    static Fragment current(SubscriptionActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Twenty rounds, each running main-looper work due within the next 50 ms and then sleeping 25
     * ms so background threads can post their results: about 1 s of looper time and 0.5 s of real
     * time in all.
     */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The navigation drawer fragment's view; a NullPointerException follows if that fragment is
     * not present.
     */
    static View drawerView(SubscriptionActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer).getView();
    }

    /** Clicks the drawer row with this tag; follows the activity's restart when it makes one. */
    static SubscriptionActivity clickDrawer(SubscriptionActivity a, String tag) {
        List<String> tags = new ArrayList<>();
        View row = findTag(drawerView(a), tag, tags);
        // A row is present in the drawer's view tree, so it is clicked directly.
        if (row != null) return clickDrawerRow(a, row);
        // A child row of a collapsed drawer group: the drawer's selection callback with a row of that tag.
        View child = new View(a);
        child.setTag(tag);
        // Position -1 goes with the made-up row, as it is not taken from the drawer's list.
        a.onDrawerItemSelected(child, -1);
        return follow(a);
    }

    /**
     * Climbs from the tagged view to the nearest ancestor with a click listener, since the tag may
     * sit on an inner view; it stops at the top of the tree.
     */
    static SubscriptionActivity clickDrawerRow(SubscriptionActivity a, View row) {
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        return follow(a);
    }

    /**
     * Settles first so the click's work, including any activity start, has run before the started
     * intent is read.
     */
    static SubscriptionActivity follow(SubscriptionActivity a) {
        settle();
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // followed at most once.
        Intent next = shadowOf(a).getNextStartedActivity();
        // Only a restart of SubscriptionActivity is followed; any other started activity leaves a
        // unchanged.
        if (next != null && SubscriptionActivity.class.getName().equals(next.getComponent().getClassName())) {
            a = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
            settle();
        }
        return a;
    }

    /**
     * Depth-first, parent before children; each String tag visited is added to seen until a match,
     * and the first match is returned, or null.
     */
    static View findTag(View v, String tag, List<String> seen) {
        if (v == null) return null;
        if (v.getTag() instanceof String) {
            seen.add((String) v.getTag());
            if (tag.equals(v.getTag())) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findTag(((ViewGroup) v).getChildAt(i), tag, seen);
                if (f != null) return f;
            }
        }
        return null;
    }

    static View findText(View v, String text) {
        // Whole-text match through contentEquals; findTextContaining below matches a substring
        // instead. Both return the first hit in depth-first order, or null, which await takes as
        // not yet.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static WebView findWebView(View v) {
        // Returns the first WebView in depth-first order, or null.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView f = findWebView(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    static void clickText(View root, String text) {
        // Waits for the text, then climbs to the nearest ancestor that has a click listener and
        // clicks it.
        View v = AppServer.await(() -> findText(root, text));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View findTextContaining(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findTextContaining(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Saves state on the server stand-in as the signed-in user (test setup, not through the app). */
    static void serverPost(Activity a, String path, String json) {
        QbankApplication app = (QbankApplication) a.getApplication();
        try {
            // The paths here have no leading slash, so the qbank.server.url property has to end
            // with one.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qbank.server.url") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // The session's access token and the subscription's auth key make the request as the
            // signed-in user.
            c.setRequestProperty("Authorization", "Bearer " + app.getUserInfo().getAccessToken());
            c.setRequestProperty("api-uwsub-key", app.getSubscription().getAuthKey());
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // getResponseCode sends the request; any status other than 200 fails the test.
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What the server stand-in holds, read with the signed-in user's session (not through the app). */
    static JsonElement serverGet(Activity a, String path) {
        QbankApplication app = (QbankApplication) a.getApplication();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qbank.server.url") + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + app.getUserInfo().getAccessToken());
            c.setRequestProperty("api-uwsub-key", app.getSubscription().getAuthKey());
            // getInputStream throws on an error status; that IOException becomes an AssertionError
            // below.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
