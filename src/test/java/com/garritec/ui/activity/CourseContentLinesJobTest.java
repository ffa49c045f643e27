/*
 * Walks the course content screens of several seeded courses the way a user would: open the
 * course, pick a side-menu entry, then tap rows down to a lecture, a video or a study guide. Each
 * step waits for the screen or row it expects, through QbankFlow.screen, row and the await
 * helpers, because the fragments fill their lists from the AppServer responses after they appear.
 * Playback is checked by the URI of the player's current media item, read through playingUri.
 * Downloads are checked through the requests recorded by Robolectric's download manager shadow.
 * The before method runs ahead of every test so that the players can bind to the music service.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.ui.fragment.StudyGuideDetailFragment;
import com.garritec.ui.fragment.StudyGuideTopicsListFragment;
import com.garritec.ui.fragment.StudyGuideUnitsListFragment;
import com.garritec.ui.fragment.TBSVideoFragment;
import com.garritec.ui.fragment.WileyLectureDetailFragment;
import com.garritec.ui.fragment.WileySectionListFragment;
import com.garritec.ui.fragment.WileyTopicListFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course content of the Wiley (151), CPA (152), AP U.S. History (153) and AP Biology (134) seed courses, from the side menu as the user goes. */
@RunWith(RobolectricTestRunner.class)
public class CourseContentLinesJobTest {

    /**
     * The rule supplies the server these screens load from; the course numbers passed to
     * openCourse refer to its seed.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** The players reach their media session in the app's MusicService through bindService (see LectureETextbookJobTest). */
    @Before
    public void musicServiceBindable() {
        // Robolectric does not connect bindService to a real service by itself, so the built
        // service's binder is registered for its component name, and any bind to that component
        // then receives it.
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.ComponentName music = new android.content.ComponentName(app, com.garritec.service.musicservice.MusicService.class);
        // The bind intent carries the media session service action, so onBind returns the binder
        // that a media controller connects through.
        android.content.Intent bind = new android.content.Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE).setComponent(music);
        com.garritec.service.musicservice.MusicService service = Robolectric.buildService(com.garritec.service.musicservice.MusicService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(music, service.onBind(bind));
    }

