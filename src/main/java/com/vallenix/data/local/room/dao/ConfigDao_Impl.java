/*
 * Stores and reads two kinds of configuration rows through a Room database: SupportedPage (id,
 * name, pattern) and PageInfo (id, name, link, icon). Writes of SupportedPage run inside a
 * transaction on the caller's thread through an insertion adapter. Both reads are wrapped in
 * RxJava Maybe sources, so each query runs only when a subscriber triggers its callable. Every
 * read maps cursor columns by position, which relies on the SELECT listing columns in the same
 * order as the entity constructor's arguments.
 */
package com.vallenix.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallenix.data.local.room.entity.PageInfo;
import com.vallenix.data.local.room.entity.SupportedPage;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConfigDao_Impl implements ConfigDao {
  /**
   * TopPagesReader reaches the database through this field via its configDao reference.
   */
  final RoomDatabase __db;

  private final EntityInsertionAdapter<PageInfo> __insertionAdapterOfPageInfo;

  private final EntityInsertionAdapter<SupportedPage> __insertionAdapterOfSupportedPage;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the four PageInfo fields to placeholders 1–4 in column order, sending each null field
    // through bindNull instead of bindString.
    this.__insertionAdapterOfPageInfo = new EntityInsertionAdapter<PageInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with a stored one on a primary or unique key
        // replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `PageInfo` (`id`,`name`,`link`,`icon`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
      }
    };
    // Placeholders 1–3 take id, name and pattern in that order, and null fields are bound as SQL
    // NULL.
    this.__insertionAdapterOfSupportedPage = new EntityInsertionAdapter<SupportedPage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SupportedPage` (`id`,`name`,`pattern`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportedPage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPattern() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPattern());
        }
      }
    };
  }

  @Override
  public void insertPage(SupportedPage link) {
    // Room throws here if a suspending transaction is open on this thread, before any blocking
    // work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSupportedPage.insert(link);
      // The insert is committed only if it returns normally; if it throws, this line is skipped
      // and endTransaction in finally rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<SupportedPage>> getAllPages() {
    final String _sql = "SELECT `SupportedPage`.`id` AS `id`, `SupportedPage`.`name` AS `name`, `SupportedPage`.`pattern` AS `pattern` FROM SupportedPage";
    // The statement is acquired now with zero bind arguments, but it only executes when the
    // Maybe's callable runs on subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<SupportedPage>>() {
      @Override
      public List<SupportedPage> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is never null, so the Maybe emits a list, possibly empty, rather than
          // completing without a value.
          final List<SupportedPage> _result = new ArrayList<SupportedPage>(_cursor.getCount());
          // Indices 0, 1 and 2 follow the SELECT order id, name, pattern.
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpPattern;
            if (_cursor.isNull(2)) {
              _tmpPattern = null;
            } else {
              _tmpPattern = _cursor.getString(2);
            }
            final SupportedPage _item = new SupportedPage(_tmpId,_tmpName,_tmpPattern);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when this callable is garbage-collected, not
        // after each query, so it stays usable on every new subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<PageInfo>> getAllTopPages() {
    // The query and configDao fields must both be set before the Maybe is subscribed, or call
    // would dereference null.
    final TopPagesReader reader = new TopPagesReader();
    reader.query = RoomSQLiteQuery.acquire("SELECT `PageInfo`.`id` AS `id`, `PageInfo`.`name` AS `name`, `PageInfo`.`link` AS `link`, `PageInfo`.`icon` AS `icon` FROM PageInfo", 0);
    reader.configDao = this;
    return Maybe.fromCallable(reader);
  }

  /**
   * Room asks for extra type converter classes, and this DAO needs none.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static final class TopPagesReader implements Callable<List<PageInfo>> {
    RoomSQLiteQuery query;

    ConfigDao_Impl configDao;

    @Override
    public List<PageInfo> call() {
      // Indices 0–3 are id, name, link and icon, in the order the PageInfo constructor takes them.
      final Cursor _cursor = DBUtil.query(configDao.__db, query, false, null);
      try {
        final List<PageInfo> _result = new ArrayList<PageInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpId;
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(0);
          }
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final String _tmpLink;
          if (_cursor.isNull(2)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(2);
          }
          final String _tmpIcon;
          if (_cursor.isNull(3)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(3);
          }
          final PageInfo _item = new PageInfo(_tmpId,_tmpName,_tmpLink,_tmpIcon);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // The statement is returned to Room's pool only when the reader is garbage-collected.
      query.release();
    }
  }
}
