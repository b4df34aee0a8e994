package com.vallenix.data.local.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.vallenix.data.local.room.entity.VideoInfo;

import java.util.concurrent.Callable;

/**
 * Loads at most one VideoInfo. query and daoImpl are not set in this class and must be assigned
 * before call() runs.
 */
class VideoDao_Impl$4 implements Callable<VideoInfo> {
    RoomSQLiteQuery query;
    VideoDao_Impl daoImpl;

    @Override
    protected void finalize() {
        // p() is called here rather than at the end of call(). This lets call() run again with the
        // same query until this object is collected.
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
            // Only the first row is read and any further rows are ignored. An empty result returns
            // null rather than throwing.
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
                // Any nonzero stored value reads as true, for both completed and encrypted.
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
