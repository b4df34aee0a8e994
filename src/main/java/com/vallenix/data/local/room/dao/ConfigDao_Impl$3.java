package com.vallenix.data.local.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.vallenix.data.local.room.entity.PageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row that query returns as PageInfo. Columns must come in the order id, name, link,
 * icon (indexes 0 to 3). query and configDao must be set before call().
 */
class ConfigDao_Impl$3 implements Callable<List<PageInfo>> {
  RoomSQLiteQuery query;

  ConfigDao_Impl configDao;

  @Override
  public List<PageInfo> call() {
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
    // query is released only when this object is collected, so repeated call() runs can reuse it.
    query.release();
  }
}
