/*
 * Covers My Notebook and Reset in course 101, reached through the drawer, with notes added and
 * checked through the server's notebook API. notesOnServer and addNoteOnServer take the
 * subscription id from QbankApplication and put it in the request body, so they are called only
 * after openCourse. The notebook tests wait on MyNotebookListViewModelKotlin, taken from the
 * notebook activity's ViewModelProvider, before they search or read it. The Reset tests choose a
 * tab by its Integer tag, not by its position.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.Notebook;
import com.garritec.config.QbankApplication;
import com.garritec.viewmodel.MyNotebookListViewModelKotlin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** My Notebook and Reset through SubscriptionActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class NotebookAndResetTest {

    @Rule
    public final AppServer server = new AppServer();

    private static String notesOnServer(SubscriptionActivity a) {
        int sub = ((QbankApplication) a.getApplication()).getSubscription().getSubscriptionId();
        // The body is a JSON array holding one object with the subscription id; the reply is
        // returned as raw text.
        return CourseNavigation.call(a, "POST", "api/notebook/getNotes", "[{\"subscriptionId\":" + sub + "}]");
    }

    private static void addNoteOnServer(SubscriptionActivity a, String title) {
        int sub = ((QbankApplication) a.getApplication()).getSubscription().getSubscriptionId();
        // The title goes into the JSON as it is. Every note gets Order 1 and the text <p>x</p>,
        // which notebookNoteOpensInThePager later looks for in the page.
        CourseNavigation.call(a, "POST", "api/notebook/add", "{\"Title\":\"" + title + "\",\"NoteText\":\"<p>x</p>\",\"SubscriptionId\":" + sub + ",\"Order\":1}");
    }

    @Test
    public void notebookListsStoredNotesAndCreatesANewOne() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        addNoteOnServer(a, "Renal physiology");
        SubscriptionActivity nb = CourseNavigation.drawer(a, "My Notebook");
        CourseNavigation.screen(nb.getSupportFragmentManager(), "My Notebook");
        MyNotebookListViewModelKotlin list = new ViewModelProvider(nb).get(MyNotebookListViewModelKotlin.class);
        // The note added through the server must have reached the view model's map before the new
        // note is made.
        AppServer.await(() -> list.getAllNotebookMap().values().stream().anyMatch(n -> "Renal physiology".equals(n.getTitle())));

        nb.findViewById(R.id.addButton).performClick();
        Fragment edit = CourseNavigation.screen(nb.getSupportFragmentManager(), "MyNotebookEdit");
        ((EditText) edit.requireView().findViewById(R.id.title)).setText("Cardiology");
        // Save makes the app evaluate getNoteDataToSave in the editor page; idling runs it so that
        // its callback exists.
        nb.findViewById(R.id.save_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor page answers getNoteDataToSave(false) with the note's text and tags.
        WebView editor = edit.requireView().findViewById(R.id.webview);
        // This answer plays the page's reply with the note's text and an empty tag string; only
        // then can the new note be stored.
        shadowOf(editor).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("{\"noteText\":\"<p>Loop diuretics</p>\",\"tagText\":\"\"}");

        // Polls until the server's notes include the new title and returns that reply, which must
        // also still hold the first note.
        String stored = AppServer.await(() -> {
            String s = notesOnServer(nb);
            return s.contains("\"Cardiology\"") ? s : null;
        });
        assertTrue(stored.contains("Renal physiology"));
    }

    /** A note tapped in My Notebook opens in the note pager, whose page shows the note's stored text. */
    @Test
    public void notebookNoteOpensInThePager() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        addNoteOnServer(a, "Renal physiology");
        SubscriptionActivity nb = CourseNavigation.drawer(a, "My Notebook");
        View rows = CourseNavigation.screen(nb.getSupportFragmentManager(), "My Notebook").requireView().findViewById(R.id.notesList);
        // QbankFlow.find returns the view showing the title; the loop climbs its parents up to
        // notebookTitleTextViewLayout, the view that takes the click.
        View row = AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(rows), "Renal physiology"));
        while (row.getId() != R.id.notebookTitleTextViewLayout) row = (View) row.getParent();
        row.performClick();

        View pager = CourseNavigation.screen(nb.getSupportFragmentManager(), "MyNotebookView").requireView().findViewById(R.id.view_pager);
        // The pager's page is searched for after each layout, since it exists only then; its
        // loaded HTML must contain <p>x</p>, the text that addNoteOnServer stored.
        AppServer.await(() -> {
            WebView page = QbankFlow.laidOut(pager).findViewById(R.id.webview);
            return page != null && shadowOf(page).getLastLoadDataWithBaseURL() != null
                    && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>x</p>");
        });
    }

    /** On tablets My Notebook opens (its collapse control sits in a RelativeLayout) with the course's notebook. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void notebookOpensOnTablet() {
        SubscriptionActivity nb = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "My Notebook");
        // Under sw600dp the screen must come up and show the course name, USMLE Step 1 Qbank.
        QbankFlow.text(CourseNavigation.screen(nb.getSupportFragmentManager(), "My Notebook").requireView(), "USMLE Step 1 Qbank");
    }

    @Test
    public void notebookSearchFindsOnlyTheMatchingNote() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        addNoteOnServer(a, "Renal physiology");
        addNoteOnServer(a, "Cardiac cycle");
        SubscriptionActivity nb = CourseNavigation.drawer(a, "My Notebook");
        Fragment list = CourseNavigation.screen(nb.getSupportFragmentManager(), "My Notebook");
        MyNotebookListViewModelKotlin vm = new ViewModelProvider(nb).get(MyNotebookListViewModelKotlin.class);
        AppServer.await(() -> vm.getAllNotebookMap().size() >= 3);
        list.requireView().findViewById(R.id.searchInfoBtn).performClick();
        // The info button must show the search tips text on screen with a width above zero.
        View tips = QbankFlow.text(nb.getWindow().getDecorView(), nb.getString(R.string.notebook_search_tips_text));
        assertTrue(tips.isShown() && tips.getWidth() > 0);

        ((SearchView) list.requireView().findViewById(R.id.searchView)).setQuery("renal", true);
        AppServer.await(() -> vm.getMatchNoteIds().size() > 0);
        // renal matches Renal physiology in lowercase, and the count must be exactly one, so
        // Cardiac cycle is left out.
        assertEquals(1, vm.getMatchNoteIds().size());
        assertEquals("Renal physiology", vm.getAllNotebookMap().get(vm.getMatchNoteIds().get(0)).getTitle());
    }

    @Test
    public void resetNotebookClearsNotesAndUndoBringsThemBack() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        addNoteOnServer(a, "Endocrine");
        SubscriptionActivity r = CourseNavigation.drawer(a, "Reset");
        Fragment reset = CourseNavigation.screen(r.getSupportFragmentManager(), "ResetFragment");
        TabLayout tabs = reset.requireView().findViewById(R.id.tabLayout);
        TabLayout.Tab notebookTab = null;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The notebook tab carries tag 2; if no tab has it, notebookTab stays null and the
            // select below throws.
            if (Integer.valueOf(2).equals(tabs.getTabAt(i).getTag())) notebookTab = tabs.getTabAt(i);
        }
        notebookTab.select();
        // Idling lets the selected tab's content replace the old one before Reset is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        reset.requireView().findViewById(R.id.resetBtn).performClick();
        // Reset asks for confirmation in an AlertDialog, which is polled for and then confirmed.
        AlertDialog confirm = AppServer.await(ShadowAlertDialog::getLatestAlertDialog);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppServer.await(() -> !notesOnServer(r).contains("Endocrine"));
        // The undo view is polled for because it appears only after the reset has gone through;
        // clicking it must bring the note back on the server.
        AppServer.<View>await(() -> r.findViewById(R.id.undo)).performClick();
        AppServer.await(() -> notesOnServer(r).contains("Endocrine"));
    }

    /** Reset → Flashcards lists the course's deck kinds to choose from. */
    @Test
    public void resetFlashcardsTabListsDecks() {
        SubscriptionActivity r = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "Reset");
        Fragment reset = CourseNavigation.screen(r.getSupportFragmentManager(), "ResetFragment");
        TabLayout tabs = reset.requireView().findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tag 1 is the Flashcards tab; every tab with that tag gets selected.
            if (Integer.valueOf(1).equals(tabs.getTabAt(i).getTag())) tabs.getTabAt(i).select();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The options must list Ready Decks among the kinds of deck.
        QbankFlow.text(reset.requireView().findViewById(R.id.resetOptionsLayout), "Ready Decks");
    }
}
