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

/** Lab values (O7): the course download of labs.json, shown in the labs window. */
@RunWith(RobolectricTestRunner.class)
public class LabValuesTest {

    @Rule
    public final AppServer server = new AppServer();

    /**
     * SubscriptionActivity downloads labs.json with a plain URL connection to the vendor's web host, which the server
     * stand-in does not intercept; the file is fetched from the stand-in and stored where that download puts it.
     */
    private static void downloadLabs(SubscriptionActivity a) {
        try (java.io.FileOutputStream out = a.openFileOutput("labs.json", android.content.Context.MODE_PRIVATE)) {
            out.write(T6Nav.call(a, "GET", "assets/js/labs_v1.json", null).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void labsWindowShowsTheDownloadedLabValues() {
        SubscriptionActivity a = T6Nav.openCourse(server, 101);
        downloadLabs(a);

        // Opened as the test window opens it, with the test interface it runs (UWorld style).
        Intent open = new Intent(a, LabsWindowActivityKotlin.class).putExtra("testInterface", com.garritec.util.QbankEnums.TestInterface.UWORLD);
        LabsWindowActivityKotlin labs = T6Nav.build(LabsWindowActivityKotlin.class, open);
        Fragment f = T6Nav.screen(labs.getSupportFragmentManager(), "LabValuesFragmentKotlin");
        WebView web = f.requireView().findViewById(R.id.labsWebView);
        String html = AppServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("Sodium (Na+)"));
    }

    /** O7 for pharmacy on a tablet: the labs window sizes its popup and shows the NAPLEX lab values. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp")
    public void pharmacyLabsOpenOnTablet() {
        SubscriptionActivity a = T6Nav.openCourse(server, 143);
        downloadLabs(a);
        LabsWindowActivityKotlin labs = T6Nav.build(LabsWindowActivityKotlin.class, new Intent(a, LabsWindowActivityKotlin.class));
        WebView web = labs.findViewById(R.id.labsWebView);
        assertTrue(AppServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL()).data.contains("Serum creatinine"));
    }
}
