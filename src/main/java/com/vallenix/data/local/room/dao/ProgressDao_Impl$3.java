package com.vallenix.data.local.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.vallenix.data.local.room.entity.ProgressInfo;
import com.vallenix.data.local.room.entity.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row that query returns as ProgressInfo, decoding JSON columns through progressDao's
 * converter. query and progressDao must be set before call().
 */
class ProgressDao_Impl$3 implements Callable<List<ProgressInfo>> {
  RoomSQLiteQuery query;

  ProgressDao_Impl progressDao;

  @Override
  public List<ProgressInfo> call() {
    // Indexes 0 to 13 must follow the ProgressInfo column order used by the insert statement. No
    // downloadStatus filter is applied here beyond what query itself selects.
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
        // progress and progressSize are not constructor arguments, so they are set on the built
        // item.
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
      // Only the cursor is closed here. query stays usable for further call() runs.
      _cursor.close();
    }
  }

  /**
   * query is released only when this object is collected.
   */
  @Override
  protected void finalize() {
    query.release();
  }
}
