package com.garritec.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garritec.bean.DeckDb;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the decks table. Only the six stored columns of DeckDb are written
 * and read; its other fields stay at their defaults on rows read back.
 */
@SuppressWarnings("unchecked")
public final class DecksDao_Impl implements DecksDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeckDb> __insertionAdapterOfDeckDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDecks;

  public DecksDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeckDb = new EntityInsertionAdapter<DeckDb>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `decks` (`deckId`,`deckName`,`deckColor`,`dateCreated`,`isDefault`,`subscriptionId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DeckDb value) {
        stmt.bindLong(1, value.getDeckId());
        if (value.getDeckName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeckName());
        }
        if (value.getDeckColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeckColor());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateCreated());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getSubscriptionId());
      }
    };
    this.__preparedStmtOfDeleteAllDecks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM decks";
        return _query;
      }
    };
  }

  @Override
  public void insertDeck(final DeckDb deck) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeckDb.insert(deck);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDecks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDecks.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllDecks.release(_stmt);
    }
  }

  @Override
  public Maybe<List<DeckDb>> getDecks() {
    final String _sql = "SELECT * FROM decks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<DeckDb>>() {
      @Override
      public List<DeckDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeckId = CursorUtil.getColumnIndexOrThrow(_cursor, "deckId");
          final int _cursorIndexOfDeckName = CursorUtil.getColumnIndexOrThrow(_cursor, "deckName");
          final int _cursorIndexOfDeckColor = CursorUtil.getColumnIndexOrThrow(_cursor, "deckColor");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId");
          final List<DeckDb> _result = new ArrayList<DeckDb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeckDb _item;
            _item = new DeckDb();
            final int _tmpDeckId;
            _tmpDeckId = _cursor.getInt(_cursorIndexOfDeckId);
            _item.setDeckId(_tmpDeckId);
            final String _tmpDeckName;
            if (_cursor.isNull(_cursorIndexOfDeckName)) {
              _tmpDeckName = null;
            } else {
              _tmpDeckName = _cursor.getString(_cursorIndexOfDeckName);
            }
            _item.setDeckName(_tmpDeckName);
            final String _tmpDeckColor;
            if (_cursor.isNull(_cursorIndexOfDeckColor)) {
              _tmpDeckColor = null;
            } else {
              _tmpDeckColor = _cursor.getString(_cursorIndexOfDeckColor);
            }
            _item.setDeckColor(_tmpDeckColor);
            final String _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _item.setDateCreated(_tmpDateCreated);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            _item.setDefault(_tmpIsDefault);
            final int _tmpSubscriptionId;
            _tmpSubscriptionId = _cursor.getInt(_cursorIndexOfSubscriptionId);
            _item.setSubscriptionId(_tmpSubscriptionId);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
