/*
 * Exercises the Reset and Notes screens on course 101 after one finished test, and checks each
 * effect by calling the server through QbankFlow.call rather than reading the screen.
 * resetTestDataAndUndo confirms the reset dialog and expects no records on the server. It then
 * taps Undo in the snackbar and waits for the one record to return. notesListedAndDeleted saves a
 * note through the server and waits for it in the Notes list. It then picks subject sorting in the
 * sort dialog and deletes the note from the card menu.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.NotesOverviewFragmentKotlin;
import com.garritec.ui.fragment.ResetFragmentKotlin;
import com.garritec.ui.fragment.SearchFragmentKotlin;
import com.garritec.viewmodel.NotesViewModelKotlin;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Question-bank tools on a course with one finished test: reset with undo, question notes. */
@RunWith(RobolectricTestRunner.class)
public class QbankStudyToolsTest {

    @Rule
    public final AppServer server = new AppServer();

    /**
     * Counts the records the server returns from GetTestRecords/0/0: 1 after finishedTest, 0 after
     * a reset.
     */
    private static int recordCount(QbankApplication app) {
        return QbankFlow.call(app, "GET", "api/Qbank/GetTestRecords/0/0", null).getAsJsonArray().size();
    }

    /** Reset → Test Data → confirm clears the tests on the server; Undo on the snackbar brings them back. */
    @Test
    public void resetTestDataAndUndo() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        QbankFlow.finishedTest(app);
        activity = QbankFlow.drawer(activity, "Reset");
        ResetFragmentKotlin reset = QbankFlow.screen(activity, ResetFragmentKotlin.class);
        View button = reset.requireView().findViewById(R.id.resetBtn);
        // Waits until the reset button is enabled before clicking it.
        AppServer.await(button::isEnabled);

        button.performClick();
        AlertDialog confirm = AppServer.await(ShadowAlertDialog::getLatestAlertDialog);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The lambda below needs an effectively final variable, and activity was reassigned above.
        SubscriptionActivity shown = activity;
        // The snackbar is not inside the fragment's view, so Undo is searched for in the whole
        // window.
        View undo = AppServer.await(() -> shown.getWindow().getDecorView().findViewById(R.id.undo));
        // The server is asked for the count only once the Undo action is showing.
        assertEquals(0, recordCount(app));

        undo.performClick();
        // The restore is polled on the server until the single record is back.
        AppServer.await(() -> recordCount(app) == 1);
    }

    /** Notes lists the note saved on a question and sorts by subject; deleting it from the card menu removes it on the server. */
    @Test
    public void notesListedAndDeleted() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        JsonObject test = QbankFlow.finishedTest(app);
        // The note is tied to the first question of the finished test and to that test's id.
        int question = test.getAsJsonArray("questionList").get(0).getAsJsonObject().get("questionId").getAsInt();
        JsonObject note = new JsonObject();
        note.addProperty("questionId", question);
        note.addProperty("userNotes", "Remember preload");
        note.addProperty("testRecordId", test.get("testId").getAsInt());
        QbankFlow.call(app, "POST", "api/Qbank/UpdateNotes", note);

        activity = QbankFlow.drawer(activity, "Notes");
        NotesOverviewFragmentKotlin notes = QbankFlow.screen(activity, NotesOverviewFragmentKotlin.class);
        View list = notes.requireView().findViewById(R.id.listView);
        // Polls by laying the list out and looking for a view that shows the note text.
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "Remember preload") != null);

        notes.requireView().findViewById(R.id.sortingBtn).performClick();
        Dialog sort = AppServer.await(ShadowDialog::getLatestDialog);
        sort.findViewById(R.id.radio_subject).performClick();
        // The notes ViewModel is scoped to the activity, so the sort choice can be read before
        // Done is tapped.
        assertEquals(R.id.radio_subject, new ViewModelProvider(activity).get(NotesViewModelKotlin.class).getSelectedFilterOptionId());
        sort.findViewById(R.id.done_btn).performClick();
        notes.requireView().findViewById(R.id.ellipsize_btn).performClick();
        Dialog menu = AppServer.await(ShadowDialog::getLatestDialog);
        menu.findViewById(R.id.delete_note).performClick();
        // Deletion counts as done only when the server's getNotes list is empty.
        AppServer.await(() -> QbankFlow.call(app, "GET", "api/Qbank/getNotes", null).getAsJsonArray().size() == 0);
    }
}
