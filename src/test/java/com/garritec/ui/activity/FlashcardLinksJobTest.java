/*
 * These Robolectric tests drive the course screens against the server behind the AppServer rule.
 * The first test seeds a second subscription that owns a deck. It links that subscription from the
 * Flashcards toolbar's sheet, then checks the deck list and the link the server stores. The second
 * test empties the Room cache and creates a card tied to content 501 through the API. It then
 * opens that article from the Medical Library and waits until Room holds the card and its count.
 * AppServer.await is given lambdas that return null or false while their condition does not hold
 * yet.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.FlashcardDb;
import com.garritec.config.QbankApplication;
import com.garritec.roomdb.UworldRoomDatabase;
import com.garritec.ui.fragment.DeckWithTopFlashcardsFragment;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Flashcards of a linked course in My Decks; an article's flashcards cached while reading it. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardLinksJobTest {

    @Rule
    public final AppServer server = new AppServer();

    /**
     * Builds a JSON body from alternating name/value arguments and POSTs it with the app's
     * session. For example, ("deckName", "Ethics Deck", "subscriptionId", 102) becomes
     * {"deckName":"Ethics Deck","subscriptionId":102}. A Number goes in as a JSON number, and any
     * other value is cast to String. An odd argument count fails at keysAndValues[i + 1].
     */
    private static JsonObject add(QbankApplication app, String path, Object... keysAndValues) {
        JsonObject b = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v instanceof Number) b.addProperty((String) keysAndValues[i], (Number) v);
            else b.addProperty((String) keysAndValues[i], (String) v);
        }
        // Gson's getAsJsonObject throws IllegalStateException if the reply is not a JSON object.
        return QbankFlow.call(app, "POST", path, b).getAsJsonObject();
    }

    @Test
    public void linkingAnotherCourseShowsItsDecksAndIsStored() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        QbankApplication app = (QbankApplication) course.getApplication();
        // The returned subscription id is used later both as the link target and as the view id of
        // its row in the link sheet.
        int other = server.seedSubscription("alice", 102);
        // The deck belongs to the other subscription, so it stays out of My Decks until that
        // subscription is linked.
        add(app, "api/Qbank/insertDeck", "deckName", "Ethics Deck", "deckColor", "#43A047", "subscriptionId", other);
        SubscriptionActivity a = CourseNavigation.drawer(course, "Flashcards");
        Fragment decks = CourseNavigation.screen(a.getSupportFragmentManager(), DeckWithTopFlashcardsFragment.TAG);
        View list = decks.requireView().findViewById(R.id.deckWithFlashcardRecyclerView);
        // The test waits for the course's own deck first, so that the assertNull below runs on a
        // loaded list and not trivially on an empty one.
        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "My Flashcards") != null);
        assertNull(QbankFlow.find(list, "Ethics Deck"));

        a.findViewById(R.id.toolbar).findViewById(R.id.linkButton).performClick();
        // The sheet is the latest dialog that is showing and holds the course list. Earlier or
        // closed dialogs yield null, so the wait goes on.
        Dialog sheet = AppServer.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.linkFlashcardRecycler) != null ? d : null;
        });
        RecyclerView courses = QbankFlow.laidOut((RecyclerView) sheet.findViewById(R.id.linkFlashcardRecycler));
        String title = QbankFlow.text(courses, "(Expires ").getText().toString();
        // Each course title ends in an expiry of the form "(Expires Mmm dd, yyyy)": a capitalised
        // three-letter month, a two-digit day and a four-digit year.
        assertTrue(title, title.matches(".*\\(Expires [A-Z][a-z]{2} \\d{2}, \\d{4}\\)"));
        // The test finds the row by the subscription id used as its view id, then selects it
        // before saving.
        AppServer.<View>await(() -> courses.findViewById(other)).performClick();
        sheet.findViewById(R.id.saveLinkFlashcard).performClick();

        AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "Ethics Deck") != null);
        // The first entry of the link list for the current subscription must point at the newly
        // linked one, with flashcards switched on.
        JsonObject link = QbankFlow.call(app, "GET", "api/subscription/GetSubscriptionLinks/"
                + app.getSubscription().getSubscriptionId() + "/1", null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(other, link.get("linkedSubscriptionId").getAsInt());
        assertTrue(link.get("flashcards").getAsBoolean());
    }

    @Test
    public void readingAnArticleCachesItsFlashcards() {
        // The flashcard cache is one Room database for the process (and so for every test): empty, as on a fresh install.
        io.reactivex.Completable.fromAction(UworldRoomDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication())::clearAllTables)
                .subscribeOn(Schedulers.io()).blockingAwait();
        SubscriptionActivity course = CourseNavigation.openCourse(server, 103);
        QbankApplication app = (QbankApplication) course.getApplication();
        // The new card goes into the first deck that getDecks returns for this course.
        int deckId = QbankFlow.call(app, "GET", "api/Qbank/getDecks", null).getAsJsonArray().get(0).getAsJsonObject().get("deckId").getAsInt();
        // A card made on Heart Failure (article 501), as the article's flashcard button saves one.
        add(app, "api/Qbank/insertFlashCard", "subscriptionId", app.getSubscription().getSubscriptionId(), "deckId", deckId,
                "frontText", "BNP in heart failure", "backText", "Raised", "contentId", 501, "contentTypeId", 3);
        SubscriptionActivity a = CourseNavigation.drawer(course, "Medical Library");
        Fragment base = CourseNavigation.screen(a.getSupportFragmentManager(), "MedicalLibraryBaseFragmentForMobile");
        Fragment articles = CourseNavigation.screen(base.getChildFragmentManager(), "MedicalLibraryDashboardFragment");
        RecyclerView list = articles.requireView().findViewById(R.id.articlesRecyclerView);
        View title = AppServer.await(() -> QbankFlow.find(QbankFlow.laidOut(list), "Heart Failure"));
        // The test climbs from the title's parent until it reaches a direct child of the list,
        // which is the row that takes the click.
        ViewParent row = title.getParent();
        while (row.getParent() != list) row = row.getParent();
        ((View) row).performClick();
        CourseNavigation.screen(a.getSupportFragmentManager(), "ArticleDetailsFragment");

        // Room rejects queries on the main thread by default, so the DAO call runs on the io
        // scheduler and blocks for its result. Null or empty means the article has not cached its
        // cards yet.
        List<FlashcardDb> cached = AppServer.await(() -> {
            List<FlashcardDb> cards = UworldRoomDatabase.getDatabase(app).flashcardDao().getFlashcardsByContentId(501)
                    .subscribeOn(Schedulers.io()).blockingGet();
            return cards == null || cards.isEmpty() ? null : cards;
        });
        assertEquals("BNP in heart failure", cached.get(0).getFrontText());
        // The article's flashcard count is written after its cards.
        AppServer.await(() -> UworldRoomDatabase.getDatabase(app).questionFlashCardCountDao().doesQuestionFlashcardCountExist(501)
                .subscribeOn(Schedulers.io()).blockingGet() ? true : null);
    }
}
