package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.service.musicservice.MusicService;
import com.garritec.ui.fragment.FlashCardViewFragment;
import com.garritec.ui.fragment.InteractiveUBookSyllabusDetailFragment;
import com.garritec.ui.fragment.InteractiveUBookUnitListFragment;
import com.garritec.ui.fragment.WileySectionListFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A lesson of the MCAT uBook (course 131: section Biology, unit Biomolecules, chapter Amino Acids and
 * Proteins, lesson 1.1) opened from the drawer's "Course", marked complete, and its flashcard quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class UBookLessonJobTest {

    private static final int MCAT = 131;
    private static final String LESSON = "1.1 Amino Acid Structure";

    @Rule
    public final AppServer server = new AppServer();

    /** The lesson's video player binds MusicService's media session; under Robolectric its binder is registered here. */
    @Before
    public void musicServiceBindable() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.ComponentName music = new android.content.ComponentName(app, MusicService.class);
        Intent bind = new Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE).setComponent(music);
        shadowOf(app).setComponentNameAndServiceForBindService(music, Robolectric.buildService(MusicService.class, bind).create().get().onBind(bind));
    }

    /** Drawer "Course", the section: the activity showing the unit list, once built (500 ms after it opens). */
    private static SubscriptionActivity units(SubscriptionActivity activity, String section) {
        View item = new View(activity);
        item.setTag(activity.getString(R.string.course));
        activity.onDrawerItemSelected(item, -1);
        shadowOf(Looper.getMainLooper()).idle();
        if (activity.isFinishing()) {
            Intent next = null;
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
                if (item.getTag().equals(i.getStringExtra("drawerItem"))) next = i;
            }
            activity = CourseNavigation.build(SubscriptionActivity.class, next);
        }
        WileySectionListFragment sections = QbankFlow.screen(activity, WileySectionListFragment.class);
        QbankFlow.row(sections.requireView().findViewById(R.id.section_recyclerview), section).performClick();
        QbankFlow.screen(activity, InteractiveUBookUnitListFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return activity;
    }

    /** The flashcard viewer that the tap opened shows its card's answer, which is answered "Good". */
    private static void answerGood(SubscriptionActivity activity) {
        FlashCardViewFragment viewer = CourseNavigation.screen(activity.getSupportFragmentManager(), FlashCardViewFragment.TAG);
        QbankFlow.laidOut(viewer.requireView()).findViewById(R.id.showHideAnswer).performClick();
        AppServer.<View>await(() -> {
            View good = QbankFlow.laidOut(viewer.requireView()).findViewById(R.id.GoodBtn);
            return good.isShown() ? good : null;
        }).performClick();
    }

    /** The unit list's lesson row (chapter Amino Acids and Proteins) opens the lesson screen; returns its lesson row, bound, once the lesson's lecture is listed. */
    private static View lesson(SubscriptionActivity activity) {
        View unit = QbankFlow.row(QbankFlow.screen(activity, InteractiveUBookUnitListFragment.class).requireView()
                .findViewById(R.id.unit_recyclerview), "Biomolecules");
        View chapter = QbankFlow.row(unit.findViewById(R.id.syllabusRecyclerview), "Amino Acids and Proteins");
        QbankFlow.row(chapter.findViewById(R.id.syllabusRecyclerview), LESSON).performClick();
        InteractiveUBookSyllabusDetailFragment detail = QbankFlow.screen(activity, InteractiveUBookSyllabusDetailFragment.class);
        RecyclerView lessons = detail.requireView().findViewById(R.id.lesson_recyclerview);
        QbankFlow.row(QbankFlow.row(lessons, LESSON).findViewById(R.id.lectureRecyclerview), "Amino Acid Structure");
        // Listing the lecture rebinds the lesson rows: the row is looked up again, bound.
        return QbankFlow.row(lessons, LESSON);
    }

    /** Marks the lesson complete on its screen: the stand-in stores it and the unit list counts it after a reload. */
    @Test
    public void lessonMarkedCompleteIsStoredAndCountedAfterReload() {
        SubscriptionActivity activity = units(CourseNavigation.openCourse(server, MCAT), "Biology");
        QbankApplication app = (QbankApplication) activity.getApplication();
        lesson(activity).findViewById(R.id.lessonProgress).performClick();

        AppServer.await(() -> {
            JsonObject biology = QbankFlow.call(app, "GET", "api/Qbank/getSyllabusList/1/" + app.getSubscription().getqBankId(), null)
                    .getAsJsonArray().get(0).getAsJsonObject();
            return biology.get("completedLessonsCount").getAsInt() == 1;
        });
        activity = units(activity, "Biology");
        assertTrue(QbankFlow.text(QbankFlow.screen(activity, InteractiveUBookUnitListFragment.class).requireView(), "1/1 Lessons Complete").isShown());
    }

    /** The lesson's flashcard quiz studies its ready deck: a card answered "Good" is stored, and the quiz counts it no longer new. */
    @Test
    public void lessonFlashcardQuizAnswerIsStored() {
        SubscriptionActivity activity = units(CourseNavigation.openCourse(server, MCAT), "Biology");
        QbankApplication app = (QbankApplication) activity.getApplication();
        QbankFlow.row(lesson(activity).findViewById(R.id.lectureRecyclerview), "Flashcard Quiz").findViewById(R.id.actionBtn).performClick();
        answerGood(activity);

        AppServer.await(() -> QbankFlow.call(app, "GET", "api/Qbank/getSyllabusList/1/" + app.getSubscription().getqBankId(), null)
                .getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("syllabusList").get(0).getAsJsonObject()
                .getAsJsonArray("syllabusList").get(0).getAsJsonObject().getAsJsonArray("syllabusList").get(0).getAsJsonObject()
                .getAsJsonArray("syllabusList").get(1).getAsJsonObject().getAsJsonObject("flashcardStats").get("newCount").getAsInt() == 1);
    }

    /**
     * Side menu "Flashcard Quizzes": the section's unit opens its chapters, and the chapter's quiz deck is studied from
     * there: a card answered "Good" is stored, and the quiz list counts it no longer new.
     */
    @Test
    public void flashcardQuizzesListStudiesChapterDeck() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, MCAT);
        SubscriptionActivity activity = CourseNavigation.drawer(course, course.getString(R.string.flashcard_quizzes));
        QbankApplication app = (QbankApplication) activity.getApplication();
        View units = CourseNavigation.screen(activity.getSupportFragmentManager(), "FlashcardQuizzesUnitListFragment").requireView();
        QbankFlow.row(units.findViewById(R.id.unit_recyclerview), "Biomolecules").performClick();
        RecyclerView chapters = CourseNavigation.screen(activity.getSupportFragmentManager(), "FlashcardQuizzesChapterFragment").requireView()
                .findViewById(R.id.section_recyclerview);
        QbankFlow.row(chapters, "Amino Acids and Proteins").findViewById(R.id.chapter_layout).performClick();
        QbankFlow.row(QbankFlow.row(chapters, "Amino Acids and Proteins").findViewById(R.id.cellsCardsView), "Amino Acid Structure")
                .findViewById(R.id.study_now_btn).performClick();
        answerGood(activity);

        AppServer.await(() -> QbankFlow.call(app, "GET", "api/qbank/getFlashcardQuizzes/" + app.getSubscription().getqBankId(), null)
                .getAsJsonObject().getAsJsonArray("flashcardQuizList").get(0).getAsJsonObject().getAsJsonArray("flashcardQuizList")
                .get(0).getAsJsonObject().getAsJsonArray("flashcardQuizList").get(0).getAsJsonObject().getAsJsonArray("deckList")
                .get(0).getAsJsonObject().get("newCount").getAsInt() == 1);
    }

    /** The lesson list's index search scrolls to the lesson row holding the first match, not to the match's place inside that row. */
    @Test
    public void indexSearchScrollsToLessonRowOfMatch() {
        SubscriptionActivity activity = CourseNavigation.openCourse(server, MCAT);
        com.garritec.bean.Syllabus lecture = new com.garritec.bean.Syllabus();
        lecture.setName("Amino Acid Structure");
        com.garritec.bean.Syllabus quiz = new com.garritec.bean.Syllabus();
        quiz.setName("Amino Acid Structure Flashcard Quiz");
        com.garritec.bean.Syllabus first = new com.garritec.bean.Syllabus();
        first.setName("1.1 Amino Acid Structure");
        first.setSyllabusList(new java.util.ArrayList<>(java.util.List.of(lecture, quiz)));
        first.setActiveSyllabus(true);
        com.garritec.bean.Syllabus second = new com.garritec.bean.Syllabus();
        second.setName("1.2 Peptide Bonds");
        int[] scrolledTo = {-1};
        RecyclerView lessons = new RecyclerView(activity) {
            @Override
            public void scrollToPosition(int position) {
                scrolledTo[0] = position;
            }
        };
        new com.garritec.util.EBookIndexSearchUtilKotlin(activity,
                android.view.LayoutInflater.from(activity).inflate(R.layout.ebook_index_search_toolbar, null),
                java.util.List.of(first, second), lessons, new androidx.recyclerview.widget.ConcatAdapter(), "quiz", false, null);
        assertEquals(0, scrolledTo[0]);
    }

    /** A CARS lesson's toolbar offers the passage booklet, not the periodic table: it opens the booklet window on the CARS PDF under its title. */
    @Test
    public void carsLessonOpensPassageBooklet() {
        SubscriptionActivity activity = units(CourseNavigation.openCourse(server, MCAT), "CARS");
        View unit = QbankFlow.row(QbankFlow.screen(activity, InteractiveUBookUnitListFragment.class).requireView()
                .findViewById(R.id.unit_recyclerview), "Reading Passages");
        QbankFlow.row(QbankFlow.row(unit.findViewById(R.id.syllabusRecyclerview), "Passage Mapping").findViewById(R.id.syllabusRecyclerview), "1.1 Main Idea").performClick();
        QbankFlow.screen(activity, InteractiveUBookSyllabusDetailFragment.class);
        View cars = AppServer.await(() -> activity.findViewById(R.id.carsButton).isShown() ? activity.findViewById(R.id.carsButton) : null);
        assertFalse(activity.findViewById(R.id.periodicTableButton).isShown());
        cars.performClick();

        PeriodicTableWindowActivityKotlin booklet = CourseNavigation.build(PeriodicTableWindowActivityKotlin.class, QbankFlow.started(activity, PeriodicTableWindowActivityKotlin.class));
        assertEquals("Passage Booklet Guide", ((TextView) booklet.findViewById(R.id.title)).getText().toString());
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=file:///android_asset/cars.pdf",
                shadowOf((WebView) booklet.findViewById(R.id.refWebView)).getLastLoadedUrl());
    }
}
