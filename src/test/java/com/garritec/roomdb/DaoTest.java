/*
 * Checks each DAO of the Room database by writing rows and reading them back within the same test.
 * Every test gets a new in-memory database from openDatabase and loses it in closeDatabase, so no
 * rows carry over from one test to the next. The RxJava queries are read with blockingGet on the
 * test thread, which allowMainThreadQueries permits. The flashcard and lecture helpers at the end
 * build minimal rows whose text fields come from their ids, so that reads can be matched back to
 * writes.
 */
package com.garritec.roomdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.garritec.bean.Course;
import com.garritec.bean.DeckDb;
import com.garritec.bean.FlashcardDb;
import com.garritec.bean.Lecture;
import com.garritec.bean.QuestionFlashCardCount;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each DAO of UworldRoomDatabase stores rows and reads them back, on Robolectric's SQLite (an
 * in-memory database, so the tests do not share rows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoTest {

    private UworldRoomDatabase db;

    @Before
    public void openDatabase() {
        // Room rejects queries on the main thread unless allowMainThreadQueries is set, and these
        // tests run on it.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UworldRoomDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void closeDatabase() {
        // Closing drops the in-memory data; the next test's openDatabase starts from an empty
        // database.
        db.close();
    }

    @Test
    public void courseDao() {
        Course course = new Course();
        course.setUserId(7);
        course.setUserName("user7");
        course.setCourseDetails("[{\"subscriptionId\":1}]");
        db.courseDao().insertCourse(course);
        course.setCourseDetails("[]");
        // The same object is inserted a second time with new details. The read finds one row
        // holding "[]", so the second insert replaced the first row instead of adding another.
        db.courseDao().insertCourse(course);

        List<Course> courses = db.courseDao().getAllCourses().blockingGet();
        assertEquals(1, courses.size());
        assertEquals("user7", courses.get(0).getUserName());
        assertEquals("[]", courses.get(0).getCourseDetails());
        // After the only row is deleted, the count query reports zero.
        db.courseDao().deleteCourse(course);
        assertEquals(Integer.valueOf(0), db.courseDao().getCourseCount().blockingGet());
    }

    @Test
    public void decksDao() {
        DeckDb deck = new DeckDb();
        deck.setDeckId(3);
        deck.setDeckName("Cardio");
        deck.setDeckColor("#FF0000");
        deck.setDefault(true);
        deck.setSubscriptionId(11);
        db.decksDao().insertDeck(deck);

        List<DeckDb> decks = db.decksDao().getDecks().blockingGet();
        assertEquals(1, decks.size());
        assertEquals("Cardio", decks.get(0).getDeckName());
        // The default flag and the subscription id come back exactly as they were stored.
        assertTrue(decks.get(0).isDefault());
        assertEquals(11, decks.get(0).getSubscriptionId());
        db.decksDao().deleteAllDecks();
        assertTrue(db.decksDao().getDecks().blockingGet().isEmpty());
    }

    @Test
    public void flashcardDao() {
        // Cards 1 and 2 share topic 5, with contents 100 and 200; card 3 has topic 6 and content
        // 300.
        db.flashcardDao().insertFlashcard(flashcard(1, 100, 5));
        db.flashcardDao().insertFlashcard(flashcard(2, 200, 5));
        db.flashcardDao().insertFlashcard(flashcard(3, 300, 6));

        assertEquals(1, db.flashcardDao().getFlashcardsByContentId(100).blockingGet().get(0).getFlashCardId());
        // Asked about content 100 in topic 5, the related query gives card 2 first (same topic,
        // other content) and the other query gives card 3 (other topic).
        assertEquals(2, db.flashcardDao().getRelatedFlashcards(100, 5).blockingGet().get(0).getFlashCardId());
        assertEquals(3, db.flashcardDao().getOtherFlashcards(100, 5).blockingGet().get(0).getFlashCardId());
        // The article queries follow the same split: the content list [200] yields card 2, and
        // excluding content 100 and the list [200] yields card 3.
        assertEquals(2, db.flashcardDao().getRelatedFlashcardsForArticle(Collections.singletonList(200)).blockingGet().get(0).getFlashCardId());
        assertEquals(3, db.flashcardDao().getOtherFlashcardsForArticle(100, Arrays.asList(200)).blockingGet().get(0).getFlashCardId());

        // The null in the mark position stores a null mark id, as checked below, while the deck
        // fields move to deck 9.
        db.flashcardDao().updateFlashcardDetails(1, "front", "back", "tag", null, 9, "Deck 9", "#00FF00");
        db.flashcardDao().updateStudyStatusId(1, 2);
        db.flashcardDao().updateStudyDueDate(1, "2025-01-01");
        // Re-read after the three updates so that each update's column is checked on the stored
        // row.
        FlashcardDb card = db.flashcardDao().getFlashcardsByContentId(100).blockingGet().get(0);
        assertEquals("front", card.getFrontText());
        assertNull(card.getMarkId());
        assertEquals(9, card.getDeckId());
        assertEquals(2, card.getStudyStatusId());
        assertEquals("2025-01-01", card.getStudyDueDate());
        // Marking and moving the card to another deck are then checked the same way: mark id 4 and
        // deck name "Deck 10".
        db.flashcardDao().updateIsMarked(1, 4);
        db.flashcardDao().updateFlashcardDeck(1, 10, "Deck 10", "#0000FF");
        card = db.flashcardDao().getFlashcardsByContentId(100).blockingGet().get(0);
        assertEquals(Integer.valueOf(4), card.getMarkId());
        assertEquals("Deck 10", card.getDeckName());

        db.flashcardDao().deleteFlashcard(1);
        assertTrue(db.flashcardDao().getFlashcardsByContentId(100).blockingGet().isEmpty());
        // card still holds the values read before the delete, so undoBulkDelete puts that row
        // back; the count of one confirms it returned.
        db.flashcardDao().undoBulkDelete(new FlashcardDb[]{card});
        assertEquals(1, db.flashcardDao().getFlashcardsByContentId(100).blockingGet().size());
        db.flashcardDao().deleteAllFlashCards();
        // Content 0 and topic 0 match none of the inserted cards, so this query would return any
        // card left over; an empty result shows the table is clear.
        assertTrue(db.flashcardDao().getOtherFlashcards(0, 0).blockingGet().isEmpty());
    }

    @Test
    public void lectureDao() {
        db.lectureDao().insert(lecture(21, 1));
        db.lectureDao().insert(lecture(22, 2));

        // The two lectures belong to subscriptions 1 and 2. The count covers both, while the
        // filtered query returns only subscription 1's lecture 21.
        assertEquals(Integer.valueOf(2), db.lectureDao().getLectureCount().blockingGet());
        List<Lecture> lectures = db.lectureDao().getAllDownloadedLectures(1).blockingGet();
        assertEquals(1, lectures.size());
        assertEquals("Topic 21", lectures.get(0).getTopicName());
        // A new lecture built with the same values is enough to delete the stored one; the
        // unfiltered query then finds only lecture 22.
        db.lectureDao().delete(lecture(21, 1));
        assertEquals(1, db.lectureDao().getAllDownloadedLectures().blockingGet().size());
    }

    @Test
    public void downloadDao() {
        // insert returns the row id, with -1 meaning nothing was written. Inserting lecture 31 a
        // second time does not fail.
        assertTrue(db.downloadDaoKotlin().insert(lecture(31, 1)) != -1L);
        assertTrue(db.downloadDaoKotlin().insert(lecture(31, 1)) != -1L);
        db.downloadDaoKotlin().insert(lecture(32, 1));

        // Three inserts leave two rows for subscription 1, because the repeated lecture 31 adds no
        // row; the ids are expected in the order 31, 32.
        assertEquals(2, db.downloadDaoKotlin().subscriptionLectureCount(1));
        assertEquals(Arrays.asList(31, 32), db.downloadDaoKotlin().getDownloadedLectureIds(1));
        // delete returns the number of rows removed: 1 while lecture 31 is stored, 0 once it is
        // gone.
        assertEquals(1, db.downloadDaoKotlin().delete(31));
        assertEquals(0, db.downloadDaoKotlin().delete(31));
    }

    @Test
    public void questionFlashCardCountDao() {
        db.questionFlashCardCountDao().insertQuestionFlashCardCount(new QuestionFlashCardCount(41, 3, 2, 0, 0, 0, 0, false));
        // Adding 1 to question 41's stored total brings the total read back to 4.
        db.questionFlashCardCountDao().updateQuestionTotalCountOnInsert(41, 1);

        assertEquals(Integer.valueOf(4), db.questionFlashCardCountDao().getQuestionTotalCount(41).blockingGet());
        // The existence check is true for the stored question 41 and false for 42, which was never
        // inserted.
        assertTrue(db.questionFlashCardCountDao().doesQuestionFlashcardCountExist(41).blockingGet());
        assertFalse(db.questionFlashCardCountDao().doesQuestionFlashcardCountExist(42).blockingGet());
    }

    /**
     * Only the ids and a front text of "Q" plus the id are set; every other column keeps the
     * bean's default.
     */
    private static FlashcardDb flashcard(int flashCardId, int contentId, int topicId) {
        FlashcardDb flashcard = new FlashcardDb();
        flashcard.setFlashCardId(flashCardId);
        flashcard.setContentId(contentId);
        flashcard.setTopicId(topicId);
        flashcard.setFrontText("Q" + flashCardId);
        return flashcard;
    }

    /**
     * The topic name "Topic " plus the id lets a read be matched to its lecture; for example,
     * lecture 21 gives "Topic 21".
     */
    private static Lecture lecture(int lectureId, int subscriptionId) {
        Lecture lecture = new Lecture();
        lecture.setLectureId(lectureId);
        lecture.setSubscriptionId(subscriptionId);
        lecture.setTopicName("Topic " + lectureId);
        return lecture;
    }
}
