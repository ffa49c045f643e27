package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Medical library and message center on a phone; the library also on a tablet. */
@RunWith(RobolectricTestRunner.class)
public class LibraryAndMessagesTest {

    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void medicalLibraryListsTheCourseArticles() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 103), "Medical Library");
        Fragment base = CourseNavigation.screen(a.getSupportFragmentManager(), "MedicalLibraryBaseFragmentForMobile");
        Fragment articles = CourseNavigation.screen(base.getChildFragmentManager(), "MedicalLibraryDashboardFragment");
        RecyclerView list = articles.requireView().findViewById(R.id.articlesRecyclerView);
        // Seed library 103: two categories (Cardiology, Pulmonology) at the top level.
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        // A search for a word of one article's text lists that article.
        ((SearchView) articles.requireView().findViewById(R.id.searchView)).setQuery("asthma", true);
        RecyclerView results = articles.requireView().findViewById(R.id.searchRecyclerView);
        AppServer.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
    }

    /** On a tablet, whose library layout has no search box: the library opens on the course's articles. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void medicalLibraryOpensOnTablet() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 103), "Medical Library");
        QbankFlow.text(a.findViewById(R.id.container_body), "Cardiology");
    }

    /** Lays the list out (as the next frame would), so its rows exist as views. */
    private static RecyclerView laidOut(RecyclerView list) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 480), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 1600), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        return list;
    }

    @Test
    public void messageCenterShowsTheWelcomeThread() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "Previous Tests");
        CourseNavigation.screen(a.getSupportFragmentManager(), "Previous Tests");
        a.findViewById(R.id.messageButton).performClick();
        Fragment messages = CourseNavigation.screen(a.getSupportFragmentManager(), "MessageCenterDashboardFragment");
        RecyclerView list = messages.requireView().findViewById(R.id.messageRecyclerView);
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        // Opening the thread marks it read on the server and shows its details.
        assertTrue(CourseNavigation.call(a, "GET", "api/MessageCenter/GetUserMessages/x", null).contains("\"isRead\":false"));
        laidOut(list).getChildAt(0).findViewById(R.id.messageLayout).performClick();
        CourseNavigation.screen(a.getSupportFragmentManager(), "MessageDetailsFragment");
        assertTrue(CourseNavigation.call(a, "GET", "api/MessageCenter/GetUserMessages/x", null).contains("\"isRead\":true"));
    }
}
