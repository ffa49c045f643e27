/*
 * Stores and queries one row of flashcard counters per question index in the
 * questionFlashCardCount table through Room. Each row holds three total/in-app counter pairs
 * (question, related, other) and a launchService flag kept as 1 or 0. Write methods run at once on
 * the caller's thread, each in its own transaction. Some set absolute values, some add or subtract
 * a count, and one replaces the related/other pairs and the flag together. Read methods return
 * RxJava Maybe values whose SQL runs only when subscribed to.
 */
package com.garritec.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garritec.bean.QuestionFlashCardCount;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO interface against a RoomDatabase. Every write method uses the same pattern:
 * get a statement, bind its parameters, run it in a transaction, then release the statement in a
 * finally block.
 */
@SuppressWarnings("unchecked")
public final class QuestionFlashCardCountDao_Impl implements QuestionFlashCardCountDao {
  /**
   * The one database that every adapter and shared statement below is bound to, and that every
   * method uses for transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT statement for one entity and binds its eight columns. It is used only by
   * insertQuestionFlashCardCount.
   */
  private final EntityInsertionAdapter<QuestionFlashCardCount> __insertionAdapterOfQuestionFlashCardCount;

  /**
   * Deletes a row chosen only by the entity's questionIndex, so the other field values of the
   * object passed in have no effect.
   */
  private final EntityDeletionOrUpdateAdapter<QuestionFlashCardCount> __deletionAdapterOfQuestionFlashCardCount;

  /**
   * Holds the six-parameter UPDATE used by updateTotalCount. SharedSQLiteStatement reuses one
   * compiled statement when no other caller holds it.
   */
  private final SharedSQLiteStatement __updateStatementOfUpdateTotalCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestionFlashCardCounts;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionInAppCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRelatedInAppCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOtherInAppCount;

