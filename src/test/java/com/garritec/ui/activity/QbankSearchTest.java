/*
 * Drives the search screen end to end under Robolectric. Each test opens course 101, finishes a
 * test through QbankFlow so that answered questions exist, and asks the server directly for a
 * question id to search on. The first test searches that id, checks that the filter popup opens
 * and closes, expands the hit row and follows its button into LaunchTestActivity, then checks the
 * intent and the application state. The second runs a search with hits and then one without, and
 * checks that the earlier header and list are hidden.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.SearchFragmentKotlin;
import com.garritec.viewmodel.SearchViewModelKotlin;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a phone layout: search, expand the hit, open it in the test player. */
@RunWith(RobolectricTestRunner.class)
public class QbankSearchTest {

    /**
     * Every wait below goes through AppServer.await, which is given a supplier; its result is used
     * once it is non-null or true.
     */
    @Rule
    public final AppServer server = new AppServer();

    /**
     * Search by the id of an answered question lists it; on a phone, tapping the row expands it
     * (ReviewTestRecyclerAdapterKotlin toggles the explanation) and its "question and explanation"
     * button opens the question in the test player.
     */
    @Test
    public void searchFindsQuestionAndOpensIt() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        QbankFlow.finishedTest(app);
        // The server is called directly with an empty keyword to get the answered questions. The
        // first question's id becomes the search text, so the search below should list exactly one
        // row.
        JsonArray hits = QbankFlow.call(app, "POST", "api/Qbank/GetQuestionAttributesByIndexOrText", keyword(""))
                .getAsJsonObject().getAsJsonArray("questionList");
        int id = hits.get(0).getAsJsonObject().get("questionId").getAsInt();

        SubscriptionActivity shown = QbankFlow.drawer(activity, "Search");
        SearchFragmentKotlin search = QbankFlow.screen(shown, SearchFragmentKotlin.class);
        ((EditText) search.requireView().findViewById(R.id.searchEditText)).setText(String.valueOf(id));
        search.requireView().findViewById(R.id.searchImgView).performClick();
        RecyclerView list = search.requireView().findViewById(R.id.searchQuestionRecyclerView);
        // Lays the list out on each poll and returns its only child once the count is exactly one.
        // A count of zero or more than one keeps waiting.
        View row = AppServer.await(() -> QbankFlow.laidOut(list).getChildCount() == 1 ? list.getChildAt(0) : null);
        // Looks for the id as text inside the row, so the hit is the question that was searched
        // for.
        QbankFlow.text(row, String.valueOf(id));
        // The filter button is found through the activity, while its popup lives in the fragment's
        // view.
        shown.findViewById(R.id.filterByBtn).performClick();
        View filter = search.requireView().findViewById(R.id.filterPopupLayout);
        filter.findViewById(R.id.subjectTextHeader).performClick();
        // The subject header must open the item layout before Back and Done are tried.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.filterItemLayout).getVisibility());
        QbankFlow.text(filter, "Back").performClick();
        QbankFlow.text(filter, "Done").performClick();
        // Done closes the popup completely (GONE, not INVISIBLE).
        assertEquals(View.GONE, filter.getVisibility());

        // On a phone, tapping the row expands it and shows questionAndExplanationBtn. The wait
        // re-lays out the list so that the change takes effect.
        row.performClick();
        View open = row.findViewById(R.id.questionAndExplanationBtn);
        AppServer.await(() -> QbankFlow.laidOut(list) != null && open.getVisibility() == View.VISIBLE);
        open.performClick();
        // The player's intent is read from the activity's record of the activities it started.
        Intent player = QbankFlow.started(shown, LaunchTestActivity.class);
        assertEquals(LaunchTestActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getBooleanExtra("IS_SEARCH_MODE", false));
        // The generated test starts with the searched question, and the application keeps the
        // typed id as the search key.
        assertEquals(id, app.getGeneratedTest().getFilteredQuestionList().get(0).getQuestionIndex());
        assertEquals(String.valueOf(id), app.getSearchCriteria().getSearchKey());
    }

    /** A search with hits and then one with none: the old hits' header and list are hidden. */
    @Test
    public void searchWithoutHitsHidesEarlierHits() {
        SubscriptionActivity activity = QbankFlow.openCourse(server, 101);
        QbankApplication app = (QbankApplication) activity.getApplication();
        QbankFlow.finishedTest(app);
        int id = QbankFlow.call(app, "POST", "api/Qbank/GetQuestionAttributesByIndexOrText", keyword(""))
                .getAsJsonObject().getAsJsonArray("questionList").get(0).getAsJsonObject().get("questionId").getAsInt();
        SubscriptionActivity shown = QbankFlow.drawer(activity, "Search");
        SearchFragmentKotlin search = QbankFlow.screen(shown, SearchFragmentKotlin.class);
        EditText query = search.requireView().findViewById(R.id.searchEditText);
        RecyclerView list = search.requireView().findViewById(R.id.searchQuestionRecyclerView);
        query.setText(String.valueOf(id));
        search.requireView().findViewById(R.id.searchImgView).performClick();
        // Waits until the first search shows rows, so the GONE checks below prove a change from
        // visible.
        AppServer.await(() -> list.getVisibility() == View.VISIBLE && QbankFlow.laidOut(list).getChildCount() > 0);

        query.setText("no such words anywhere");
        search.requireView().findViewById(R.id.searchImgView).performClick();
        // The provider is scoped to the fragment, so it returns the same ViewModel the fragment
        // uses.
        SearchViewModelKotlin vm = new ViewModelProvider(search).get(SearchViewModelKotlin.class);
        // Waits for loading to end and for the no-hits message. String.valueOf turns a null text
        // into "null", which fails the prefix check instead of throwing.
        AppServer.await(() -> !vm.isLoading().get() && String.valueOf(vm.getSearchResultText()).startsWith("We were unable"));
        assertEquals(View.GONE, search.requireView().findViewById(R.id.searchQuestionHeader).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Builds the {"keyword": k} body that the question search endpoint takes.
     */
    private static JsonObject keyword(String k) {
        JsonObject o = new JsonObject();
        o.addProperty("keyword", k);
        return o;
    }
}
