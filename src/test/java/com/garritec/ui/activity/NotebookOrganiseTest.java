/*
 * Robolectric tests that drive the My Notebook screens of a course against the AppServer rule:
 * moving a note under another and undoing it, deleting a note and undoing it, linking another
 * course's notebook (including a save that fails and is retried), and adding content to a note
 * through the popup. Each test seeds notes over the API with addNote before opening the notebook
 * from the drawer, so the list loads them on first display. It then acts through adapter
 * callbacks, dialog buttons and view clicks. storedNote reads the saved tree back through
 * CourseNavigation.call and searches it, and AppServer.await polls until the expected state
 * appears.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.adapters.TreeViewAdapterKotlin;
import com.garritec.bean.Notebook;
import com.garritec.config.QbankApplication;
import com.garritec.retrofit.RetrofitService;
import com.garritec.viewmodel.LinkNotebookViewModelKotlin;
import com.garritec.viewmodel.MyNotebookListViewModelKotlin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.ResultKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * My Notebook: move a note into another and undo it, delete a note and undo it, link another course's notebook,
 * add content to a chosen note through the notebook popup.
 */
@RunWith(RobolectricTestRunner.class)
public class NotebookOrganiseTest {

    /**
     * JUnit runs this rule around every test method; the helpers below reach the server it
     * provides through CourseNavigation.call and poll with AppServer.await.
     */
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Reads the current course's subscription id from the application object; it goes into request
     * bodies and is the parentId a top-level note carries.
     */
    private static int subscriptionId(SubscriptionActivity a) {
        return ((QbankApplication) a.getApplication()).getSubscription().getSubscriptionId();
    }

    /**
     * The body is built by string concatenation, so the title must not contain a quote or
     * backslash; "Renal physiology" with order 1 gives {"Title":"Renal
     * physiology","NoteText":"<p>x</p>","SubscriptionId":<id>,"Order":1}.
     */
    private static void addNote(SubscriptionActivity a, int subscriptionId, String title, int order) {
        CourseNavigation.call(a, "POST", "api/notebook/add", "{\"Title\":\"" + title + "\",\"NoteText\":\"<p>x</p>\",\"SubscriptionId\":"
                + subscriptionId + ",\"Order\":" + order + "}");
    }

    /** The stored note with this title in the subscription's notebook tree, or null. */
    private static JsonObject storedNote(SubscriptionActivity a, String title) {
        // The request body is a one-element JSON array; the first entry of the reply's data array
        // is taken as the subscription's root node, whose notes array holds the tree.
        String s = CourseNavigation.call(a, "POST", "api/notebook/getNotes", "[{\"subscriptionId\":" + subscriptionId(a) + "}]");
        return find(JsonParser.parseString(s).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject(), title);
    }

    /**
     * Depth-first search that tests each child before descending into it, so the first match in
     * tree order wins; it returns null when no node in the subtree has the title.
     */
    private static JsonObject find(JsonObject node, String title) {
        for (JsonElement c : node.getAsJsonArray("notes")) {
            JsonObject n = c.getAsJsonObject();
            if (title.equals(n.get("title").getAsString())) return n;
            JsonObject below = find(n, title);
            if (below != null) return below;
        }
        return null;
    }

    /**
     * Linear scan of the view model's flat note list; on duplicate titles it returns the first
     * index, and it returns -1 when the title is absent.
     */
    private static int row(MyNotebookListViewModelKotlin vm, String title) {
        List<Notebook> rows = vm.getNotebookList();
        for (int i = 0; i < rows.size(); i++) if (title.equals(rows.get(i).getTitle())) return i;
        return -1;
    }

    /** Opens My Notebook and waits until the tree shows the note; returns the list's adapter. */
    private static TreeViewAdapterKotlin notebookShowing(SubscriptionActivity nb, MyNotebookListViewModelKotlin vm, String title) {
        // The lambda yields null until the list's adapter is the tree adapter and the note is in
        // the view model, so the returned adapter already holds the seeded note.
        Fragment list = CourseNavigation.screen(nb.getSupportFragmentManager(), "My Notebook");
        return AppServer.await(() -> {
            RecyclerView rows = list.requireView().findViewById(R.id.notesList);
            return rows.getAdapter() instanceof TreeViewAdapterKotlin && row(vm, title) >= 0 ? (TreeViewAdapterKotlin) rows.getAdapter() : null;
        });
    }

