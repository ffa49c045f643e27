/*
 * Provides one shared Room database stored under the name "uworld_database" and registers the SQL
 * steps that carry an older on-disk schema forward, version by version, from 1 up to 9.
 * getDatabase builds the instance lazily under a class lock, and callers reach tables through the
 * abstract DAO accessors that Room implements. When the stored version is older, Room runs the
 * matching Migration objects in sequence; a version 6 file, for example, runs 6→7, then 7→8, then
 * 8→9. Several steps drop and recreate tables, so rows in those tables do not survive that step.
 */
package com.garritec.roomdb;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garritec.dao.CourseDao;
import com.garritec.dao.DecksDao;
import com.garritec.dao.DownloadDao;
import com.garritec.dao.FlashcardDao;
import com.garritec.dao.LectureDao;
import com.garritec.dao.QuestionFlashCardCountDao;

/**
 * Room generates the concrete subclass that implements each abstract DAO accessor below; callers
 * get an instance through getDatabase.
 */
public abstract class UworldRoomDatabase extends RoomDatabase {
    public abstract CourseDao courseDao();

    public abstract LectureDao lectureDao();

    public abstract DownloadDao downloadDaoKotlin();

    public abstract DecksDao decksDao();

    public abstract FlashcardDao flashcardDao();

    public abstract QuestionFlashCardCountDao questionFlashCardCountDao();

    /**
     * volatile makes a thread that sees a non-null value also see the fully built database, which
     * the unlocked first check in getDatabase depends on.
     */
    private static volatile UworldRoomDatabase INSTANCE;

