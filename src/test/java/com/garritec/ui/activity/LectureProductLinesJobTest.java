/*
 * Runs the lecture screens of each product line inside a Robolectric-hosted SubscriptionActivity,
 * with an AppServer rule answering its requests. Each test opens a course and enters its lecture
 * area through the drawer or the side menu. It waits for each screen with QbankFlow.screen and
 * finds list rows by their text with the row helper. The assertions cover which rows a list shows,
 * what the player loads, and what the server records. Setup for each test is borrowed from
 * LectureETextbookJobTest.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.CourseSession;
import com.garritec.R;
import com.garritec.adapters.NursingLectureMultiDivisionsAdapter;
import com.garritec.bean.Lecture;
import com.garritec.bean.ui.FlatLectureDivisionFromSubjectToVideo;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.ChapterListFragmentKotlin;
import com.garritec.ui.fragment.LectureFragment;
import com.garritec.ui.fragment.LecturesListFragmentKotlin;
import com.garritec.ui.fragment.LSELectureDashBoardFragmentKotlin;
import com.garritec.ui.fragment.LSELectureDetailFragmentKotlin;
import com.garritec.ui.fragment.NursingLectureFragment;
import com.garritec.ui.fragment.NursingLectureListFragment;
import com.garritec.ui.fragment.PharmacyLectureFragmentKotlin;
import com.garritec.ui.fragment.PharmacyLectureListFragmentKotlin;
import com.garritec.ui.fragment.PharmacySubjectListFragmentKotlin;
import com.garritec.viewmodel.NursingLectureListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "Full Course" of the LSE (141), NCLEX (142) and pharmacy (143) product lines against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LectureProductLinesJobTest {

    /**
     * JUnit applies this rule around every test, and QbankFlow.call reads back what the app sent
     * to it.
     */
    @Rule
    public final AppServer server = new AppServer();

    /** The players reach their media session in MusicService, whose binder the host needs registered. */
    @org.junit.Before
    public void musicServiceBindable() {
        // Runs the other class's setup method on a fresh instance of that class, so any change to
        // that method also affects these tests.
        new LectureETextbookJobTest().musicServiceBindable();
    }

    /** The LSE dashboard's topic opens the lecture detail, which lists that topic's lectures only. */
    @Test
    public void lseTopicOpensItsLectures() {
        // Opens the course and switches to the drawer's "Full Course" entry, and every screen of
        // this test is hosted by the returned activity.
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 141), "Full Course");
        LSELectureDashBoardFragmentKotlin dashboard = QbankFlow.screen(a, LSELectureDashBoardFragmentKotlin.class);
        RecyclerView topics = dashboard.requireView().findViewById(R.id.lectureDashboardRecyclerview);
        // The click goes to the lecture_info_view child found inside the matched row, not to the
        // row's root view.
        row(a, topics, "Audit Planning").findViewById(R.id.lecture_info_view).performClick();
        LSELectureDetailFragmentKotlin detail = QbankFlow.screen(a, LSELectureDetailFragmentKotlin.class);
        RecyclerView lectures = detail.requireView().findViewById(R.id.lse_lecture_list_recyclerview);
        // Each row call doubles as a presence check, because it waits until a laid-out row shows
        // that text.
        row(a, lectures, "Materiality");
        row(a, lectures, "Engagement Acceptance");
        // This check runs only after the two rows above have appeared, so a missing row here means
        // the detail list filtered it out, not that the list had not loaded yet.
        assertNull(QbankFlow.find(lectures, "Control Environment"));
    }

    /** A lecture of the NCLEX list opens in its player; leaving the app after watching saves the time watched on the stand-in. */
    @Test
    public void nursingLectureOpensAndSavesProgress() throws InterruptedException {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 142), "Full Course");
        NursingLectureListFragment list = QbankFlow.screen(a, NursingLectureListFragment.class);
        RecyclerView lectures = list.requireView().findViewById(R.id.lecture_list_recycler_view);
        // Clicking the subject row makes its lectures appear in the same list, which the next row
        // call waits for.
        row(a, lectures, "Cardiovascular").performClick();
        row(a, lectures, "Hypertension").performClick();
        NursingLectureFragment lecture = QbankFlow.screen(a, NursingLectureFragment.class);
        androidx.media3.ui.PlayerView player = lecture.requireView().findViewById(R.id.playerView);
        // The title check only makes sense once the player has a current media item, so the test
        // waits for one first.
        CourseSession.await(a, () -> player.getPlayer() != null && player.getPlayer().getCurrentMediaItem() != null);
        QbankFlow.text(a.getWindow().getDecorView(), "Hypertension");
        // The lecture screen has its own list, with an id spelled differently, which shows other
        // lectures of the subject.
        row(a, lecture.requireView().findViewById(R.id.lecture_list_recycler_View), "Heart Failure");
        // A real sleep lets wall-clock playback time pass, and 1.5 s leaves margin over the one
        // second that the server check below requires.
        Thread.sleep(1_500);
        // Pausing the activity is what makes the app send the watched time, and without the pause
        // the polled value would stay below one.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        QbankApplication app = (QbankApplication) a.getApplication();
        // Polls the server's copy of lecture 4212 until at least one second of watch time is
        // recorded.
        CourseSession.await(a, () -> QbankFlow.call(app, "GET", "api/Qbank/getLecture/4212", null)
                .getAsJsonObject().get("totalTimeSpentInSeconds").getAsLong() >= 1);
    }

    /** A refreshed list in which a lecture has since been viewed shows that lecture's new last-viewed date. */
    @Test
    public void nursingListRefreshShowsNewLastViewed() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 142), "Full Course");
        NursingLectureListFragment list = QbankFlow.screen(a, NursingLectureListFragment.class);
        RecyclerView lectures = list.requireView().findViewById(R.id.lecture_list_recycler_view);
        row(a, lectures, "Cardiovascular").performClick();
        // Waiting for this row ensures the view model's divisions are loaded before they are
        // copied.
        row(a, lectures, "Hypertension");
        // Copies the view model's list so the edits below leave it untouched and the adapter
        // receives a different list instance.
        List<FlatLectureDivisionFromSubjectToVideo> refreshed = new ArrayList<>(ViewModelProviders.of(a).get(NursingLectureListViewModel.class).getFlatDivisions());
        for (int i = 0; i < refreshed.size(); i++) {
            if (refreshed.get(i) instanceof FlatLectureDivisionFromSubjectToVideo.LectureVideo video && video.getLecture().getLectureId() == 4212) {
                // A copied Lecture keeps the original item unchanged, so the old and new entries
                // differ and the adapter must rebind that row.
                Lecture viewed = new Lecture(video.getLecture());
                viewed.setDateLastViewed("08/25/2022 10:15:00 PM");
                // The replacement keeps the original parent subject, so only the last-viewed date
                // changes.
                refreshed.set(i, new FlatLectureDivisionFromSubjectToVideo.LectureVideo(viewed, video.getParentSubject()));
            }
        }
        ((NursingLectureMultiDivisionsAdapter) lectures.getAdapter()).submitList(refreshed);
        // Passes only if the row shows the date set above in the adapter's month-name format, not
        // the raw string.
        row(a, lectures, "Aug 25, 2022");
    }

    /** Pharmacy subject → its systems; a search narrows the list to one video, which opens in the lecture player. */
    @Test
    public void pharmacySearchNarrowsListAndOpensLecture() {
        SubscriptionActivity a = CourseNavigation.drawer(CourseNavigation.openCourse(server, 143), "Full Course");
        PharmacySubjectListFragmentKotlin subjects = QbankFlow.screen(a, PharmacySubjectListFragmentKotlin.class);
        row(a, subjects.requireView().findViewById(R.id.section_recyclerview), "Cardiovascular Pharmacology").performClick();
        PharmacyLectureListFragmentKotlin list = QbankFlow.screen(a, PharmacyLectureListFragmentKotlin.class);
        RecyclerView videos = list.requireView().findViewById(R.id.lecture_list_recycler_view);
        row(a, videos, "Beta Blockers");
        // The pharmacy list keeps its course-progress layout hidden.
        assertEquals(View.GONE, list.requireView().findViewById(R.id.courseProgressLayout).getVisibility());
        ((androidx.appcompat.widget.SearchView) list.requireView().findViewById(R.id.search_view)).setQuery("Warfarin", true);
        // The Warfarin row's view is captured here and clicked once the filtering below has
        // settled.
        View warfarin = row(a, videos, "Warfarin");
        // Waiting until Beta Blockers is gone shows the search removed other rows rather than just
        // adding Warfarin.
        CourseSession.await(a, () -> QbankFlow.find(QbankFlow.laidOut(videos), "Beta Blockers") == null);
        warfarin.performClick();
        PharmacyLectureFragmentKotlin lecture = QbankFlow.screen(a, PharmacyLectureFragmentKotlin.class);
        // The lecture screen names the division the video belongs to.
        QbankFlow.text(lecture.requireView().findViewById(R.id.fileDivisionNameTV), "Anticoagulants");
        row(a, lecture.requireView().findViewById(R.id.lectureNavigationRecyclerView), "INR Monitoring");
    }

    /** The pharmacy course holds a Cram Course (its feature): the side menu's Lectures lists it, and its chapter's lecture plays. */
    @Test
    public void cramCourseLecturePlays() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 143);
        LectureETextbookJobTest.tapMenu(course, "Cram Course");
        // If tapping the menu item finished the course activity, the test continues in the
        // activity it started next. Otherwise it continues in the same activity.
        SubscriptionActivity a = course.isFinishing() ? CourseNavigation.build(SubscriptionActivity.class, org.robolectric.Shadows.shadowOf(course).getNextStartedActivity()) : course;
        ChapterListFragmentKotlin chapters = QbankFlow.screen(a, ChapterListFragmentKotlin.class);
        row(a, chapters.requireView().findViewById(R.id.chapterListRecyclerView), "Cram Review: Cardiovascular").findViewById(R.id.chapterLayout).performClick();
        LecturesListFragmentKotlin list = QbankFlow.screen(a, LecturesListFragmentKotlin.class);
        row(a, list.requireView().findViewById(R.id.lectureListRecyclerView), "Anticoagulation Review").findViewById(R.id.lectureSection).performClick();
        LectureFragment lecture = QbankFlow.screen(a, LectureFragment.class);
        androidx.media3.ui.PlayerView player = lecture.requireView().findViewById(R.id.playerView);
        // Waits until the player's current URI ends with that lecture's file path.
        CourseSession.await(a, () -> LectureETextbookJobTest.playingUri(player).endsWith("files/cfa/lectures/2201.mp4"));
    }

    /** The row of a laid-out list that shows the text. */
    private static View row(SubscriptionActivity a, RecyclerView list, String text) {
        // Relies on CourseSession.await retrying while this returns null, with each attempt laying
        // the list out again so newly bound rows exist as children.
        return CourseSession.await(a, () -> {
            QbankFlow.laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Returns the list's direct child rather than the matching text view, so callers
                // can look up views inside the whole row.
                if (QbankFlow.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
            return null;
        });
    }
}
