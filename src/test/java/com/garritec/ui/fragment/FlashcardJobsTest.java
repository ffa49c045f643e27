/*
 * Tests flashcard deck flows against the AppServer rule. CourseSession.open logs a user into a
 * course and CourseSession.navigate picks a drawer item. Each test then finds fragments by tag and
 * uses CourseSession.await until the screen or the server shows the change. Decks and settings are
 * checked both on screen and through the app's API service, whose blocking calls read back what
 * the server stored. The laidOut helper forces a fixed layout so that lists bind their rows before
 * their children are searched.
 */
package com.garritec.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.bean.DeckDb;
import com.garritec.bean.DeckSettings;
import com.garritec.config.QbankApplication;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Flashcards and decks: browsing decks, creating a deck and its study settings, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardJobsTest {

    /**
     * A new AppServer is built for each test method, because JUnit creates a new test instance per
     * method.
     */
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void readyDecksShowTheCourseDecks() {
        // The check passes once the deck title appears anywhere in the text of the Ready Decks
        // screen for course 101.
        SubscriptionActivity activity = CourseSession.navigate(
                CourseSession.open(server, "alice", "alice-pass1", 101), "Ready Decks");

        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("Cardiology Essentials"));
    }

    /** Opens My Decks and the create-deck popup from the toolbar. */
    private static CustomPopupWindowFragment openCreateDeckPopup(SubscriptionActivity activity) {
        // The add-deck button is only tapped after the My Decks fragment is resumed and pending
        // work has settled, so the tap reaches a fully shown screen.
        Fragment decks = CourseSession.await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag(DeckWithTopFlashcardsFragment.TAG));
        CourseSession.await(activity, decks::isResumed);
        CourseSession.settle();
        activity.findViewById(R.id.toolbar).findViewById(R.id.addDeckButton).performClick();
        // The popup is found by its tag. The following wait runs until its view exists, because
        // callers fill its fields right away.
        CustomPopupWindowFragment popup = CourseSession.await(activity, () ->
                (CustomPopupWindowFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG));
        CourseSession.await(activity, () -> popup.getView());
        return popup;
    }

    private static List<DeckDb> storedDecks(SubscriptionActivity activity) {
        // blockingFirst waits for the first response of the decks call, so the result is what the
        // server holds at that moment.
        return ((QbankApplication) activity.getApplication()).getApiService().getDecks("https://gateway-api.example/").blockingFirst();
    }

    @Test
    public void createDeckIsStoredAndListed() {
        SubscriptionActivity activity = CourseSession.navigate(
                CourseSession.open(server, "alice", "alice-pass1", 101), "Flashcards");
        CustomPopupWindowFragment popup = openCreateDeckPopup(activity);
        ((EditText) popup.getView().findViewById(R.id.deckET)).setText("Renal Review");
        popup.getView().findViewById(R.id.updateDeckButton).performClick();

        // The new deck must appear on screen and also be among the decks the server returns.
        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("Renal Review"));
        assertTrue(storedDecks(activity).stream().anyMatch(d -> "Renal Review".equals(d.getDeckName())));
    }

    @Test
    public void deckWithoutNameIsRefused() {
        SubscriptionActivity activity = CourseSession.navigate(
                CourseSession.open(server, "alice", "alice-pass1", 101), "Flashcards");
        // The stored deck count is taken before the popup opens, so the refusal can be checked as
        // an unchanged count.
        int before = storedDecks(activity).size();
        CustomPopupWindowFragment popup = openCreateDeckPopup(activity);
        // Update is tapped with the name field left empty.
        popup.getView().findViewById(R.id.updateDeckButton).performClick();
        CourseSession.settle();

        // The refusal is an AlertDialog titled Error in Deck Name, and no deck is added on the
        // server.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error in Deck Name", shadowOf(alert).getTitle().toString());
        assertEquals(before, storedDecks(activity).size());
    }

    /** The deck's own preset deleted in preset management: Default takes over, and Apply stores Default's values. */
    @Test
    public void deletingTheDeckPresetAppliesDefaultSettings() {
        SubscriptionActivity course = CourseSession.open(server, "alice", "alice-pass1", 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int sub = app.getSubscription().getSubscriptionId();
        // Direct server posts give the first stored deck a card and a preset named Exam week. This
        // gives the settings screen a preset other than Default to delete, and a card so that the
        // deck has something to study.
        int deckId = storedDecks(course).get(0).getDeckId();
        CourseSession.post(app, "api/Qbank/insertFlashCard", "{\"subscriptionId\":" + sub + ",\"deckId\":" + deckId + ",\"frontText\":\"Antidote for heparin?\",\"backText\":\"Protamine\"}");
        CourseSession.post(app, "api/Qbank/addStudyDeckSettings", "{\"presetName\":\"Exam week\",\"deckId\":" + deckId + ",\"subscriptionId\":" + sub
                + ",\"settings\":{\"newCard\":{\"maxCardsPerDay\":20,\"steps\":[1,10],\"order\":1,\"graduatingInterval\":3,\"easyInterval\":4,\"startingEase\":250},"
                + "\"reviewCard\":{\"maxCardsPerDay\":200,\"easyBonus\":130,\"intervalModifier\":100},\"general\":{\"ignoreAnswerTimes\":60,\"showTimer\":false}}}");
        SubscriptionActivity activity = CourseSession.navigate(course, "Flashcards");
        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("Antidote for heparin?"));
        ((TabLayout) activity.findViewById(R.id.browseStudyTabLayout)).getTabAt(1).select();
        // Tab index 1 is the study side. The first settings button found in the dashboard's deck
        // list opens DeckSettingsFragment.
        Fragment study = CourseSession.await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag(StudyDashboardFragment.TAG));
        CourseSession.<View>await(activity, () -> laidOut(study.requireView().findViewById(R.id.deckListView)).findViewById(R.id.settingBtn)).performClick();

        Fragment settings = CourseSession.await(activity, () -> activity.getSupportFragmentManager().findFragmentByTag(DeckSettingsFragment.TAG));
        CourseSession.await(activity, () -> CourseSession.screenText(activity).contains("Exam week"));
        // Tapping the preset field and then the toolbar text leads to the preset management list,
        // where Exam week's delete button is found.
        settings.requireView().findViewById(R.id.preset).performClick();
        View toolbarText = activity.findViewById(R.id.toolbar).findViewById(R.id.signinTextView);
        toolbarText.performClick(); // Manage
        ViewGroup presets = settings.requireView().findViewById(R.id.orderListRecyclerView);
        // Rows are searched by their main text after each layout, until the Exam week row is
        // bound.
        CourseSession.<View>await(activity, () -> {
            for (int i = 0; i < laidOut(presets).getChildCount(); i++) {
                View row = presets.getChildAt(i);
                if ("Exam week".contentEquals(((TextView) row.findViewById(R.id.mainText)).getText())) return row.findViewById(R.id.deleteButton);
            }
            return null;
        }).performClick();
        // Two back key events return from preset management to the settings form, which is laid
        // out again before use.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        CourseSession.settle();
        // Maximum cards opens an edit field where 35 is typed. Back closes it, and the test waits
        // until the toolbar text is enabled before tapping it as Apply.
        laidOut(settings.requireView()).findViewById(R.id.maximumCards).performClick();
        ((EditText) settings.requireView().findViewById(R.id.addEditDeckSettings).findViewById(R.id.editText)).setText("35");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        CourseSession.await(activity, toolbarText::isEnabled);
        toolbarText.performClick(); // Apply

        // Polls the stored settings until the new-card maximum is 35, which proves Apply saved
        // them. The graduating interval of 1, rather than Exam week's 3, shows that the other
        // values came from Default.
        DeckSettings stored = CourseSession.await(activity, () -> {
            DeckSettings s = app.getApiService().getStudyDeckSettings("https://gateway-api.example/", sub, 1).blockingFirst().get(0).getSettings();
            return s.getNewCard().getMaxCardsPerDay() == 35 ? s : null;
        });
        assertEquals(1, stored.getNewCard().getGraduatingInterval());
    }

    /**
     * Measures and lays out the view at exactly 1080 by 4000 pixels so that containers bind and
     * place their children. It returns the same view so that calls can be chained.
     */
    private static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }
}