    /**
     * The outer null check avoids locking once the database exists. The inner check stops two
     * threads that both passed the outer check from each building a database.
     */
    public static UworldRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (UworldRoomDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the long-lived singleton from holding a
                    // shorter-lived context. The MIGRATION fields are declared below this method,
                    // but static initialization finishes before any call here, so they are already
                    // set when passed in.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            UworldRoomDatabase.class, "uworld_database")
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /*Room Migration*/
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // This statement has no IF NOT EXISTS and no surrounding try/catch. If a course table
            // already exists, the error propagates out of the migration.
            database.execSQL("CREATE TABLE " + "course"
                    + " (userId INTEGER NOT NULL, userName TEXT, courseDetails TEXT, PRIMARY KEY(userId))");

        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Any SQL error is only logged. The remaining statements in this block are skipped,
            // and Room still moves on to the next version.
            try {

                // IF NOT EXISTS leaves an already present table unchanged, whatever its columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `decks` (`deckId` INTEGER NOT NULL, `deckName` TEXT, `deckColor` TEXT, `dateCreated` TEXT, `isDefault` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, PRIMARY KEY(`deckId`))");

                database.execSQL("CREATE TABLE IF NOT EXISTS `flashCards` (`flashCardId` INTEGER NOT NULL, `deckId` INTEGER NOT NULL, `deckName` TEXT, `deckColor` TEXT, `questionIndex` INTEGER NOT NULL, `abstractId` INTEGER NOT NULL, `frontText` TEXT, `frontMedia` TEXT, `backText` TEXT, `backMedia` TEXT, `tags` TEXT, `subjectId` INTEGER NOT NULL, `subject` TEXT, `systemId` INTEGER NOT NULL, `system` TEXT, `sectionId` INTEGER NOT NULL, `section` TEXT, `sequenceId` INTEGER NOT NULL, `isCorrect` INTEGER, `isMarked` INTEGER NOT NULL, `dateCreated` TEXT, `updateDateCreated` TEXT, `isLocked` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, PRIMARY KEY(`flashCardId`))");

                // questionFlashCardCount is keyed by questionIndex, so it holds one row of counts
                // per question.
                database.execSQL("CREATE TABLE IF NOT EXISTS `questionFlashCardCount` (`questionIndex` INTEGER NOT NULL, `questionTotal` INTEGER NOT NULL, `questionInApp` INTEGER NOT NULL, `relatedTotal` INTEGER NOT NULL, `relatedInApp` INTEGER NOT NULL, `otherTotal` INTEGER NOT NULL, `otherInApp` INTEGER NOT NULL, `launchService` INTEGER NOT NULL, PRIMARY KEY(`questionIndex`))");

            }
            catch (Exception e)
            {
                Log.d("UWorldRoomDb:", e.getMessage());
            }

        }
    };
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            try {

                // Dropping first is what makes the CREATE IF NOT EXISTS below apply the new shape.
                // Existing flashcards and decks are discarded.
                database.execSQL("DROP TABLE IF EXISTS `flashCards`");
                database.execSQL("DROP TABLE IF EXISTS `decks`");

                // Compared with the 2→3 layout, the media columns become frontMediaDb and
                // backMediaDb, and subscriptionId is no longer present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `flashCards` (`flashCardId` INTEGER NOT NULL, `deckId` INTEGER NOT NULL, `deckName` TEXT, `deckColor` TEXT, " +
                        "`questionIndex` INTEGER NOT NULL, `abstractId` INTEGER NOT NULL, `frontText` TEXT, `frontMediaDb` TEXT, `backText` TEXT, " +
                        "`backMediaDb` TEXT, `tags` TEXT, `subjectId` INTEGER NOT NULL, `subject` TEXT, `systemId` INTEGER NOT NULL, `system` TEXT, " +
                        "`sectionId` INTEGER NOT NULL, `section` TEXT, `sequenceId` INTEGER NOT NULL, `isCorrect` INTEGER, `isMarked` INTEGER NOT NULL," +
                        " `dateCreated` TEXT, `updateDateCreated` TEXT, `isLocked` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, PRIMARY KEY(`flashCardId`))");

                // decks is recreated without subscriptionId.
                database.execSQL("CREATE TABLE IF NOT EXISTS `decks` (`deckId` INTEGER NOT NULL, `deckName` TEXT, `deckColor` TEXT, `dateCreated` TEXT, `isDefault` INTEGER NOT NULL," +
                        "PRIMARY KEY(`deckId`))");

            }
            catch (Exception e)
            {
                Log.d("UWorldRoomDb:", e.getMessage());
            }

        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            try {

                // Only flashCards is rebuilt here; decks keeps its rows.
                database.execSQL("DROP TABLE IF EXISTS `flashCards`");

                // isCorrect and isMarked are replaced by a nullable markId, a studyDueDate text
                // column and a required studyStatusId.
                database.execSQL("CREATE TABLE IF NOT EXISTS `flashCards` (`flashCardId` INTEGER NOT NULL, `deckId` INTEGER NOT NULL, `deckName` TEXT, `deckColor` TEXT, " +
                        "`questionIndex` INTEGER NOT NULL, `abstractId` INTEGER NOT NULL, `frontText` TEXT, `frontMediaDb` TEXT, `backText` TEXT, " +
                        "`backMediaDb` TEXT, `tags` TEXT, `subjectId` INTEGER NOT NULL, `subject` TEXT, `systemId` INTEGER NOT NULL, `system` TEXT, " +
                        "`sectionId` INTEGER NOT NULL, `section` TEXT, `sequenceId` INTEGER NOT NULL, " +
                        "`dateCreated` TEXT, `updateDateCreated` TEXT, `isLocked` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `markId` INTEGER, " +
                        "`studyDueDate` TEXT, `studyStatusId` INTEGER NOT NULL, PRIMARY KEY(`flashCardId`))");

            }
            catch (Exception e)
            {
                Log.d("UWorldRoomDb:", e.getMessage());
            }

        }
    };

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            try {

                // Both tables are dropped again so that subscriptionId can be added back to each
                // as a NOT NULL column.
                database.execSQL("DROP TABLE IF EXISTS `decks`");
                database.execSQL("DROP TABLE IF EXISTS `flashCards`");

                database.execSQL("CREATE TABLE IF NOT EXISTS `decks` (`deckId` INTEGER NOT NULL, `deckName` TEXT, `deckColor` TEXT, `dateCreated` TEXT, `isDefault` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, PRIMARY KEY(`deckId`))");

                database.execSQL("CREATE TABLE IF NOT EXISTS `flashCards` (`flashCardId` INTEGER NOT NULL, `deckId` INTEGER NOT NULL, `deckName` TEXT, `deckColor` TEXT, " +
                        "`questionIndex` INTEGER NOT NULL, `abstractId` INTEGER NOT NULL, `frontText` TEXT, `frontMediaDb` TEXT, `backText` TEXT, " +
                        "`backMediaDb` TEXT, `tags` TEXT, `subjectId` INTEGER NOT NULL, `subject` TEXT, `systemId` INTEGER NOT NULL, `system` TEXT, " +
                        "`sectionId` INTEGER NOT NULL, `section` TEXT, `sequenceId` INTEGER NOT NULL, " +
                        "`dateCreated` TEXT, `updateDateCreated` TEXT, `isLocked` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `markId` INTEGER, `studyDueDate` TEXT, " +
                        "`studyStatusId` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, PRIMARY KEY(`flashCardId`))");

            }
            catch (Exception e)
            {
                Log.d("UWorldRoomDb:", e.getMessage());
            }

        }
    };

    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            try
            {
                // Lecture is dropped and rebuilt, so any lecture rows written before version 7 are
                // lost.
                database.execSQL("DROP TABLE IF EXISTS `Lecture`");
                // The composite key lets the same lectureId appear once per subscriptionId. For
                // example, rows (10, 1) and (10, 2) can coexist, but a second (10, 1) conflicts.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Lecture` (`lectureId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `sectionName` TEXT, " +
                        "`superDivisionId` INTEGER NOT NULL, `superDivisionName` TEXT, `superDivisionSequenceId` INTEGER NOT NULL, " +
                        "`subDivisionId` INTEGER NOT NULL, `subDivisionName` TEXT, `topicName` TEXT, `totalTimeSpentInSeconds` INTEGER NOT NULL, " +
                        "`isCramCourseLecture` INTEGER NOT NULL, `sequenceId` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, " +
                        "`isDownLoaded` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`lectureId`, `subscriptionId`))");

            }
            catch (Exception e)
            {
                Log.d("UWorldRoomDb:", e.getMessage());
            }

        }
    };

    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            try
            {
                // ADD COLUMN keeps existing rows. The nullable TEXT column needs no default, and
                // existing rows read it as NULL.
                database.execSQL("ALTER TABLE 'Lecture' ADD COLUMN 'level3DivisionName' TEXT");
                // SQLite requires a non-null default when adding a NOT NULL column, so existing
                // rows get 0. If this statement fails, the catch also skips the next one.
                database.execSQL("ALTER TABLE 'Lecture' ADD COLUMN 'level3DivisionId' INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'Lecture' ADD COLUMN 'level3DivisionSequenceId' INTEGER NOT NULL DEFAULT 0");

            }
            catch (Exception e)
            {
                Log.d("UWorldRoomDb:", e.getMessage());
            }

        }
    };

    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            try
            {
                // Existing flashcards receive 0 for both new columns, because SQLite needs that
                // default to add NOT NULL columns to a table that already has rows.
                database.execSQL("ALTER TABLE 'flashCards' ADD COLUMN 'contentId' INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE 'flashCards' ADD COLUMN 'contentTypeId' INTEGER NOT NULL DEFAULT 0");
            }
            catch (Exception e)
            {
                Log.d("UWorldRoomDb:", e.getMessage());
            }

        }
    };

}
