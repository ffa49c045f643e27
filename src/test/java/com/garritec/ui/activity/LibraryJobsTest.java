/*
 * Drives the medical library of course 103 under Robolectric against the AppServer rule's server,
 * and checks most results by calling the server's API directly. Every test opens the course and
 * picks Medical Library from the drawer. The dashboard fragment sits in
 * MedicalLibraryBaseFragmentForMobile's child fragment manager; library and openHeartFailure walk
 * that path and wait for at least two items in the tree adapter. Rows exist as views only after
 * laidOut measures and lays out a RecyclerView, so row and the search checks call it inside each
 * await. Traffic from the page to the app is played by calling the WebView's registered JavaScript
 * interface and by answering the callback of the last script the app evaluated.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.ui.fragment.ArticleDetailsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Medical library on a phone: highlight and annotate an article, bookmark it and see it in Bookmarks, open a
 * search hit and find a search among the recent ones after reopening the library.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * A new AppServer for each test; the tests pass it to CourseNavigation.openCourse so that the
     * app talks to it.
     */
    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void highlightInArticleIsSavedOnServer() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 103), "Medical Library");
        // openHeartFailure returns only once the article's HTML has been loaded into the WebView,
        // so the page is present before its bridge is used.
        WebView page = openHeartFailure(a).requireView().findViewById(R.id.article_view);
        // The article page's script hands the highlights over through the fragment's JavaScript interface.
        Object bridge = AppServer.await(() -> shadowOf(page).getJavascriptInterface("articleDetailsInterface"));
        ((ArticleDetailsFragment.ArticleDetailsJSInterface) bridge).getHighlightsString("hf-overview:12:30:yellow");
        // The check goes to the server, not to the fragment: the details of article 501 must echo
        // the exact highlight string handed to the bridge, so a highlight kept only in memory
        // cannot satisfy this await.
        AppServer.await(() -> CourseNavigation.call(a, "POST", "api/Articles/GetArticleDetails", "{\"articleId\":501}")
                .contains("\"highlights\":\"hf-overview:12:30:yellow\""));
    }

    @Test
    public void annotationWrittenInPopupIsSavedOnServer() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 103), "Medical Library");
        WebView page = openHeartFailure(a).requireView().findViewById(R.id.article_view);
        // The page asks for a new annotation on a selected passage: the app opens the annotate popup.
        ArticleDetailsFragment.ArticleDetailsJSInterface bridge = (ArticleDetailsFragment.ArticleDetailsJSInterface)
                shadowOf(page).getJavascriptInterface("articleDetailsInterface");
        // isAddMode true with an empty text asks for a new annotation on characters 12 to 30; the
        // three "[]" arguments are empty JSON arrays.
        bridge.showAnnotationPopup("{\"start\":12,\"end\":30,\"text\":\"\",\"id\":1,\"typeid\":1,\"highLightcolor\":1,"
                + "\"type\":1,\"isAddMode\":true,\"isMergedText\":false}", "[]", "[]", "[]");
        // The bridge call must have started AnnotatePopupActivityKotlin; the intent that
        // QbankFlow.started returns is used to build the popup, and later to send the popup's
        // result back against the same request.
        android.content.Intent open = QbankFlow.started(a, AnnotatePopupActivityKotlin.class);
        AnnotatePopupActivityKotlin popup = CourseNavigation.build(AnnotatePopupActivityKotlin.class, open);
        ((android.widget.EditText) popup.findViewById(R.id.annotateET)).setText("Check BNP first");
        popup.findViewById(R.id.saveButton).performClick();
        // Save has to finish the popup, but Robolectric does not route its result to the caller,
        // so receiveResult passes the code and intent back by hand and the looper is idled to run
        // the handling.
        assertTrue(popup.isFinishing());
        shadowOf(a).receiveResult(open, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The app asks the page to store the annotation; the page answers with the article's annotations.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("saveAnnotation("));
        // This reply plays the page's answer to saveAnnotation: the array now holds the typed text
        // with isAddMode false, and the final await requires that text in article 501's details on
        // the server.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"start\":12,\"end\":30,\"text\":\"Check BNP first\","
                + "\"id\":1,\"typeid\":1,\"highLightcolor\":1,\"type\":1,\"isAddMode\":false,\"isMergedText\":false}]");
        AppServer.await(() -> CourseNavigation.call(a, "POST", "api/Articles/GetArticleDetails", "{\"articleId\":501}")
                .contains("\"text\":\"Check BNP first\""));
    }

    @Test
    public void bookmarkedArticleIsListedInBookmarksAndCanBeUnbookmarked() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 103), "Medical Library");
        Fragment article = openHeartFailure(a);
        View button = article.requireView().findViewById(R.id.articleBookmarkButton);
        button.performClick();
        // A bookmark counts only when both sides agree: the server's bookmark search lists article
        // 501, and the activity's view model has the flag set on its copy of the article.
        AppServer.await(() -> bookmarked(a).contains("\"articleId\":501") && flagged(a));
        // A second tap removes the bookmark (on the server and in the library's article), a third sets it again.
        button.performClick();
        // Each tap toggles, so after three taps the article is bookmarked again, and the Bookmarks
        // list below expects exactly this one article.
        AppServer.await(() -> !bookmarked(a).contains("\"articleId\":501") && !flagged(a));
        button.performClick();
        AppServer.await(() -> bookmarked(a).contains("\"articleId\":501") && flagged(a));

        // Back in the library, the Bookmarks tab lists the article.
        SubscriptionActivity b = CourseNavigation.drawer(a, "Medical Library");
        // The base fragment and the tree are looked up again on activity b, and the tree is
        // awaited, so the library has loaded before the tab switch.
        Fragment base = CourseNavigation.screen(b.getSupportFragmentManager(), "MedicalLibraryBaseFragmentForMobile");
        Fragment articles = CourseNavigation.screen(base.getChildFragmentManager(), "MedicalLibraryDashboardFragment");
        RecyclerView tree = articles.requireView().findViewById(R.id.articlesRecyclerView);
        AppServer.await(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() >= 2);
        TabLayout tabs = base.requireView().findViewById(R.id.medicalLibraryTab);
        // Tab index 1 is Bookmarks; selecting it brings in MedicalLibraryBookmarkFragment, which
        // is then looked up by tag in the same child manager.
        tabs.getTabAt(1).select();
        Fragment bookmarks = CourseNavigation.screen(base.getChildFragmentManager(), "MedicalLibraryBookmarkFragment");
        RecyclerView list = bookmarks.requireView().findViewById(R.id.bookmark_list_recyclerview);
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // getChildAt(0) is null until the list has been laid out, so laidOut runs on every poll.
        View row = AppServer.await(() -> laidOut(list).getChildAt(0));
        assertTrue(((TextView) row.findViewById(R.id.articleNameTextView)).getText().toString().contains("Heart Failure"));

        // A swipe of the row, confirmed, removes the bookmark: the row leaves the list.
        ((com.garritec.adapters.MedicalBookmarkListRecyclerAdapter) list.getAdapter()).onItemDismiss(0);
        // onItemDismiss(0) stands in for the swipe and raises a confirmation dialog; clicking its
        // positive button confirms the removal.
        AppServer.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal is checked on the server through activity b, the one now showing the
        // library, and then in the adapter, which must reach zero items.
        AppServer.await(() -> !bookmarked(b).contains("\"articleId\":501"));
        AppServer.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void searchHitOpensArticleAndRecordsIt() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 103), "Medical Library");
        Fragment base = CourseNavigation.screen(a.getSupportFragmentManager(), "MedicalLibraryBaseFragmentForMobile");
        Fragment articles = CourseNavigation.screen(base.getChildFragmentManager(), "MedicalLibraryDashboardFragment");
        RecyclerView tree = articles.requireView().findViewById(R.id.articlesRecyclerView);
        AppServer.await(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() >= 2);
        ((androidx.appcompat.widget.SearchView) articles.requireView().findViewById(R.id.searchView)).setQuery("albuterol", true);
        RecyclerView results = articles.requireView().findViewById(R.id.searchRecyclerView);
        // setQuery with submit set to true runs the search; in library 103, albuterol is expected
        // to give exactly one hit.
        AppServer.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        // Clicking the first laid-out hit opens the article; the server's history must then begin
        // with article 503.
        AppServer.await(() -> laidOut(results).getChildAt(0)).performClick();
        CourseNavigation.screen(a.getSupportFragmentManager(), "ArticleDetailsFragment");
        // The hit was Asthma (503): the server now has it as the last article read.
        AppServer.await(() -> CourseNavigation.call(a, "POST", "api/Articles/GetArticles", "{}")
                .contains("\"searchArticleHistoryInfo\":[{\"articleId\":503"));
    }

    @Test
    public void recentSearchIsShownAfterReopeningAndSearchesAgain() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 103), "Medical Library");
        Fragment articles = library(a);
        ((androidx.appcompat.widget.SearchView) articles.requireView().findViewById(R.id.searchView)).setQuery("albuterol", true);
        RecyclerView results = articles.requireView().findViewById(R.id.searchRecyclerView);
        AppServer.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);

        // Leave the library and open it again: a tap in the search box lists the search among the recent ones.
        Fragment again = library(CourseNavigation.drawer(CourseNavigation.drawer(a, "Help"), "Medical Library"));
        // androidx.appcompat.R.id.search_button is the search icon of the collapsed SearchView;
        // clicking it opens the box, and that is when the recent searches appear.
        again.requireView().findViewById(androidx.appcompat.R.id.search_button).performClick();
        android.view.ViewGroup recent = again.requireView().findViewById(R.id.recentLinearLayout);
        // The recent searches are child views of a plain LinearLayout, so the first one is polled
        // for rather than read at once.
        View term = AppServer.await(() -> recent.getChildAt(0));
        assertEquals("albuterol", ((TextView) term.findViewById(R.id.categoryTv)).getText().toString());

        // Tapping it searches again: Asthma (503) is listed.
        term.performClick();
        RecyclerView hits = again.requireView().findViewById(R.id.searchRecyclerView);
        // The first laid-out hit is returned only when the adapter holds exactly one item; an
        // empty or different result keeps the poll going.
        View hit = AppServer.await(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() == 1 ? laidOut(hits).getChildAt(0) : null);
        assertTrue(((TextView) hit.findViewById(R.id.titleTextView)).getText().toString().contains("Asthma"));
    }

    /** The library's articles screen once its tree has loaded. */
    private static Fragment library(SubscriptionActivity a) {
        Fragment base = CourseNavigation.screen(a.getSupportFragmentManager(), "MedicalLibraryBaseFragmentForMobile");
        Fragment articles = CourseNavigation.screen(base.getChildFragmentManager(), "MedicalLibraryDashboardFragment");
        RecyclerView tree = articles.requireView().findViewById(R.id.articlesRecyclerView);
        // At least two items in the adapter is the sign that the tree's data has arrived; callers
        // rely on this before they touch search or rows.
        AppServer.await(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() >= 2);
        return articles;
    }

    /** The bookmarked articles as the server has them (a search in bookmarks for everything). */
    private static String bookmarked(SubscriptionActivity a) {
        // An empty searchTerm with searchInBookmarks true asks for all bookmarks; callers search
        // the raw reply for "articleId":501.
        return CourseNavigation.call(a, "POST", "api/Articles/search", "{\"searchTerm\":\"\",\"searchInBookmarks\":true}");
    }

    /** Whether the library's Heart Failure article (501) carries the bookmark flag once the app has the server's answer. */
    private static boolean flagged(SubscriptionActivity a) {
        // The view model comes from the activity's ViewModelProvider, so this reads the app's
        // in-memory copy of article 501, not the server's.
        com.garritec.bean.UserArticleInfo info = new androidx.lifecycle.ViewModelProvider(a)
                .get(com.garritec.viewmodel.MedicalLibraryDashboardViewModel.class).getArticleContentByArticleId(501).getUserArticleInfo();
        // getUserArticleInfo can be null before the app has the server's answer; null counts as
        // not bookmarked.
        return info != null && info.isBookmarked();
    }

    /** Opens Heart Failure (article 501, under Cardiology) from the library tree; waits for its page. */
    private static Fragment openHeartFailure(SubscriptionActivity a) {
        Fragment base = CourseNavigation.screen(a.getSupportFragmentManager(), "MedicalLibraryBaseFragmentForMobile");
        Fragment articles = CourseNavigation.screen(base.getChildFragmentManager(), "MedicalLibraryDashboardFragment");
        RecyclerView list = articles.requireView().findViewById(R.id.articlesRecyclerView);
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // row polls until the Heart Failure row has been laid out, and the click opens the article
        // screen.
        row(list, "Heart Failure").performClick();
        Fragment details = CourseNavigation.screen(a.getSupportFragmentManager(), "ArticleDetailsFragment");
        WebView page = details.requireView().findViewById(R.id.article_view);
        // Waits until loadDataWithBaseURL has been called on the page, that is, until the
        // article's HTML has been handed to the WebView.
        AppServer.await(() -> shadowOf(page).getLastLoadDataWithBaseURL());
        return details;
    }

    /** Waits for the laid-out row whose title contains the text. */
    private static View row(RecyclerView list, String title) {
        // Each poll lays the list out again and scans only its current child views, matching
        // R.id.courseTitle by substring; rows beyond the laid-out height are not children and
        // cannot match.
        return AppServer.await(() -> {
            laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                TextView t = child.findViewById(R.id.courseTitle);
                if (t != null && t.getText().toString().contains(title)) return child;
            }
            return null;
        });
    }

    /**
     * Runs 50 ms of main-looper time so that pending adapter work takes effect, then measures at
     * the current size but at least 480 by 1600 pixels, since a list with no real size lays out no
     * rows: a list that is 0 by 0 is measured 480 by 1600. Layout keeps the list's left and top,
     * and it creates the child views.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 480), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 1600), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        return list;
    }
}
