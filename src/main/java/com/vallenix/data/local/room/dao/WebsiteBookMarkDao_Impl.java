/*
 * Stores and reads website bookmarks in the WebsiteBookMark table through the Room library.
 * Inserts and deletes each run in their own transaction, using adapters built once in the
 * constructor. getAllBookMarks returns an RxJava Flowable that re-runs its query whenever Room
 * reports the table has changed, emitting a fresh list each time.
 */
package com.vallenix.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallenix.data.local.room.entity.WebsiteBookMark;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WebsiteBookMarkDao_Impl implements WebsiteBookMarkDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<WebsiteBookMark> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<WebsiteBookMark> deletionAdapter;

  public WebsiteBookMarkDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<WebsiteBookMark>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite pick a new id for an integer
        // key; for example, id 0 inserts a new row, while id 7 replaces any existing row 7 because
        // of OR REPLACE.
        return "INSERT OR REPLACE INTO `WebsiteBookMark` (`id`,`title`,`url`,`filepath`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebsiteBookMark value) {
        // The id is bound even when it is 0; the nullif in the SQL, not this code, decides whether
        // it becomes NULL.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getFilepath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilepath());
        }
        // time is a primitive long, so it is always bound as a number.
        stmt.bindLong(5, value.getTime());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WebsiteBookMark>(database) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the object passed in play no part in which
        // row is removed.
        return "DELETE FROM `WebsiteBookMark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebsiteBookMark value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertBookMark(final WebsiteBookMark websiteBookMark) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(websiteBookMark);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteBookMarks(final WebsiteBookMark... websiteBookMarks) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Every bookmark in the array is deleted inside one transaction, so if one delete throws,
      // none of them are kept; an empty array deletes nothing and the transaction still commits.
      this.deletionAdapter.handleMultiple(websiteBookMarks);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Flowable<List<WebsiteBookMark>> getAllBookMarks() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT `WebsiteBookMark`.`id` AS `id`, `WebsiteBookMark`.`title` AS `title`, `WebsiteBookMark`.`url` AS `url`, `WebsiteBookMark`.`filepath` AS `filepath`, `WebsiteBookMark`.`time` AS `time` FROM WebsiteBookMark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() reuses the same _statement on every run and never calls release() on it. That single call
    // is left to finalize, when this Callable is collected.
    return RxRoom.createFlowable(database, false, new String[]{"WebsiteBookMark"}, new Callable<List<WebsiteBookMark>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<WebsiteBookMark> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // An empty table gives an empty list.
          final List<WebsiteBookMark> _result = new ArrayList<WebsiteBookMark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WebsiteBookMark _item;
            final int _tmpId;
            // Columns are read by position 0 to 4, in the order the SELECT lists them.
            _tmpId = _cursor.getInt(0);
            final String _tmpTitle;
            if (_cursor.isNull(1)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(1);
            }
            final String _tmpUrl;
            if (_cursor.isNull(2)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(2);
            }
            final String _tmpFilepath;
            if (_cursor.isNull(3)) {
              _tmpFilepath = null;
            } else {
              _tmpFilepath = _cursor.getString(3);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(4);
            // The constructor takes its fields in the order id, title, url, filepath, time, which
            // is the same order as the columns.
            _item = new WebsiteBookMark(_tmpId,_tmpTitle,_tmpUrl,_tmpFilepath,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
