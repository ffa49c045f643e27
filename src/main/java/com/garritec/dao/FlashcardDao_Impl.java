/*
 * Persists and queries flashcard rows in the flashCards table through Room. The constructor
 * prepares one insert adapter and seven reusable update or delete statements, all bound to the
 * database held in __db. Each write method binds its arguments and then runs its statement inside
 * its own transaction, which commits only if no exception escapes. Each read method binds its
 * arguments at once but defers the SELECT to an RxJava Maybe, which runs on subscription. Every
 * row of the result goes through the one shared cursor converter, and the Maybe emits a list,
 * possibly empty, or an error.
 */
package com.garritec.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garritec.bean.FlashcardDb;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the flashCards table. Only the stored columns of FlashcardDb are
 * written and read; the media objects and study counters stay at their defaults on rows read
 * back (frontMediaDb and backMediaDb hold the media as text).
 */
@SuppressWarnings("unchecked")
public final class FlashcardDao_Impl implements FlashcardDao {
  /**
   * Database that every adapter, statement and query below is created against and that every
   * transaction in this class runs on.
   */
  private final RoomDatabase __db;

  /**
   * Writes the 28 stored columns of one entity per row; insertFlashcard and undoBulkDelete both
   * use it.
   */
  private final EntityInsertionAdapter<FlashcardDb> __insertionAdapterOfFlashcardDb;