    /**
     * Full Course of a Wiley product → a section → a lecture of its topics: the lecture detail shows and plays that
     * lecture; its menu's Review Slides opens the slides window on the first of the lecture's two slides.
     */
    @Test
    public void wileySectionTopicOpensLecture() {
        // The drawer entry opens the section list, where this course's progress bar is expected to
        // stay hidden.
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 151), "Full Course");
        WileySectionListFragment sections = QbankFlow.screen(a, WileySectionListFragment.class);
        assertEquals(View.GONE, sections.requireView().findViewById(R.id.layoutCourseProgress).getVisibility());
        row(sections.requireView().findViewById(R.id.section_recyclerview), "Section A: External Financial Reporting").performClick();
        WileyTopicListFragment topics = QbankFlow.screen(a, WileyTopicListFragment.class);
        // The tap goes to the row's details layout, which is the part of the topic row that opens
        // the lecture.
        row(topics.requireView().findViewById(R.id.section_recyclerview), "Revenue Recognition").findViewById(R.id.lectureDetailsLayout).performClick();
        WileyLectureDetailFragment detail = QbankFlow.screen(a, WileyLectureDetailFragment.class);
        // Here row only waits for the lecture title to appear in the detail's syllabus list; the
        // returned view is not used.
        row(detail.requireView().findViewById(R.id.syllabusRecyclerview), "Revenue Recognition");
        PlayerView player = detail.requireView().findViewById(R.id.playerView);
        // The player is given its media item after the detail appears, so the URI is awaited;
        // lecture 5102's video is the file expected.
        CourseSession.await(a, () -> playingUri(player).endsWith("files/cma/lectures/5102.mp4"));
        assertEquals("Revenue Recognition", String.valueOf(((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getTitle()));

        detail.requireView().findViewById(R.id.fab_button).performClick();
        // The floating button's menu is Robolectric's latest popup window, awaited until one
        // exists.
        View reviewSlides = AppServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow())
                .getContentView().findViewById(R.id.review_slides);
        assertEquals(View.VISIBLE, reviewSlides.getVisibility());
        reviewSlides.performClick();
        // The click only starts the slides activity; it is built from the intent the main activity
        // started, and its counter then reads "1 / 2", page one of the lecture's two slides.
        LectureSlidesWindowActivityKotlin slides = CourseNavigation.build(LectureSlidesWindowActivityKotlin.class, QbankFlow.started(a, LectureSlidesWindowActivityKotlin.class));
        android.widget.TextView pageNumber = slides.findViewById(R.id.slidePageNumberText);
        AppServer.await(() -> "1 / 2".contentEquals(pageNumber.getText()));
        // The pager is laid out first so that its page views exist before the image view is looked
        // up.
        assertTrue(QbankFlow.laidOut((View) slides.findViewById(R.id.lectureSlidesViewPager)).findViewById(R.id.slideImageView) != null);
    }

    /** In a Wiley lecture detail, the mark menu of another lecture's row marks that lecture complete, not the playing one. */
    @Test
    public void wileyMarkMenuMarksTheTappedLecture() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 151), "Full Course");
        row(QbankFlow.screen(a, WileySectionListFragment.class).requireView().findViewById(R.id.section_recyclerview), "Section A: External Financial Reporting").performClick();
        row(QbankFlow.screen(a, WileyTopicListFragment.class).requireView().findViewById(R.id.section_recyclerview), "Revenue Recognition").findViewById(R.id.lectureDetailsLayout).performClick();
        RecyclerView list = QbankFlow.screen(a, WileyLectureDetailFragment.class).requireView().findViewById(R.id.syllabusRecyclerview);
        // The mark button of a row other than the playing lecture; clicking the popup's content
        // view then carries out the mark.
        row(list, "The Balance Sheet").findViewById(R.id.markLecture).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        // Success is the tapped row's progress text becoming the app's fa_check string.
        assertEquals(a.getString(R.string.fa_check), ((android.widget.TextView) row(list, "The Balance Sheet").findViewById(R.id.lecture_progress)).getText().toString());
    }

    /** TBS Videos lists the course's videos; choosing one hands its file to the player, whose menu sets its speed. */
    @Test
    public void tbsVideosListAndPlayChosen() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 152), "TBS Videos");
        TBSVideoFragment videos = QbankFlow.screen(a, TBSVideoFragment.class);
        RecyclerView list = videos.requireView().findViewById(R.id.videoList);
        // Only checks that this video is listed before a different one is chosen.
        row(list, "TBS: Confirmations");
        row(list, "TBS: Audit Sampling").performClick();
        PlayerView player = videos.requireView().findViewById(R.id.playerView);
        CourseSession.await(a, () -> playingUri(player).endsWith("files/cpa/tbs/sampling.mp4"));
        player.findViewById(R.id.ellipsis).performClick();
        View menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The speed entry opens the list of speeds, in which the "1.25x" text is tapped.
        menu.findViewById(R.id.videoSpeedMaster).performClick();
        QbankFlow.text(menu, "1.25x").performClick();
        // 1.25 is exact in binary floating point, so comparing the speed with == is reliable here.
        CourseSession.await(a, () -> player.getPlayer().getPlaybackParameters().speed == 1.25f);
    }

    /**
     * AP study guide → unit → topic: the topic's guide file download is handed to the system's downloads, and the
     * study guide detail shows the topic and plays its video.
     */
    @Test
    public void studyGuideUnitTopicOpensGuide() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 153), "Full Course");
        StudyGuideUnitsListFragment units = QbankFlow.screen(a, StudyGuideUnitsListFragment.class);
        // Tapping the unit's info layout opens its topic list.
        row(units.requireView().findViewById(R.id.unitsRecyclerView), "Unit 1: Period 1491-1607").findViewById(R.id.syllabusInfoLayout).performClick();
        StudyGuideTopicsListFragment topics = QbankFlow.screen(a, StudyGuideTopicsListFragment.class);
        View topic = row(topics.requireView().findViewById(R.id.topicsRecyclerView), "The Columbian Exchange");
        // The download goes to the system DownloadManager, whose shadow records the request
        // instead of fetching the file.
        topic.findViewById(R.id.downloadSlidesLayout).performClick();
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf((android.app.DownloadManager) a.getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        // The wait holds only at exactly one request, so a second download from the same tap would
        // also make it fail.
        CourseSession.await(a, () -> downloads.getRequestCount() == 1);
        String guide = String.valueOf(shadowOf(downloads.getRequest(0)).getUri());
        // The URI serves as the failure message, so a wrong file shows up in the report.
        assertTrue(guide, guide.endsWith("files/apush/lectures/5302.pdf"));
        topic.findViewById(R.id.play_study_guide_layout).performClick();
        StudyGuideDetailFragment detail = QbankFlow.screen(a, StudyGuideDetailFragment.class);
        row(detail.requireView().findViewById(R.id.contentsRecyclerView), "The Columbian Exchange");
        PlayerView player = detail.requireView().findViewById(R.id.playerView);
        // The guide and the video share topic id 5302 and differ only in extension.
        CourseSession.await(a, () -> playingUri(player).endsWith("files/apush/lectures/5302.mp4"));
    }

    /**
     * AP sciences: AP Biology study guide → unit → topic (its lectures a level below): the second topic's download
     * takes its lecture's study guide; the detail lists the topic with its lecture, plays that lecture's video and offers
     * the periodic table.
     */
    @Test
    public void apScienceTopicOpensGuide() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 134), "Full Course");
        StudyGuideUnitsListFragment units = QbankFlow.screen(a, StudyGuideUnitsListFragment.class);
        row(units.requireView().findViewById(R.id.unitsRecyclerView), "Unit 1: Chemistry of Life").findViewById(R.id.syllabusInfoLayout).performClick();
        StudyGuideTopicsListFragment topics = QbankFlow.screen(a, StudyGuideTopicsListFragment.class);
        // In this course the topic's files come from its lecture: the downloaded guide and the
        // played video are lecture 8102's, and the detail lists the lecture's title.
        View topic = row(topics.requireView().findViewById(R.id.topicsRecyclerView), "Macromolecules");
        topic.findViewById(R.id.downloadSlidesLayout).performClick();
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf((android.app.DownloadManager) a.getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        CourseSession.await(a, () -> downloads.getRequestCount() == 1);
        assertTrue(String.valueOf(shadowOf(downloads.getRequest(0)).getUri()).endsWith("files/apbio/lectures/8102.pdf"));
        topic.findViewById(R.id.play_study_guide_layout).performClick();
        StudyGuideDetailFragment detail = QbankFlow.screen(a, StudyGuideDetailFragment.class);
        row(detail.requireView().findViewById(R.id.contentsRecyclerView), "Properties of Biological Macromolecules");
        PlayerView player = detail.requireView().findViewById(R.id.playerView);
        CourseSession.await(a, () -> playingUri(player).endsWith("files/apbio/lectures/8102.mp4"));
        // The periodic table button is looked up on the activity, not on the fragment's view.
        View periodicTable = a.findViewById(R.id.periodicTableButton);
        assertEquals(View.VISIBLE, periodicTable.getVisibility());
        periodicTable.performClick();
        // QbankFlow.started checks that the tap started the periodic table window.
        QbankFlow.started(a, PeriodicTableWindowActivityKotlin.class);
    }

    /** The picture-in-picture window plays the lecture video handed to it, from the file's saved position (in seconds). */
    @Test
    public void pipWindowPlaysTheGivenLectureVideo() {
        com.garritec.bean.LectureFileDetails file = new com.garritec.bean.LectureFileDetails();
        // The window takes the video it plays from this extra; the same URI is expected back from
        // the player.
        file.setPath("https://content.example/files/cma/lectures/5102.mp4");
        // The saved position 95 is in seconds, and the player reports milliseconds, hence 95_000
        // below.
        file.setCurrentPosition(95);
        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), LectureVideoPipActivity.class)
                .putExtra("LECTURE_VIDEO_FILE", file);
        // setup takes the activity through create, start and resume, so the player is in place
        // when it is read.
        LectureVideoPipActivity pip = Robolectric.buildActivity(LectureVideoPipActivity.class, open).setup().get();
        PlayerView player = pip.findViewById(R.id.playerView);
        assertEquals("https://content.example/files/cma/lectures/5102.mp4", playingUri(player));
        assertEquals(95_000, player.getPlayer().getCurrentPosition());
    }

    /** The row of a list that shows the text (the list laid out at phone size). */
    private static View row(RecyclerView list, String text) {
        // The list is laid out on each try because a RecyclerView only has child views for
        // laid-out rows. Only rows within the phone-size area are found, and a null return lets
        // AppServer.await try again.
        return AppServer.await(() -> {
            QbankFlow.laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (QbankFlow.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
            return null;
        });
    }

    /** The video the player holds (its media item's URI), or "". */
    private static String playingUri(PlayerView view) {
        androidx.media3.common.MediaItem item = view.getPlayer() == null ? null : view.getPlayer().getCurrentMediaItem();
        // A missing player, media item or local configuration all give "", so a waiting endsWith
        // check stays false instead of throwing.
        return item == null || item.localConfiguration == null ? "" : item.localConfiguration.uri.toString();
    }
}
