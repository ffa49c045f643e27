package com.garritec.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garritec.AppServer;
import com.garritec.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lab values: the course download of labs.json, shown in the labs window that the test player opens. */
@RunWith(RobolectricTestRunner.class)
public class LabValuesTest {

    @Rule
    public final AppServer server = new AppServer();

    /** Waits for the labs.json that opening the course downloads from the server. */
    private static void labsDownloaded(SubscriptionActivity a) {
        AppServer.await(() -> a.getFileStreamPath("labs.json").length() > 0);
    }

    @Test
    public void labsWindowShowsTheDownloadedLabValues() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 101);
        labsDownloaded(a);

        // Opened from the test player's Labs control.
        PlayerPopupsJobTest.unfinishedTest((com.garritec.config.QbankApplication) a.getApplication());
        LaunchTestActivity player = PlayerPopupsJobTest.resumeInPlayer(a);
        player.findViewById(R.id.labsImg).performClick();
        LabsWindowActivityKotlin labs = CourseNavigation.build(LabsWindowActivityKotlin.class, QbankFlow.started(player, LabsWindowActivityKotlin.class));
        Fragment f = CourseNavigation.screen(labs.getSupportFragmentManager(), "LabValuesFragmentKotlin");
        WebView web = f.requireView().findViewById(R.id.labsWebView);
        String html = AppServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("Sodium (Na+)"));
    }

    /** For pharmacy on a tablet: the labs window sizes its popup and shows the NAPLEX lab values. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp")
    public void pharmacyLabsOpenOnTablet() {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 143);
        labsDownloaded(a);
        LabsWindowActivityKotlin labs = CourseNavigation.build(LabsWindowActivityKotlin.class, new Intent(a, LabsWindowActivityKotlin.class));
        WebView web = labs.findViewById(R.id.labsWebView);
        assertTrue(AppServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL()).data.contains("Serum creatinine"));
    }
}
