package com.garritec.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garritec.bean.Lecture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation of DownloadDao, on the same Lecture table as LectureDao_Impl. The calls
 * run on the calling thread.
 */
@SuppressWarnings("unchecked")
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Lecture> __insertionAdapterOfLecture;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DownloadDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLecture = new EntityInsertionAdapter<Lecture>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Lecture` (`lectureId`,`sectionId`,`sectionName`,`superDivisionId`,`superDivisionName`,`superDivisionSequenceId`,`subDivisionId`,`subDivisionName`,`topicName`,`totalTimeSpentInSeconds`,`isCramCourseLecture`,`sequenceId`,`subscriptionId`,`isDownLoaded`,`isLocked`,`level3DivisionId`,`level3DivisionName`,`level3DivisionSequenceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Lecture value) {
        stmt.bindLong(1, value.getLectureId());
        stmt.bindLong(2, value.getSectionId());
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
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Lecture WHERE lectureId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Lecture lecture) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLecture.insertAndReturnId(lecture);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int lectureId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, lectureId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int subscriptionLectureCount(final int subscriptionId) {
    final String _sql = "SELECT count(*) FROM Lecture WHERE subscriptionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, subscriptionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getDownloadedLectureIds(final int subscriptionId) {
    final String _sql = "SELECT lectureId FROM Lecture WHERE subscriptionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, subscriptionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
