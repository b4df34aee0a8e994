/*
 * Maps VideoInfo objects to rows of the VideoInfo table and back through the Room library, with
 * each write wrapped in its own database transaction. The constructor compiles the insert and
 * delete SQL once into adapters held in final fields, and insertVideo and deleteVideo pass one
 * object to them between beginTransaction and endTransaction. getAllVideos runs a fixed SELECT
 * that returns only completed rows and reads the thirteen columns by position, in the order the
 * SELECT lists them. Absent strings are stored as SQL NULL, and the two boolean fields are stored
 * as 1 or 0 and read back as a nonzero test.
 */
package com.vallenix.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallenix.data.local.room.entity.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VideoDao_Impl implements VideoDao {
  /**
   * The one database instance that every transaction and query in this class goes through.
   */
  final RoomDatabase database;

  /**
   * Holds the compiled INSERT OR REPLACE, built once in the constructor and reused on each
   * insertVideo call.
   */
  private final EntityInsertionAdapter<VideoInfo> insertionAdapter;

  /**
   * Removes the row matching both the downloadUrl and the fileName of the object passed in.
   */
  private final EntityDeletionOrUpdateAdapter<VideoInfo> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<VideoInfo> updateAdapter;

  public VideoDao_Impl(RoomDatabase database) {
    this.database = database;
    // The thirteen ? placeholders are filled by bind() in the same order as the column list, so a
    // column added to the SQL needs a bind call at the matching index.
    this.insertionAdapter = new EntityInsertionAdapter<VideoInfo>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row clashes with an existing one on a unique or
        // primary key, SQLite deletes the old row and writes this one, so inserting the same video
        // twice leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `VideoInfo` (`downloadUrl`,`title`,`ext`,`thumbnail`,`duration`,`originalUrl`,`audioDownloadUrl`,`audioExt`,`completed`,`fileName`,`filePath`,`encrypted`,`formatId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInfo value) {
        // Each nullable String is bound with bindNull when absent instead of passing null to
        // bindString; a null title, for example, is stored as SQL NULL and comes back as null from
        // getAllVideos.
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getExt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExt());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnail());
        }
        // Duration is a primitive, so it is always bound as a number and never as NULL.
        stmt.bindLong(5, value.getDuration());
        if (value.getOriginalUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginalUrl());
        }
        if (value.getAudioDownloadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAudioDownloadUrl());
        }
        if (value.getAudioExt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAudioExt());
        }
        final int _tmp;
        // completed is stored as 1 or 0, and getAllVideos filters on completed = 1, so only rows
        // written with true come back from it.
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFilePath());
        }
        final int _tmp_1;
        // encrypted uses the same 1 or 0 encoding as completed and reads back as true for any
        // nonzero value.
        _tmp_1 = value.getEncrypted() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getFormatId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFormatId());
        }
      }
    };
    // Both parts of the WHERE must match for a row to be removed.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VideoInfo>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VideoInfo` WHERE `downloadUrl` = ? AND `fileName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInfo value) {
        // A null downloadUrl or fileName binds NULL, and in SQL a comparison with NULL is never
        // true, so deleting an object with either field null removes no row.
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VideoInfo>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `VideoInfo` SET `downloadUrl` = ?,`title` = ?,`ext` = ?,`thumbnail` = ?,`duration` = ?,`originalUrl` = ?,`audioDownloadUrl` = ?,`audioExt` = ?,`completed` = ?,`fileName` = ?,`filePath` = ?,`encrypted` = ?,`formatId` = ? WHERE `downloadUrl` = ? AND `fileName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInfo value) {
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getExt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExt());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnail());
        }
        stmt.bindLong(5, value.getDuration());
        if (value.getOriginalUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginalUrl());
        }
        if (value.getAudioDownloadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAudioDownloadUrl());
        }
        if (value.getAudioExt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAudioExt());
        }
        final int _tmp;
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFilePath());
        }
        final int _tmp_1;
        _tmp_1 = value.getEncrypted() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getFormatId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFormatId());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDownloadUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFileName());
        }
      }
    };
  }

  /**
   * Empty because every column maps directly from a String, int or boolean, so no type converter
   * class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertVideo(final VideoInfo info) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any database work starts.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE for this one object inside the transaction opened just above.
      this.insertionAdapter.insert(info);
      this.database.setTransactionSuccessful();
    } finally {
      // Sits in finally so it runs whether the adapter call succeeds or throws.
      // setTransactionSuccessful() is reached only when the call returns normally.
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteVideo(final VideoInfo info) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the DELETE bound to this object's downloadUrl and fileName; when no such row exists
      // nothing is deleted and the transaction still commits.
      this.deletionAdapter.handle(info);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<VideoInfo> getAllVideos() {
    // The columns are listed in a fixed order so the loop below can read them by position 0 to 12
    // without name lookups; reordering this SELECT means renumbering every cursor getter that
    // follows.
    final String _sql = "SELECT `VideoInfo`.`downloadUrl` AS `downloadUrl`, `VideoInfo`.`title` AS `title`, `VideoInfo`.`ext` AS `ext`, `VideoInfo`.`thumbnail` AS `thumbnail`, `VideoInfo`.`duration` AS `duration`, `VideoInfo`.`originalUrl` AS `originalUrl`, `VideoInfo`.`audioDownloadUrl` AS `audioDownloadUrl`, `VideoInfo`.`audioExt` AS `audioExt`, `VideoInfo`.`completed` AS `completed`, `VideoInfo`.`fileName` AS `fileName`, `VideoInfo`.`filePath` AS `filePath`, `VideoInfo`.`encrypted` AS `encrypted`, `VideoInfo`.`formatId` AS `formatId` FROM VideoInfo WHERE completed = 1";
    // Zero arguments, since the SQL has no ? placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Capacity comes from the row count; with no completed rows the cursor is empty and an empty
      // list, not null, is returned.
      final List<VideoInfo> _result = new ArrayList<VideoInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext() makes the body run once per
      // matching row and not at all for an empty result.
      while(_cursor.moveToNext()) {
        final VideoInfo _item;
        _item = new VideoInfo();
        final String _tmpDownloadUrl;
        if (_cursor.isNull(0)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(0);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpTitle;
        if (_cursor.isNull(1)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(1);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpExt;
        if (_cursor.isNull(2)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(2);
        }
        _item.setExt(_tmpExt);
        final String _tmpThumbnail;
        if (_cursor.isNull(3)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(3);
        }
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpDuration;
        // Duration is always written as a number, so it is read without an isNull check.
        _tmpDuration = _cursor.getInt(4);
        _item.setDuration(_tmpDuration);
        final String _tmpOriginalUrl;
        if (_cursor.isNull(5)) {
          _tmpOriginalUrl = null;
        } else {
          _tmpOriginalUrl = _cursor.getString(5);
        }
        _item.setOriginalUrl(_tmpOriginalUrl);
        final String _tmpAudioDownloadUrl;
        if (_cursor.isNull(6)) {
          _tmpAudioDownloadUrl = null;
        } else {
          _tmpAudioDownloadUrl = _cursor.getString(6);
        }
        _item.setAudioDownloadUrl(_tmpAudioDownloadUrl);
        final String _tmpAudioExt;
        if (_cursor.isNull(7)) {
          _tmpAudioExt = null;
        } else {
          _tmpAudioExt = _cursor.getString(7);
        }
        _item.setAudioExt(_tmpAudioExt);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(8);
        // Any nonzero stored value counts as true; given the WHERE completed = 1, every item built
        // here ends up with completed set to true.
        _tmpCompleted = _tmp != 0;
        _item.setCompleted(_tmpCompleted);
        final String _tmpFileName;
        if (_cursor.isNull(9)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(9);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(10)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(10);
        }
        _item.setFilePath(_tmpFilePath);
        final boolean _tmpEncrypted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(11);
        // Same nonzero test as completed, but not filtered by the query, so both true and false
        // occur here.
        _tmpEncrypted = _tmp_1 != 0;
        _item.setEncrypted(_tmpEncrypted);
        final String _tmpFormatId;
        if (_cursor.isNull(12)) {
          _tmpFormatId = null;
        } else {
          _tmpFormatId = _cursor.getString(12);
        }
        _item.setFormatId(_tmpFormatId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception while building an item, so the cursor is always
      // closed and release() is always called on the statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void addVideo(final VideoInfo videoInfo) {
    // The DefaultImpls body runs after beginTransaction(). If it throws, setTransactionSuccessful()
    // is skipped and endTransaction() still runs in finally.
    this.database.beginTransaction();
    try {
      // Runs the interface's default addVideo body with this DAO as the receiver, so any calls it
      // makes back into this DAO happen inside the transaction opened above and commit or roll
      // back with it.
      VideoDao.DefaultImpls.addVideo(VideoDao_Impl.this, videoInfo);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  private static final class VideoInfoReader implements Callable<VideoInfo> {
    RoomSQLiteQuery query;
    VideoDao_Impl daoImpl;

    @Override
    protected void finalize() {
      // release() is called here rather than at the end of call(). This lets call() run again
      // with the same query until this object is collected.
      this.query.release();
    }

    @Override
    public VideoInfo call() {
      Cursor cursor = DBUtil.query(this.daoImpl.database, this.query, false, null);
      VideoInfo videoInfo;
      try {
        int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int extIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
        int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
        int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        int originalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalUrl");
        int audioDownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioDownloadUrl");
        int audioExtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioExt");
        int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
        int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
        int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
        int encryptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encrypted");
        int formatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formatId");
        if (cursor.moveToFirst()) {
          videoInfo = new VideoInfo();
          videoInfo.setDownloadUrl(cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex));
          videoInfo.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
          videoInfo.setExt(cursor.isNull(extIndex) ? null : cursor.getString(extIndex));
          videoInfo.setThumbnail(cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex));
          videoInfo.setDuration(cursor.getInt(durationIndex));
          videoInfo.setOriginalUrl(cursor.isNull(originalUrlIndex) ? null : cursor.getString(originalUrlIndex));
          videoInfo.setAudioDownloadUrl(cursor.isNull(audioDownloadUrlIndex) ? null : cursor.getString(audioDownloadUrlIndex));
          videoInfo.setAudioExt(cursor.isNull(audioExtIndex) ? null : cursor.getString(audioExtIndex));
          videoInfo.setCompleted(cursor.getInt(completedIndex) != 0);
          videoInfo.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
          videoInfo.setFilePath(cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex));
          videoInfo.setEncrypted(cursor.getInt(encryptedIndex) != 0);
          videoInfo.setFormatId(cursor.isNull(formatIdIndex) ? null : cursor.getString(formatIdIndex));
        } else {
          videoInfo = null;
        }
      } finally {
        cursor.close();
      }
      return videoInfo;
    }
  }
}
