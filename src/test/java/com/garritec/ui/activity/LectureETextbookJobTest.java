package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.bean.LectureSlide;
import com.garritec.ui.fragment.ChapterListFragmentKotlin;
import com.garritec.ui.fragment.ETextBookFragmentKotlin;
import com.garritec.ui.fragment.FragmentDrawer;
import com.garritec.ui.fragment.LecturesListFragmentKotlin;
import com.garritec.ui.fragment.SplitVideosLectureDetailFragmentKotlin;

import java.io.IOException;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lectures and the eTextbook of the CFA course (seed course 102), from the side menu as the user goes. */
@RunWith(RobolectricTestRunner.class)
public class LectureETextbookJobTest {

    @Rule
    public final AppServer server = new AppServer();

    /**
     * The lecture players reach their media session in MusicService through bindService; on a device the system binds
     * it, under Robolectric the host needs the service's binder registered (the app's own MusicService).
     */
    @org.junit.Before
    public void musicServiceBindable() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.ComponentName music = new android.content.ComponentName(app, com.garritec.service.musicservice.MusicService.class);
        android.content.Intent bind = new android.content.Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE).setComponent(music);
        com.garritec.service.musicservice.MusicService service = Robolectric.buildService(com.garritec.service.musicservice.MusicService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(music, service.onBind(bind));
    }

    /**
     * The app's Room database is a process-wide singleton that outlives one test under Robolectric: the downloads these
     * tests record are removed again so that later tests start without them.
     */
    @org.junit.After
    public void forgetDownloads() throws Exception {
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        com.garritec.dao.DownloadDao dao = com.garritec.roomdb.UworldRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).downloadDaoKotlin();
        io.submit(() -> dao.delete(2101)).get();
        io.shutdown();
    }

    /** Full Course → a chapter → its lecture: the lecture detail lists the lecture and plays its video. */
    @Test
    public void playLectureOfChapter() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 102);
        // Viewed before (on the stand-in), the lecture's row shows the day of that view.
        QbankFlow.call((com.garritec.config.QbankApplication) course.getApplication(), "GET", "api/Qbank/getLecture/2101", null);
        SubscriptionActivity a = CourseNavigation.drawer(course, "Full Course");
        SplitVideosLectureDetailFragmentKotlin detail = openFirstLecture(a);
        QbankFlow.text(QbankFlow.laidOut((RecyclerView) detail.getView().findViewById(R.id.lse_lecture_list_recyclerview)),
                new java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.US).format(new java.util.Date()));
        androidx.media3.ui.PlayerView player = detail.getView().findViewById(R.id.playerView);
        try {
            AppServer.await(() -> playingUri(player).endsWith("files/cfa/lectures/2101.mp4"));
        } catch (AssertionError e) {
            throw new AssertionError("player holds: " + playingUri(player), e);
        }
    }

    /**
     * The lecture's download icon fetches its video and document into the lecture's download folder and records
     * the lecture as downloaded on the device.
     */
    @Test
    public void downloadLectureForOffline() throws Exception {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 102), "Full Course");
        int subscriptionId = ((com.garritec.config.QbankApplication) a.getApplication()).getSubscription().getSubscriptionId();
        SplitVideosLectureDetailFragmentKotlin detail = openFirstLecture(a);
        View row = QbankFlow.find(QbankFlow.laidOut((RecyclerView) detail.getView().findViewById(R.id.lse_lecture_list_recyclerview)), "Code of Ethics");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View download = shownWithId(row, R.id.downloadLecture);
        StringBuilder shown = new StringBuilder();
        QbankFlow.dump(row, "  ", shown);
        assertTrue("no download icon in\n" + shown, download != null);
        download.performClick();
        java.io.File folder = new java.io.File(a.getFilesDir(), subscriptionId + "/2101");
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        com.garritec.dao.DownloadDao dao = com.garritec.roomdb.UworldRoomDatabase.getDatabase(a).downloadDaoKotlin();
        CourseSession.await(a, () -> {
            try {
                return io.submit(() -> dao.getDownloadedLectureIds(subscriptionId).contains(2101)).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        io.shutdown();
        assertTrue(new java.io.File(folder, "video_1.mp4").length() > 0);
        assertTrue(new java.io.File(folder, "document.pdf").length() > 0);
    }

    /** A lecture file whose connection drops partway makes its copy fail, not finish on the bytes that came. */
    @Test
    public void droppedDownloadConnectionFailsTheCopy() throws Exception {
        java.io.InputStream dropping = new java.io.InputStream() {
            private int left = 10000;

            @Override
            public int read() throws IOException {
                if (left-- <= 0) throw new IOException("connection reset");
                return 1;
            }
        };
        Exception failure = null;
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    kotlinx.coroutines.flow.FlowKt.toList(com.garritec.service.download.CopyToProgressKt.copyToProgressTask(
                            dropping, new java.io.ByteArrayOutputStream(), 20000L), new java.util.ArrayList<>(), continuation));
        } catch (Exception e) {
            failure = e;
        }
        assertTrue("the copy finished: " + failure, failure instanceof IOException);
    }

    /** The video the lecture player holds (its media item's URI as the player reports it), or "". */
    static String playingUri(androidx.media3.ui.PlayerView view) {
        androidx.media3.common.MediaItem item = view.getPlayer() == null ? null : view.getPlayer().getCurrentMediaItem();
        if (item == null) return "";
        if (item.localConfiguration != null) return item.localConfiguration.uri.toString();
        return String.valueOf(item.requestMetadata.mediaUri) + " (id " + item.mediaId + ")";
    }

    /** Full Course (phone) → first chapter → its first lecture; returns the lecture detail once it lists the lecture. */
    private static SplitVideosLectureDetailFragmentKotlin openFirstLecture(SubscriptionActivity a) {
        ChapterListFragmentKotlin chapters = QbankFlow.screen(a, ChapterListFragmentKotlin.class);
        QbankFlow.text(chapters.getView(), "Ethical and Professional Standards");
        RecyclerView chapterList = QbankFlow.laidOut((RecyclerView) chapters.getView().findViewById(R.id.chapterListRecyclerView));
        chapterList.getChildAt(0).findViewById(R.id.chapterLayout).performClick();
        LecturesListFragmentKotlin list = QbankFlow.screen(a, LecturesListFragmentKotlin.class);
        RecyclerView rows = list.getView().findViewById(R.id.lectureListRecyclerView);
        View lecture = CourseSession.await(a, () -> QbankFlow.laidOut(rows).findViewById(R.id.lecture_info_view));
        assertTrue(QbankFlow.find(list.getView(), "null of") == null);
        lecture.performClick();
        SplitVideosLectureDetailFragmentKotlin detail = QbankFlow.screen(a, SplitVideosLectureDetailFragmentKotlin.class);
        RecyclerView lectures = detail.getView().findViewById(R.id.lse_lecture_list_recyclerview);
        CourseSession.await(a, () -> QbankFlow.find(QbankFlow.laidOut(lectures), "Code of Ethics"));
        return detail;
    }

    /** The web view reports its page loaded to the app's client, as the platform does once it has drawn the page. */
    private static void pageLoaded(WebView web) {
        shadowOf(web).getWebViewClient().onPageStarted(web, "about:blank", null);
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view with this id that is shown (its parents visible) and clickable. */
    private static View shownWithId(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && v.hasOnClickListeners()) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = shownWithId(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * eTextbook → "Volume 2: Economics": the book screen shows that volume's pages, not the other volume's; Next
     * page moves on a page, Next topic to the next topic; its contents (from the topics its pages name) open from the book's menu and list the
     * volume's topics.
     */
    @Test
    public void readETextbookVolume() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 102), "eTextbook");
        FragmentDrawer drawer = (FragmentDrawer) a.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        AppServer.await(() -> drawer.isETextBookMenuPopulated);
        tapMenu(a, "Volume 2: Economics");
        ETextBookFragmentKotlin book = QbankFlow.screen(a, ETextBookFragmentKotlin.class);
        WebView web = CourseSession.await(a, () -> findWebView(book.getView()));
        String html = CourseSession.await(a, () -> shadowOf(web).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("Market equilibrium"));
        pageLoaded(web);
        androidx.databinding.ObservableField<Integer> page = book.getViewModel().getCurrentPageNumber();
        int first = CourseSession.await(a, page::get);
        book.getView().findViewById(R.id.toolbar_go_to_next_page).performClick();
        assertEquals(first + 1, (int) page.get());
        int topic = book.getViewModel().getCurrentTopicId();
        a.findViewById(R.id.go_to_next_topic).performClick();
        CourseSession.await(a, () -> book.getViewModel().getCurrentTopicId() != topic);
        View menu = book.requireView().findViewById(R.id.navigationButton);
        assertTrue(menu.isShown());
        menu.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.table_of_contents).performClick();
        TableOfContentsActivityKotlin contents = CourseNavigation.build(TableOfContentsActivityKotlin.class, QbankFlow.started(a, TableOfContentsActivityKotlin.class));
        QbankFlow.text(QbankFlow.laidOut(contents.getWindow().getDecorView()), "Business Cycles");
    }

    /** Licence rule: on a free trial only the first eTextbook volume opens; another asks to upgrade, no book opens. */
    @Test
    public void freeTrialOtherETextbookVolumeAsksToUpgrade() {
        seed("{\"username\": \"alice\", \"courseId\": 102, \"trial\": true}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.usernameET)).setText("alice");
        ((android.widget.EditText) login.findViewById(R.id.passwordET)).setText("alice-pass1");
        login.findViewById(R.id.loginBtn).performClick();
        SubscriptionActivity first = CourseNavigation.build(SubscriptionActivity.class, AppServer.await(() -> shadowOf(login).peekNextStartedActivity()));
        first.launchSubscription(0);
        AppServer.await(() -> first.getSupportFragmentManager().findFragmentById(R.id.container_body) != null
                && ((com.garritec.config.QbankApplication) first.getApplication()).getSubscription() != null);
        CourseSession.settle();
        SubscriptionActivity a = CourseNavigation.drawer(first.isFinishing() ? CourseNavigation.build(SubscriptionActivity.class, shadowOf(first).getNextStartedActivity()) : first, "eTextbook");
        FragmentDrawer drawer = (FragmentDrawer) a.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        AppServer.await(() -> drawer.isETextBookMenuPopulated);
        tapMenu(a, "Volume 2: Economics");
        android.app.AlertDialog notice = CourseSession.await(a, () -> {
            android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog) ? d : null;
        });
        String message = String.valueOf(shadowOf(notice).getMessage());
        assertTrue(message, message.contains(a.getString(R.string.ebook)));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("ETextBookFragment") == null);
    }

    /**
     * Offline: a downloaded lecture (its row in the device database and its document file in the lecture's
     * download folder, as the download leaves them) opens from Downloads on its eBook tab, showing that document.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = RecordingWebView.class)
    public void readDownloadedLectureDocument() throws Exception {
        SubscriptionActivity a = CourseNavigation.openCourse(server, 102);
        int subscriptionId = ((com.garritec.config.QbankApplication) a.getApplication()).getSubscription().getSubscriptionId();
        com.garritec.bean.Lecture downloaded = new com.garritec.bean.Lecture();
        downloaded.setLectureId(2101);
        downloaded.setSubscriptionId(subscriptionId);
        downloaded.setSuperDivisionId(201);
        downloaded.setSuperDivisionName("Ethical and Professional Standards");
        downloaded.setSubDivisionId(2011);
        downloaded.setSubDivisionName("Code of Ethics");
        downloaded.setTopicName("Code of Ethics and Standards of Professional Conduct");
        downloaded.setDownLoaded(true);
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        io.submit(() -> com.garritec.roomdb.UworldRoomDatabase.getDatabase(a).downloadDaoKotlin().insert(downloaded)).get();
        io.shutdown();
        java.io.File document = new java.io.File(a.getFilesDir(), subscriptionId + "/2101/document.pdf");
        document.getParentFile().mkdirs();
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/seed/files/cfa/lectures/2101.pdf"), document.toPath());

        SubscriptionActivity downloads = CourseNavigation.drawer(a, "Downloads");
        com.garritec.ui.fragment.DownloadLectureFragment list = QbankFlow.screen(downloads, com.garritec.ui.fragment.DownloadLectureFragment.class);
        View row = QbankFlow.text(list.getView(), "Code of Ethics and Standards of Professional Conduct");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Fragment detail = QbankFlow.screen(downloads, com.garritec.ui.fragment.DownloadLectureDetailFragment.class);
        Fragment ebook = CourseSession.await(downloads, () -> {
            Fragment f = detail.getChildFragmentManager().findFragmentByTag("LectureEBookFragment");
            return f != null && f.getView() != null ? f : null;
        });
        WebView web = CourseSession.await(downloads, () -> findWebView(ebook.getView()));
        String shown = CourseSession.await(downloads, () -> {
            for (String url : RecordingWebView.loaded) if (url.contains("viewer.html")) return url;
            return null;
        });
        assertTrue(shown, shown.contains("viewer.html?file=") && shown.endsWith(subscriptionId + "/2101/document.pdf"));
        assertTrue(web.isShown());
    }

    /**
     * A Wiley lecture with an HTML document (course 151) shows the eBook tab; the tab reads the document from its
     * content host, and a search in its toolbar highlights the words in the document's page.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = RecordingWebView.class)
    public void searchLectureEBookTab() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 151), "Full Course");
        QbankFlow.row(QbankFlow.screen(a, com.garritec.ui.fragment.WileySectionListFragment.class).requireView()
                .findViewById(R.id.section_recyclerview), "Section A: External Financial Reporting").performClick();
        QbankFlow.row(QbankFlow.screen(a, com.garritec.ui.fragment.WileyTopicListFragment.class).requireView()
                .findViewById(R.id.section_recyclerview), "The Balance Sheet").findViewById(R.id.lectureDetailsLayout).performClick();
        Fragment detail = QbankFlow.screen(a, com.garritec.ui.fragment.WileyLectureDetailFragment.class);
        com.google.android.material.tabs.TabLayout tabs = detail.requireView().findViewById(R.id.lecture_tabs);
        CourseSession.await(a, () -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        Fragment ebook = CourseSession.await(a, () -> detail.getChildFragmentManager().findFragmentByTag("LectureEBookFragment"));
        WebView web = CourseSession.await(a, () -> ebook.getView() == null ? null : findWebView(ebook.getView()));
        CourseSession.await(a, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Current assets are expected"));
        pageLoaded(web);
        // The search box is listened to from a background thread (subscribeOn io), so a query typed before that
        // listener is up goes unheard: it is typed again, past the 300 ms debounce, until the page gets it.
        androidx.appcompat.widget.SearchView search = ebook.requireView().findViewById(R.id.toolbar_search);
        long[] typeAgainAt = {0};
        CourseSession.await(a, () -> {
            if (System.currentTimeMillis() > typeAgainAt[0]) {
                search.setQuery("current assets", true);
                typeAgainAt[0] = System.currentTimeMillis() + 2000;
            }
            return RecordingWebView.loaded.contains("MyApp_HighlightAllOccurencesOfString('current assets',false);");
        });
    }

    /**
     * The slides window shows one page per slide that has an image (a slide without one is dropped) and the
     * next button moves to the following slide.
     */
    @Test
    public void browseLectureSlides() {
        java.util.ArrayList<LectureSlide> slides = new java.util.ArrayList<>();
        slides.add(new LectureSlide(1, 1, "<p>Code of Ethics</p><img src='slides/2101-1.png'>"));
        slides.add(new LectureSlide(2, 2, "<p>Speaker notes only</p>"));
        slides.add(new LectureSlide(3, 3, "<p>Standards</p><img src='slides/2101-3.png'>"));
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), LectureSlidesWindowActivityKotlin.class)
                .putParcelableArrayListExtra("lectureSlides", slides)
                .putExtra("mediaBaseUrl", "https://content.example/files/cfa/");
        LectureSlidesWindowActivityKotlin window = Robolectric.buildActivity(LectureSlidesWindowActivityKotlin.class, intent).setup().get();
        android.widget.TextView page = window.findViewById(R.id.slidePageNumberText);
        CourseSession.await(window, () -> "1 / 2".contentEquals(page.getText()));
        window.findViewById(R.id.navNextSlideButton).performClick();
        CourseSession.await(window, () -> "2 / 2".contentEquals(page.getText()));
    }

    /** Seeds a subscription through the stand-in's seeding call (tests only). */
    private static void seed(String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(System.getProperty("qbank.server.url") + "stub/seed/subscription").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            assertEquals(200, c.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the side-menu row of this name, opening the sections above it as the user does. */
    static void tapMenu(SubscriptionActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.subscriptionList);
        java.util.Set<Object> opened = new java.util.HashSet<>();
        for (int round = 0; round < 10; round++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            QbankFlow.laidOut(list);
            View section = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (name.equals(row.getTag()) || QbankFlow.find(row, name) != null) {
                    row.performClick();
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    return;
                }
                View arrow = row.findViewById(R.id.mainTopicArrow);
                if (section == null && arrow != null && arrow.getVisibility() == View.VISIBLE && !opened.contains(row.getTag())) section = row;
            }
            if (section == null) break;
            opened.add(section.getTag());
            section.performClick();
        }
        throw new AssertionError("no side-menu row " + name);
    }

    /** The host's WebView, keeping every URL the app loads (the PDF viewer is followed at once by a script call). */
    @org.robolectric.annotation.Implements(WebView.class)
    public static class RecordingWebView extends org.robolectric.shadows.ShadowWebView {
        static final java.util.List<String> loaded = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        @org.robolectric.annotation.Implementation
        protected void loadUrl(String url) {
            loaded.add(url);
            super.loadUrl(url);
        }

        @Override
        @org.robolectric.annotation.Implementation
        protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
            loaded.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