  /**
   * Each SharedSQLiteStatement field wraps one fixed SQL text that is compiled on first acquire
   * and reused across calls; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFlashCards;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlashcardDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFlashcard;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsMarked;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStudyStatusId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStudyDueDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlashcardDeck;

  /**
   * Only builds objects that hold SQL text; nothing touches the database until one of the methods
   * below runs.
   */
  public FlashcardDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlashcardDb = new EntityInsertionAdapter<FlashcardDb>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that collides on a unique or primary key is removed and
        // the new values are written instead, so reinserting an existing card overwrites it rather
        // than failing. The order of this column list fixes the 1-based placeholder index used by
        // each bind call below.
        return "INSERT OR REPLACE INTO `flashCards` (`flashCardId`,`deckId`,`deckName`,`deckColor`,`questionIndex`,`abstractId`,`frontText`,`frontMediaDb`,`backText`,`backMediaDb`,`tags`,`subjectId`,`subject`,`systemId`,`system`,`sectionId`,`section`,`sequenceId`,`dateCreated`,`updateDateCreated`,`isLocked`,`topicId`,`markId`,`studyDueDate`,`studyStatusId`,`subscriptionId`,`contentId`,`contentTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders follow the column list above, so deckName, the third column, binds to index
      // 3. Nullable text is written as SQL NULL, and primitive ints are bound as long.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final FlashcardDb value) {
        stmt.bindLong(1, value.getFlashCardId());
        stmt.bindLong(2, value.getDeckId());
        if (value.getDeckName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeckName());
        }
        if (value.getDeckColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeckColor());
        }
        stmt.bindLong(5, value.getQuestionIndex());
        stmt.bindLong(6, value.getAbstractId());
        if (value.getFrontText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrontText());
        }
        if (value.getFrontMediaDb() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrontMediaDb());
        }
        if (value.getBackText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackText());
        }
        if (value.getBackMediaDb() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackMediaDb());
        }
        if (value.getTags() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTags());
        }
        stmt.bindLong(12, value.getSubjectId());
        if (value.getSubject() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubject());
        }
        stmt.bindLong(14, value.getSystemId());
        if (value.getSystem() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSystem());
        }
        stmt.bindLong(16, value.getSectionId());
        if (value.getSection() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSection());
        }
        stmt.bindLong(18, value.getSequenceId());
        if (value.getDateCreated() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDateCreated());
        }
        if (value.getUpdateDateCreated() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdateDateCreated());
        }
        final int _tmp;
        // The lock flag is stored as 1 for true and 0 for false; the converter reads any non-zero
        // value back as true.
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.getTopicId());
        // markId is a nullable Integer, so a missing mark is stored as NULL rather than 0 and
        // reads back as null.
        if (value.getMarkId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getMarkId());
        }
        if (value.getStudyDueDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStudyDueDate());
        }
        stmt.bindLong(25, value.getStudyStatusId());
        stmt.bindLong(26, value.getSubscriptionId());
        stmt.bindLong(27, value.getContentId());
        stmt.bindLong(28, value.getContentTypeId());
      }
    };
    this.__preparedStmtOfDeleteAllFlashCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in flashCards is removed.
        final String _query = "DELETE FROM flashCards";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlashcardDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The seven SET values take placeholders 1 to 7 in the order written, and flashCardId
        // takes 8 even though it is the method's first parameter.
        final String _query = "UPDATE flashCards SET frontText = ?, backText = ?, tags = ?, markId = ?, deckId = ?, deckName = ?, deckColor = ? WHERE flashCardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFlashcard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flashCards WHERE flashCardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsMarked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE flashCards SET markId = ? WHERE flashCardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStudyStatusId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE flashCards SET studyStatusId = ? WHERE flashCardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStudyDueDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE flashCards SET studyDueDate = ? WHERE flashCardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlashcardDeck = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // deckId, deckName and deckColor fill placeholders 1 to 3, and flashCardId fills 4.
        final String _query = "UPDATE flashCards SET deckId = ?, deckName = ?, deckColor = ? WHERE flashCardId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert in its own transaction. If the insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls the transaction back.
   */
  @Override
  public void insertFlashcard(final FlashcardDb flashcard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlashcardDb.insert(flashcard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reinserts every given card in one transaction, so either all are written or, on a failure
   * partway, none are. Because of OR REPLACE, a card that still exists is overwritten. An empty
   * array commits an empty transaction.
   */
  @Override
  public void undoBulkDelete(final FlashcardDb[] flashcards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlashcardDb.insert(flashcards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFlashCards() {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the statement even if beginTransaction or the delete throws, so
    // the shared statement is not left held.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFlashCards.acquire();
    try {
      __db.beginTransaction();
      try {
        // The affected-row count this returns is ignored, so deleting from an empty table is not
        // an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllFlashCards.release(_stmt);
    }
  }

  /**
   * Overwrites the text, tags, mark and deck fields of matching cards in one UPDATE; columns not
   * in the SET list, such as study status, due date and media, keep their values. A null String or
   * markId writes SQL NULL. If no row has this id, nothing changes and no error is raised.
   */
  @Override
  public void updateFlashcardDetails(final int flashCardId, final String frontText, final String backText,
      final String tags, final Integer markId, final int deckId, final String deckName,
      final String deckColor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlashcardDetails.acquire();
    if (frontText == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, frontText);
    }
    if (backText == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, backText);
    }
    if (tags == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, tags);
    }
    if (markId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindLong(4, markId);
    }
    _stmt.bindLong(5, deckId);
    if (deckName == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, deckName);
    }
    if (deckColor == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, deckColor);
    }
    // The WHERE placeholder comes last in the SQL, so the id binds to 8 after the seven SET
    // values.
    _stmt.bindLong(8, flashCardId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFlashcardDetails.release(_stmt);
    }
  }

  /**
   * Removes the rows whose flashCardId equals the argument; an unknown id deletes nothing and
   * raises no error.
   */
  @Override
  public void deleteFlashcard(final int flashCardId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFlashcard.acquire();
    _stmt.bindLong(1, flashCardId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFlashcard.release(_stmt);
    }
  }

  /**
   * Sets only markId. Passing null clears it to SQL NULL, which the converter reads back as null
   * rather than 0.
   */
  @Override
  public void updateIsMarked(final int flashCardId, final Integer markId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsMarked.acquire();
    if (markId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, markId);
    }
    _stmt.bindLong(2, flashCardId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateIsMarked.release(_stmt);
    }
  }

  /**
   * Changes only studyStatusId. The status binds to 1 and the id to 2, matching the order in the
   * SQL.
   */
  @Override
  public void updateStudyStatusId(final int flashCardId, final int studyStatusId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStudyStatusId.acquire();
    _stmt.bindLong(1, studyStatusId);
    _stmt.bindLong(2, flashCardId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStudyStatusId.release(_stmt);
    }
  }

  /**
   * Stores the due date as text exactly as given, with null written as SQL NULL; the format is not
   * checked here.
   */
  @Override
  public void updateStudyDueDate(final int flashCardId, final String studyDueDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStudyDueDate.acquire();
    if (studyDueDate == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, studyDueDate);
    }
    _stmt.bindLong(2, flashCardId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStudyDueDate.release(_stmt);
    }
  }

  /**
   * Rewrites the deck id, name and colour of the card together, so all three stay consistent on
   * that row; other columns are untouched.
   */
  @Override
  public void updateFlashcardDeck(final int flashCardId, final int deckId, final String deckName,
      final String deckColor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlashcardDeck.acquire();
    _stmt.bindLong(1, deckId);
    if (deckName == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deckName);
    }
    if (deckColor == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, deckColor);
    }
    _stmt.bindLong(4, flashCardId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFlashcardDeck.release(_stmt);
    }
  }

  /**
   * The id is bound when this method is called, but the SELECT runs only when the Maybe is
   * subscribed, and again on each later subscription, on whichever thread subscribes. The SQL has
   * no ORDER BY, so row order is not guaranteed. No match gives an empty list, and a database
   * error reaches the subscriber as onError.
   */
  @Override
  public Maybe<List<FlashcardDb>> getFlashcardsByContentId(final int contentId) {
    final String _sql = "SELECT * FROM flashCards WHERE contentId = ?";
    // Takes a query object sized for one argument from Room's shared pool; it returns to the pool
    // only through release in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, contentId);
    return Maybe.fromCallable(new Callable<List<FlashcardDb>>() {
      @Override
      public List<FlashcardDb> call() throws Exception {
        // The finally block closes the cursor whether or not the conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count so the list does not grow while it is filled.
          final List<FlashcardDb> _result = new ArrayList<FlashcardDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlashcardDb _item;
            _item = __entityCursorConverter_comGarritecBeanFlashcardDb(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the Callable is garbage collected, not when the Maybe
      // completes, so the bound statement stays usable for resubscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns cards that share the topic but not this content. With contentId 5 and topicId 2, a row
   * with topicId 2 and contentId 7 is returned, and a row with topicId 2 and contentId 5 is not.
   */
  @Override
  public Maybe<List<FlashcardDb>> getRelatedFlashcards(final int contentId, final int topicId) {
    final String _sql = "SELECT * FROM flashCards WHERE topicId = ? AND contentId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The SQL names topicId first, so topicId binds to 1 even though contentId is the method's
    // first parameter.
    _statement.bindLong(1, topicId);
    _statement.bindLong(2, contentId);
    return Maybe.fromCallable(new Callable<List<FlashcardDb>>() {
      @Override
      public List<FlashcardDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FlashcardDb> _result = new ArrayList<FlashcardDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlashcardDb _item;
            _item = __entityCursorConverter_comGarritecBeanFlashcardDb(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Both conditions must hold. With contentId 5 and topicId 2, a row (contentId 7, topicId 3)
   * qualifies, but (7, 2) and (5, 3) do not. For rows with non-NULL ids, this query,
   * getRelatedFlashcards and getFlashcardsByContentId with the same arguments split the table into
   * three disjoint parts.
   */
  @Override
  public Maybe<List<FlashcardDb>> getOtherFlashcards(final int contentId, final int topicId) {
    final String _sql = "SELECT * FROM flashCards WHERE contentId != ? AND topicId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, contentId);
    _statement.bindLong(2, topicId);
    return Maybe.fromCallable(new Callable<List<FlashcardDb>>() {
      @Override
      public List<FlashcardDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FlashcardDb> _result = new ArrayList<FlashcardDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlashcardDb _item;
            _item = __entityCursorConverter_comGarritecBeanFlashcardDb(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds the IN list at call time with one placeholder per list element: three ids give IN
   * (?,?,?) and _argCount 3. An empty list gives IN (), which SQLite accepts and which matches no
   * row. A null element binds NULL, which equals no contentId.
   */
  @Override
  public Maybe<List<FlashcardDb>> getRelatedFlashcardsForArticle(final List<Integer> relatedContentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM flashCards WHERE contentId IN (");
    final int _inputSize = relatedContentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind from index 1 in list order. The list is read now, so changing it after the
    // call does not affect the query.
    for (Integer _item : relatedContentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return Maybe.fromCallable(new Callable<List<FlashcardDb>>() {
      @Override
      public List<FlashcardDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FlashcardDb> _result = new ArrayList<FlashcardDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlashcardDb _item;
            _item = __entityCursorConverter_comGarritecBeanFlashcardDb(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Excludes the article's own content and every related content id. With contentId 8 and ids [4,
   * 9], the SQL ends in NOT IN (?,?), _argCount is 3, and 8, 4 and 9 bind to indexes 1, 2 and 3.
   * An empty list gives NOT IN (), which SQLite treats as true, leaving only the != filter. If the
   * list holds a null, NOT IN is unknown for every row not excluded outright, so no row is
   * returned.
   */
  @Override
  public Maybe<List<FlashcardDb>> getOtherFlashcardsForArticle(final int contentId,
      final List<Integer> relatedContentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM flashCards WHERE contentId != ? AND contentId NOT IN (");
    final int _inputSize = relatedContentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    _statement.bindLong(1, contentId);
    // Starts at 2 because placeholder 1 already holds contentId.
    int _argIndex = 2;
    for (Integer _item : relatedContentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return Maybe.fromCallable(new Callable<List<FlashcardDb>>() {
      @Override
      public List<FlashcardDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FlashcardDb> _result = new ArrayList<FlashcardDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlashcardDb _item;
            _item = __entityCursorConverter_comGarritecBeanFlashcardDb(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps the cursor's current row to a new FlashcardDb; the caller must position the cursor first.
   * Column indexes are looked up by name on every call, so once per row. An index of -1 means the
   * result lacks that column, so the setter is skipped and the field keeps its constructor value.
   * Text columns and markId check isNull so SQL NULL becomes Java null, while int columns are read
   * with getInt directly.
   */
  private FlashcardDb __entityCursorConverter_comGarritecBeanFlashcardDb(final Cursor cursor) {
    final FlashcardDb _entity;
    _entity = new FlashcardDb();
    final int _cursorIndexOfFlashCardId = CursorUtil.getColumnIndex(cursor, "flashCardId");
    final int _cursorIndexOfDeckId = CursorUtil.getColumnIndex(cursor, "deckId");
    final int _cursorIndexOfDeckName = CursorUtil.getColumnIndex(cursor, "deckName");
    final int _cursorIndexOfDeckColor = CursorUtil.getColumnIndex(cursor, "deckColor");
    final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndex(cursor, "questionIndex");
    final int _cursorIndexOfAbstractId = CursorUtil.getColumnIndex(cursor, "abstractId");
    final int _cursorIndexOfFrontText = CursorUtil.getColumnIndex(cursor, "frontText");
    final int _cursorIndexOfFrontMediaDb = CursorUtil.getColumnIndex(cursor, "frontMediaDb");
    final int _cursorIndexOfBackText = CursorUtil.getColumnIndex(cursor, "backText");
    final int _cursorIndexOfBackMediaDb = CursorUtil.getColumnIndex(cursor, "backMediaDb");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndex(cursor, "tags");
    final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndex(cursor, "subjectId");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(cursor, "subject");
    final int _cursorIndexOfSystemId = CursorUtil.getColumnIndex(cursor, "systemId");
    final int _cursorIndexOfSystem = CursorUtil.getColumnIndex(cursor, "system");
    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(cursor, "sectionId");
    final int _cursorIndexOfSection = CursorUtil.getColumnIndex(cursor, "section");
    final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndex(cursor, "sequenceId");
    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndex(cursor, "dateCreated");
    final int _cursorIndexOfUpdateDateCreated = CursorUtil.getColumnIndex(cursor, "updateDateCreated");
    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(cursor, "isLocked");
    final int _cursorIndexOfTopicId = CursorUtil.getColumnIndex(cursor, "topicId");
    final int _cursorIndexOfMarkId = CursorUtil.getColumnIndex(cursor, "markId");
    final int _cursorIndexOfStudyDueDate = CursorUtil.getColumnIndex(cursor, "studyDueDate");
    final int _cursorIndexOfStudyStatusId = CursorUtil.getColumnIndex(cursor, "studyStatusId");
    final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndex(cursor, "subscriptionId");
    final int _cursorIndexOfContentId = CursorUtil.getColumnIndex(cursor, "contentId");
    final int _cursorIndexOfContentTypeId = CursorUtil.getColumnIndex(cursor, "contentTypeId");
    if (_cursorIndexOfFlashCardId != -1) {
      _entity.setFlashCardId(cursor.getInt(_cursorIndexOfFlashCardId));
    }
    if (_cursorIndexOfDeckId != -1) {
      _entity.setDeckId(cursor.getInt(_cursorIndexOfDeckId));
    }
    if (_cursorIndexOfDeckName != -1) {
      final String _tmpDeckName;
      if (cursor.isNull(_cursorIndexOfDeckName)) {
        _tmpDeckName = null;
      } else {
        _tmpDeckName = cursor.getString(_cursorIndexOfDeckName);
      }
      _entity.setDeckName(_tmpDeckName);
    }
    if (_cursorIndexOfDeckColor != -1) {
      final String _tmpDeckColor;
      if (cursor.isNull(_cursorIndexOfDeckColor)) {
        _tmpDeckColor = null;
      } else {
        _tmpDeckColor = cursor.getString(_cursorIndexOfDeckColor);
      }
      _entity.setDeckColor(_tmpDeckColor);
    }
    if (_cursorIndexOfQuestionIndex != -1) {
      _entity.setQuestionIndex(cursor.getInt(_cursorIndexOfQuestionIndex));
    }
    if (_cursorIndexOfAbstractId != -1) {
      _entity.setAbstractId(cursor.getInt(_cursorIndexOfAbstractId));
    }
    if (_cursorIndexOfFrontText != -1) {
      final String _tmpFrontText;
      if (cursor.isNull(_cursorIndexOfFrontText)) {
        _tmpFrontText = null;
      } else {
        _tmpFrontText = cursor.getString(_cursorIndexOfFrontText);
      }
      _entity.setFrontText(_tmpFrontText);
    }
    if (_cursorIndexOfFrontMediaDb != -1) {
      final String _tmpFrontMediaDb;
      if (cursor.isNull(_cursorIndexOfFrontMediaDb)) {
        _tmpFrontMediaDb = null;
      } else {
        _tmpFrontMediaDb = cursor.getString(_cursorIndexOfFrontMediaDb);
      }
      _entity.setFrontMediaDb(_tmpFrontMediaDb);
    }
    if (_cursorIndexOfBackText != -1) {
      final String _tmpBackText;
      if (cursor.isNull(_cursorIndexOfBackText)) {
        _tmpBackText = null;
      } else {
        _tmpBackText = cursor.getString(_cursorIndexOfBackText);
      }
      _entity.setBackText(_tmpBackText);
    }
    if (_cursorIndexOfBackMediaDb != -1) {
      final String _tmpBackMediaDb;
      if (cursor.isNull(_cursorIndexOfBackMediaDb)) {
        _tmpBackMediaDb = null;
      } else {
        _tmpBackMediaDb = cursor.getString(_cursorIndexOfBackMediaDb);
      }
      _entity.setBackMediaDb(_tmpBackMediaDb);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmpTags;
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmpTags = null;
      } else {
        _tmpTags = cursor.getString(_cursorIndexOfTags);
      }
      _entity.setTags(_tmpTags);
    }
    if (_cursorIndexOfSubjectId != -1) {
      _entity.setSubjectId(cursor.getInt(_cursorIndexOfSubjectId));
    }
    if (_cursorIndexOfSubject != -1) {
      final String _tmpSubject;
      if (cursor.isNull(_cursorIndexOfSubject)) {
        _tmpSubject = null;
      } else {
        _tmpSubject = cursor.getString(_cursorIndexOfSubject);
      }
      _entity.setSubject(_tmpSubject);
    }
    if (_cursorIndexOfSystemId != -1) {
      _entity.setSystemId(cursor.getInt(_cursorIndexOfSystemId));
    }
    if (_cursorIndexOfSystem != -1) {
      final String _tmpSystem;
      if (cursor.isNull(_cursorIndexOfSystem)) {
        _tmpSystem = null;
      } else {
        _tmpSystem = cursor.getString(_cursorIndexOfSystem);
      }
      _entity.setSystem(_tmpSystem);
    }
    if (_cursorIndexOfSectionId != -1) {
      _entity.setSectionId(cursor.getInt(_cursorIndexOfSectionId));
    }
    if (_cursorIndexOfSection != -1) {
      final String _tmpSection;
      if (cursor.isNull(_cursorIndexOfSection)) {
        _tmpSection = null;
      } else {
        _tmpSection = cursor.getString(_cursorIndexOfSection);
      }
      _entity.setSection(_tmpSection);
    }
    if (_cursorIndexOfSequenceId != -1) {
      _entity.setSequenceId(cursor.getInt(_cursorIndexOfSequenceId));
    }
    if (_cursorIndexOfDateCreated != -1) {
      final String _tmpDateCreated;
      if (cursor.isNull(_cursorIndexOfDateCreated)) {
        _tmpDateCreated = null;
      } else {
        _tmpDateCreated = cursor.getString(_cursorIndexOfDateCreated);
      }
      _entity.setDateCreated(_tmpDateCreated);
    }
    if (_cursorIndexOfUpdateDateCreated != -1) {
      final String _tmpUpdateDateCreated;
      if (cursor.isNull(_cursorIndexOfUpdateDateCreated)) {
        _tmpUpdateDateCreated = null;
      } else {
        _tmpUpdateDateCreated = cursor.getString(_cursorIndexOfUpdateDateCreated);
      }
      _entity.setUpdateDateCreated(_tmpUpdateDateCreated);
    }
    if (_cursorIndexOfIsLocked != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsLocked);
      // Any non-zero stored value reads as true, matching the 1 or 0 written by the insert
      // adapter.
      _entity.setLocked(_tmp != 0);
    }
    if (_cursorIndexOfTopicId != -1) {
      _entity.setTopicId(cursor.getInt(_cursorIndexOfTopicId));
    }
    if (_cursorIndexOfMarkId != -1) {
      final Integer _tmpMarkId;
      if (cursor.isNull(_cursorIndexOfMarkId)) {
        _tmpMarkId = null;
      } else {
        // The getInt value is boxed into the nullable Integer only after the isNull check, so a
        // stored NULL stays null.
        _tmpMarkId = cursor.getInt(_cursorIndexOfMarkId);
      }
      _entity.setMarkId(_tmpMarkId);
    }
    if (_cursorIndexOfStudyDueDate != -1) {
      final String _tmpStudyDueDate;
      if (cursor.isNull(_cursorIndexOfStudyDueDate)) {
        _tmpStudyDueDate = null;
      } else {
        _tmpStudyDueDate = cursor.getString(_cursorIndexOfStudyDueDate);
      }
      _entity.setStudyDueDate(_tmpStudyDueDate);
    }
    if (_cursorIndexOfStudyStatusId != -1) {
      _entity.setStudyStatusId(cursor.getInt(_cursorIndexOfStudyStatusId));
    }
    if (_cursorIndexOfSubscriptionId != -1) {
      _entity.setSubscriptionId(cursor.getInt(_cursorIndexOfSubscriptionId));
    }
    if (_cursorIndexOfContentId != -1) {
      _entity.setContentId(cursor.getInt(_cursorIndexOfContentId));
    }
    if (_cursorIndexOfContentTypeId != -1) {
      _entity.setContentTypeId(cursor.getInt(_cursorIndexOfContentTypeId));
    }
    return _entity;
  }

  /**
   * Empty because every stored column maps directly to text, an integer or the 1 or 0 lock flag,
   * so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