  /**
   * The OnDelete statements subtract a bound count from the current column value. The OnInsert
   * statements below add it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRelatedToTalCountOnDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOtherTotalCountOnDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionCountOnDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionTotalCountOnInsert;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOtherTotalCountOnInsert;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRelatedTotalCountOnInsert;

  /**
   * Unlike the +/- statements, this one overwrites questionTotal and questionInApp with absolute
   * values.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionFlashcardCount;

  /**
   * Creates every adapter and shared statement once, up front. Each holds only its SQL text until
   * it is first acquired, so building this DAO runs no queries.
   */
  public QuestionFlashCardCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionFlashCardCount = new EntityInsertionAdapter<QuestionFlashCardCount>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means an insert that breaks a uniqueness constraint on the table is dropped
        // without an exception, and the existing row stays unchanged.
        return "INSERT OR IGNORE INTO `questionFlashCardCount` (`questionIndex`,`questionTotal`,`questionInApp`,`relatedTotal`,`relatedInApp`,`otherTotal`,`otherInApp`,`launchService`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QuestionFlashCardCount value) {
        // Placeholder positions 1 to 8 follow the column list in the INSERT text, so any
        // reordering must change both together.
        stmt.bindLong(1, (long) value.getQuestionIndex());
        stmt.bindLong(2, (long) value.getQuestionTotal());
        stmt.bindLong(3, (long) value.getQuestionInApp());
        stmt.bindLong(4, (long) value.getRelatedTotal());
        stmt.bindLong(5, (long) value.getRelatedInApp());
        stmt.bindLong(6, (long) value.getOtherTotal());
        stmt.bindLong(7, (long) value.getOtherInApp());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any non-zero value back into true.
        _tmp = value.isLaunchService() ? 1 : 0;
        stmt.bindLong(8, (long) _tmp);
      }
    };
    this.__deletionAdapterOfQuestionFlashCardCount = new EntityDeletionOrUpdateAdapter<QuestionFlashCardCount>(__db) {
      @Override
      protected String createQuery() {
        // Only parameter 1, the questionIndex, is bound. If no row has that index, nothing is
        // deleted and no error is raised.
        return "DELETE FROM `questionFlashCardCount` WHERE `questionIndex` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QuestionFlashCardCount value) {
        stmt.bindLong(1, (long) value.getQuestionIndex());
      }
    };
    this.__updateStatementOfUpdateTotalCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the related and other pairs and launchService for a single questionIndex. The
        // question pair is left as it was.
        final String _query = "UPDATE questionFlashCardCount SET relatedTotal = ?, relatedInApp = ? ,otherTotal = ? ,otherInApp = ? ,launchService =?  WHERE questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllQuestionFlashCardCounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionFlashCardCount";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionInAppCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE questionFlashCardCount SET questionInApp = ? WHERE questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRelatedInAppCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE questionFlashCardCount SET relatedInApp = ? WHERE questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOtherInAppCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE questionFlashCardCount SET otherInApp = ?  WHERE questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRelatedToTalCountOnDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subtraction is done in SQL, so no read-modify-write happens in Java. Nothing floors
        // the result: a relatedTotal of 3 with count 5 stores -2.
        final String _query = "UPDATE questionFlashCardCount SET relatedTotal = relatedTotal-? where questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOtherTotalCountOnDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE questionFlashCardCount SET otherTotal = otherTotal-? where questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionCountOnDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single count is subtracted from both columns. For example, questionTotal 10 and
        // questionInApp 4 with count 2 become 8 and 2.
        final String _query = "UPDATE questionFlashCardCount SET questionTotal = questionTotal-? , questionInApp = questionInApp-? where questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionTotalCountOnInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one count to both question columns. For example, 5 and 1 with count 3 become 8 and
        // 4.
        final String _query = "UPDATE questionFlashCardCount SET questionTotal = questionTotal+?, questionInApp = questionInApp+? where questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOtherTotalCountOnInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE questionFlashCardCount SET otherTotal = otherTotal+? where questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRelatedTotalCountOnInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE questionFlashCardCount SET relatedTotal = relatedTotal+? where questionIndex =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionFlashcardCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both columns get the same value. For example, count 7 stores questionTotal 7 and
        // questionInApp 7, whatever they held before.
        final String _query = "UPDATE questionFlashCardCount SET questionTotal =?, questionInApp =? where questionIndex =?";
        return _query;
      }
    };
  }

  @Override
  public void insertQuestionFlashCardCount(final QuestionFlashCardCount questionFlashCardCount) {
    // RoomDatabase check that rejects a call made from inside a suspending transaction before any
    // work starts.
    __db.assertNotSuspendingTransaction();
    // The insert is wrapped in its own transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind method and runs the INSERT OR IGNORE.
      __insertionAdapterOfQuestionFlashCardCount.insert(questionFlashCardCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuestionFlashCardCount(final QuestionFlashCardCount questionFlashCardCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's questionIndex and runs the DELETE. A missing row leaves the
      // table unchanged.
      __deletionAdapterOfQuestionFlashCardCount.handle(questionFlashCardCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets five columns for one question in a single statement. The parameter order matches the
   * placeholder order in the SQL, and questionIndex is bound last, at position 6.
   */
  @Override
  public void updateTotalCount(final int relatedTotal, final int relatedInApp,
      final int otherTotal, final int otherInApp, final boolean launchService,
      final int questionIndex) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, and the outer finally returns it even if the
    // update throws. Without that release, later calls would keep compiling new statements.
    final SupportSQLiteStatement _stmt = __updateStatementOfUpdateTotalCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) relatedTotal);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) relatedInApp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, (long) otherTotal);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, (long) otherInApp);
    _argIndex = 5;
    final int _tmp;
    // Converts the boolean to the same 1/0 form the insertion adapter uses.
    _tmp = launchService ? 1 : 0;
    _stmt.bindLong(_argIndex, (long) _tmp);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      // Begins the transaction inside the try whose finally releases the statement, so a failure
      // at any point still frees it.
      __db.beginTransaction();
      try {
        // The changed-row count is discarded. An unknown questionIndex updates zero rows and ends
        // normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __updateStatementOfUpdateTotalCount.release(_stmt);
    }
  }

  @Override
  public void deleteAllQuestionFlashCardCounts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestionFlashCardCounts.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllQuestionFlashCardCounts.release(_stmt);
    }
  }

  /**
   * Sets questionInApp to an absolute value for one question and leaves questionTotal unchanged.
   */
  @Override
  public void updateQuestionInAppCount(final int questionInApp, final int questionIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionInAppCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) questionInApp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateQuestionInAppCount.release(_stmt);
    }
  }

  /**
   * Sets relatedInApp directly. The isRelatedTotalCountGreaterThanRelatedInAppCount check reads
   * this column.
   */
  @Override
  public void updateRelatedInAppCount(final int relatedInApp, final int questionIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRelatedInAppCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) relatedInApp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRelatedInAppCount.release(_stmt);
    }
  }

  /**
   * Sets otherInApp directly. The isOtherTotalCountGreaterThanOtherInAppCount check compares it
   * against otherTotal.
   */
  @Override
  public void updateOtherInAppCount(final int otherInApp, final int questionIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOtherInAppCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) otherInApp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOtherInAppCount.release(_stmt);
    }
  }

  /**
   * Takes questionIndex first in its signature, but binds count to placeholder 1 and questionIndex
   * to placeholder 2 to match the SQL.
   */
  @Override
  public void updateRelatedToTalCountOnDelete(final int questionIndex, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRelatedToTalCountOnDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRelatedToTalCountOnDelete.release(_stmt);
    }
  }

  /**
   * Subtracts count from otherTotal for one question and leaves otherInApp as it was.
   */
  @Override
  public void updateOtherTotalCountOnDelete(final int questionIndex, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOtherTotalCountOnDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOtherTotalCountOnDelete.release(_stmt);
    }
  }

  /**
   * Reduces both question counters by the same amount in one atomic statement.
   */
  @Override
  public void updateQuestionCountOnDelete(final int questionIndex, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionCountOnDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 2;
    // count is bound twice because the SQL uses it once for questionTotal and once for
    // questionInApp.
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateQuestionCountOnDelete.release(_stmt);
    }
  }

  /**
   * Mirrors updateQuestionCountOnDelete with addition. Calling this and then that with the same
   * count restores both columns.
   */
  @Override
  public void updateQuestionTotalCountOnInsert(final int questionIndex, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionTotalCountOnInsert.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateQuestionTotalCountOnInsert.release(_stmt);
    }
  }

  /**
   * Adds count to otherTotal only. A negative count acts as a subtraction, because the value goes
   * straight into the SQL.
   */
  @Override
  public void updateOtherTotalCountOnInsert(final int questionIndex, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOtherTotalCountOnInsert.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOtherTotalCountOnInsert.release(_stmt);
    }
  }

  /**
   * Adds count to relatedTotal only. If questionIndex is absent, the call returns without changing
   * anything.
   */
  @Override
  public void updateRelatedTotalCountOnInsert(final int questionIndex, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRelatedTotalCountOnInsert.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRelatedTotalCountOnInsert.release(_stmt);
    }
  }

  /**
   * Resets the question pair to one shared value, which is different from the incremental OnInsert
   * and OnDelete updates.
   */
  @Override
  public void updateQuestionFlashcardCount(final int questionIndex, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionFlashcardCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, (long) questionIndex);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateQuestionFlashcardCount.release(_stmt);
    }
  }

  /**
   * Emits the full table as a list. An empty table emits an empty list rather than completing
   * empty, because the list returned is never null.
   */
  @Override
  public Maybe<List<QuestionFlashCardCount>> getAllQuestionFlashCount() {
    final String _sql = "SELECT * FROM questionFlashCardCount";
    // The query is acquired when this method is called, but it only runs when the Maybe is
    // subscribed to.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable calls the Callable on each subscription, on whatever thread the
    // subscriber uses. A null return completes the Maybe without a value.
    return Maybe.fromCallable(new Callable<List<QuestionFlashCardCount>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<QuestionFlashCardCount> call() throws Exception {
        // Runs the SELECT outside any transaction. The cursor is closed in finally whether mapping
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. If the table lacks any
          // of the eight columns, this throws instead of reading wrong data.
          final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIndex");
          final int _cursorIndexOfQuestionTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "questionTotal");
          final int _cursorIndexOfQuestionInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "questionInApp");
          final int _cursorIndexOfRelatedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTotal");
          final int _cursorIndexOfRelatedInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedInApp");
          final int _cursorIndexOfOtherTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "otherTotal");
          final int _cursorIndexOfOtherInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "otherInApp");
          final int _cursorIndexOfLaunchService = CursorUtil.getColumnIndexOrThrow(_cursor, "launchService");
          // getCount sets the initial capacity, so the list does not resize while rows are added.
          final List<QuestionFlashCardCount> _result = new ArrayList<QuestionFlashCardCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionFlashCardCount _item;
            final int _tmpQuestionIndex;
            _tmpQuestionIndex = _cursor.getInt(_cursorIndexOfQuestionIndex);
            final int _tmpQuestionTotal;
            _tmpQuestionTotal = _cursor.getInt(_cursorIndexOfQuestionTotal);
            final int _tmpQuestionInApp;
            _tmpQuestionInApp = _cursor.getInt(_cursorIndexOfQuestionInApp);
            final int _tmpRelatedTotal;
            _tmpRelatedTotal = _cursor.getInt(_cursorIndexOfRelatedTotal);
            final int _tmpRelatedInApp;
            _tmpRelatedInApp = _cursor.getInt(_cursorIndexOfRelatedInApp);
            final int _tmpOtherTotal;
            _tmpOtherTotal = _cursor.getInt(_cursorIndexOfOtherTotal);
            final int _tmpOtherInApp;
            _tmpOtherInApp = _cursor.getInt(_cursorIndexOfOtherInApp);
            final boolean _tmpLaunchService;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLaunchService);
            // Any non-zero stored value reads back as true, matching the 1/0 written on insert and
            // update.
            _tmpLaunchService = _tmp != 0;
            _item = new QuestionFlashCardCount(_tmpQuestionIndex,_tmpQuestionTotal,_tmpQuestionInApp,_tmpRelatedTotal,_tmpRelatedInApp,_tmpOtherTotal,_tmpOtherInApp,_tmpLaunchService);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * count(*) always returns exactly one row, so this Maybe emits a number, with 0 for an empty
   * table, and never completes empty.
   */
  @Override
  public Maybe<Integer> getQuestionFlashCardCount() {
    final String _sql = "SELECT count(*) from questionFlashCardCount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst is false only when there is no row. Here that leaves the result null,
          // which makes the Maybe complete without emitting.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits questionInApp for one question. An unknown index gives no row, so the Maybe completes
   * empty instead of emitting 0.
   */
  @Override
  public Maybe<Integer> getInAppFlashCardCountByQuestionIndex(final int questionIndex) {
    final String _sql = "SELECT questionInApp from questionFlashCardCount where questionIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long) questionIndex);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * SQLite does the comparison and returns 1 or 0. For example, otherTotal 5 and otherInApp 3 give
   * 1, so the result is true. A NULL operand makes the WHEN false, so 0 is returned.
   */
  @Override
  public Maybe<Boolean> isOtherTotalCountGreaterThanOtherInAppCount(final int questionIndex) {
    final String _sql = "SELECT CASE WHEN otherTotal > otherInApp THEN 1 ELSE 0 END FROM questionFlashCardCount WHERE questionIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long) questionIndex);
    return Maybe.fromCallable(new Callable<Boolean>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Maps an SQL NULL to a null Boolean and otherwise treats non-zero as true. A missing
            // row still leads to an empty Maybe.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Same pattern for the related pair. Equal counts, such as 4 and 4, give 0, so the result is
   * false.
   */
  @Override
  public Maybe<Boolean> isRelatedTotalCountGreaterThanRelatedInAppCount(final int questionIndex) {
    final String _sql = "SELECT CASE WHEN relatedTotal > relatedInApp THEN 1 ELSE 0 END FROM questionFlashCardCount WHERE questionIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long) questionIndex);
    return Maybe.fromCallable(new Callable<Boolean>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Same pattern for the question pair. The comparison is strict, so it is true only when
   * questionTotal is larger than questionInApp.
   */
  @Override
  public Maybe<Boolean> isQuestionTotalCountGreaterThanQuestionInAppCount(
      final int questionIndex) {
    final String _sql = "SELECT CASE WHEN questionTotal > questionInApp THEN 1 ELSE 0 END FROM questionFlashCardCount WHERE questionIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long) questionIndex);
    return Maybe.fromCallable(new Callable<Boolean>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reads the stored 1/0 flag for one question. It emits true or false when the row exists and
   * completes empty when it does not.
   */
  @Override
  public Maybe<Boolean> isLaunchService(final int questionIndex) {
    final String _sql = "SELECT launchService from questionFlashCardCount WHERE questionIndex =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long) questionIndex);
    return Maybe.fromCallable(new Callable<Boolean>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits otherTotal for one question. The value can be negative after OnDelete subtractions.
   */
  @Override
  public Maybe<Integer> getOtherTotalCount(final int questionIndex) {
    final String _sql = "SELECT otherTotal from questionFlashCardCount  WHERE questionIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long) questionIndex);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits relatedTotal for one question, or completes empty when no row has that index.
   */
  @Override
  public Maybe<Integer> getRelatedTotalCount(final int questionIndex) {
    final String _sql = "SELECT relatedTotal from questionFlashCardCount  WHERE questionIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long) questionIndex);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits questionTotal alone. Use getInAppFlashCardCountByQuestionIndex for the matching in-app
   * value.
   */
  @Override
  public Maybe<Integer> getQuestionTotalCount(final int questionIndex) {
    final String _sql = "SELECT questionTotal from questionFlashCardCount  WHERE questionIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long) questionIndex);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * EXISTS always yields one row holding 0 or 1. So unlike the per-row getters, this Maybe always
   * emits true or false and never completes empty.
   */
  @Override
  public Maybe<Boolean> doesQuestionFlashcardCountExist(final int questionIndex) {
    final String _sql = "SELECT EXISTS(SELECT questionIndex FROM questionFlashCardCount WHERE questionIndex = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long) questionIndex);
    return Maybe.fromCallable(new Callable<Boolean>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns an empty list because every column is read and written as a plain int, with the
   * boolean stored as 1/0 by hand, so no type converter is used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
