package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.bean.DeckDb;
import com.garritec.config.QbankApplication;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Flashcards and decks: browsing decks and creating a deck, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardJobsTest {

    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void readyDecksShowTheCourseDecks() {
        SubscriptionActivity activity = CourseSession.navigate(
                CourseSession.open(server, "alice", "alice-pass1", 101), "Ready Decks");

        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("Cardiology Essentials"));
    }

    /** Opens My Decks and the create-deck popup from the toolbar. */
    private static CustomPopupWindowFragment openCreateDeckPopup(SubscriptionActivity activity) {
        Fragment decks = CourseSession.await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag(DeckWithTopFlashcardsFragment.TAG));
        CourseSession.await(activity, decks::isResumed);
        CourseSession.settle();
        activity.findViewById(R.id.toolbar).findViewById(R.id.addDeckButton).performClick();
        CustomPopupWindowFragment popup = CourseSession.await(activity, () ->
                (CustomPopupWindowFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG));
        CourseSession.await(activity, () -> popup.getView());
        return popup;
    }

    private static List<DeckDb> storedDecks(SubscriptionActivity activity) {
        return ((QbankApplication) activity.getApplication()).getApiService().getDecks("https://gateway-api.example/").blockingFirst();
    }

    @Test
    public void createDeckIsStoredAndListed() {
        SubscriptionActivity activity = CourseSession.navigate(
                CourseSession.open(server, "alice", "alice-pass1", 101), "Flashcards");
        CustomPopupWindowFragment popup = openCreateDeckPopup(activity);
        ((EditText) popup.getView().findViewById(R.id.deckET)).setText("Renal Review");
        popup.getView().findViewById(R.id.updateDeckButton).performClick();

        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("Renal Review"));
        assertTrue(storedDecks(activity).stream().anyMatch(d -> "Renal Review".equals(d.getDeckName())));
    }

    @Test
    public void deckWithoutNameIsRefused() {
        SubscriptionActivity activity = CourseSession.navigate(
                CourseSession.open(server, "alice", "alice-pass1", 101), "Flashcards");
        int before = storedDecks(activity).size();
        CustomPopupWindowFragment popup = openCreateDeckPopup(activity);
        popup.getView().findViewById(R.id.updateDeckButton).performClick();
        CourseSession.settle();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error in Deck Name", shadowOf(alert).getTitle().toString());
        assertEquals(before, storedDecks(activity).size());
    }
}
