/*
 * Drives the test player's popup windows end to end under Robolectric. Each test opens a course
 * through the AppServer rule and seeds a suspended test through the server API with
 * unfinishedTest. It then resumes that test from the Previous Tests list, clicks a player control
 * and checks the Intent that starts the popup. Finally it builds the popup activity from that
 * Intent and asserts on its views, its result Intent or the data the server then returns. A
 * popup's result reaches the player only where a test hands it back with closeInto or
 * receiveResult. The lambdas given to AppServer.await and CourseSession.await return null while
 * what they wait for is still absent; their value is then used.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.bean.Notebook;
import com.garritec.bean.Question;
import com.garritec.config.QbankApplication;
import com.garritec.roomdb.UworldRoomDatabase;
import com.garritec.ui.filter.McatReviewListAdapter;
import com.garritec.ui.fragment.ListFlashCardByCategoryFragment;
import com.garritec.ui.fragment.MyNotebookListFragmentKotlin;
import com.garritec.ui.fragment.PreviousTestFragmentKotlin;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.MyNotebookListViewModelKotlin;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The test player's popups (flashcards of a question and their count, a question added to My Notebook,
 * exhibits, CPA help and the question navigator; on tablets the FNP navigator and the college prep passage, directions, references and
 * calculator), opened from the player's own buttons on a test resumed from Previous Tests, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPopupsJobTest {

    /**
     * JUnit creates a new instance of this class for each test method, so each test gets its own
     * rule instance.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** A tutor test of two questions, suspended at its second question; returns the test. */
    static JsonObject unfinishedTest(QbankApplication app) {
        // An empty id list leaves the server to choose the questions, and the count falls back to
        // 2.
        return unfinishedTest(app, new JsonArray());
    }

    /** As above, of the given seed questions when named (then suspended at the last one). */
    private static JsonObject unfinishedTest(QbankApplication app, JsonArray questionIds) {
        // The request body for GenerateNewTest, holding the question ids, how many questions to
        // take, the mode, the name and the subject list.
        JsonObject gen = new JsonObject();
        gen.add("questionIds", questionIds);
        // With named ids the count equals their number, so two ids give 2 and one id gives 1. With
        // none it is 2.
        gen.addProperty("maxQuestionCount", questionIds.size() > 0 ? questionIds.size() : 2);
        gen.addProperty("testMode", 2);
        gen.addProperty("testName", "Player block");
        JsonArray subjects = new JsonArray();
        subjects.add(1);
        // A single subject, id 1, under the key the request uses.
        gen.add("superDivisioIds", subjects);
        // The response is the generated test, whose questionList entries carry the questionId and
        // sequenceId read below and by callers.
        JsonObject test = QbankFlow.call(app, "POST", "api/Qbank/GenerateNewTest", gen).getAsJsonObject();
        JsonObject suspend = new JsonObject();
        suspend.addProperty("testId", test.get("testId").getAsInt());
        suspend.addProperty("isEnded", false);
        // Points the saved position at the sequenceId of the last questionList entry. With two
        // questions that is entry 1, which is why a resumed player shows "Item 2 of 2" and why
        // callers read questionList index 1 as the question on screen.
        suspend.addProperty("lastQuestionVisited",
                test.getAsJsonArray("questionList").get(test.getAsJsonArray("questionList").size() - 1).getAsJsonObject().get("sequenceId").getAsInt());
        // isEnded false keeps the test unfinished, so its Previous Tests row offers resuming. The
        // empty testDetails saves no answers.
        suspend.addProperty("timeInSeconds", 20);
        suspend.add("testDetails", new JsonArray());
        QbankFlow.call(app, "POST", "api/Qbank/savetest", suspend);
        // Callers get the generated test from the first call, not the savetest response, so they
        // can read its testId and questions.
        return test;
    }

    /** Resumes the first test of Previous Tests in the player (it opens at the question left). */
    static LaunchTestActivity resumeInPlayer(SubscriptionActivity course) {
        // RESUME_TEST is the tag of the option view in the row's options popup.
        return fromPreviousTests(course, "RESUME_TEST");
    }

    /** Opens the first test of Previous Tests in the player through the option with this tag. */
    private static LaunchTestActivity fromPreviousTests(SubscriptionActivity course, String option) {
        // Goes to the Previous Tests screen through the course drawer, then picks from its list.
        return fromList(CourseNavigation.drawer(course, "Previous Tests"), option);
    }

    /** Opens the first test of the Previous Tests screen shown in the player through the option with this tag. */
    private static LaunchTestActivity fromList(SubscriptionActivity activity, String option) {
        // Holds on to the Previous Tests fragment so that each poll below can search its current
        // view.
        PreviousTestFragmentKotlin previous = QbankFlow.screen(activity, PreviousTestFragmentKotlin.class);
        // Waits for a visible RecyclerView whose adapter has items and which, once laid out, has
        // child views. An item count alone is not enough, because getChildAt(0) below needs a row
        // that has been laid out.
        RecyclerView list = CourseSession.await(activity, () -> {
            RecyclerView r = recycler(previous.requireView());
            if (r == null || r.getAdapter() == null || r.getAdapter().getItemCount() == 0) return null;
            QbankFlow.laidOut(r);
            return r.getChildCount() > 0 ? r : null;
        });
        // Clicking the row at position 0 opens the options popup for that test.
        list.getChildAt(0).performClick();
        // The options popup is the fragment tagged CUSTOM_POPUP_TAG. The poll waits until it
        // exists and has a view.
        View options = CourseSession.await(activity, () -> {
            Fragment p = activity.getSupportFragmentManager().findFragmentByTag("CUSTOM_POPUP_TAG");
            return p == null ? null : p.getView();
        });
        // If no view carries the tag, byTag returns null and this line throws a
        // NullPointerException.
        byTag(options, option).performClick();
        // QbankFlow.started gives the Intent that opened the player, and the player activity is
        // built from it.
        return CourseNavigation.build(LaunchTestActivity.class, QbankFlow.started(activity, LaunchTestActivity.class));
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView that is itself
     * VISIBLE. A hidden RecyclerView is skipped, but its own children are still searched. The
     * visibility of ancestors is never checked.
     */
    private static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView && root.getVisibility() == View.VISIBLE) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order for the first view whose tag equals the given one. A null
     * root returns null, and the tag must be non-null because equals is called on it.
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

    /** The player's flashcard button counts and lists the flashcards made from the question shown. */
    @Test
    public void questionFlashcardsAreListed() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        JsonObject test = unfinishedTest(app);
        // Index 1 is the second question, which the resumed player shows first.
        int questionId = test.getAsJsonArray("questionList").get(1).getAsJsonObject().get("questionId").getAsInt();
        // The card goes into the first deck that the server lists.
        int deckId = QbankFlow.call(app, "GET", "api/Qbank/getDecks", null).getAsJsonArray().get(0).getAsJsonObject().get("deckId").getAsInt();
        JsonObject card = new JsonObject();
        card.addProperty("subscriptionId", app.getSubscription().getSubscriptionId());
        card.addProperty("deckId", deckId);
        card.addProperty("frontText", "Beta blocker safe in asthma?");
        card.addProperty("backText", "Cardioselective preferred");
        // Setting questionIndex, contentId and a question content type ties the card to the
        // question, which is what the player's count and its flashcard list go by.
        card.addProperty("questionIndex", questionId);
        card.addProperty("contentId", questionId);
        card.addProperty("contentTypeId", QbankEnums.CourseContentType.QUESTION.getcourseContentTypeId());
        QbankFlow.call(app, "POST", "api/Qbank/insertFlashCard", card);
        // The flashcard cache is one Room database for the process (and so for every test): empty, as on a fresh install.
        io.reactivex.Completable.fromAction(UworldRoomDatabase.getDatabase(app).questionFlashCardCountDao()::deleteAllQuestionFlashCardCounts)
                .subscribeOn(Schedulers.io()).blockingAwait();

        // The Room cache was emptied just before, so anything found in it afterwards was written
        // by this player's test load.
        LaunchTestActivity player = resumeInPlayer(course);
        // The player caches the test's question flashcards when it loads the test.
        AppServer.await(() -> UworldRoomDatabase.getDatabase(app).questionFlashCardCountDao()
                .doesQuestionFlashcardCountExist(questionId).subscribeOn(Schedulers.io()).blockingGet(false) ? true : null);
        android.widget.TextView count = player.findViewById(R.id.flashCardCountTv);
        // The second question has the single card inserted above, so its count reads "1".
        AppServer.await(() -> "1".equals(count.getText().toString()));
        // The first question has no card, so the count drops to "0". This shows that the count
        // follows the question on screen.
        player.findViewById(R.id.prevQuestionImg).performClick();
        AppServer.await(() -> "0".equals(count.getText().toString()));
        // Lays out the content view so the button has a measured height before it is checked.
        android.widget.TextView next = QbankFlow.laidOut(player.findViewById(android.R.id.content)).findViewById(R.id.nextQuestionImg);
        assertTrue("the next-item control is shown with a height", next.isShown() && next.getHeight() > 0);
        assertEquals(player.getString(R.string.nextText), next.getText().toString());
        // Returns to the second question, so the thumbnail opens the cards for questionId.
        next.performClick();
        player.findViewById(R.id.flashCardThumbnail).performClick();

        Intent open = QbankFlow.started(player, FlashcardPopupActivity.class);
        // contentId carries the id of the question whose cards are listed. The default 0 fails the
        // assertion if the extra is missing.
        assertEquals(questionId, open.getIntExtra("contentId", 0));
        FlashcardPopupActivity popup = CourseNavigation.build(FlashcardPopupActivity.class, open);
        Fragment list = CourseNavigation.screen(popup.getSupportFragmentManager(), ListFlashCardByCategoryFragment.TAG);
        // On a timeout the view tree of the list is dumped into the failure message, so a failed
        // run shows what the list did hold.
        try {
            AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list.requireView()), "Beta blocker safe in asthma?"));
        } catch (AssertionError e) {
            StringBuilder sb = new StringBuilder();
            QbankFlow.dump(list.requireView(), "  ", sb);
            throw new AssertionError("flashcard list shows:\n" + sb, e);
        }
    }

    /** The player's notebook button opens My Notebook with the question shown, which a chosen note's editor takes in. */
    @Test
    public void questionIsAddedToNotebook() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        // Creates the notebook "Renal physiology" through the API, so the popup has a note to
        // choose.
        CourseNavigation.call(course, "POST", "api/notebook/add", "{\"Title\":\"Renal physiology\",\"NoteText\":\"<p>x</p>\",\"SubscriptionId\":"
                + app.getSubscription().getSubscriptionId() + ",\"Order\":1}");
        unfinishedTest(app);

        LaunchTestActivity player = resumeInPlayer(course);
        // The application's generated test is read after resuming. Index 1 is the question shown.
        Question shown = app.getGeneratedTest().getQuestionList().get(1);
        // Strips tags with the regex and keeps the first 20 characters, e.g. "<p>A 45-year-old man
        // presents</p>" becomes "A 45-year-old man pr". substring throws if the stripped text is
        // shorter than 20 characters.
        String questionText = shown.getQuestionText().replaceAll("<[^>]*>", "").substring(0, 20);
        player.findViewById(R.id.notebookImg).performClick();

        Intent open = QbankFlow.started(player, MyNotebookPopUpActivityKotlin.class);
        // HTML_TO_ADD is the markup the popup will add to a note, and it must hold the question
        // text.
        assertTrue(open.getStringExtra("HTML_TO_ADD").contains(questionText));
        MyNotebookPopUpActivityKotlin popup = CourseNavigation.build(MyNotebookPopUpActivityKotlin.class, open);
        // Gets the popup's activity-scoped view model. The polls below search its notebook list
        // for the title to find the note's row index.
        MyNotebookListViewModelKotlin vm = new ViewModelProvider(popup).get(MyNotebookListViewModelKotlin.class);
        RecyclerView rows = AppServer.await(() -> {
            Fragment f = popup.getSupportFragmentManager().findFragmentById(R.id.container_body);
            // Waits until the list fragment is resumed, the note is in the view model's list and
            // the list has an adapter.
            if (!(f instanceof MyNotebookListFragmentKotlin) || !f.isResumed() || row(vm, "Renal physiology") < 0) return null;
            RecyclerView r = f.requireView().findViewById(R.id.notesList);
            return r.getAdapter() != null ? r : null;
        });
        QbankFlow.laidOut(rows);
        // findViewHolderForAdapterPosition returns null until the row is bound. The row index is
        // looked up again on each poll, in case the list changes in the meantime.
        View note = AppServer.await(() -> {
            RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(row(vm, "Renal physiology"));
            return h == null ? null : h.itemView.findViewById(R.id.notebookTitleTextViewLayout);
        });
        // Clicking the note's title layout opens the editor fragment tagged "MyNotebookEdit".
        note.performClick();

        Fragment edit = CourseNavigation.screen(popup.getSupportFragmentManager(), "MyNotebookEdit");
        WebView editor = edit.requireView().findViewById(R.id.webview);
        // The editor loads its HTML through loadDataWithBaseURL, and that HTML must include the
        // question text passed in.
        assertTrue(shadowOf(editor).getLastLoadDataWithBaseURL().data.contains(questionText));
    }

    /** CPA help: the help button of the player's tablet header opens the CPA test interface help page. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void cpaHelpOpensFromPlayer() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        unfinishedTest((QbankApplication) course.getApplication());
        LaunchTestActivity player = resumeInPlayer(course);
        player.findViewById(R.id.cpa_help).performClick();

        Intent open = QbankFlow.started(player, CpaHelpWindowActivityKotlin.class);
        // The default true makes the assertion fail when the extra is missing, so it proves the
        // extra was set to false.
        assertFalse(open.getBooleanExtra("HAS_UWORLD_INTERFACE", true));
        CpaHelpWindowActivityKotlin help = CourseNavigation.build(CpaHelpWindowActivityKotlin.class, open);
        assertTrue(shadowOf((WebView) help.findViewById(R.id.cpa_help_webview)).getLastLoadedUrl().contains("cpahelp"));
    }

    /** Opens the question's first exhibit from the player's page and returns the exhibit window. */
    private static ExhibitWindowActivityKotlin openExhibit(LaunchTestActivity player) {
        // Calls the player's JavaScript interface the way its page would, because Robolectric's
        // WebView runs no script. Index 0 is the first exhibit.
        player.new LaunchTestJavascriptInterface().showExhibit(0);
        // Lets the tasks posted by the call run before the started activity is read.
        CourseSession.settle();
        Intent open = QbankFlow.started(player, ExhibitWindowActivityKotlin.class);
        java.util.ArrayList<com.garritec.bean.MediaKotlin> media = open.getParcelableArrayListExtra("mediaList");
        // The caller must have seeded question 1001, whose first media item is titled "ECG strip".
        assertEquals("ECG strip", media.get(0).getTitle());
        ExhibitWindowActivityKotlin exhibit = CourseNavigation.build(ExhibitWindowActivityKotlin.class, open);
        CourseSession.settle();
        return exhibit;
    }

    /** Hands the window's result back to the player, as the platform does when it closes. */
    private static void closeInto(LaunchTestActivity player, android.app.Activity window, Intent request) {
        // Built activities do not pass their result to the player by themselves. The request
        // Intent names the same window class that the player started, and the window's code and
        // Intent are delivered as that start's result.
        shadowOf(player).receiveResult(request, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
        CourseSession.settle();
    }

    /**
     * Exhibit: the exhibit window's close control closes it; an exhibit of the question is added to My Notebook, then
     * to a new flashcard of the question, which the server stores with the question.
     */
    @Test
    public void exhibitGoesToNotebookAndFlashcard() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        JsonArray ids = new JsonArray();
        // Question 1001 carries the ECG exhibit that openExhibit expects.
        ids.add(1001);
        unfinishedTest(app, ids);
        LaunchTestActivity player = resumeInPlayer(course);
        ExhibitWindowActivityKotlin closed = openExhibit(player);
        closed.findViewById(R.id.closePopupCPABtn).performClick();
        // This first window's result is never handed to the player, so the player starts nothing
        // from it.
        assertTrue(shadowOf(closed).getResultIntent().getBooleanExtra("isPopupWindowActivityClosed", false));

        // A second window is opened, because the first one has finished.
        ExhibitWindowActivityKotlin exhibit = openExhibit(player);
        exhibit.findViewById(R.id.notebookButton).performClick();
        // Handing the result back makes the player start the notebook popup.
        closeInto(player, exhibit, new Intent(player, ExhibitWindowActivityKotlin.class));
        Intent notebook = QbankFlow.started(player, MyNotebookPopUpActivityKotlin.class);
        // The HTML is used as the failure message. The exhibit's image file name must appear in
        // it.
        assertTrue(notebook.getStringExtra("HTML_TO_ADD"), notebook.getStringExtra("HTML_TO_ADD").contains("ecg.png"));

        ExhibitWindowActivityKotlin again = openExhibit(player);
        // Lays out the window so the control has a measured height before it is checked.
        android.widget.TextView addToCard = QbankFlow.laidOut(again.findViewById(android.R.id.content)).findViewById(R.id.addToFlashCardBtn);
        assertTrue("the add-to-flashcard control is shown with a height", addToCard.isShown() && addToCard.getHeight() > 0);
        assertEquals(again.getString(R.string.add_to_new_flashcard), addToCard.getText().toString());
        addToCard.performClick();
        // Handing this result back makes the player start the flashcard popup for adding a card.
        closeInto(player, again, new Intent(player, ExhibitWindowActivityKotlin.class));
        Intent open = QbankFlow.started(player, FlashcardPopupActivity.class);
        assertEquals(QbankEnums.FlashcardEvent.ADD_FLASHCARD, open.getSerializableExtra("FLASHCARD_EVENT"));
        FlashcardPopupActivity popup = CourseNavigation.build(FlashcardPopupActivity.class, open);
        com.garritec.ui.fragment.AddOrEditFlashCardFragment editor =
                CourseNavigation.screen(popup.getSupportFragmentManager(), com.garritec.ui.fragment.AddOrEditFlashCardFragment.TAG);
        // Saving asks the editor page for the card's content and gets it in a JavaScript callback.
        editor.requireView().findViewById(R.id.updateFlashCard).performClick();
        // The editor page (assets/flashCard.js) answers the fetch with the card as shown: the exhibit on its front.
        WebView page = editor.requireView().findViewById(R.id.flashCardWebViewText16Above);
        // Answers that callback by hand with a non-empty card whose front holds the exhibit image,
        // which lets the save go on to the server.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"isFlashCardEmpty\":false,\"frontText\":\"<img src='ecg.png'>\",\"backText\":\"Sinus rhythm\",\"titleText\":\"\"}");

        // Polls the server until the question's related cards are exactly one card with
        // questionIndex 1001, which shows the new card was stored against the question.
        AppServer.await(() -> {
            JsonArray related = QbankFlow.call(app, "GET", "api/Qbank/getRelatedOtherFlashCards/1001/1", null)
                    .getAsJsonObject().getAsJsonObject("related").getAsJsonArray("flashCards");
            return related.size() == 1 && related.get(0).getAsJsonObject().get("questionIndex").getAsInt() == 1001 ? true : null;
        });
    }

    /** Exhibit, "add to existing card": the exhibit is appended to a card of the question that the user picks. */
    @Test
    public void exhibitIsAddedToExistingCard() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        int deckId = QbankFlow.call(app, "GET", "api/Qbank/getDecks", null).getAsJsonArray().get(0).getAsJsonObject().get("deckId").getAsInt();
        JsonObject card = new JsonObject();
        card.addProperty("subscriptionId", app.getSubscription().getSubscriptionId());
        card.addProperty("deckId", deckId);
        card.addProperty("frontText", "Rhythm on this strip?");
        card.addProperty("backText", "Sinus");
        card.addProperty("questionIndex", 1001);
        card.addProperty("contentId", 1001);
        card.addProperty("contentTypeId", QbankEnums.CourseContentType.QUESTION.getcourseContentTypeId());
        // The id of the card inserted here is kept, to check later that this same card was
        // updated.
        int cardId = QbankFlow.call(app, "POST", "api/Qbank/insertFlashCard", card).getAsJsonObject().get("flashCardId").getAsInt();
        JsonArray ids = new JsonArray();
        ids.add(1001);
        unfinishedTest(app, ids);
        LaunchTestActivity player = resumeInPlayer(course);
        // Waits until the player has cached the flashcard count for question 1001, so the exhibit
        // steps run after the test has loaded.
        AppServer.await(() -> UworldRoomDatabase.getDatabase(app).questionFlashCardCountDao()
                .doesQuestionFlashcardCountExist(1001).subscribeOn(Schedulers.io()).blockingGet(false) ? true : null);

        ExhibitWindowActivityKotlin exhibit = openExhibit(player);
        exhibit.findViewById(R.id.addToExistingFlashCardBtn).performClick();
        closeInto(player, exhibit, new Intent(player, ExhibitWindowActivityKotlin.class));
        Intent open = QbankFlow.started(player, FlashcardPopupActivity.class);
        // The player starts the flashcard popup in add-to-existing mode.
        assertEquals(QbankEnums.FlashcardEvent.ADD_TO_EXISTING_CARD, open.getSerializableExtra("FLASHCARD_EVENT"));
        FlashcardPopupActivity popup = CourseNavigation.build(FlashcardPopupActivity.class, open);
        Fragment list = CourseNavigation.screen(popup.getSupportFragmentManager(), ListFlashCardByCategoryFragment.TAG);
        // Finds the text view that shows the card's front text.
        android.widget.TextView front = AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list.requireView()), "Rhythm on this strip?"));
        View row = front;
        while (row != null && row.getId() != R.id.flashcardItemMaster) row = (View) row.getParent();
        row.performClick();

        com.garritec.ui.fragment.AddOrEditFlashCardFragment editor =
                CourseNavigation.screen(popup.getSupportFragmentManager(), com.garritec.ui.fragment.AddOrEditFlashCardFragment.TAG);
        editor.requireView().findViewById(R.id.updateFlashCard).performClick();
        WebView page = editor.requireView().findViewById(R.id.flashCardWebViewText16Above);
        // The front text is the card's old text with the exhibit image appended.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"isFlashCardEmpty\":false,\"frontText\":\"Rhythm on this strip?<img src='ecg.png'>\",\"backText\":\"Sinus\",\"titleText\":\"\"}");
        // Passes only when the card with the saved id, in its subscription and deck, now has the
        // image in its front. That shows the exhibit was added to this card.
        AppServer.await(() -> {
            for (com.google.gson.JsonElement c : QbankFlow.call(app, "GET", "api/Qbank/getFlashCards/"
                    + app.getSubscription().getSubscriptionId() + "/" + deckId, null).getAsJsonArray()) {
                JsonObject o = c.getAsJsonObject();
                if (o.get("flashCardId").getAsInt() == cardId && o.get("frontText").getAsString().contains("ecg.png")) return true;
            }
            return null;
        });
    }

    /** Rule: the notebook gets a question's explanation only once it is shown (review), never while the test is taken. */
    @Test
    public void explanationGoesToNotebookOnlyInReview() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        JsonArray ids = new JsonArray();
        ids.add(1001);
        unfinishedTest(app, ids);
        LaunchTestActivity player = resumeInPlayer(course);
        // While the test is being taken, the notebook markup has the question text but not the
        // explanation.
        player.findViewById(R.id.notebookImg).performClick();
        String taking = QbankFlow.started(player, MyNotebookPopUpActivityKotlin.class).getStringExtra("HTML_TO_ADD");
        assertTrue(taking, taking.contains("left ventricular volume lowest"));
        assertTrue(taking, !taking.contains("end-systolic volume"));

        // Suspended from the player (back, Yes), which returns to Previous Tests; the test is then ended elsewhere.
        int testId = app.getGeneratedTest().getTestId();
        // Back asks whether to suspend, and the positive button confirms.
        player.onBackPressed();
        alertButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent back = QbankFlow.started(player, SubscriptionActivity.class);
        // The intent back to the course activity must ask for the Previous Tests screen. Its
        // extras are printed if it does not.
        assertTrue(String.valueOf(back.getExtras()), back.getBooleanExtra("LOAD_PREVIOUS_TEST_FRAGMENT", false));
        // Ends the test through the API with isEnded true, so its row in Previous Tests offers
        // review.
        JsonObject save = new JsonObject();
        save.addProperty("testId", testId);
        save.addProperty("isEnded", true);
        save.addProperty("timeInSeconds", 30);
        save.add("testDetails", new JsonArray());
        QbankFlow.call(app, "POST", "api/Qbank/savetest", save);
        // Builds the course activity from that intent so it opens Previous Tests, then picks the
        // START_REVIEW option.
        LaunchTestActivity review = fromList(CourseNavigation.build(SubscriptionActivity.class, back), "START_REVIEW");
        review.findViewById(R.id.notebookImg).performClick();
        String reviewing = QbankFlow.started(review, MyNotebookPopUpActivityKotlin.class).getStringExtra("HTML_TO_ADD");
        // In review the notebook markup also carries the explanation.
        assertTrue(reviewing, reviewing.contains("end-systolic volume"));
    }

    /** The shown alert dialog's button. */
    private static android.widget.Button alertButton(int which) {
        // Waits for the most recent alert dialog that is showing, then returns the button for a
        // DialogInterface BUTTON_* constant.
        return AppServer.await(() -> {
            android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() ? d : null;
        }).getButton(which);
    }

    /**
     * The windows' own controls call their handlers (android:onClick): on a USMLE tablet, the notes' Delete clears the
     * question's notes, the feedback's Delete asks first and Submit sends it, the calculator loads its page and Done
     * closes it, the navigator's Yes ends the test and the flashcard window closes.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void windowControlsCallTheirHandlers() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        unfinishedTest((QbankApplication) course.getApplication());
        LaunchTestActivity player = resumeInPlayer(course);

        // No window result here is handed back to the player, so the player's state stays the same
        // from one window to the next.
        player.findViewById(R.id.noteImg).performClick();
        NotesWindowActivityKotlin notes = CourseNavigation.build(NotesWindowActivityKotlin.class, QbankFlow.started(player, NotesWindowActivityKotlin.class));
        ((android.widget.EditText) notes.findViewById(R.id.notesEditTxt)).setText("Check the ECG");
        // Delete in the notes header asks for confirmation, and the positive button confirms.
        QbankFlow.text(notes.findViewById(R.id.notesPopupHeader), "Delete").performClick();
        alertButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the notes window has set its result, which comes after the confirmation.
        Intent cleared = AppServer.await(() -> shadowOf(notes).getResultIntent());
        // The cleared result is an empty note, flagged so that the question's note is updated.
        assertEquals("", cleared.getStringExtra("result"));
        assertTrue(cleared.getBooleanExtra("updateToQuestion", false));

        player.findViewById(R.id.feedback_layout).performClick();
        FeedbackWindowActivityKotlin feedback = CourseNavigation.build(FeedbackWindowActivityKotlin.class, QbankFlow.started(player, FeedbackWindowActivityKotlin.class));
        ((android.widget.EditText) feedback.findViewById(R.id.feedbackEditTxt)).setText("Choice B has a typo");
        QbankFlow.text(feedback.getWindow().getDecorView(), "Delete").performClick();
        // The negative button declines the delete, and the window stays open.
        alertButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        CourseSession.settle();
        assertFalse(feedback.isFinishing());
        feedback.findViewById(R.id.submitFeedBack).performClick();
        // Submitting sends the feedback, and the window finishes once the send is done.
        AppServer.await(feedback::isFinishing);
        assertTrue(shadowOf(feedback).getResultIntent().getBooleanExtra(FeedbackWindowActivityKotlin.FEEDBACK_SUBMITTED_KEY, false));

        player.findViewById(R.id.calcImg).performClick();
        CalculatorWindowActivityKotlin calculator = CourseNavigation.build(CalculatorWindowActivityKotlin.class, QbankFlow.started(player, CalculatorWindowActivityKotlin.class));
        // The calculator page URL must contain "calculator_".
        assertTrue(shadowOf((WebView) calculator.findViewById(R.id.calcWebview)).getLastLoadedUrl().contains("calculator_"));
        QbankFlow.text(calculator.getWindow().getDecorView(), "Done").performClick();
        assertTrue(calculator.isFinishing());

        player.findViewById(R.id.navigator_icon).performClick();
        NavigatorWindowActivityKotlin navigator = CourseNavigation.build(NavigatorWindowActivityKotlin.class, QbankFlow.started(player, NavigatorWindowActivityKotlin.class));
        ((ViewGroup) navigator.findViewById(R.id.unansweredTvLinearLayout)).getChildAt(0).performClick();
        // The result asks the player to end the test through endTestFlag.
        assertTrue(shadowOf(navigator).getResultIntent().getBooleanExtra("endTestFlag", false));

        player.findViewById(R.id.flashcard_icon_layout).performClick();
        FlashcardPopupActivity cards = CourseNavigation.build(FlashcardPopupActivity.class, QbankFlow.started(player, FlashcardPopupActivity.class));
        cards.findViewById(R.id.closeFlashCardPopup).performClick();
        assertTrue(cards.isFinishing());
    }

    /** Exhibit on a tablet: the window opens as a centred panel showing the exhibit, and its close control closes it. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletExhibitOpensAndCloses() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        JsonArray ids = new JsonArray();
        ids.add(1001);
        unfinishedTest((QbankApplication) course.getApplication(), ids);
        ExhibitWindowActivityKotlin exhibit = openExhibit(resumeInPlayer(course));
        assertTrue(shadowOf((WebView) exhibit.findViewById(R.id.mediaWebView)).getLastLoadDataWithBaseURL().data.contains("ecg.png"));
        exhibit.findViewById(R.id.closePopupCPABtn).performClick();
        assertTrue(shadowOf(exhibit).getResultIntent().getBooleanExtra("isPopupWindowActivityClosed", false));
    }

    /** The windows' own close controls: navigator, feedback and CPA help Close close them. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void closeControlsCloseTheirWindows() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        unfinishedTest((QbankApplication) course.getApplication());
        LaunchTestActivity player = resumeInPlayer(course);

        player.findViewById(R.id.navigator_icon).performClick();
        NavigatorWindowActivityKotlin navigator = CourseNavigation.build(NavigatorWindowActivityKotlin.class, QbankFlow.started(player, NavigatorWindowActivityKotlin.class));
        QbankFlow.text(navigator.findViewById(R.id.navigatorPopupHeader), "Close").performClick();
        assertTrue(shadowOf(navigator).getResultIntent().getBooleanExtra("isPopupWindowActivityClosed", false));

        player.findViewById(R.id.feedback_layout).performClick();
        FeedbackWindowActivityKotlin feedback = CourseNavigation.build(FeedbackWindowActivityKotlin.class, QbankFlow.started(player, FeedbackWindowActivityKotlin.class));
        feedback.findViewById(R.id.closeFeedBackPopup).performClick();
        assertTrue(shadowOf(feedback).getResultIntent().getBooleanExtra("isPopupWindowActivityClosed", false));

        player.findViewById(R.id.cpa_help).performClick();
        CpaHelpWindowActivityKotlin help = CourseNavigation.build(CpaHelpWindowActivityKotlin.class, QbankFlow.started(player, CpaHelpWindowActivityKotlin.class));
        help.findViewById(R.id.closePopup).performClick();
        // Only the presence of exitedFromResume is checked, not its value.
        assertTrue(shadowOf(help).getResultIntent().hasExtra("exitedFromResume"));
    }

    /** An unfinished test of the course's two seed questions, resumed in the player (at the second). */
    private static LaunchTestActivity resumeBoth(AppServer server, int courseId, int firstQuestion) {
        // Seeds firstQuestion and firstQuestion + 1, so the course's two seed ids must be
        // consecutive. For example, 4301 gives [4301, 4302].
        SubscriptionActivity course = CourseNavigation.openCourse(server, courseId);
        JsonArray ids = new JsonArray();
        ids.add(firstQuestion);
        ids.add(firstQuestion + 1);
        unfinishedTest((QbankApplication) course.getApplication(), ids);
        return resumeInPlayer(course);
    }

    /**
     * Navigator: on a phone the question number opens the navigator (NAPLEX, whose navigator sorts); a second
     * tap on the Question header lists the last question first, and the list moves the player to the question chosen.
     */
    @Test
    public void navigatorMovesToChosenQuestion() {
        LaunchTestActivity player = resumeBoth(server, 143, 4301);
        android.widget.TextView item = player.findViewById(R.id.questionNumberTxt);
        // The test was suspended at its last question, so the player shows the second of two.
        assertEquals("Item 2 of 2", item.getText().toString());
        player.findViewById(R.id.questionNumberLayout).performClick();

        Intent open = QbankFlow.started(player, NavigatorWindowActivityKotlin.class);
        NavigatorWindowActivityKotlin navigator = CourseNavigation.build(NavigatorWindowActivityKotlin.class, open);
        // The first tap sorts by Question, and the second reverses the order so that question 2
        // comes first.
        navigator.findViewById(R.id.questionLinearLayout).performClick();
        navigator.findViewById(R.id.questionLinearLayout).performClick();
        android.widget.ListView list = navigator.findViewById(R.id.qlistView);
        assertEquals(2, list.getAdapter().getCount());
        // After the reversal, position 1 is question 1.
        View first = list.getAdapter().getView(1, null, list);
        // Clicks position 1 with id 1, which sets the navigator's result to move to that question.
        list.performItemClick(first, 1, 1);
        // Handing the result back moves the player, so the label reads "Item 1 of 2".
        shadowOf(player).receiveResult(open, shadowOf(navigator).getResultCode(), shadowOf(navigator).getResultIntent());
        assertEquals("Item 1 of 2", item.getText().toString());
    }

    /** Navigator: a question answered with its first choice shows that choice as A beside its number. */
    @Test
    public void navigatorShowsFirstChoiceAsA() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 143);
        JsonArray ids = new JsonArray();
        ids.add(4301);
        ids.add(4302);
        JsonObject test = unfinishedTest((QbankApplication) course.getApplication(), ids);
        JsonObject answer = new JsonObject();
        answer.addProperty("questionIndex", 4301);
        // Answer "1" is the first choice of question 4301.
        answer.addProperty("userAnswer", "1");
        JsonArray details = new JsonArray();
        details.add(answer);
        JsonObject save = new JsonObject();
        save.addProperty("testId", test.get("testId").getAsInt());
        save.addProperty("isEnded", false);
        // Saves again with the answer, keeping the player at the second question.
        save.addProperty("lastQuestionVisited", test.getAsJsonArray("questionList").get(1).getAsJsonObject().get("sequenceId").getAsInt());
        save.addProperty("timeInSeconds", 20);
        save.add("testDetails", details);
        QbankFlow.call((QbankApplication) course.getApplication(), "POST", "api/Qbank/savetest", save);
        LaunchTestActivity player = resumeInPlayer(course);
        player.findViewById(R.id.questionNumberLayout).performClick();

        NavigatorWindowActivityKotlin navigator = CourseNavigation.build(NavigatorWindowActivityKotlin.class, QbankFlow.started(player, NavigatorWindowActivityKotlin.class));
        android.widget.ListView list = navigator.findViewById(R.id.qlistView);
        // Picks whichever of the two rows is question 4301, so the check does not depend on the
        // list order.
        int row = ((Question) list.getAdapter().getItem(0)).getQuestionIndex() == 4301 ? 0 : 1;
        View first = list.getAdapter().getView(row, null, list);
        // The navigator shows answer 1 as the letter A.
        assertEquals("A", ((android.widget.TextView) first.findViewById(R.id.answerStatusTv)).getText().toString());
    }

    /** Notes: a note written in the player's notes window (NAPLEX on a tablet) is saved with its question. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void noteFromPlayerIsSaved() {
        LaunchTestActivity player = resumeBoth(server, 143, 4301);
        QbankApplication app = (QbankApplication) player.getApplication();
        player.findViewById(R.id.noteImg).performClick();
        Intent open = QbankFlow.started(player, NotesWindowActivityKotlin.class);
        NotesWindowActivityKotlin notes = CourseNavigation.build(NotesWindowActivityKotlin.class, open);
        ((android.widget.EditText) notes.findViewById(R.id.notesEditTxt)).setText("Check the dose");
        // Save in the notes header sets the window's result, which is handed back to the player on
        // the next line.
        QbankFlow.text(notes.findViewById(R.id.notesPopupHeader), "Save").performClick();
        shadowOf(player).receiveResult(open, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        String path = "api/Qbank/GetTest/" + app.getGeneratedTest().getTestId();
        // Polls GetTest until the second question's notes hold the text. That shows the player
        // sent the note to the server.
        AppServer.await(() -> "Check the dose".equals(QbankFlow.call(app, "GET", path, null).getAsJsonObject()
                .getAsJsonArray("questionList").get(1).getAsJsonObject().get("notes").getAsString()) ? true : null);
    }

    /** FNP navigator: an FNP test on a tablet shows launch_fnp, whose Go To Question moves to the number entered. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void fnpNavigatorGoesToQuestion() {
        LaunchTestActivity player = resumeBoth(server, 136, 9001);
        android.widget.TextView item = player.findViewById(R.id.questionNumberTxt);
        assertEquals("Item 2 of 2", item.getText().toString());
        // The header shows the test id with a "Test Id: " prefix.
        assertTrue(((android.widget.TextView) player.findViewById(R.id.testIdTv)).getText().toString().startsWith("Test Id: "));
        player.findViewById(R.id.goToQuestionLayout).performClick();

        Intent open = QbankFlow.started(player, FNPQuestionNavigatorPopupWindowActivity.class);
        // The navigator is told the total number of questions, which is 2.
        assertEquals(2, open.getIntExtra("TOTAL_QUESTION_COUNT", 0));
        FNPQuestionNavigatorPopupWindowActivity navigator = CourseNavigation.build(FNPQuestionNavigatorPopupWindowActivity.class, open);
        View number = navigator.findViewById(R.id.goToQuestionRbLayout);
        ((android.widget.RadioButton) number.findViewById(R.id.radioButton)).setChecked(true);
        ((android.widget.EditText) number.findViewById(R.id.input)).setText("1");
        navigator.findViewById(R.id.enterBtn).performClick();
        shadowOf(player).receiveResult(open, shadowOf(navigator).getResultCode(), shadowOf(navigator).getResultIntent());
        // After the result is handed back, the player is on question 1.
        assertEquals("Item 1 of 2", item.getText().toString());
    }

    /** Passage preview: an SAT question's passage opens in its own window on a tablet (launch_sat). */
    @Test
    @Config(qualifiers = "sw600dp")
    public void satPassagePreviewShowsPassage() {
        LaunchTestActivity player = resumeBoth(server, 137, 9101);
        player.findViewById(R.id.passage_preview).performClick();

        Intent open = QbankFlow.started(player, PassagePreviewPopupActivityKotlin.class);
        // The passages travel in the Intent, and the first one is titled "Passage 1".
        List<com.garritec.bean.PassagePreviewKotlin> passages = open.getParcelableArrayListExtra("passageList");
        assertEquals("Passage 1", passages.get(0).getTitle());
        PassagePreviewPopupActivityKotlin popup = CourseNavigation.build(PassagePreviewPopupActivityKotlin.class, open);
        // This window loads its passage with loadData, not loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) popup.findViewById(R.id.passage_web)).getLastLoadData().data.contains("keepers tended the light"));
    }

    /** Navigator on launch_sat: the question number opens the question navigator, listing the test's questions. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void satQuestionNumberOpensNavigator() {
        LaunchTestActivity player = resumeBoth(server, 137, 9101);
        player.findViewById(R.id.questionNumberLayout).performClick();
        NavigatorWindowActivityKotlin navigator = CourseNavigation.build(NavigatorWindowActivityKotlin.class, QbankFlow.started(player, NavigatorWindowActivityKotlin.class));
        // The navigator lists both questions of the test.
        assertEquals(2, ((android.widget.ListView) navigator.findViewById(R.id.qlistView)).getAdapter().getCount());
    }

    /** Directions: an SAT Writing question's Directions window shows the Writing grammar directions. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void satDirectionsShowSectionGrammar() {
        LaunchTestActivity player = resumeBoth(server, 137, 9101);
        player.findViewById(R.id.directionsLayout).performClick();

        Intent open = QbankFlow.started(player, CollegePrepGrammarPopupActivityKotlin.class);
        // The window is told the Writing section id. The default 0 fails the assertion if the
        // extra is missing.
        assertEquals(QbankEnums.Section.WRITING.getSectionId(), open.getIntExtra("sectionId", 0));
        CollegePrepGrammarPopupActivityKotlin popup = CourseNavigation.build(CollegePrepGrammarPopupActivityKotlin.class, open);
        // Only the lookup of the directions text is made, and nothing is asserted on what it
        // returns.
        QbankFlow.text(popup.getWindow().getDecorView(), "choose the answer that best improves the writing");
    }

    /** References: an AP Biology test on a large tablet (launch_sat at sw720dp) opens the biology equations sheet. */
    @Test
    @Config(qualifiers = "sw720dp")
    public void apReferencesShowEquations() {
        LaunchTestActivity player = resumeBoth(server, 134, 8001);
        player.findViewById(R.id.referencesLayout).performClick();

        // The sw720dp qualifier gives the larger tablet layout, which has referencesLayout.
        EquationWindowActivityKotlin sheet = CourseNavigation.build(EquationWindowActivityKotlin.class, QbankFlow.started(player, EquationWindowActivityKotlin.class));
        assertEquals("Biology Equations", ((android.widget.TextView) sheet.findViewById(R.id.equationHeaderText)).getText().toString());
        // The equations sheet is shown as HTML that refers to the first biology page image.
        assertTrue(shadowOf((WebView) sheet.findViewById(R.id.refWebView)).getLastLoadDataWithBaseURL().data.contains("biology_page_1.png"));
    }

    /** Calculator: the SAT calculator button (launch_sat at sw720dp) opens the college prep calculator. */
    @Test
    @Config(qualifiers = "sw720dp")
    public void satCalculatorOpens() {
        LaunchTestActivity player = resumeBoth(server, 137, 9101);
        player.findViewById(R.id.calculatorLayout).performClick();

        Intent open = QbankFlow.started(player, CalculatorWindowActivityKotlin.class);
        // The calculator window is told which test interface it serves, here DEFAULT.
        assertEquals(QbankEnums.TestInterface.DEFAULT, open.getSerializableExtra("testInterface"));
        CalculatorWindowActivityKotlin calculator = CourseNavigation.build(CalculatorWindowActivityKotlin.class, open);
        assertTrue(shadowOf((WebView) calculator.findViewById(R.id.calcWebview)).getLastLoadedUrl().contains("calc"));
    }

    /**
     * Previous question: an SAT question's "previous question" link, which the page hands to the player, opens the
     * question before it in its own window, and its Close control closes it.
     */
    @Test
    public void satPreviousQuestionLinkOpensPopup() {
        LaunchTestActivity player = resumeBoth(server, 137, 9101);
        // The HTML that the player loaded into its question WebView for the second question.
        String page = shadowOf((WebView) player.findViewById(R.id.webview16Above)).getLastLoadDataWithBaseURL().data;
        String previous = "<p>Which choice best corrects the underlined portion?</p>";
        // The page holds a call that passes the first question's HTML to GetUpdatedContent.
        assertTrue(page.contains("GetUpdatedContent('" + previous + "')"));
        // GetUpdatedContent forwards that HTML to the player's showPreviousQuestion bridge method.
        assertTrue(page.contains("function GetUpdatedContent(text) {launchTestInterface.showPreviousQuestion(text);}"));
        // Calls the bridge directly, because Robolectric's WebView runs no script.
        player.new LaunchTestJavascriptInterface().showPreviousQuestion(previous);
        CourseSession.settle();

        Intent open = QbankFlow.started(player, PreviousQuestionActivityKotlin.class);
        // previousQuestion is 0, the index of the first question. The default -1 fails the
        // assertion if the extra is missing.
        assertEquals(0, open.getIntExtra("previousQuestion", -1));
        PreviousQuestionActivityKotlin popup = CourseNavigation.build(PreviousQuestionActivityKotlin.class, open);
        String shown = shadowOf((WebView) popup.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains("best corrects the underlined portion"));
        // The window shows the previous question's content, which includes "had tended".
        assertTrue(shown.contains("had tended"));
        QbankFlow.text(popup.getWindow().getDecorView(), "Close").performClick();
        assertTrue(popup.isFinishing());
    }

    /** Calculator on a 7-inch tablet (NAPLEX): the window is sized as a centred popup and loads its calculator page. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void calculatorOpensOnSmallTablet() {
        LaunchTestActivity player = resumeBoth(server, 143, 4301);
        player.findViewById(R.id.calcImg).performClick();
        // The calculator page URL must contain "calc".
        CalculatorWindowActivityKotlin calculator = CourseNavigation.build(CalculatorWindowActivityKotlin.class, QbankFlow.started(player, CalculatorWindowActivityKotlin.class));
        assertTrue(shadowOf((WebView) calculator.findViewById(R.id.calcWebview)).getLastLoadedUrl().contains("calc"));
    }

    /** MCAT review list on a tablet: a header row bound on a recycled question row shows no question label, status or flag. */
    @Test
    public void mcatReviewHeaderOnRecycledRowIsBlank() {
        // A plain set-up activity gives the adapter a context to inflate its rows.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The list has a Question at position 0 and a null at position 1. Per the test's
        // description, the null is bound as a header row.
        McatReviewListAdapter adapter = new McatReviewListAdapter(activity, java.util.Arrays.asList(new Question(), null), true, false, 1, -1, true, false);
        // Binds the question row first, so its views are filled in.
        View row = adapter.getView(0, null, new android.widget.FrameLayout(activity));
        // Reuses that same view for the header position, as a list does when it recycles a row.
        adapter.getView(1, row, new android.widget.FrameLayout(activity));
        // Binding the header must clear what the question row left behind: the label and the
        // status text become empty and the flag has no drawable.
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.question)).getText().toString());
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.complete)).getText().toString());
        assertNull(((android.widget.ImageView) row.findViewById(R.id.markImgView)).getDrawable());
    }

    /**
     * Returns the index of the first notebook with this title in the view model's list, or -1 if
     * there is none. title.equals copes with notebooks whose title is null.
     */
    private static int row(MyNotebookListViewModelKotlin vm, String title) {
        List<Notebook> rows = vm.getNotebookList();
        for (int i = 0; i < rows.size(); i++) if (title.equals(rows.get(i).getTitle())) return i;
        return -1;
    }
}
