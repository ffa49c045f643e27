/*
 * Reads and writes Lecture rows in a Room database. Inserts and deletes go through two statement
 * adapters built in the constructor, and each runs inside its own transaction. The three queries
 * return RxJava Maybe values whose SQL runs only when something subscribes. Every query maps
 * result columns to Lecture setters by looking up column indexes by name, so a schema change needs
 * the INSERT column list, the bind positions and the column lookups kept in step. All work goes
 * through the single RoomDatabase passed to the constructor.
 */
package com.garritec.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garritec.bean.Lecture;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LectureDao_Impl implements LectureDao {
  /**
   * Database that every statement and query in this class runs against; it also supplies the
   * transactions used by insert and delete.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement; its bind method fills the 18 placeholders from one Lecture each
   * time insert runs.
   */
  private final EntityInsertionAdapter<Lecture> __insertionAdapterOfLecture;

  /**
   * Holds the DELETE statement, which matches rows by lectureId and subscriptionId only, so the
   * other fields of the Lecture passed in play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Lecture> __deletionAdapterOfLecture;

  /**
   * Builds both statement adapters against the given database; they hold only SQL and binding
   * logic until insert or delete runs them.
   */
  public LectureDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLecture = new EntityInsertionAdapter<Lecture>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT means a row that breaks a key or unique constraint stops the statement
        // and throws, rather than replacing the stored row. The 18 columns listed here set the
        // order that bind must follow.
        return "INSERT OR ABORT INTO `Lecture` (`lectureId`,`sectionId`,`sectionName`,`superDivisionId`,`superDivisionName`,`superDivisionSequenceId`,`subDivisionId`,`subDivisionName`,`topicName`,`totalTimeSpentInSeconds`,`isCramCourseLecture`,`sequenceId`,`subscriptionId`,`isDownLoaded`,`isLocked`,`level3DivisionId`,`level3DivisionName`,`level3DivisionSequenceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Lecture value) {
        // Placeholder indexes are 1-based and must match the column list above: position 1 is
        // lectureId and 18 is level3DivisionSequenceId. Shifting one column without the others
        // writes values into the wrong fields.
        stmt.bindLong(1, value.getLectureId());
        stmt.bindLong(2, value.getSectionId());
        // String fields may be null and are stored as SQL NULL, since bindString rejects null;
        // numeric fields are primitives and always get a value.
        if (value.getSectionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionName());
        }
        stmt.bindLong(4, value.getSuperDivisionId());
        if (value.getSuperDivisionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSuperDivisionName());
        }
        stmt.bindLong(6, value.getSuperDivisionSequenceId());
        stmt.bindLong(7, value.getSubDivisionId());
        if (value.getSubDivisionName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubDivisionName());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTopicName());
        }
        stmt.bindLong(10, value.getTotalTimeSpentInSeconds());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the queries below read them
        // back with any non-zero value meaning true.
        _tmp = value.isCramCourseLecture() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getSequenceId());
        stmt.bindLong(13, value.getSubscriptionId());
        final int _tmp_1;
        _tmp_1 = value.isDownLoaded() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, value.getLevel3DivisionId());
        if (value.getLevel3DivisionName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLevel3DivisionName());
        }
        stmt.bindLong(18, value.getLevel3DivisionSequenceId());
      }
    };
    this.__deletionAdapterOfLecture = new EntityDeletionOrUpdateAdapter<Lecture>(__db) {
      @Override
      protected String createQuery() {
        // Both values come from bind below. A Lecture with lectureId 7 and subscriptionId 3
        // removes only the rows holding that pair, and a pair with no match deletes nothing
        // without error.
        return "DELETE FROM `Lecture` WHERE `lectureId` = ? AND `subscriptionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Lecture value) {
        stmt.bindLong(1, value.getLectureId());
        stmt.bindLong(2, value.getSubscriptionId());
      }
    };
  }

  /**
   * Runs the single insert inside a transaction. If the insert throws, setTransactionSuccessful is
   * skipped, endTransaction rolls back, and the exception reaches the caller.
   */
  @Override
  public void insert(final Lecture lecture) {
    // Room guard that throws if this blocking call is made from inside a suspending transaction,
    // instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLecture.insert(lecture);
      // Must come after the insert and before endTransaction; without it the work would be rolled
      // back even when the insert succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, ending the transaction whether it committed or rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insert. The count of deleted rows returned by handle is
   * discarded, so callers cannot tell whether any row matched.
   */
  @Override
  public void delete(final Lecture lecture) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLecture.handle(lecture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose subscriptionId equals the argument, whatever its isDownLoaded flag.
   * The SQL is built and bound now, but it executes on each subscription, on whichever thread
   * subscribes.
   */
  @Override
  public Maybe<List<Lecture>> getAllDownloadedLectures(final int subscriptionId) {
    // The table name is written in lower case while the entity is Lecture; SQLite ignores case in
    // identifiers, so both refer to the same table.
    final String _sql = "SELECT * from lecture where subscriptionId = ? ";
    // Takes a pooled statement sized for one argument. It is bound once here, reused by every
    // subscription, and released only when the Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subscriptionId);
    // A null return would complete the Maybe empty, but this list is never null, so subscribers
    // always get a value, possibly an empty list.
    return Maybe.fromCallable(new Callable<List<Lecture>>() {
      @Override
      public List<Lecture> call() throws Exception {
        // Opens a cursor over the bound query; the finally block below closes it even if mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop, because SELECT * gives no fixed
          // column order. A missing column throws here rather than yielding a partly filled
          // Lecture.
          final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfSuperDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "superDivisionId");
          final int _cursorIndexOfSuperDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "superDivisionName");
          final int _cursorIndexOfSuperDivisionSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "superDivisionSequenceId");
          final int _cursorIndexOfSubDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDivisionId");
          final int _cursorIndexOfSubDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "subDivisionName");
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
          final int _cursorIndexOfTotalTimeSpentInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeSpentInSeconds");
          final int _cursorIndexOfIsCramCourseLecture = CursorUtil.getColumnIndexOrThrow(_cursor, "isCramCourseLecture");
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
          final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId");
          final int _cursorIndexOfIsDownLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownLoaded");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLevel3DivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "level3DivisionId");
          final int _cursorIndexOfLevel3DivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "level3DivisionName");
          final int _cursorIndexOfLevel3DivisionSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "level3DivisionSequenceId");
          // Capacity is set to the row count so the list does not grow while filling; zero rows
          // yield an empty list.
          final List<Lecture> _result = new ArrayList<Lecture>(_cursor.getCount());
          // Each row becomes a fresh Lecture filled through its setters, so Lecture needs a
          // no-argument constructor and one setter per column.
          while (_cursor.moveToNext()) {
            final Lecture _item;
            _item = new Lecture();
            final int _tmpLectureId;
            _tmpLectureId = _cursor.getInt(_cursorIndexOfLectureId);
            _item.setLectureId(_tmpLectureId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            _item.setSectionId(_tmpSectionId);
            final String _tmpSectionName;
            // Strings are checked with isNull first, so a stored NULL maps back to null rather
            // than going through getString.
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            _item.setSectionName(_tmpSectionName);
            final int _tmpSuperDivisionId;
            _tmpSuperDivisionId = _cursor.getInt(_cursorIndexOfSuperDivisionId);
            _item.setSuperDivisionId(_tmpSuperDivisionId);
            final String _tmpSuperDivisionName;
            if (_cursor.isNull(_cursorIndexOfSuperDivisionName)) {
              _tmpSuperDivisionName = null;
            } else {
              _tmpSuperDivisionName = _cursor.getString(_cursorIndexOfSuperDivisionName);
            }
            _item.setSuperDivisionName(_tmpSuperDivisionName);
            final int _tmpSuperDivisionSequenceId;
            _tmpSuperDivisionSequenceId = _cursor.getInt(_cursorIndexOfSuperDivisionSequenceId);
            _item.setSuperDivisionSequenceId(_tmpSuperDivisionSequenceId);
            final int _tmpSubDivisionId;
            _tmpSubDivisionId = _cursor.getInt(_cursorIndexOfSubDivisionId);
            _item.setSubDivisionId(_tmpSubDivisionId);
            final String _tmpSubDivisionName;
            if (_cursor.isNull(_cursorIndexOfSubDivisionName)) {
              _tmpSubDivisionName = null;
            } else {
              _tmpSubDivisionName = _cursor.getString(_cursorIndexOfSubDivisionName);
            }
            _item.setSubDivisionName(_tmpSubDivisionName);
            final String _tmpTopicName;
            if (_cursor.isNull(_cursorIndexOfTopicName)) {
              _tmpTopicName = null;
            } else {
              _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
            }
            _item.setTopicName(_tmpTopicName);
            final long _tmpTotalTimeSpentInSeconds;
            // Read with getLong, unlike the other numeric columns, to match this field's long
            // setter and avoid truncating large totals.
            _tmpTotalTimeSpentInSeconds = _cursor.getLong(_cursorIndexOfTotalTimeSpentInSeconds);
            _item.setTotalTimeSpentInSeconds(_tmpTotalTimeSpentInSeconds);
            final boolean _tmpIsCramCourseLecture;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCramCourseLecture);
            // Any non-zero stored value reads as true: both 1 and 2 become true, and only 0
            // becomes false.
            _tmpIsCramCourseLecture = _tmp != 0;
            _item.setCramCourseLecture(_tmpIsCramCourseLecture);
            final int _tmpSequenceId;
            _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
            _item.setSequenceId(_tmpSequenceId);
            final int _tmpSubscriptionId;
            _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId);
            _item.setSubscriptionId(_tmpSubscriptionId);
            final boolean _tmpIsDownLoaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownLoaded);
            _tmpIsDownLoaded = _tmp_1 != 0;
            _item.setDownLoaded(_tmpIsDownLoaded);
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_2 != 0;
            _item.setLocked(_tmpIsLocked);
            final int _tmpLevel3DivisionId;
            _tmpLevel3DivisionId = _cursor.getInt(_cursorIndexOfLevel3DivisionId);
            _item.setLevel3DivisionId(_tmpLevel3DivisionId);
            final String _tmpLevel3DivisionName;
            if (_cursor.isNull(_cursorIndexOfLevel3DivisionName)) {
              _tmpLevel3DivisionName = null;
            } else {
              _tmpLevel3DivisionName = _cursor.getString(_cursorIndexOfLevel3DivisionName);
            }
            _item.setLevel3DivisionName(_tmpLevel3DivisionName);
            final int _tmpLevel3DivisionSequenceId;
            _tmpLevel3DivisionSequenceId = _cursor.getInt(_cursorIndexOfLevel3DivisionSequenceId);
            _item.setLevel3DivisionSequenceId(_tmpLevel3DivisionSequenceId);
            _result.add(_item);
          }
          // The list holds rows in whatever order SQLite returns them, since the query has no
          // ORDER BY.
          return _result;
        } finally {
          // Frees the cursor whether mapping finishes or throws; the statement itself stays
          // acquired for later subscriptions.
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool once the Callable is garbage collected; until then,
      // repeated subscriptions reuse the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same mapping as the overload above, but with no WHERE clause it returns every Lecture
   * row across all subscriptions, again regardless of isDownLoaded.
   */
  @Override
  public Maybe<List<Lecture>> getAllDownloadedLectures() {
    final String _sql = "SELECT * from lecture";
    // Acquired with zero arguments because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Lecture>>() {
      @Override
      public List<Lecture> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfSuperDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "superDivisionId");
          final int _cursorIndexOfSuperDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "superDivisionName");
          final int _cursorIndexOfSuperDivisionSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "superDivisionSequenceId");
          final int _cursorIndexOfSubDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDivisionId");
          final int _cursorIndexOfSubDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "subDivisionName");
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
          final int _cursorIndexOfTotalTimeSpentInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeSpentInSeconds");
          final int _cursorIndexOfIsCramCourseLecture = CursorUtil.getColumnIndexOrThrow(_cursor, "isCramCourseLecture");
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceId");
          final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId");
          final int _cursorIndexOfIsDownLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownLoaded");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfLevel3DivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "level3DivisionId");
          final int _cursorIndexOfLevel3DivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "level3DivisionName");
          final int _cursorIndexOfLevel3DivisionSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "level3DivisionSequenceId");
          final List<Lecture> _result = new ArrayList<Lecture>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Lecture _item;
            _item = new Lecture();
            final int _tmpLectureId;
            _tmpLectureId = _cursor.getInt(_cursorIndexOfLectureId);
            _item.setLectureId(_tmpLectureId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            _item.setSectionId(_tmpSectionId);
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            _item.setSectionName(_tmpSectionName);
            final int _tmpSuperDivisionId;
            _tmpSuperDivisionId = _cursor.getInt(_cursorIndexOfSuperDivisionId);
            _item.setSuperDivisionId(_tmpSuperDivisionId);
            final String _tmpSuperDivisionName;
            if (_cursor.isNull(_cursorIndexOfSuperDivisionName)) {
              _tmpSuperDivisionName = null;
            } else {
              _tmpSuperDivisionName = _cursor.getString(_cursorIndexOfSuperDivisionName);
            }
            _item.setSuperDivisionName(_tmpSuperDivisionName);
            final int _tmpSuperDivisionSequenceId;
            _tmpSuperDivisionSequenceId = _cursor.getInt(_cursorIndexOfSuperDivisionSequenceId);
            _item.setSuperDivisionSequenceId(_tmpSuperDivisionSequenceId);
            final int _tmpSubDivisionId;
            _tmpSubDivisionId = _cursor.getInt(_cursorIndexOfSubDivisionId);
            _item.setSubDivisionId(_tmpSubDivisionId);
            final String _tmpSubDivisionName;
            if (_cursor.isNull(_cursorIndexOfSubDivisionName)) {
              _tmpSubDivisionName = null;
            } else {
              _tmpSubDivisionName = _cursor.getString(_cursorIndexOfSubDivisionName);
            }
            _item.setSubDivisionName(_tmpSubDivisionName);
            final String _tmpTopicName;
            if (_cursor.isNull(_cursorIndexOfTopicName)) {
              _tmpTopicName = null;
            } else {
              _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
            }
            _item.setTopicName(_tmpTopicName);
            final long _tmpTotalTimeSpentInSeconds;
            _tmpTotalTimeSpentInSeconds = _cursor.getLong(_cursorIndexOfTotalTimeSpentInSeconds);
            _item.setTotalTimeSpentInSeconds(_tmpTotalTimeSpentInSeconds);
            final boolean _tmpIsCramCourseLecture;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCramCourseLecture);
            _tmpIsCramCourseLecture = _tmp != 0;
            _item.setCramCourseLecture(_tmpIsCramCourseLecture);
            final int _tmpSequenceId;
            _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
            _item.setSequenceId(_tmpSequenceId);
            final int _tmpSubscriptionId;
            _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId);
            _item.setSubscriptionId(_tmpSubscriptionId);
            final boolean _tmpIsDownLoaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownLoaded);
            _tmpIsDownLoaded = _tmp_1 != 0;
            _item.setDownLoaded(_tmpIsDownLoaded);
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_2 != 0;
            _item.setLocked(_tmpIsLocked);
            final int _tmpLevel3DivisionId;
            _tmpLevel3DivisionId = _cursor.getInt(_cursorIndexOfLevel3DivisionId);
            _item.setLevel3DivisionId(_tmpLevel3DivisionId);
            final String _tmpLevel3DivisionName;
            if (_cursor.isNull(_cursorIndexOfLevel3DivisionName)) {
              _tmpLevel3DivisionName = null;
            } else {
              _tmpLevel3DivisionName = _cursor.getString(_cursorIndexOfLevel3DivisionName);
            }
            _item.setLevel3DivisionName(_tmpLevel3DivisionName);
            final int _tmpLevel3DivisionSequenceId;
            _tmpLevel3DivisionSequenceId = _cursor.getInt(_cursorIndexOfLevel3DivisionSequenceId);
            _item.setLevel3DivisionSequenceId(_tmpLevel3DivisionSequenceId);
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
   * Emits the total number of Lecture rows. count(*) always yields one non-null row, so the Maybe
   * emits a value, and an empty table gives 0.
   */
  @Override
  public Maybe<Integer> getLectureCount() {
    final String _sql = "SELECT count(*) from lecture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst returns false only when there are no rows; in that case the result is null
          // and the Maybe completes without a value.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column, the count; the NULL check follows the pattern used for
            // any nullable Integer result.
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every mapped Lecture field is a primitive, a boolean or a String
   * that binds and reads directly, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
