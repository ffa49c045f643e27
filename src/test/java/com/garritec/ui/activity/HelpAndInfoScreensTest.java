/*
 * These Robolectric tests open a seeded course with CourseNavigation and go to one side-menu
 * screen each, checking what it shows or starts. They cover help ticket submission, the What's New
 * and Outlines lists, the News web view, Settings and its links, Share My Progress, and Java
 * serialization of the news the app keeps. Screens are found by fragment tag. Started activities,
 * dialogs and toasts are read back through Robolectric shadows, and waits go through
 * AppServer.await.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.NewsAndPromotions;
import com.garritec.config.QbankApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, outlines, help, what's new, news, share my progress. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndInfoScreensTest {

    @Rule
    public final AppServer server = new AppServer();

    @Test
    public void helpTicketIsSubmitted() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "Help");
        Fragment help = CourseNavigation.screen(a.getSupportFragmentManager(), "ContactUSFragment");
        // The form starts with the user name as the e-mail address; the seed user names are not addresses.
        ((EditText) help.requireView().findViewById(R.id.emialIDET)).setText("alice@example.com");
        ((EditText) help.requireView().findViewById(R.id.subjectET)).setText("Cannot open lab values");
        ((EditText) help.requireView().findViewById(R.id.messageBoxET)).setText("The labs popup stays empty.");
        // A successful submit is seen as a showing AlertDialog titled "Contact Us". The wait keeps
        // polling until that dialog is the latest one.
        help.requireView().findViewById(R.id.submitTicket).performClick();
        AppServer.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && "Contact Us".equals(String.valueOf(shadowOf(d).getTitle()));
        });
        // After the ticket is sent the form is reset, so the subject field is empty again.
        assertEquals("", ((EditText) help.requireView().findViewById(R.id.subjectET)).getText().toString());
    }

    @Test
    public void whatsNewListsTheUpdates() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "What's New");
        Fragment f = CourseNavigation.screen(a.getSupportFragmentManager(), "What's New");
        RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
        // The list counts as loaded once its adapter is set and holds at least one item.
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void newsShowsTheCourseNews() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "News & Updates");
        Fragment f = CourseNavigation.screen(a.getSupportFragmentManager(), "News & Updates");
        WebView news = f.requireView().findViewById(R.id.newsWebView);
        // The news HTML is read from the last loadDataWithBaseURL call on the shadow WebView. It
        // is null until the screen has loaded a page.
        String html = AppServer.await(() -> shadowOf(news).getLastLoadDataWithBaseURL() == null ? null : shadowOf(news).getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("New questions added"));
    }

    /** The news the app keeps can be put in a bundle as a serializable, news and promotions included. */
    @Test
    public void keptNewsSerializes() throws Exception {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "News & Updates");
        QbankApplication app = (QbankApplication) a.getApplication();
        // The wait lasts until the application holds a non-null NewsAndPromotions.
        NewsAndPromotions kept = AppServer.await(app::getNewsAndPromotion);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The round trip through Java serialization throws NotSerializableException if any object
        // reachable from the news does not implement Serializable.
        new ObjectOutputStream(bytes).writeObject(kept);
        NewsAndPromotions back = (NewsAndPromotions) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The promotions must survive the round trip equal by equals.
        assertEquals(kept.getPromotions(), back.getPromotions());
    }

    @Test
    public void outlinesListTheCourseResources() {
        Fragment f = CourseNavigation.screenAfterRestart(CourseNavigation.drawer(CourseNavigation.openCourse(server, 102), "Outlines"), "OutlinesDashboardFragment");
        RecyclerView list = f.requireView().findViewById(R.id.outlinesRecycler);
        AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** Settings show the user; the Terms and Privacy rows open their pages, and the version line checks for an update. */
    @Test
    public void settingsShowTheSignedInUser() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "Settings");
        Fragment f = CourseNavigation.screen(a.getSupportFragmentManager(), "Settings");
        // The signed-in seed user's name is shown as it was entered at sign-in.
        assertEquals("alice", ((TextView) f.requireView().findViewById(R.id.usrNameTv)).getText().toString());
        ((View) QbankFlow.text(f.requireView(), "Terms of Use").getParent()).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("terms"));
        ((View) QbankFlow.text(f.requireView(), "Privacy Policy").getParent()).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("privacy"));
        // The version line carries the "up to date" text, and tapping it answers with a toast.
        QbankFlow.text(f.requireView(), "up to date").performClick();
        assertEquals("Your app is up to date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareMyProgressOpensThePlatformPage() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 101), "Share My Progress");
        Fragment f = CourseNavigation.screen(a.getSupportFragmentManager(), "ShareMyProgressFragment");
        TextView youtube = f.requireView().findViewById(R.id.youtube);
        assertEquals("YouTube", youtube.getText().toString());
        youtube.performClick();
        // Tapping the share row starts an ACTION_VIEW intent for the platform's page, not an
        // in-app screen.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }
}
