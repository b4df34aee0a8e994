/*
 * Keeps browsing history in the WebsiteHistory table through the Room library. Single-row inserts
 * and deletes by id go through adapters, while clearing every row and renaming titles by url use
 * shared statements that are acquired, executed and released around one transaction each.
 * getAllHistory returns an RxJava Flowable of every row, newest first, that is queried again
 * whenever the table changes, so a write made by the other methods reaches its subscribers as a
 * new list.
 */
package com.vallenix.data.local.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallenix.data.local.room.entity.WebsiteHistory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WebsiteHistoryDao_Impl implements WebsiteHistoryDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<WebsiteHistory> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<WebsiteHistory> deletionAdapter;

    /**
     * A single compiled DELETE of every row, reused across calls through acquire and release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Compiled once; the title and url are bound anew after each acquire.
     */
    private final SharedSQLiteStatement updateTitleStatement;

    public WebsiteHistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WebsiteHistory>(database) {
            @Override
            public String createQuery() {
                // As with bookmarks, an id of 0 becomes NULL so SQLite assigns one, while a
                // nonzero id replaces the row that already has it.
                return "INSERT OR REPLACE INTO `WebsiteHistory` (`id`,`title`,`url`,`time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WebsiteHistory value) {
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
                stmt.bindLong(4, value.getTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WebsiteHistory>(database) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone.
                return "DELETE FROM `WebsiteHistory` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WebsiteHistory value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every history row is removed.
                return "DELETE FROM WebsiteHistory";
            }
        };
        this.updateTitleStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE WebsiteHistory SET title = ? WHERE url = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertHistory(WebsiteHistory websiteHistory) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(websiteHistory);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteHistory(WebsiteHistory websiteHistory) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Deletes the single row whose id equals this object's; an id with no row removes
            // nothing.
            this.deletionAdapter.handle(websiteHistory);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteHistories(WebsiteHistory... websiteHistories) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One transaction covers the whole batch, so either every listed row is deleted or, if
            // one delete throws, none are.
            this.deletionAdapter.handleMultiple(websiteHistories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearHistory() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction() and returned with release() in finally,
        // after endTransaction(). It is handed back even if executing it throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Runs inside the transaction; the count of removed rows it returns is not used.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void updateHistoryTitle(String url, String title) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateTitleStatement.acquire();
        // Bound in SQL order, with title at index 1 and url at index 2, which is the reverse of
        // this method's parameter order; swapping them would write the url into the title.
        if (title == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, title);
        }
        // A null url binds NULL, and url = NULL matches no row, so nothing changes. Otherwise
        // every row with this url gets the new title; three visits to the same page, for example,
        // are all renamed.
        if (url == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, url);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateTitleStatement.release(_stmt);
        }
    }

    @Override
    public Flowable<List<WebsiteHistory>> getAllHistory() {
        // ORDER BY time DESC puts the largest time first, so each emitted list has the most recent
        // entry at index 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `WebsiteHistory`.`id` AS `id`, `WebsiteHistory`.`title` AS `title`, `WebsiteHistory`.`url` AS `url`, `WebsiteHistory`.`time` AS `time` FROM WebsiteHistory ORDER BY time DESC", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"WebsiteHistory"}, new Callable<List<WebsiteHistory>>() {

            @Override
            protected void finalize() {
                // The only release() call on _statement, because call() reuses it on every run.
                _statement.release();
            }

            @Override
            public List<WebsiteHistory> call() {
                // The same query object is run each time the table changes, giving a full fresh
                // list.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are read by position 0 to 3, in SELECT order; id and time go
                        // straight into primitives without a null check.
                        final int _tmpId = _cursor.getInt(0);
                        final String _tmpTitle = _cursor.isNull(1) ? null : _cursor.getString(1);
                        final String _tmpUrl = _cursor.isNull(2) ? null : _cursor.getString(2);
                        final long _tmpTime = _cursor.getLong(3);
                        WebsiteHistory websiteHistory = new WebsiteHistory(_tmpId, _tmpTitle, _tmpUrl, _tmpTime);
                        _result.add(websiteHistory);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
