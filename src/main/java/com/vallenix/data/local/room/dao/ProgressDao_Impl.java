/*
 * Persists ProgressInfo records through Room, one per download. Before storage, the nested
 * VideoInfo and the integer progress list are flattened into JSON text with RoomConverter, and the
 * booleans become 0/1 integers. Inserts and deletes each run in their own transaction on the
 * caller's thread, and deletion matches on downloadId rather than id. getAllProgress reads
 * synchronously and only returns rows whose downloadStatus is 0. It rebuilds each record through
 * the twelve-argument constructor and then two setters for progress and progressSize.
 * ProgressListReader repeats that row mapping as a Callable for whatever query it is given.
 */
package com.vallenix.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallenix.data.local.room.entity.ProgressInfo;
import com.vallenix.data.local.room.entity.VideoInfo;
import com.vallenix.util.RoomConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProgressDao_Impl implements ProgressDao {
  final RoomDatabase __db;

  /**
   * This single instance does both the conversion to JSON on writes and the conversion back on
   * reads, including reads made by ProgressListReader through its progressDao field.
   */
  final RoomConverter converter = new RoomConverter();

  private final EntityInsertionAdapter<ProgressInfo> __insertionAdapterOfProgressInfo;

  private final EntityDeletionOrUpdateAdapter<ProgressInfo> __deletionAdapterOfProgressInfo;

  public ProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the fourteen ProgressInfo fields to placeholders 1–14 in the same order as the column
    // list in the INSERT.
    this.__insertionAdapterOfProgressInfo = new EntityInsertionAdapter<ProgressInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProgressInfo` (`id`,`downloadId`,`videoInfo`,`bytesDownloaded`,`bytesTotal`,`isDownloading`,`latestNetworkSpeed`,`isChecked`,`resolveFailure`,`needResolve`,`downloadStatus`,`progressList`,`progress`,`progressSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // downloadId, the byte counts, downloadStatus and progress are primitives and always bound
        // as numbers; only strings and converted values can end up NULL.
        stmt.bindLong(2, value.getDownloadId());
        final String _tmp;
        // VideoInfo is stored as a JSON string, and a null result from the converter stores NULL
        // in the column.
        _tmp = converter.videoInfoToJson(value.getVideoInfo());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getBytesDownloaded());
        stmt.bindLong(5, value.getBytesTotal());
        final int _tmp_1;
        // Booleans become integers: true binds 1 and false binds 0, and the read side treats any
        // non-zero value as true.
        _tmp_1 = value.isDownloading() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getLatestNetworkSpeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatestNetworkSpeed());
        }
        final int _tmp_2;
        _tmp_2 = value.isChecked() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getResolveFailure() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getNeedResolve() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        stmt.bindLong(11, value.getDownloadStatus());
        final String _tmp_5;
        // The whole progress list is stored as a single JSON string, so SQL cannot filter on its
        // individual entries.
        _tmp_5 = converter.intListToJson(value.getProgressList());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        stmt.bindLong(13, value.getProgress());
        if (value.getProgressSize() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProgressSize());
        }
      }
    };
    // Deletion keys on downloadId alone, so every row with the given object's downloadId is
    // removed whatever its other fields hold; a downloadId that matches nothing removes no rows.
    this.__deletionAdapterOfProgressInfo = new EntityDeletionOrUpdateAdapter<ProgressInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProgressInfo` WHERE `downloadId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressInfo value) {
        stmt.bindLong(1, value.getDownloadId());
      }
    };
  }

  @Override
  public void insertProgress(ProgressInfo progress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A record that clashes with a stored row on a primary or unique key replaces that row. The
      // write is committed only if it returns normally; otherwise endTransaction rolls it back.
      __insertionAdapterOfProgressInfo.insert(progress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProgress(ProgressInfo progress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's downloadId and runs the DELETE, and it is committed only if that
      // call returns without throwing.
      __deletionAdapterOfProgressInfo.handle(progress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProgressInfo> getAllProgress() {
    // The WHERE clause keeps only downloadStatus = 0, so rows with any other status are never
    // returned here.
    final String _sql = "SELECT `ProgressInfo`.`id` AS `id`, `ProgressInfo`.`downloadId` AS `downloadId`, `ProgressInfo`.`videoInfo` AS `videoInfo`, `ProgressInfo`.`bytesDownloaded` AS `bytesDownloaded`, `ProgressInfo`.`bytesTotal` AS `bytesTotal`, `ProgressInfo`.`isDownloading` AS `isDownloading`, `ProgressInfo`.`latestNetworkSpeed` AS `latestNetworkSpeed`, `ProgressInfo`.`isChecked` AS `isChecked`, `ProgressInfo`.`resolveFailure` AS `resolveFailure`, `ProgressInfo`.`needResolve` AS `needResolve`, `ProgressInfo`.`downloadStatus` AS `downloadStatus`, `ProgressInfo`.`progressList` AS `progressList`, `ProgressInfo`.`progress` AS `progress`, `ProgressInfo`.`progressSize` AS `progressSize` FROM ProgressInfo where downloadStatus = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query runs immediately on the calling thread and blocks until the whole list is built.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices 0–13 follow the SELECT order; reordering that column list without changing these
      // indices would read the wrong fields.
      final List<ProgressInfo> _result = new ArrayList<ProgressInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(1);
        final VideoInfo _tmpVideoInfo;
        final String _tmp;
        if (_cursor.isNull(2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(2);
        }
        // A NULL videoInfo column reaches the converter as null, and the converter decides what
        // VideoInfo that becomes.
        _tmpVideoInfo = converter.fromJsonToVideoInfo(_tmp);
        final long _tmpBytesDownloaded;
        _tmpBytesDownloaded = _cursor.getLong(3);
        final long _tmpBytesTotal;
        _tmpBytesTotal = _cursor.getLong(4);
        final boolean _tmpIsDownloading;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(5);
        // For example, a stored 1 or 2 reads back as true and a stored 0 reads back as false.
        _tmpIsDownloading = _tmp_1 != 0;
        final String _tmpLatestNetworkSpeed;
        if (_cursor.isNull(6)) {
          _tmpLatestNetworkSpeed = null;
        } else {
          _tmpLatestNetworkSpeed = _cursor.getString(6);
        }
        final boolean _tmpChecked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(7);
        _tmpChecked = _tmp_2 != 0;
        final boolean _tmpResolveFailure;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(8);
        _tmpResolveFailure = _tmp_3 != 0;
        final boolean _tmpNeedResolve;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(9);
        _tmpNeedResolve = _tmp_4 != 0;
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(10);
        final List<Integer> _tmpProgressList;
        final String _tmp_5;
        if (_cursor.isNull(11)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(11);
        }
        _tmpProgressList = converter.fromJsonToIntList(_tmp_5);
        // The constructor covers only columns 0–11, so progress (column 12) and progressSize
        // (column 13) are set on the built item afterwards.
        final ProgressInfo _item = new ProgressInfo(_tmpId,_tmpDownloadId,_tmpVideoInfo,_tmpBytesDownloaded,_tmpBytesTotal,_tmpIsDownloading,_tmpLatestNetworkSpeed,_tmpChecked,_tmpResolveFailure,_tmpNeedResolve,_tmpDownloadStatus,_tmpProgressList);
        _item.setProgress(_cursor.getInt(12));
        final String _tmpProgressSize;
        if (_cursor.isNull(13)) {
          _tmpProgressSize = null;
        } else {
          _tmpProgressSize = _cursor.getString(13);
        }
        _item.setProgressSize(_tmpProgressSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first and the statement is then released, since it serves only this
      // single call.
      _statement.release();
    }
  }

  /**
   * Room asks for extra type converter classes and gets none; RoomConverter is created directly in
   * the converter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Callable form of the same row mapping as getAllProgress, and the caller must set query and
   * progressDao before call runs. It does not check for a suspending transaction, and it keeps its
   * statement after each call, so one reader can be called repeatedly.
   */
  private static final class ProgressListReader implements Callable<List<ProgressInfo>> {
    RoomSQLiteQuery query;

    ProgressDao_Impl progressDao;

    @Override
    public List<ProgressInfo> call() {
      final Cursor _cursor = DBUtil.query(progressDao.__db, query, false, null);
      try {
        final List<ProgressInfo> _result = new ArrayList<ProgressInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpId;
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(0);
          }
          final long _tmpDownloadId;
          _tmpDownloadId = _cursor.getLong(1);
          final VideoInfo _tmpVideoInfo;
          final String _tmp;
          if (_cursor.isNull(2)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(2);
          }
          // Conversion goes through the outer DAO's converter, so the JSON format matches what
          // insertProgress wrote.
          _tmpVideoInfo = progressDao.converter.fromJsonToVideoInfo(_tmp);
          final long _tmpBytesDownloaded;
          _tmpBytesDownloaded = _cursor.getLong(3);
          final long _tmpBytesTotal;
          _tmpBytesTotal = _cursor.getLong(4);
          final boolean _tmpIsDownloading;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(5);
          _tmpIsDownloading = _tmp_1 != 0;
          final String _tmpLatestNetworkSpeed;
          if (_cursor.isNull(6)) {
            _tmpLatestNetworkSpeed = null;
          } else {
            _tmpLatestNetworkSpeed = _cursor.getString(6);
          }
          final boolean _tmpChecked;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(7);
          _tmpChecked = _tmp_2 != 0;
          final boolean _tmpResolveFailure;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(8);
          _tmpResolveFailure = _tmp_3 != 0;
          final boolean _tmpNeedResolve;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(9);
          _tmpNeedResolve = _tmp_4 != 0;
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = _cursor.getInt(10);
          final List<Integer> _tmpProgressList;
          final String _tmp_5;
          if (_cursor.isNull(11)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(11);
          }
          _tmpProgressList = progressDao.converter.fromJsonToIntList(_tmp_5);
          final ProgressInfo _item = new ProgressInfo(_tmpId,_tmpDownloadId,_tmpVideoInfo,_tmpBytesDownloaded,_tmpBytesTotal,_tmpIsDownloading,_tmpLatestNetworkSpeed,_tmpChecked,_tmpResolveFailure,_tmpNeedResolve,_tmpDownloadStatus,_tmpProgressList);
          // Columns 12 and 13 are applied through setters because the constructor takes only the
          // first twelve.
          _item.setProgress(_cursor.getInt(12));
          final String _tmpProgressSize;
          if (_cursor.isNull(13)) {
            _tmpProgressSize = null;
          } else {
            _tmpProgressSize = _cursor.getString(13);
          }
          _item.setProgressSize(_tmpProgressSize);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // The statement is returned to Room's pool when the reader is garbage-collected.
      query.release();
    }
  }
}
