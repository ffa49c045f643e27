/*
 * Robolectric tests of the flashcard and deck screens on course 101, each run against its own
 * AppServer. A test opens the course with CourseNavigation.openCourse and often seeds decks,
 * cards, presets or study state over HTTP with QbankFlow.call. It then opens Flashcards through
 * the drawer, taps the app's own views, and polls the server with AppServer.await until the stored
 * data reflects the action. The static helpers read the server's side (decks, deck, cards, card)
 * and find views in laid-out lists (deckList, inRowOf). The QbankApplication passed to them is
 * what QbankFlow.call receives, and it also supplies the subscription id. clickPositive answers
 * confirmations, and CourseNavigation.screen waits for screens by fragment tag.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.bean.DeckAllSettings;
import com.garritec.config.QbankApplication;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.fragment.AddOrEditFlashCardFragment;
import com.garritec.ui.fragment.DeckSettingsFragment;
import com.garritec.ui.fragment.DeckWithTopFlashcardsFragment;
import com.garritec.ui.fragment.FlashCardViewFragment;
import com.garritec.ui.fragment.SeeAllFlashcardsByCategoryFragment;
import com.garritec.ui.fragment.StudyDashboardFragment;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DeckSettingsViewModel;
import com.garritec.viewmodel.StudyDashboardViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Flashcards and decks through the app's screens on course 101 against the server stand-in: add/edit a card,
 * view/mark/delete, see all with search and bulk delete/move, rename/recolor/delete/merge decks,
 * study and suspend, reset and custom study, study settings.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashcardDeckJobsTest {

    /**
     * A field rule, so JUnit builds a new AppServer for each test method and no seeded deck or
     * card carries over between tests.
     */
    @Rule
    public final AppServer server = new AppServer();

    private static int sub(QbankApplication app) {
        // Throws NullPointerException if the course has no subscription yet. Helpers that use it
        // therefore run after openCourse, which waits for a non-zero subscription id.
        return app.getSubscription().getSubscriptionId();
    }

    /** The user's decks as the stand-in keeps them (deleted ones left out). */
    private static JsonArray decks(QbankApplication app) {
        // Reads the decks from the server on every call, so waits that poll it see each change the
        // screens make.
        return QbankFlow.call(app, "GET", "api/Qbank/getDecks", null).getAsJsonArray();
    }

    private static JsonObject deck(QbankApplication app, int deckId) {
        // A linear search by deckId that returns null when the deck is absent. Tests read null as
        // deleted or merged away.
        for (JsonElement d : decks(app)) if (d.getAsJsonObject().get("deckId").getAsInt() == deckId) return d.getAsJsonObject();
        return null;
    }

    private static int firstDeckId(QbankApplication app) {
        // New cards are seeded into this deck. It throws if the server lists no decks.
        return decks(app).get(0).getAsJsonObject().get("deckId").getAsInt();
    }

    /** The live cards of a deck as the stand-in keeps them. */
    private static JsonArray cards(QbankApplication app, int deckId) {
        // The path is the subscription id, then the deck id, and the reply is read as an array. An
        // empty deck gives size 0.
        return QbankFlow.call(app, "GET", "api/Qbank/getFlashCards/" + sub(app) + "/" + deckId, null).getAsJsonArray();
    }

    private static JsonObject card(QbankApplication app, int deckId, int cardId) {
        // Null when the card is not among the deck's live cards, as after a delete or a move to
        // another deck.
        for (JsonElement c : cards(app, deckId)) if (c.getAsJsonObject().get("flashCardId").getAsInt() == cardId) return c.getAsJsonObject();
        return null;
    }

    /** A card made before the screen opens, as the card editor saves one. */
    private static int seedCard(QbankApplication app, int deckId, String front, String back) {
        // Sends the same fields the editor saves, and returns the flashCardId from the reply so
        // the test can find the card again later.
        JsonObject b = new JsonObject();
        b.addProperty("subscriptionId", sub(app));
        b.addProperty("deckId", deckId);
        b.addProperty("frontText", front);
        b.addProperty("backText", back);
        return QbankFlow.call(app, "POST", "api/Qbank/insertFlashCard", b).getAsJsonObject().get("flashCardId").getAsInt();
    }

    private static int seedDeck(QbankApplication app, String name) {
        // Creates a deck directly on the server with a fixed colour, and returns the deckId from
        // the reply.
        JsonObject b = new JsonObject();
        b.addProperty("deckName", name);
        b.addProperty("deckColor", "#43A047");
        b.addProperty("subscriptionId", sub(app));
        return QbankFlow.call(app, "POST", "api/Qbank/insertDeck", b).getAsJsonObject().get("deckId").getAsInt();
    }

    /** Opens Flashcards (My Decks, Browse tab) and waits for the deck list to show the text. */
    private static SubscriptionActivity myDecks(SubscriptionActivity course, String shown) {
        // The drawer choice may restart the course screen. drawer returns whichever activity now
        // shows Flashcards, and that activity is used from here on.
        SubscriptionActivity activity = CourseNavigation.drawer(course, "Flashcards");
        Fragment decks = CourseNavigation.screen(activity.getSupportFragmentManager(), DeckWithTopFlashcardsFragment.TAG);
        View list = decks.requireView().findViewById(R.id.deckWithFlashcardRecyclerView);
        // Waits until the laid-out deck list shows the given text, which means the server's data
        // has reached the rows.
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), shown) != null);
        return activity;
    }

    /** Picks the Study tab of Flashcards. */
    private static SubscriptionActivity studyTab(SubscriptionActivity activity) {
        // Tab index 1 is Study. Selecting it swaps in the study dashboard, which is then awaited
        // by its tag.
        TabLayout tabs = activity.findViewById(R.id.browseStudyTabLayout);
        tabs.getTabAt(1).select();
        CourseNavigation.screen(activity.getSupportFragmentManager(), StudyDashboardFragment.TAG);
        return activity;
    }

    private static View deckList(SubscriptionActivity activity) {
        // The fragment is looked up by tag and its list laid out again on every call, instead of
        // keeping a view, because tests search the list after changes.
        Fragment decks = activity.getSupportFragmentManager().findFragmentByTag(DeckWithTopFlashcardsFragment.TAG);
        return QbankFlow.laidOut(decks.requireView().findViewById(R.id.deckWithFlashcardRecyclerView));
    }

    /** The view with this id in the row (of a laid-out list) that shows the text. */
    private static View inRowOf(View list, String text, int id) {
        // Finds the text, then walks up through its parents and returns the first view with the id
        // found inside an ancestor. For a card's front text, the nearest ancestor holding
        // flashcardItemMaster is that card's row, so the view found belongs to that row and not to
        // a neighbour.
        View v = QbankFlow.find(list, text);
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View hit = p.findViewById(id);
            if (hit != null) return hit;
        }
        // Also reached when the text is not on screen at all, because the loop then starts from
        // null.
        throw new AssertionError("no view " + id + " near '" + text + "'");
    }

    /** Confirms the newest dialog (a platform or AndroidX alert). */
    private static void clickPositive() {
        Dialog dialog = AppServer.await(() -> {
            // Only a showing dialog counts, because a dismissed one can still be the latest.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
        // The app shows both platform and AndroidX alerts, and each class has its own getButton.
        // Any other Dialog subclass would end in a ClassCastException on the second cast.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        else ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** "+" on My Decks opens the card editor; Save stores the card in the deck and the deck lists it. */
    @Test
    public void addedCardIsStoredAndListed() {
        SubscriptionActivity activity = myDecks(CourseNavigation.openCourse(server, 101), "My Flashcards");
        QbankApplication app = (QbankApplication) activity.getApplication();
        // The "+" button lives in the activity toolbar, not in the deck fragment.
        activity.findViewById(R.id.toolbar).findViewById(R.id.addButton).performClick();
        AddOrEditFlashCardFragment editor = CourseNavigation.screen(activity.getSupportFragmentManager(), AddOrEditFlashCardFragment.TAG);

        // Save does not store anything by itself; it first asks the editor's WebView for the
        // card's content.
        editor.requireView().findViewById(R.id.updateFlashCard).performClick();
        // The editor page (assets/flashCard.js) answers the fetch with what was typed.
        WebView page = editor.requireView().findViewById(R.id.flashCardWebViewText16Above);
        // Robolectric's WebView records the evaluated script instead of running it. The test
        // checks which function was called, then feeds its result by hand through the recorded
        // callback.
        assertEquals("fetchFrontCardTextKitKatAbove()", shadowOf(page).getLastEvaluatedJavascript());
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"isFlashCardEmpty\":false,\"frontText\":\"Site of loop diuretics?\",\"backText\":\"Thick ascending limb\",\"titleText\":\"renal\"}");

        // The card goes into the first deck. The wait covers the save round trip.
        int deckId = firstDeckId(app);
        AppServer.await(() -> cards(app, deckId).size() == 1);
        JsonObject saved = cards(app, deckId).get(0).getAsJsonObject();
        assertEquals("Thick ascending limb", saved.get("backText").getAsString());
        // Once saved, the editor gives way to the deck list again, and that list must show the new
        // front text.
        CourseNavigation.screen(activity.getSupportFragmentManager(), DeckWithTopFlashcardsFragment.TAG);
        AppServer.await(() -> QbankFlow.find(deckList(activity), "Site of loop diuretics?") != null);
    }

    /** A card opened from its deck is marked green, then deleted from the card menu after confirming. */
    @Test
    public void cardMarkedThenDeleted() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        // Seeded before My Decks opens, so the list shows the card when it loads.
        int cardId = seedCard(app, deckId, "Antidote for heparin?", "Protamine sulfate");
        SubscriptionActivity activity = myDecks(course, "Antidote for heparin?");

        inRowOf(deckList(activity), "Antidote for heparin?", R.id.flashcardItemMaster).performClick();
        FlashCardViewFragment viewer = CourseNavigation.screen(activity.getSupportFragmentManager(), FlashCardViewFragment.TAG);
        View page = QbankFlow.laidOut(viewer.requireView());
        // Mark opens the colour choices. The green one is awaited because it appears only after
        // this click.
        page.findViewById(R.id.mark).performClick();
        AppServer.await(() -> QbankFlow.laidOut(page).findViewById(R.id.greenMarkIconLayout).isShown());
        page.findViewById(R.id.greenMarkIconLayout).performClick();
        // Both checks are needed because the field can be missing or JSON null before the mark is
        // stored.
        AppServer.await(() -> card(app, deckId, cardId).has("markId") && !card(app, deckId, cardId).get("markId").isJsonNull());

        // The menu icon is a font glyph whose text is the fa_ellipsis_vertical string.
        assertEquals(activity.getString(R.string.fa_ellipsis_vertical), ((TextView) page.findViewById(R.id.flashcardMenuTV)).getText().toString());
        page.findViewById(R.id.flashcardMenuTV).performClick();
        // The card menu is a PopupWindow, reached through the application shadow.
        PopupWindow menu = AppServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        menu.getContentView().findViewById(R.id.deleteFlashcardRowLayout).performClick();
        clickPositive();
        AppServer.await(() -> card(app, deckId, cardId) == null);
    }

    /** The deck menu's edit opens the deck popup; a new name and colour are stored. */
    @Test
    public void deckRenamedAndRecolored() {
        SubscriptionActivity activity = myDecks(CourseNavigation.openCourse(server, 101), "My Flashcards");
        QbankApplication app = (QbankApplication) activity.getApplication();
        int deckId = firstDeckId(app);
        // Read before the edit so the stored colour can be compared with it afterwards.
        String colorBefore = deck(app, deckId).get("deckColor").getAsString();

        // updateDeckButton in the deck's row opens the deck options dialog. The same id names the
        // save button of the edit form below.
        inRowOf(deckList(activity), "My Flashcards", R.id.updateDeckButton).performClick();
        Dialog sheet = AppServer.await(ShadowDialog::getLatestDialog);
        sheet.findViewById(R.id.editFlashcard).performClick();
        // The edit form is a fragment found by CustomPopupWindowFragment.TAG. Its view is awaited
        // separately because the fragment exists before the view does.
        CustomPopupWindowFragment popup = AppServer.await(() ->
                (CustomPopupWindowFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG));
        View form = AppServer.await(popup::getView);
        EditText name = form.findViewById(R.id.deckET);
        name.setText("Cardio Pearls");
        // Picks the createDeckIV08 choice in the form. The check below expects the stored
        // deckColor then to differ from colorBefore, ignoring case.
        form.findViewById(R.id.createDeckIV08).performClick();
        form.findViewById(R.id.updateDeckButton).performClick();

        AppServer.await(() -> "Cardio Pearls".equals(deck(app, deckId).get("deckName").getAsString()));
        assertFalse(colorBefore.equalsIgnoreCase(deck(app, deckId).get("deckColor").getAsString()));
        AppServer.await(() -> QbankFlow.find(deckList(activity), "Cardio Pearls") != null);
    }

    /** A deck deleted from its menu (after confirming) leaves the server; Undo on the snackbar brings it back. */
    @Test
    public void deckDeletedThenUndone() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        firstDeckId(app);
        int deckId = seedDeck(app, "Renal Review");
        SubscriptionActivity activity = myDecks(course, "Renal Review");

        inRowOf(deckList(activity), "Renal Review", R.id.updateDeckButton).performClick();
        Dialog sheet = AppServer.await(ShadowDialog::getLatestDialog);
        // Delete in the options dialog does not delete anything yet. It shows the info bar, whose
        // delete button and a confirmation do the deleting.
        sheet.findViewById(R.id.deleteDecks).performClick();
        Fragment decks = activity.getSupportFragmentManager().findFragmentByTag(DeckWithTopFlashcardsFragment.TAG);
        View delete = decks.requireView().findViewById(R.id.deckMergeMoveInfoBar).findViewById(R.id.delete);
        AppServer.await(delete::isShown);
        delete.performClick();
        clickPositive();
        // The server leaves deleted decks out, so deck returns null once the delete is stored.
        AppServer.await(() -> deck(app, deckId) == null);

        // The snackbar's Undo is searched for in the whole window, because it is not part of the
        // fragment's view.
        View undo = AppServer.await(() -> activity.getWindow().getDecorView().findViewById(R.id.undo));
        undo.performClick();
        AppServer.await(() -> deck(app, deckId) != null);
    }

    /** Study tab, sorted A-Z from the sort sheet → Study now on a deck with a new card → show answer → Good stores the card's study state. */
    @Test
    public void studiedCardIsScheduled() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        int cardId = seedCard(app, deckId, "Drug of choice for absence seizures?", "Ethosuximide");
        SubscriptionActivity activity = myDecks(course, "Drug of choice for absence seizures?");
        FragmentManager fm = activity.getSupportFragmentManager();

        studyTab(activity);
        StudyDashboardFragment study = CourseNavigation.screen(fm, StudyDashboardFragment.TAG);
        View list = study.requireView().findViewById(R.id.deckListView);
        // Waits until a Study now button is bound, which means the dashboard's deck data has
        // loaded.
        AppServer.await(() -> QbankFlow.laidOut(list).findViewById(R.id.study_now_btn));
        study.requireView().findViewById(R.id.sortingBtn).performClick();
        // The sort sheet is the latest dialog. The chosen sort is read back from the
        // activity-scoped StudyDashboardViewModel stored under the class's canonical name, so the
        // key must match for this to reach the same instance.
        AppServer.await(ShadowDialog::getLatestDialog).findViewById(R.id.alphabetical).performClick();
        assertEquals(R.id.alphabetical, new ViewModelProvider(activity).get(StudyDashboardViewModel.class.getCanonicalName(), StudyDashboardViewModel.class).selectedSortBtnId);
        // Found again after sorting instead of reusing the earlier button, and accepted only once
        // it is shown.
        View studyNow = AppServer.await(() -> {
            View b = QbankFlow.laidOut(list).findViewById(R.id.study_now_btn);
            return b != null && b.isShown() ? b : null;
        });
        studyNow.performClick();
        FlashCardViewFragment viewer = CourseNavigation.screen(fm, FlashCardViewFragment.TAG);
        View page = QbankFlow.laidOut(viewer.requireView());
        // Show answer is pressed first; the Good button is awaited after it.
        page.findViewById(R.id.showHideAnswer).performClick();
        View good = AppServer.await(() -> {
            View b = QbankFlow.laidOut(viewer.requireView()).findViewById(R.id.GoodBtn);
            return b.isShown() ? b : null;
        });
        assertEquals("Good", ((TextView) good).getText().toString());
        good.performClick();

        // studyDueDate appears on the card once the answer is saved. The next check accepts either
        // a status other than 1 or at least one step taken. For example, a card still at status 1
        // passes with a studyStepCount of 1.
        AppServer.await(() -> card(app, deckId, cardId).has("studyDueDate"));
        assertTrue(card(app, deckId, cardId).get("studyStatusId").getAsInt() != 1
                || card(app, deckId, cardId).get("studyStepCount").getAsInt() > 0);
    }

    /** A study-card fetch with no deck in study (as after Browse resets the study data) leaves no spinner, and Study now still opens the cards. */
    @Test
    public void studyNowWorksAfterFetchWithNoDeck() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        seedCard(app, firstDeckId(app), "Drug of choice for absence seizures?", "Ethosuximide");
        SubscriptionActivity activity = studyTab(myDecks(course, "Drug of choice for absence seizures?"));
        // Reached through the activity with the same canonical-name key, so it is the dashboard's
        // own instance.
        StudyDashboardViewModel vm = new ViewModelProvider(activity).get(StudyDashboardViewModel.class.getCanonicalName(), StudyDashboardViewModel.class);
        View list = CourseNavigation.screen(activity.getSupportFragmentManager(), StudyDashboardFragment.TAG).requireView().findViewById(R.id.deckListView);
        View studyNow = AppServer.await(() -> QbankFlow.laidOut(list).findViewById(R.id.study_now_btn));
        // resetData followed by a fetch reproduces a fetch with no deck in study. The wait on
        // isLoading proves that the fetch ended and cleared the loading flag instead of leaving it
        // set.
        vm.resetData();
        vm.getStudyDeckFlashCards();
        AppServer.await(() -> !vm.isLoading.get());
        // The button was found before the reset, and it must still open the cards.
        studyNow.performClick();
        CourseNavigation.screen(activity.getSupportFragmentManager(), FlashCardViewFragment.TAG);
    }

    /** On a large tablet: the Deck column header of the Study tab sorts the decks by name, its arrow pointing up. */
    @Test
    @Config(qualifiers = "sw720dp")
    public void studyDecksSortFromColumnHeaderOnTablet() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        seedCard(app, firstDeckId(app), "Drug of choice for absence seizures?", "Ethosuximide");
        SubscriptionActivity activity = studyTab(myDecks(course, "Drug of choice for absence seizures?"));
        View study = CourseNavigation.screen(activity.getSupportFragmentManager(), StudyDashboardFragment.TAG).requireView();
        RecyclerView decks = study.findViewById(R.id.deckListView);
        // Waits for deck rows, not just the list, so the header click sorts loaded data.
        AppServer.await(() -> decks.getAdapter() != null && decks.getAdapter().getItemCount() > 0);
        // With sw720dp the dashboard has a Deck column header. Clicking it records choose_deck as
        // the sort, and its icon must show the fa_up_arrow glyph.
        study.findViewById(R.id.choose_deck).performClick();
        assertEquals(R.id.choose_deck, new ViewModelProvider(activity).get(StudyDashboardViewModel.class.getCanonicalName(), StudyDashboardViewModel.class).selectedSortBtnId);
        assertEquals(activity.getString(R.string.fa_up_arrow), ((TextView) study.findViewById(R.id.choose_deck_icon)).getText().toString());
    }

    /** "See all" on a deck lists its cards; long-press, select all, delete stores the delete; Undo restores them. */
    @Test
    public void seeAllBulkDeleteThenUndo() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        seedCard(app, deckId, "Vitamin for Wernicke?", "Thiamine");
        seedCard(app, deckId, "Deficiency causing pellagra?", "Niacin");
        SubscriptionActivity activity = myDecks(course, "Vitamin for Wernicke?");

        // See all in the My Flashcards row opens that deck's card list.
        inRowOf(deckList(activity), "My Flashcards", R.id.seeAllTextView).performClick();
        Fragment all = CourseNavigation.screen(activity.getSupportFragmentManager(), SeeAllFlashcardsByCategoryFragment.TAG);
        View list = all.requireView().findViewById(R.id.flashcardRecyclerView);
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "Deficiency causing pellagra?") != null);

        // A long press starts selection. select_all then picks both cards, so one delete removes
        // two.
        inRowOf(list, "Vitamin for Wernicke?", R.id.flashcardItemMaster).performLongClick();
        View bar = all.requireView().findViewById(R.id.flashcardBulkBtnsInfoBar);
        bar.findViewById(R.id.select_all).performClick();
        bar.findViewById(R.id.delete_or_restore).performClick();
        clickPositive();
        // The wait passes only when the deck has no live cards left.
        AppServer.await(() -> cards(app, deckId).size() == 0);

        View undo = AppServer.await(() -> activity.getWindow().getDecorView().findViewById(R.id.undo));
        undo.performClick();
        // Undo restores both cards, taking the deck from 0 live cards back to 2.
        AppServer.await(() -> cards(app, deckId).size() == 2);
    }

    /** A deleted card is listed by the "Deleted Cards" filter of a deck's "See all" and restored from there. */
    @Test
    public void seeAllDeletedCardRestored() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        int cardId = seedCard(app, deckId, "Vitamin for Wernicke?", "Thiamine");
        JsonObject b = new JsonObject();
        b.addProperty("flashCardId", cardId);
        // Deleted through the API before the screen opens, so only the Deleted Cards filter can
        // list the card.
        QbankFlow.call(app, "POST", "api/Qbank/deleteFlashCard", b);
        SubscriptionActivity activity = myDecks(course, "My Flashcards");

        inRowOf(deckList(activity), "My Flashcards", R.id.seeAllTextView).performClick();
        Fragment all = CourseNavigation.screen(activity.getSupportFragmentManager(), SeeAllFlashcardsByCategoryFragment.TAG);
        // Search_filter opens the filter panel. Its Show item is awaited by tag and then opens the
        // list of filters.
        all.requireView().findViewById(R.id.Search_filter).performClick();
        View filter = all.requireView().findViewById(R.id.filterItemLayout);
        AppServer.<View>await(() -> filter.findViewWithTag("Show")).performClick();
        // The filter list is laid out so that row 1 exists. Position and id are both passed as 1.
        ListView modes = QbankFlow.laidOut((ListView) filter.findViewById(R.id.filterCategoryList));
        modes.performItemClick(modes.getChildAt(1), 1, 1); // Deleted Cards
        filter.findViewById(R.id.filter_done).performClick();

        View list = all.requireView().findViewById(R.id.flashcardRecyclerView);
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "Vitamin for Wernicke?") != null);
        // With deleted cards listed, the same long press and delete_or_restore button restore the
        // card instead of deleting it.
        inRowOf(list, "Vitamin for Wernicke?", R.id.flashcardItemMaster).performLongClick();
        all.requireView().findViewById(R.id.flashcardBulkBtnsInfoBar).findViewById(R.id.delete_or_restore).performClick();
        clickPositive();
        // card returns non-null again once the card is back among the deck's live cards.
        AppServer.await(() -> card(app, deckId, cardId) != null);
    }

    /** A card picked on a deck's "See all" and moved to another deck lives in that deck; Undo moves it back. */
    @Test
    public void seeAllBulkMoveThenUndo() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        // The target deck is created on the server before any screen opens, so the move picker
        // lists it.
        int target = seedDeck(app, "Renal Review");
        int cardId = seedCard(app, deckId, "Vitamin for Wernicke?", "Thiamine");
        SubscriptionActivity activity = myDecks(course, "Vitamin for Wernicke?");

        inRowOf(deckList(activity), "My Flashcards", R.id.seeAllTextView).performClick();
        Fragment all = CourseNavigation.screen(activity.getSupportFragmentManager(), SeeAllFlashcardsByCategoryFragment.TAG);
        View list = all.requireView().findViewById(R.id.flashcardRecyclerView);
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "Vitamin for Wernicke?") != null);
        inRowOf(list, "Vitamin for Wernicke?", R.id.flashcardItemMaster).performLongClick();
        // move_to shows a deck picker inside the fragment. Renal Review's row is then clicked
        // through its master view.
        all.requireView().findViewById(R.id.flashcardBulkBtnsInfoBar).findViewById(R.id.move_to).performClick();
        View decks = all.requireView().findViewById(R.id.moveDeckListIncludeLayout);
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(decks), "Renal Review") != null);
        inRowOf(decks, "Renal Review", R.id.master).performClick();
        // Both sides are checked: the card is live in the target deck and gone from the source
        // deck.
        AppServer.await(() -> card(app, target, cardId) != null && card(app, deckId, cardId) == null);

        View undo = AppServer.await(() -> activity.getWindow().getDecorView().findViewById(R.id.undo));
        undo.performClick();
        AppServer.await(() -> card(app, deckId, cardId) != null);
    }

    /**
     * The deck's settings from the Study tab; a new "maximum new cards a day" applied is stored in its preset, and a
     * preset added after picking another keeps its own settings.
     */
    @Test
    public void deckSettingApplied() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        seedCard(app, firstDeckId(app), "Murmur louder with inspiration?", "Right-sided");
        // Copies the first preset from the settings list, renames it Exam week, binds it to the
        // first deck and adds it, so the settings screen can be checked for that name.
        JsonObject preset = QbankFlow.call(app, "GET", "api/Qbank/getStudyDeckSettings/" + sub(app) + "/1", null).getAsJsonArray().get(0).getAsJsonObject();
        preset.addProperty("presetName", "Exam week");
        preset.addProperty("deckId", firstDeckId(app));
        preset.addProperty("subscriptionId", sub(app));
        QbankFlow.call(app, "POST", "api/Qbank/addStudyDeckSettings", preset);
        SubscriptionActivity activity = studyTab(myDecks(course, "Murmur louder with inspiration?"));
        FragmentManager fm = activity.getSupportFragmentManager();
        View list = CourseNavigation.screen(fm, StudyDashboardFragment.TAG).requireView().findViewById(R.id.deckListView);
        // The deck row's settings button opens DeckSettingsFragment.
        AppServer.<View>await(() -> QbankFlow.laidOut(list).findViewById(R.id.settingBtn)).performClick();

        Fragment settings = CourseNavigation.screen(fm, DeckSettingsFragment.TAG);
        QbankFlow.text(settings.requireView(), "Exam week");
        View maxCards = AppServer.await(() -> {
            View row = QbankFlow.laidOut(settings.requireView()).findViewById(R.id.maximumCards);
            return row != null && row.isShown() ? row : null;
        });
        // The maximum-new-cards row opens an editor. 35 is typed, and Back closes the editor,
        // after which Apply (the toolbar's signinTextView) becomes enabled.
        maxCards.performClick();
        ((EditText) settings.requireView().findViewById(R.id.addEditDeckSettings).findViewById(R.id.editText)).setText("35");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        View apply = activity.findViewById(R.id.toolbar).findViewById(R.id.signinTextView);
        AppServer.await(apply::isEnabled);
        apply.performClick();

        // Polls every preset on the server until one has newCard.maxCardsPerDay equal to 35.
        AppServer.await(() -> {
            for (JsonElement p : QbankFlow.call(app, "GET", "api/Qbank/getStudyDeckSettings/" + sub(app) + "/1", null).getAsJsonArray()) {
                JsonObject s = p.getAsJsonObject().getAsJsonObject("settings");
                if (s.getAsJsonObject("newCard").get("maxCardsPerDay").getAsInt() == 35) return true;
            }
            return false;
        });

        // Edited again after Apply, and not applied: the applied (committed) settings keep their value.
        DeckSettingsViewModel vm = new ViewModelProvider(activity).get(DeckSettingsViewModel.class);
        // Passes once the applied deck shows 35 and the updated flag is cleared, so the next edit
        // starts from the applied state.
        AppServer.await(() -> vm.deck.getSettings().getNewCard().getMaxCardsPerDay() == 35 && !vm.isDeckSettingsUpdated);
        AppServer.<View>await(() -> {
            View row = QbankFlow.laidOut(settings.requireView()).findViewById(R.id.maximumCards);
            return row != null && row.isShown() ? row : null;
        }).performClick();
        ((EditText) settings.requireView().findViewById(R.id.addEditDeckSettings).findViewById(R.id.editText)).setText("40");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After the second edit without Apply, deckSettings holds 40 while deck still holds 35.
        assertEquals(40, vm.deckSettings.getNewCard().getMaxCardsPerDay());
        assertEquals(35, vm.deck.getSettings().getNewCard().getMaxCardsPerDay());

        // A preset picked, then a new preset added: an edit after that changes the new preset only.
        settings.requireView().findViewById(R.id.preset).performClick();
        // The first preset is picked through the view model, and its value is kept for the checks
        // at the end.
        DeckAllSettings picked = vm.deckAllSettingsList.get(0);
        vm.updatePresetName(picked);
        int kept = picked.getSettings().getNewCard().getMaxCardsPerDay();
        // addNewPreset finishes asynchronously. The wait ends when localDeck names the new preset
        // and loading is over.
        vm.addNewPreset("Night shift");
        AppServer.await(() -> "Night shift".equals(vm.localDeck.getSettingsPresetName()) && !vm.isLoading.get());
        // kept + 1 is set through the MAX_CARDS_DAY_NEW description. For example, if the picked
        // preset allows 20, the new preset must now hold 21 and the picked one must still hold 20,
        // so the two presets do not share a settings object.
        vm.setCurrentEditDeckSettings(QbankEnums.DeckSettings.MAX_CARDS_DAY_NEW.getDeckSettingsDescription(), String.valueOf(kept + 1));
        assertEquals(kept + 1, vm.getSelectedPreset(vm.localDeck.getStudySettingsId()).getSettings().getNewCard().getMaxCardsPerDay());
        assertEquals(kept, picked.getSettings().getNewCard().getMaxCardsPerDay());
    }

    /** The deck's settings opened without a network tell the user so, rather than staying blank. */
    @Test
    public void deckSettingsOfflineShowNoNetworkError() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        seedCard(app, firstDeckId(app), "Murmur louder with inspiration?", "Right-sided");
        SubscriptionActivity activity = studyTab(myDecks(course, "Murmur louder with inspiration?"));
        FragmentManager fm = activity.getSupportFragmentManager();
        View list = CourseNavigation.screen(fm, StudyDashboardFragment.TAG).requireView().findViewById(R.id.deckListView);
        View settingBtn = AppServer.<View>await(() -> QbankFlow.laidOut(list).findViewById(R.id.settingBtn));
        // The button is found while online. Clearing the shadow's active network makes the app see
        // no connection from here on.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        settingBtn.performClick();

        CourseNavigation.screen(fm, DeckSettingsFragment.TAG);
        // The settings screen still opens, and the error arrives as a fragment tagged
        // CUSTOM_DIALOG_TAG.
        AppServer.await(() -> fm.findFragmentByTag("CUSTOM_DIALOG_TAG") != null);
    }

    /** A deck whose study is done offers Reset; confirming clears the cards' study state on the server. */
    @Test
    public void studyProgressReset() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        int cardId = seedCard(app, deckId, "Most common site of colon cancer?", "Rectosigmoid");
        // Stores a study result for the card (status 3, interval 4, no steps), so the deck's study
        // counts as done and the dashboard shows Reset.
        JsonObject studied = new JsonObject();
        studied.addProperty("flashCardId", cardId);
        studied.addProperty("statusId", 3);
        studied.addProperty("interval", 4);
        studied.addProperty("stepCount", 0);
        QbankFlow.call(app, "POST", "api/Qbank/saveStudyFlashCard", studied);
        SubscriptionActivity activity = studyTab(myDecks(course, "Most common site of colon cancer?"));
        View list = CourseNavigation.screen(activity.getSupportFragmentManager(), StudyDashboardFragment.TAG).requireView().findViewById(R.id.deckListView);

        View reset = AppServer.await(() -> {
            View b = QbankFlow.laidOut(list).findViewById(R.id.resetStudyBtn);
            return b != null && b.isShown() ? b : null;
        });
        reset.performClick();
        clickPositive();
        // The reset is seen on the server as studyDueDate missing from the card.
        AppServer.await(() -> !card(app, deckId, cardId).has("studyDueDate"));
    }

    /** Answers the editor page's fetch of the card (assets/flashCard.js) with what the user typed. */
    private static void typeCard(AddOrEditFlashCardFragment editor, String json) {
        // The page's fetch must be the last script evaluated. The JSON is then handed to its
        // callback as the page's answer.
        WebView page = editor.requireView().findViewById(R.id.flashCardWebViewText16Above);
        assertEquals("fetchFrontCardTextKitKatAbove()", shadowOf(page).getLastEvaluatedJavascript());
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(json);
    }

    /** Edit from a card's menu reopens it in the editor; Update stores the new text on the same card. */
    @Test
    public void editedCardIsUpdated() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        int cardId = seedCard(app, deckId, "Anion gap formula?", "Na - (Cl + HCO3)");
        SubscriptionActivity activity = myDecks(course, "Anion gap formula?");
        inRowOf(deckList(activity), "Anion gap formula?", R.id.flashcardItemMaster).performClick();
        FlashCardViewFragment viewer = CourseNavigation.screen(activity.getSupportFragmentManager(), FlashCardViewFragment.TAG);
        // The card menu's edit row reopens this same card in the editor.
        QbankFlow.laidOut(viewer.requireView()).findViewById(R.id.flashcardMenuTV).performClick();
        PopupWindow menu = AppServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        menu.getContentView().findViewById(R.id.editFlashcardRowLayout).performClick();

        AddOrEditFlashCardFragment editor = CourseNavigation.screen(activity.getSupportFragmentManager(), AddOrEditFlashCardFragment.TAG);
        editor.requireView().findViewById(R.id.updateFlashCard).performClick();
        typeCard(editor, "{\"isFlashCardEmpty\":false,\"frontText\":\"Normal anion gap?\",\"backText\":\"8-12 mEq/L\",\"titleText\":\"\"}");

        // The same card id now carries the new front text, and the deck still holds a single card,
        // so the edit did not create a second card.
        AppServer.await(() -> "Normal anion gap?".equals(card(app, deckId, cardId).get("frontText").getAsString()));
        assertEquals(1, cards(app, deckId).size());
    }

    /** Rule: a card with nothing on either side is not saved; the editor says it is empty. */
    @Test
    public void emptyCardIsRefused() {
        SubscriptionActivity activity = myDecks(CourseNavigation.openCourse(server, 101), "My Flashcards");
        QbankApplication app = (QbankApplication) activity.getApplication();
        activity.findViewById(R.id.toolbar).findViewById(R.id.addButton).performClick();
        AddOrEditFlashCardFragment editor = CourseNavigation.screen(activity.getSupportFragmentManager(), AddOrEditFlashCardFragment.TAG);
        editor.requireView().findViewById(R.id.updateFlashCard).performClick();
        // isFlashCardEmpty set to true is how the page reports that nothing was typed.
        typeCard(editor, "{\"isFlashCardEmpty\":true,\"frontText\":\"\",\"backText\":\"\",\"titleText\":\"\"}");
        // settle lets the app handle the answer before the alert is read.
        CourseSession.settle();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Flashcard is Empty", shadowOf(alert).getTitle().toString());
        // The refusal is also checked on the server: the deck stays empty.
        assertEquals(0, cards(app, firstDeckId(app)).size());
    }

    /** Two decks picked for Merge and named become one deck on the server holding both decks' cards. */
    @Test
    public void decksMerged() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        firstDeckId(app);
        int first = seedDeck(app, "Endocrine Review");
        int second = seedDeck(app, "Renal Review");
        seedCard(app, first, "Hormone from zona glomerulosa?", "Aldosterone");
        seedCard(app, second, "Diuretic causing hyperkalemia?", "Spironolactone");
        SubscriptionActivity activity = myDecks(course, "Renal Review");

        inRowOf(deckList(activity), "Endocrine Review", R.id.updateDeckButton).performClick();
        Dialog sheet = AppServer.await(ShadowDialog::getLatestDialog);
        // Merge from Endocrine Review's options shows checkboxes on the deck rows, and Renal
        // Review is ticked as the second deck.
        sheet.findViewById(R.id.mergeFlashcard).performClick();
        View box = AppServer.await(() -> {
            View b = inRowOf(deckList(activity), "Renal Review", R.id.deckCheckbox);
            return b.isShown() ? b : null;
        });
        box.performClick();
        Fragment decks = activity.getSupportFragmentManager().findFragmentByTag(DeckWithTopFlashcardsFragment.TAG);
        decks.requireView().findViewById(R.id.deckMergeMoveInfoBar).findViewById(R.id.merge).performClick();
        // After confirming, the deck form opens and asks for the merged deck's name.
        clickPositive();
        CustomPopupWindowFragment popup = AppServer.await(() ->
                (CustomPopupWindowFragment) activity.getSupportFragmentManager().findFragmentByTag(CustomPopupWindowFragment.TAG));
        View form = AppServer.await(popup::getView);
        ((EditText) form.findViewById(R.id.deckET)).setText("Endocrine and Renal");
        form.findViewById(R.id.updateDeckButton).performClick();

        // Both source decks leave the server's list. The merged deck is then found by name and
        // must hold both cards, 1 + 1 = 2.
        AppServer.await(() -> deck(app, first) == null && deck(app, second) == null);
        JsonObject merged = null;
        for (JsonElement d : decks(app)) if ("Endocrine and Renal".equals(d.getAsJsonObject().get("deckName").getAsString())) merged = d.getAsJsonObject();
        assertEquals(2, cards(app, merged.get("deckId").getAsInt()).size());
    }

    /** A keyword searched on My Decks leaves only the cards that hold it. */
    @Test
    public void searchFindsMatchingCards() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        seedCard(app, deckId, "Vitamin for Wernicke?", "Thiamine");
        seedCard(app, deckId, "Deficiency causing pellagra?", "Niacin");
        SubscriptionActivity activity = myDecks(course, "Vitamin for Wernicke?");
        Fragment decks = activity.getSupportFragmentManager().findFragmentByTag(DeckWithTopFlashcardsFragment.TAG);

        ((androidx.appcompat.widget.SearchView) decks.requireView().findViewById(R.id.searchView)).setQuery("pellagra", true);
        // settle lets the query's filtering run. The whole window is then searched for the
        // matching card and for the absence of the other one.
        CourseSession.settle();
        AppServer.await(() -> {
            View shown = QbankFlow.laidOut(activity.getWindow().getDecorView());
            return QbankFlow.find(shown, "Deficiency causing pellagra?") != null && QbankFlow.find(shown, "Vitamin for Wernicke?") == null;
        });
    }

    /** Custom Study on a finished deck, reviewing 7 days ahead, makes a custom study session that is studied at once. */
    @Test
    public void customStudySessionCreated() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        int cardId = seedCard(app, deckId, "Triad of Cushing reflex?", "Hypertension, bradycardia, irregular breathing");
        // Status 3 with a 4-day interval makes the card not due today, so the deck's study is done
        // and Custom Study is offered.
        JsonObject studied = new JsonObject();
        studied.addProperty("flashCardId", cardId);
        studied.addProperty("statusId", 3);
        studied.addProperty("interval", 4);
        studied.addProperty("stepCount", 0);
        QbankFlow.call(app, "POST", "api/Qbank/saveStudyFlashCard", studied);
        SubscriptionActivity activity = studyTab(myDecks(course, "Triad of Cushing reflex?"));
        View list = CourseNavigation.screen(activity.getSupportFragmentManager(), StudyDashboardFragment.TAG).requireView().findViewById(R.id.deckListView);

        View custom = AppServer.await(() -> {
            View b = QbankFlow.laidOut(list).findViewById(R.id.customStudyBtn);
            return b != null && b.isShown() ? b : null;
        });
        custom.performClick();
        // Waits for the dialog that has numberOfDaysET, ignoring any other dialog that happens to
        // be the latest.
        Dialog days = AppServer.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.numberOfDaysET) != null ? d : null;
        });
        ((EditText) days.findViewById(R.id.numberOfDaysET)).setText("7");
        // Seven days ahead covers the card due in four.
        days.findViewById(R.id.submitButton).performClick();

        // The session is studied at once: its card, due only in 4 days, is shown now.
        FlashCardViewFragment viewer = CourseNavigation.screen(activity.getSupportFragmentManager(), FlashCardViewFragment.TAG);
        // The card's HTML reaches flashcardWebview through loadDataWithBaseURL. The recorded data
        // must contain the front text.
        AppServer.await(() -> {
            WebView card = QbankFlow.laidOut(viewer.requireView()).findViewById(R.id.flashcardWebview);
            return card != null && shadowOf(card).getLastLoadDataWithBaseURL() != null
                    && shadowOf(card).getLastLoadDataWithBaseURL().data.contains("Triad of Cushing reflex?");
        });
    }

    /** Suspend from the card menu while studying takes the card out of study on the server. */
    @Test
    public void studiedCardSuspended() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        int cardId = seedCard(app, deckId, "Nerve injured in wrist drop?", "Radial nerve");
        SubscriptionActivity activity = studyTab(myDecks(course, "Nerve injured in wrist drop?"));
        FragmentManager fm = activity.getSupportFragmentManager();
        View list = CourseNavigation.screen(fm, StudyDashboardFragment.TAG).requireView().findViewById(R.id.deckListView);
        View studyNow = AppServer.await(() -> {
            View b = QbankFlow.laidOut(list).findViewById(R.id.study_now_btn);
            return b != null && b.isShown() ? b : null;
        });
        studyNow.performClick();
        FlashCardViewFragment viewer = CourseNavigation.screen(fm, FlashCardViewFragment.TAG);

        QbankFlow.laidOut(viewer.requireView()).findViewById(R.id.flashcardMenuTV).performClick();
        PopupWindow menu = AppServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        View suspend = menu.getContentView().findViewById(R.id.suspendCardRowLayout);
        // The suspend row must be visible in the menu while studying.
        assertEquals(View.VISIBLE, suspend.getVisibility());
        suspend.performClick();
        // The wait ends when the server's card reports studyStatusId 5.
        AppServer.await(() -> card(app, deckId, cardId).get("studyStatusId").getAsInt() == 5);
    }

    /**
     * Reschedule from the menu of a studied card, opened from its deck, shows the day the card is due; placing it in
     * the review queue 6 days ahead stores that due day.
     */
    @Test
    public void studiedCardRescheduleShowsDueDay() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = firstDeckId(app);
        int cardId = seedCard(app, deckId, "Antidote for warfarin?", "Vitamin K");
        JsonObject answer = new JsonObject();
        answer.addProperty("flashCardId", cardId);
        answer.addProperty("statusId", 3);
        answer.addProperty("interval", 4);
        // Stores status 3 with a 4-day interval, so the card is due four days from now.
        QbankFlow.call(app, "POST", "api/Qbank/saveStudyFlashCard", answer);
        SubscriptionActivity activity = myDecks(course, "Antidote for warfarin?");

        inRowOf(deckList(activity), "Antidote for warfarin?", R.id.flashcardItemMaster).performClick();
        FlashCardViewFragment viewer = CourseNavigation.screen(activity.getSupportFragmentManager(), FlashCardViewFragment.TAG);
        QbankFlow.laidOut(viewer.requireView()).findViewById(R.id.flashcardMenuTV).performClick();
        PopupWindow menu = AppServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        View reschedule = menu.getContentView().findViewById(R.id.rescheduleRowLayout);
        // The popup's content is measured by hand so the reschedule row has a measured height to
        // check.
        menu.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(reschedule.isShown() && reschedule.getMeasuredHeight() > 0);
        assertEquals("Reschedule", ((TextView) reschedule.findViewById(R.id.rescheduleLabel)).getText().toString());
        reschedule.performClick();
        Dialog dialog = AppServer.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.rescheduleFlashcardHeader) != null ? d : null;
        });
        // The expected header is today plus the saved 4-day interval, written as MM/dd/yyyy in the
        // US locale.
        String due = new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + java.util.concurrent.TimeUnit.DAYS.toMillis(4)));
        assertEquals("Scheduled for " + due, ((android.widget.TextView) dialog.findViewById(R.id.rescheduleFlashcardHeader)).getText().toString());

        dialog.findViewById(R.id.placeInReviewQueueRadioButton).performClick();
        ((EditText) dialog.findViewById(R.id.numberOfDaysET)).setText("6");
        dialog.findViewById(R.id.applyButton).performClick();
        String sixDays = new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + java.util.concurrent.TimeUnit.DAYS.toMillis(6)));
        // The stored due date must begin with the 6-day date in the same format, and the status
        // must stay 3.
        AppServer.await(() -> card(app, deckId, cardId).get("studyDueDate").getAsString().startsWith(sixDays));
        assertEquals(3, card(app, deckId, cardId).get("studyStatusId").getAsInt());
    }

    /** A ready-deck card of the paid course opens in the viewer; marking it stores the mark for this user. */
    @Test
    public void readyDeckCardMarked() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        // Ready Decks uses the same deck fragment tag as My Decks.
        SubscriptionActivity activity = CourseNavigation.drawer(course, "Ready Decks");
        Fragment decks = CourseNavigation.screen(activity.getSupportFragmentManager(), DeckWithTopFlashcardsFragment.TAG);
        View list = decks.requireView().findViewById(R.id.deckWithFlashcardRecyclerView);
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "First-line drug for PSVT") != null);

        inRowOf(list, "First-line drug for PSVT", R.id.flashcardItemMaster).performClick();
        FlashCardViewFragment viewer = CourseNavigation.screen(activity.getSupportFragmentManager(), FlashCardViewFragment.TAG);
        View page = QbankFlow.laidOut(viewer.requireView());
        page.findViewById(R.id.mark).performClick();
        AppServer.await(() -> QbankFlow.laidOut(page).findViewById(R.id.redMarkIconLayout).isShown());
        page.findViewById(R.id.redMarkIconLayout).performClick();

        // Reads the canned cards from getCannedFlashCards/9001 and waits until card 91001 carries
        // a non-null markId.
        AppServer.await(() -> {
            for (JsonElement c : QbankFlow.call(app, "GET", "api/Qbank/getCannedFlashCards/9001", null).getAsJsonArray()) {
                JsonObject card = c.getAsJsonObject();
                if (card.get("flashCardId").getAsInt() == 91001) return card.has("markId") && !card.get("markId").isJsonNull();
            }
            return false;
        });
    }
}