    /**
     * Only the most recent alert dialog is checked, and it must be showing with this exact title;
     * contentEquals is used because the shadow returns the title as a CharSequence.
     */
    private static AlertDialog dialogTitled(String title) {
        return AppServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && title.contentEquals(org.robolectric.Shadows.shadowOf(d).getTitle()) ? d : null;
        });
    }

    @Test
    public void dragNoteIntoAnotherMovesItOnServerAndUndoMovesItBack() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        addNote(a, subscriptionId(a), "Renal physiology", 1);
        addNote(a, subscriptionId(a), "Cardiac cycle", 2);
        SubscriptionActivity nb = CourseNavigation.drawer(a, "My Notebook");
        MyNotebookListViewModelKotlin vm = new ViewModelProvider(nb).get(MyNotebookListViewModelKotlin.class);
        TreeViewAdapterKotlin adapter = notebookShowing(nb, vm, "Cardiac cycle");

        // A long-press drag of "Cardiac cycle" onto the row above it, as the list's touch helper reports it.
        int from = row(vm, "Cardiac cycle");
        // Both positions are read before the move, because onItemMove can reorder the list and a
        // later row() call would then return the new index.
        int to = row(vm, "Renal physiology");
        // onItemMove followed by onItemMoved is the drag-then-drop pair the touch helper reports;
        // the drop is what raises the "Move Note" dialog.
        adapter.onItemMove(from, to);
        adapter.onItemMoved(from, to);
        dialogTitled("Move Note").getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Sub-level"

        // Polls the stored tree until the moved note's parentId equals the id of "Renal
        // physiology", which shows the move reached the server.
        AppServer.await(() -> {
            JsonObject moved = storedNote(nb, "Cardiac cycle");
            return moved != null && moved.get("parentId").getAsString().equals(storedNote(nb, "Renal physiology").get("id").getAsString());
        });
        AppServer.<View>await(() -> nb.findViewById(R.id.undo)).performClick();
        // After undo, the note's parentId is the subscription id again, which is how a top-level
        // note is stored.
        AppServer.await(() -> String.valueOf(subscriptionId(nb)).equals(storedNote(nb, "Cardiac cycle").get("parentId").getAsString()));
        // Per this assertion, a note restored to the top level is stored at level 2.
        assertEquals(2, storedNote(nb, "Cardiac cycle").get("level").getAsInt());
    }

    @Test
    public void swipedNoteIsDeletedOnServerAndUndoRestoresIt() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        addNote(a, subscriptionId(a), "Endocrine", 1);
        SubscriptionActivity nb = CourseNavigation.drawer(a, "My Notebook");
        MyNotebookListViewModelKotlin vm = new ViewModelProvider(nb).get(MyNotebookListViewModelKotlin.class);
        TreeViewAdapterKotlin adapter = notebookShowing(nb, vm, "Endocrine");

        // A left swipe of the row, as the list's touch helper reports it; the list's update throws nowhere.
        List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Rx errors that have no subscriber to receive them go to this handler rather than
        // crashing, so they are collected and checked at the end; the list is copy-on-write
        // because the handler can run on other threads while the test reads it.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(thrown::add);
        adapter.onItemDismiss(row(vm, "Endocrine"));
        dialogTitled("Delete Note").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The delete is soft: the note stays in the stored tree with isDeleted set to true.
        AppServer.await(() -> storedNote(nb, "Endocrine").get("isDeleted").getAsBoolean());
        AppServer.await(() -> row(vm, "Endocrine") < 0);
        AppServer.<View>await(() -> nb.findViewById(R.id.undo)).performClick();
        AppServer.await(() -> !storedNote(nb, "Endocrine").get("isDeleted").getAsBoolean());
        AppServer.await(() -> row(vm, "Endocrine") >= 0);
        // The global handler is reset before the assertion, so a failing assertion does not leave
        // it installed for later tests.
        io.reactivex.plugins.RxJavaPlugins.reset();
        assertTrue(thrown.toString(), thrown.isEmpty());
    }

    @Test
    public void linkingAnotherCourseShowsItsNotebookAndIsStored() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        // A second subscription, for course 102, is seeded, and the note below is added under it
        // rather than under the open course.
        int other = server.seedSubscription("alice", 102);
        addNote(a, other, "Ethics standards", 1);
        SubscriptionActivity nb = CourseNavigation.drawer(a, "My Notebook");
        MyNotebookListViewModelKotlin vm = new ViewModelProvider(nb).get(MyNotebookListViewModelKotlin.class);
        CourseNavigation.screen(nb.getSupportFragmentManager(), "My Notebook");
        // Waits until the open course's own notebook is loaded into the map, so the check on the
        // next line is not passing only because nothing has loaded yet.
        AppServer.await(() -> vm.getAllNotebookMap().containsKey(String.valueOf(subscriptionId(nb))));
        assertTrue(vm.getAllNotebookMap().values().stream().noneMatch(n -> "Ethics standards".equals(n.getTitle())));

        linkCourse(nb, other);

        AppServer.await(() -> vm.getAllNotebookMap().values().stream().anyMatch(n -> "Ethics standards".equals(n.getTitle())));
        // Reads the stored links of the open course; the test takes the first entry as the link it
        // just made.
        String links = CourseNavigation.call(nb, "GET", "api/subscription/GetSubscriptionLinks/" + subscriptionId(nb) + "/1", null);
        JsonObject link = JsonParser.parseString(links).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(other, link.get("linkedSubscriptionId").getAsInt());
        assertTrue(link.get("notebook").getAsBoolean());
    }

    /** A link save that fails leaves the course shown unlinked, so linking it again is sent and stored. */
    @Test
    public void linkSaveThatFailedIsSentAgain() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        int other = server.seedSubscription("alice", 102);
        SubscriptionActivity nb = CourseNavigation.drawer(a, "My Notebook");
        MyNotebookListViewModelKotlin vm = new ViewModelProvider(nb).get(MyNotebookListViewModelKotlin.class);
        LinkNotebookViewModelKotlin links = new ViewModelProvider(nb).get(LinkNotebookViewModelKotlin.class);
        CourseNavigation.screen(nb.getSupportFragmentManager(), "My Notebook");
        AppServer.await(() -> vm.getAllNotebookMap().containsKey(String.valueOf(subscriptionId(nb))));
        // The real service is kept so the proxy below can forward every call except the save to
        // it, and so it can be put back later.
        RetrofitService service = ((QbankApplication) nb.getApplication()).getRetrofitApiService();
        // The save request fails as it does when the connection drops; the other requests go through.
        links.initializeApiService((RetrofitService) Proxy.newProxyInstance(RetrofitService.class.getClassLoader(), new Class<?>[]{RetrofitService.class},
                (proxy, method, args) -> method.getName().startsWith("saveSubscriptionLinks")
                        ? ResultKt.createFailure(new IOException("Connection reset")) : method.invoke(service, args)));
        linkCourse(nb, other);
        // The view model publishes the failure through its exception LiveData; waiting for it
        // ensures the failed save has finished before the state is checked.
        AppServer.await(() -> links.getException().getValue() != null);
        // The course's entry stays unlinked after the failure, so the next click in linkCourse
        // switches it on again instead of off.
        assertFalse(links.getSubscriptionLinks().get(0).isNotebookLinked());

        // With the real service restored, the second linkCourse call is sent to the server, and
        // the poll below waits until the stored link has notebook set.
        links.initializeApiService(service);
        linkCourse(nb, other);
        AppServer.await(() -> {
            String stored = CourseNavigation.call(nb, "GET", "api/subscription/GetSubscriptionLinks/" + subscriptionId(nb) + "/1", null);
            return JsonParser.parseString(stored).getAsJsonArray().get(0).getAsJsonObject().get("notebook").getAsBoolean();
        });
    }

    /** Opens the link sheet from the toolbar, switches the course's link and saves. */
    private static void linkCourse(SubscriptionActivity nb, int subscriptionId) {
        // The toolbar's link button opens a dialog sheet; the await below takes the latest dialog
        // only once it is showing and contains the course list.
        nb.findViewById(R.id.linkButton).performClick();
        Dialog sheet = AppServer.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.linkFlashcardRecycler) != null ? d : null;
        });
        // Laying out the list creates its row views, so a row can be found by view id.
        RecyclerView courses = QbankFlow.laidOut((RecyclerView) sheet.findViewById(R.id.linkFlashcardRecycler));
        // The row for a course carries the subscription id as its view id; clicking it toggles
        // that course's link before Save is pressed.
        AppServer.<View>await(() -> courses.findViewById(subscriptionId)).performClick();
        sheet.findViewById(R.id.saveLinkFlashcard).performClick();
    }

    @Test
    public void contentToAddGoesIntoTheChosenNote() throws Exception {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        addNote(a, subscriptionId(a), "Renal physiology", 1);
        // The notebook popup as the article, lecture and e-book screens open it, with the selected text to add.
        Intent open = new Intent(a, MyNotebookPopUpActivityKotlin.class).putExtra("HTML_TO_ADD", "<p>Loop of Henle</p>");
        MyNotebookPopUpActivityKotlin popup = CourseNavigation.build(MyNotebookPopUpActivityKotlin.class, open);
        MyNotebookListViewModelKotlin vm = new ViewModelProvider(popup).get(MyNotebookListViewModelKotlin.class);
        // Waits until the list fragment is resumed, the view model holds the seeded note and the
        // RecyclerView has an adapter; before that, the row lookup below could not succeed.
        RecyclerView rows = AppServer.await(() -> {
            Fragment f = popup.getSupportFragmentManager().findFragmentById(R.id.container_body);
            if (!(f instanceof com.garritec.ui.fragment.MyNotebookListFragmentKotlin) || !f.isResumed() || row(vm, "Renal physiology") < 0) return null;
            RecyclerView r = f.requireView().findViewById(R.id.notesList);
            return r.getAdapter() != null ? r : null;
        });
        QbankFlow.laidOut(rows);
        View note = AppServer.await(() -> {
            // The view holder exists only after layout, so its lookup is polled; the title layout
            // inside the row is what takes the tap.
            RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(row(vm, "Renal physiology"));
            return h == null ? null : h.itemView.findViewById(R.id.notebookTitleTextViewLayout);
        });
        note.performClick();

        Fragment edit = CourseNavigation.screen(popup.getSupportFragmentManager(), "MyNotebookEdit");
        WebView editor = edit.requireView().findViewById(R.id.webview);
        // The edit screen loads its page with the content to add already included in the HTML.
        assertTrue(shadowOf(editor).getLastLoadDataWithBaseURL().data.contains("Loop of Henle"));
        // The editor page pastes the content in and tells the app so through its JavaScript interface.
        Object page = shadowOf(editor).getJavascriptInterface("editNotebookInterface");
        // The registered JavaScript interface object is called reflectively, standing in for the
        // page's report that the paste is finished.
        page.getClass().getMethod("finishPasteSelectedHtml").invoke(page);
        popup.findViewById(R.id.save_btn).performClick();
        // Idling the main looper runs the save click's pending work, so the page's
        // evaluateJavascript call and its callback are recorded before the next line reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // The editor page answers getNoteDataToSave(false) with the note's text, the added content pasted in.
        shadowOf(editor).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("{\"noteText\":\"<p>x</p><p>Loop of Henle</p>\",\"tagText\":\"\"}");
        // The note's id is read from the stored tree; the app saves the callback's text, and the
        // poll waits until the note fetched by that id contains the added content.
        String id = storedNote(a, "Renal physiology").get("id").getAsString();
        AppServer.await(() -> CourseNavigation.call(a, "GET", "api/notebook/" + id, null).contains("Loop of Henle"));
    }
}
