/*
 * Supplies the database's schema handling and its data access objects. The open delegate from
 * createOpenDelegate creates, drops, opens and validates the five tables course, decks,
 * flashCards, questionFlashCardCount and Lecture, while each DAO getter lazily builds one instance
 * that receives this database. The same five table names are repeated in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table change
 * has to be made in each of them. getRequiredTypeConverters tells Room which converters each DAO
 * needs, and no auto-migrations or auto-migration specs are declared.
 */
package com.garritec.roomdb;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.garritec.dao.CourseDao;
import com.garritec.dao.CourseDao_Impl;
import com.garritec.dao.DecksDao;
import com.garritec.dao.DecksDao_Impl;
import com.garritec.dao.DownloadDao;
import com.garritec.dao.DownloadDao_Impl;
import com.garritec.dao.FlashcardDao;
import com.garritec.dao.FlashcardDao_Impl;
import com.garritec.dao.LectureDao;
import com.garritec.dao.LectureDao_Impl;
import com.garritec.dao.QuestionFlashCardCountDao;
import com.garritec.dao.QuestionFlashCardCountDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of UworldRoomDatabase, version 9. createAllTables builds the schema that the
 * migrations in UworldRoomDatabase reach at version 9, and onValidateSchema checks the migrated
 * tables against it (column names, types, NOT NULL and primary key positions).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UworldRoomDatabase_Impl extends UworldRoomDatabase {
  // Cached DAO instances, null until the matching getter first runs; volatile so that the unlocked
  // read in each getter sees an instance that was assigned under the lock.
  private volatile CourseDao _courseDao;

  private volatile LectureDao _lectureDao;

  // Backs downloadDaoKotlin, whose name differs from this field's.
  private volatile DownloadDao _downloadDao;

  private volatile DecksDao _decksDao;

  private volatile FlashcardDao _flashcardDao;

  private volatile QuestionFlashCardCountDao _questionFlashCardCountDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Room compares version 9 with the version stored in the database file to decide whether
    // migrations run, and compares the identity hash with the one stored in room_master_table to
    // detect a schema that changed without a version change; both hash arguments carry the same
    // value, which createAllTables also writes.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(9, "47eb0501fa68307c6f1e28b31c8bd32b", "47eb0501fa68307c6f1e28b31c8bd32b") {
      // Room calls this when it builds the schema from scratch; IF NOT EXISTS leaves any table
      // that already exists untouched, so its columns are not brought up to date here.
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // course holds at most one row per userId; the two TEXT columns accept null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `course` (`userId` INTEGER NOT NULL, `userName` TEXT, `courseDetails` TEXT, PRIMARY KEY(`userId`))");
        // decks holds one row per deckId; only isDefault and subscriptionId are required besides
        // the key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `decks` (`deckId` INTEGER NOT NULL, `deckName` TEXT, `deckColor` TEXT, `dateCreated` TEXT, `isDefault` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, PRIMARY KEY(`deckId`))");
        // flashCards carries deckId together with copies of deckName and deckColor and declares no
        // foreign key to decks, so deleting a deck row leaves its cards in place; markId is the
        // only INTEGER column here that accepts null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `flashCards` (`flashCardId` INTEGER NOT NULL, `deckId` INTEGER NOT NULL, `deckName` TEXT, `deckColor` TEXT, `questionIndex` INTEGER NOT NULL, `abstractId` INTEGER NOT NULL, `frontText` TEXT, `frontMediaDb` TEXT, `backText` TEXT, `backMediaDb` TEXT, `tags` TEXT, `subjectId` INTEGER NOT NULL, `subject` TEXT, `systemId` INTEGER NOT NULL, `system` TEXT, `sectionId` INTEGER NOT NULL, `section` TEXT, `sequenceId` INTEGER NOT NULL, `dateCreated` TEXT, `updateDateCreated` TEXT, `isLocked` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `markId` INTEGER, `studyDueDate` TEXT, `studyStatusId` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `contentTypeId` INTEGER NOT NULL, PRIMARY KEY(`flashCardId`))");
        // questionFlashCardCount holds one row per questionIndex, and every count column is NOT
        // NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `questionFlashCardCount` (`questionIndex` INTEGER NOT NULL, `questionTotal` INTEGER NOT NULL, `questionInApp` INTEGER NOT NULL, `relatedTotal` INTEGER NOT NULL, `relatedInApp` INTEGER NOT NULL, `otherTotal` INTEGER NOT NULL, `otherInApp` INTEGER NOT NULL, `launchService` INTEGER NOT NULL, PRIMARY KEY(`questionIndex`))");
        // Lecture has a composite key: the same lectureId may appear once per subscriptionId, so
        // lecture 7 under subscriptions 1 and 2 gives two rows.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Lecture` (`lectureId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `sectionName` TEXT, `superDivisionId` INTEGER NOT NULL, `superDivisionName` TEXT, `superDivisionSequenceId` INTEGER NOT NULL, `subDivisionId` INTEGER NOT NULL, `subDivisionName` TEXT, `topicName` TEXT, `totalTimeSpentInSeconds` INTEGER NOT NULL, `isCramCourseLecture` INTEGER NOT NULL, `sequenceId` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, `isDownLoaded` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `level3DivisionId` INTEGER NOT NULL, `level3DivisionName` TEXT, `level3DivisionSequenceId` INTEGER NOT NULL, PRIMARY KEY(`lectureId`, `subscriptionId`))");
        // room_master_table keeps the identity hash that Room reads back on later opens.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so building the schema again overwrites
        // the stored hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47eb0501fa68307c6f1e28b31c8bd32b')");
      }

      // Drops the five entity tables but leaves room_master_table; its row is overwritten when
      // createAllTables runs again.
      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `course`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `decks`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `flashCards`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `questionFlashCardCount`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Lecture`");
      }

      // Nothing runs after the tables are first created.
      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Sets up the invalidation tracker on every open, so that observed queries learn of writes
        // to the tables named in createInvalidationTracker.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        // Removes any FTS synchronisation triggers before migrations run; none of the five tables
        // is an FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing extra runs after the migrations; the migrated schema is then checked by
      // onValidateSchema.
      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      // Returns on the first table that differs, so a report names at most one table even when
      // several are wrong; the message gives the entity class with the expected and the found
      // TableInfo.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        // In each Column the third argument is NOT NULL, the fourth the 1-based position in the
        // primary key (0 for a non-key column), and null as the fifth means no DEFAULT value is
        // expected; the map capacity is the column count.
        final Map<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(3);
        _columnsCourse.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("courseDetails", new TableInfo.Column("courseDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(connection, "course");
        // TableInfo equality compares the table name, columns, foreign keys and indices; columns
        // sit in a map keyed by name, so their order in the table does not matter.
        if (!_infoCourse.equals(_existingCourse)) {
          return new RoomOpenDelegate.ValidationResult(false, "course(com.garritec.bean.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // decks: six columns with deckId as the only key column.
        final Map<String, TableInfo.Column> _columnsDecks = new HashMap<String, TableInfo.Column>(6);
        _columnsDecks.put("deckId", new TableInfo.Column("deckId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecks.put("deckName", new TableInfo.Column("deckName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecks.put("deckColor", new TableInfo.Column("deckColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecks.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecks.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecks.put("subscriptionId", new TableInfo.Column("subscriptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDecks = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDecks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDecks = new TableInfo("decks", _columnsDecks, _foreignKeysDecks, _indicesDecks);
        final TableInfo _existingDecks = TableInfo.read(connection, "decks");
        if (!_infoDecks.equals(_existingDecks)) {
          return new RoomOpenDelegate.ValidationResult(false, "decks(com.garritec.bean.DeckDb).\n"
                  + " Expected:\n" + _infoDecks + "\n"
                  + " Found:\n" + _existingDecks);
        }
        // flashCards expects 28 columns; a migration that adds, drops or retypes any of them, or
        // changes whether one is NOT NULL, fails here.
        final Map<String, TableInfo.Column> _columnsFlashCards = new HashMap<String, TableInfo.Column>(28);
        _columnsFlashCards.put("flashCardId", new TableInfo.Column("flashCardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("deckId", new TableInfo.Column("deckId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("deckName", new TableInfo.Column("deckName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("deckColor", new TableInfo.Column("deckColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("questionIndex", new TableInfo.Column("questionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("abstractId", new TableInfo.Column("abstractId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("frontText", new TableInfo.Column("frontText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("frontMediaDb", new TableInfo.Column("frontMediaDb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("backText", new TableInfo.Column("backText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("backMediaDb", new TableInfo.Column("backMediaDb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("systemId", new TableInfo.Column("systemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("system", new TableInfo.Column("system", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("updateDateCreated", new TableInfo.Column("updateDateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // markId is expected nullable, unlike every other INTEGER column of this table.
        _columnsFlashCards.put("markId", new TableInfo.Column("markId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("studyDueDate", new TableInfo.Column("studyDueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("studyStatusId", new TableInfo.Column("studyStatusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("subscriptionId", new TableInfo.Column("subscriptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashCards.put("contentTypeId", new TableInfo.Column("contentTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFlashCards = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFlashCards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlashCards = new TableInfo("flashCards", _columnsFlashCards, _foreignKeysFlashCards, _indicesFlashCards);
        final TableInfo _existingFlashCards = TableInfo.read(connection, "flashCards");
        if (!_infoFlashCards.equals(_existingFlashCards)) {
          return new RoomOpenDelegate.ValidationResult(false, "flashCards(com.garritec.bean.FlashcardDb).\n"
                  + " Expected:\n" + _infoFlashCards + "\n"
                  + " Found:\n" + _existingFlashCards);
        }
        // questionFlashCardCount: eight INTEGER NOT NULL columns, keyed by questionIndex.
        final Map<String, TableInfo.Column> _columnsQuestionFlashCardCount = new HashMap<String, TableInfo.Column>(8);
        _columnsQuestionFlashCardCount.put("questionIndex", new TableInfo.Column("questionIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFlashCardCount.put("questionTotal", new TableInfo.Column("questionTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFlashCardCount.put("questionInApp", new TableInfo.Column("questionInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFlashCardCount.put("relatedTotal", new TableInfo.Column("relatedTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFlashCardCount.put("relatedInApp", new TableInfo.Column("relatedInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFlashCardCount.put("otherTotal", new TableInfo.Column("otherTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFlashCardCount.put("otherInApp", new TableInfo.Column("otherInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionFlashCardCount.put("launchService", new TableInfo.Column("launchService", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuestionFlashCardCount = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesQuestionFlashCardCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionFlashCardCount = new TableInfo("questionFlashCardCount", _columnsQuestionFlashCardCount, _foreignKeysQuestionFlashCardCount, _indicesQuestionFlashCardCount);
        final TableInfo _existingQuestionFlashCardCount = TableInfo.read(connection, "questionFlashCardCount");
        if (!_infoQuestionFlashCardCount.equals(_existingQuestionFlashCardCount)) {
          return new RoomOpenDelegate.ValidationResult(false, "questionFlashCardCount(com.garritec.bean.QuestionFlashCardCount).\n"
                  + " Expected:\n" + _infoQuestionFlashCardCount + "\n"
                  + " Found:\n" + _existingQuestionFlashCardCount);
        }
        // Lecture: 18 columns, the only table here with a two-column key.
        final Map<String, TableInfo.Column> _columnsLecture = new HashMap<String, TableInfo.Column>(18);
        _columnsLecture.put("lectureId", new TableInfo.Column("lectureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("superDivisionId", new TableInfo.Column("superDivisionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("superDivisionName", new TableInfo.Column("superDivisionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("superDivisionSequenceId", new TableInfo.Column("superDivisionSequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("subDivisionId", new TableInfo.Column("subDivisionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("subDivisionName", new TableInfo.Column("subDivisionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("totalTimeSpentInSeconds", new TableInfo.Column("totalTimeSpentInSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("isCramCourseLecture", new TableInfo.Column("isCramCourseLecture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("sequenceId", new TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 of the primary key, after lectureId at 1, matching PRIMARY KEY(`lectureId`,
        // `subscriptionId`) in createAllTables.
        _columnsLecture.put("subscriptionId", new TableInfo.Column("subscriptionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("isDownLoaded", new TableInfo.Column("isDownLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("level3DivisionId", new TableInfo.Column("level3DivisionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("level3DivisionName", new TableInfo.Column("level3DivisionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("level3DivisionSequenceId", new TableInfo.Column("level3DivisionSequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLecture = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLecture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLecture = new TableInfo("Lecture", _columnsLecture, _foreignKeysLecture, _indicesLecture);
        final TableInfo _existingLecture = TableInfo.read(connection, "Lecture");
        if (!_infoLecture.equals(_existingLecture)) {
          return new RoomOpenDelegate.ValidationResult(false, "Lecture(com.garritec.bean.Lecture).\n"
                  + " Expected:\n" + _infoLecture + "\n"
                  + " Found:\n" + _existingLecture);
        }
        // Reached only when all five tables match what this file expects.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Names the five tables whose writes are reported to observers; the empty maps register no
  // shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "course", "decks", "flashCards", "questionFlashCardCount", "Lecture");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of the five tables; room_master_table is not among them, so the stored
    // identity hash survives, and false matches the empty foreign-key sets checked in
    // onValidateSchema.
    super.performClear(false, "course", "decks", "flashCards", "questionFlashCardCount", "Lecture");
  }

  // Each DAO lists the type converter classes it needs, and Room uses this map to check that those
  // converters were supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CourseDao.class, CourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LectureDao.class, LectureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DecksDao.class, DecksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlashcardDao.class, FlashcardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionFlashCardCountDao.class, QuestionFlashCardCountDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty set: no auto-migration needs a spec object.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Empty list: Room runs no automatic migration for any version step.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy creation: an existing DAO is returned from the unlocked volatile read; otherwise the null
  // test is repeated while holding this database's monitor, so concurrent first callers end up
  // with the same instance.
  @Override
  public CourseDao courseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          // The DAO receives this database object.
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  // Same lazy creation as courseDao, for the Lecture DAO.
  @Override
  public LectureDao lectureDao() {
    if (_lectureDao != null) {
      return _lectureDao;
    } else {
      synchronized(this) {
        if(_lectureDao == null) {
          _lectureDao = new LectureDao_Impl(this);
        }
        return _lectureDao;
      }
    }
  }

  // Overrides downloadDaoKotlin from the parent type while building a DownloadDao_Impl, in the
  // same way as courseDao.
  @Override
  public DownloadDao downloadDaoKotlin() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  // Same lazy creation as courseDao, for the decks DAO.
  @Override
  public DecksDao decksDao() {
    if (_decksDao != null) {
      return _decksDao;
    } else {
      synchronized(this) {
        if(_decksDao == null) {
          _decksDao = new DecksDao_Impl(this);
        }
        return _decksDao;
      }
    }
  }

  // Same lazy creation as courseDao, for the flashcard DAO.
  @Override
  public FlashcardDao flashcardDao() {
    if (_flashcardDao != null) {
      return _flashcardDao;
    } else {
      synchronized(this) {
        if(_flashcardDao == null) {
          _flashcardDao = new FlashcardDao_Impl(this);
        }
        return _flashcardDao;
      }
    }
  }

  // Same lazy creation as courseDao, for the questionFlashCardCount DAO.
  @Override
  public QuestionFlashCardCountDao questionFlashCardCountDao() {
    if (_questionFlashCardCountDao != null) {
      return _questionFlashCardCountDao;
    } else {
      synchronized(this) {
        if(_questionFlashCardCountDao == null) {
          _questionFlashCardCountDao = new QuestionFlashCardCountDao_Impl(this);
        }
        return _questionFlashCardCountDao;
      }
    }
  }
}
