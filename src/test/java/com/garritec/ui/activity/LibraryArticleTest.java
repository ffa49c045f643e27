package com.garritec.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.ArticleDetails;
import com.garritec.ui.fragment.ArticleDetailsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a phone: open a category of the library tree, then an article under it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryArticleTest {

    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void openArticleFromLibraryTree() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 103), "Medical Library");
        Fragment base = CourseNavigation.screen(a.getSupportFragmentManager(), "MedicalLibraryBaseFragmentForMobile");
        Fragment articles = CourseNavigation.screen(base.getChildFragmentManager(), "MedicalLibraryDashboardFragment");
        RecyclerView list = articles.requireView().findViewById(R.id.articlesRecyclerView);
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        // Seed library 103: Cardiology holds Heart Failure (article 501).
        // The seed's last-read article is Heart Failure, so its category opens already expanded with it
        // (a tap on Cardiology would fold it away).
        row(list, "Cardiology");
        row(list, "Heart Failure").performClick();
        CourseNavigation.screen(a.getSupportFragmentManager(), "ArticleDetailsFragment");
        // Opening the article records it as the last one read on the server.
        AppServer.await(() -> CourseNavigation.call(a, "POST", "api/Articles/GetArticles", "{}")
                .contains("\"searchArticleHistoryInfo\":[{\"articleId\":501"));
    }

    @Test
    public void definitionWithParenthesesBecomesAVocabularyLink() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 103), "Medical Library");
        Fragment base = CourseNavigation.screen(a.getSupportFragmentManager(), "MedicalLibraryBaseFragmentForMobile");
        RecyclerView list = CourseNavigation.screen(base.getChildFragmentManager(), "MedicalLibraryDashboardFragment")
                .requireView().findViewById(R.id.articlesRecyclerView);
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        row(list, "Heart Failure").performClick();
        ArticleDetailsFragment article = CourseNavigation.screen(a.getSupportFragmentManager(), "ArticleDetailsFragment");
        WebView web = article.requireView().findViewById(R.id.article_view);
        ArticleDetails details = AppServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() == null ? null
                : article.getViewModel().getCurrentArticleDetails());

        // The article as the server sends it when a defined term holds parentheses.
        details.setArticleText("<p><a id=\"BM_7_START\"></a>ACE (angiotensin-converting enzyme)<a id=\"BM_7_END\"></a> inhibitors</p>");
        article.setupArticleDetailsUI(details);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data
                .contains("onclick=\"matchWord('7')\">ACE (angiotensin-converting enzyme)</span> inhibitors"));
    }

    /** Waits for the laid-out row whose title contains the text. */
    private static View row(RecyclerView list, String title) {
        try {
            return AppServer.await(() -> {
                laidOut(list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    TextView t = child.findViewById(R.id.courseTitle);
                    if (t != null && t.getText().toString().contains(title)) return child;
                }
                return null;
            });
        } catch (AssertionError e) {
            StringBuilder sb = new StringBuilder("no row '" + title + "'; rows:");
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.courseTitle);
                sb.append(" [").append(t == null ? "?" : t.getText()).append(" h=").append(list.getChildAt(i).getHeight()).append(']');
            }
            sb.append(" items=").append(list.getAdapter().getItemCount());
            throw new AssertionError(sb.toString(), e);
        }
    }

    /** Lays the list out (as the next frame would), so its rows exist as views. */
    private static RecyclerView laidOut(RecyclerView list) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 480), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 1600), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        return list;
    }
}
