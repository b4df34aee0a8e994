/*
 * Defines the Room database for six tables (PageInfo, SupportedPage, VideoInfo, ProgressInfo,
 * WebsiteHistory, WebsiteBookMark) at schema version 6. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates these tables. The platform open helper built
 * from it drives those callbacks when the file is first created, opened or found at another
 * version. createInvalidationTracker names the same six tables so that observers of them are told
 * of writes. The five DAO getters each lazily build one DAO per database instance, passing this
 * object so the DAO's queries share its open helper and transactions. clearAllTables empties every
 * table while keeping the schema.
 */
package com.vallenix.data.local.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.vallenix.data.local.room.dao.ConfigDao;
import com.vallenix.data.local.room.dao.ConfigDao_Impl;
import com.vallenix.data.local.room.dao.ProgressDao;
import com.vallenix.data.local.room.dao.ProgressDao_Impl;
import com.vallenix.data.local.room.dao.VideoDao;
import com.vallenix.data.local.room.dao.VideoDao_Impl;
import com.vallenix.data.local.room.dao.WebsiteBookMarkDao;
import com.vallenix.data.local.room.dao.WebsiteBookMarkDao_Impl;
import com.vallenix.data.local.room.dao.WebsiteHistoryDao;
import com.vallenix.data.local.room.dao.WebsiteHistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase that supplies the open helper, the invalidation tracker, converter and
 * migration metadata, and the DAO instances the abstract getters promise.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field is volatile so that the unlocked null check in its getter sees a fully built
    // instance published by another thread; it stays null until that getter is first called.
    private volatile ConfigDao _configDao;

    private volatile WebsiteHistoryDao _websiteHistoryDao;

    private volatile ProgressDao _progressDao;

    private volatile VideoDao _videoDao;

    private volatile WebsiteBookMarkDao _websiteBookMarkDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 6 is the schema version; when the version stored in the file differs, RoomOpenHelper
        // runs migrations or, if allowed, drops and recreates the tables, then checks the result
        // with onValidateSchema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Each CREATE uses IF NOT EXISTS, so a table already present is left untouched;
                // the column names, types and NOT NULL flags must agree with what onValidateSchema
                // expects below, or opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PageInfo` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SupportedPage` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The key is the pair downloadUrl and fileName, so one URL may appear in several
                // rows as long as each has a different fileName; inserting an existing pair
                // conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoInfo` (`downloadUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `ext` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, `originalUrl` TEXT NOT NULL, `audioDownloadUrl` TEXT NOT NULL, `audioExt` TEXT NOT NULL, `completed` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `encrypted` INTEGER NOT NULL, `formatId` TEXT NOT NULL, PRIMARY KEY(`downloadUrl`, `fileName`))");
                // downloadId, not id, is the key here; id is an ordinary NOT NULL text column and
                // may repeat across rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressInfo` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `videoInfo` TEXT NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `bytesTotal` INTEGER NOT NULL, `isDownloading` INTEGER NOT NULL, `latestNetworkSpeed` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, `resolveFailure` INTEGER NOT NULL, `needResolve` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL, `progressList` TEXT NOT NULL, `progress` INTEGER NOT NULL, `progressSize` TEXT NOT NULL, PRIMARY KEY(`downloadId`))");
                // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows
                // are deleted; WebsiteBookMark below behaves the same way.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WebsiteHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `time` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WebsiteBookMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `filepath` TEXT NOT NULL, `time` INTEGER NOT NULL)");
                // room_master_table is Room's bookkeeping table and is not one of the entity
                // tables dropped, validated or tracked elsewhere here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash is the same string passed as the first hash argument to
                // RoomOpenHelper, which compares the two on later opens; INSERT OR REPLACE on the
                // fixed id 42 keeps the table to a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cee3696be0bd45a90c33071dce9fa07c')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only the six entity tables are dropped; after a destructive fallback
                // RoomOpenHelper runs createAllTables again, which rebuilds them and rewrites the
                // hash row.
                _db.execSQL("DROP TABLE IF EXISTS `PageInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `SupportedPage`");
                _db.execSQL("DROP TABLE IF EXISTS `VideoInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `ProgressInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `WebsiteHistory`");
                _db.execSQL("DROP TABLE IF EXISTS `WebsiteBookMark`");
                // Registered callbacks are notified only after every drop has run, so they see an
                // empty schema; a null list means none were registered and the loop is skipped.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
                // Runs only for a newly created file, after createAllTables, passing the fresh
                // database to each registered callback in registration order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker is set up and before callbacks run, so
                // internalInitInvalidationTracker and any callback that reaches back into this
                // object find the open connection.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing has to happen before migrations for these tables, so this hook is left
            // empty.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
                // After a migration, removes Room's full-text-search content sync triggers from
                // the file; no table in this schema is declared as FTS.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's expected columns, foreign keys and indices with what
            // TableInfo.read finds in the file, in the order PageInfo, SupportedPage, VideoInfo,
            // ProgressInfo, WebsiteHistory, WebsiteBookMark; the first mismatch returns a failure
            // whose message prints both descriptions, and later tables are not checked.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsPageInfo = new HashMap<String, TableInfo.Column>(4);
                // Column arguments are name, declared type, NOT NULL flag and primary-key
                // position, where 0 means not in the key; id gets 1 because it is the table's only
                // key column.
                _columnsPageInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPageInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPageInfo.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                _columnsPageInfo.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                // Both sets are empty because no table here declares foreign keys or indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPageInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPageInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPageInfo = new TableInfo("PageInfo", _columnsPageInfo, _foreignKeysPageInfo, _indicesPageInfo);
                // If the table is missing from the file, the description read back has no columns
                // and cannot equal the expected one, so validation fails.
                final TableInfo _existingPageInfo = TableInfo.read(_db, "PageInfo");
                if (!_infoPageInfo.equals(_existingPageInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "PageInfo(com.vallenix.data.local.room.entity.PageInfo).\n"
                            + " Expected:\n" + _infoPageInfo + "\n"
                            + " Found:\n" + _existingPageInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsSupportedPage = new HashMap<String, TableInfo.Column>(3);
                _columnsSupportedPage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSupportedPage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSupportedPage.put("pattern", new TableInfo.Column("pattern", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSupportedPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSupportedPage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSupportedPage = new TableInfo("SupportedPage", _columnsSupportedPage, _foreignKeysSupportedPage, _indicesSupportedPage);
                final TableInfo _existingSupportedPage = TableInfo.read(_db, "SupportedPage");
                if (!_infoSupportedPage.equals(_existingSupportedPage)) {
                    return new RoomOpenHelper.ValidationResult(false, "SupportedPage(com.vallenix.data.local.room.entity.SupportedPage).\n"
                            + " Expected:\n" + _infoSupportedPage + "\n"
                            + " Found:\n" + _existingSupportedPage);
                }
                // The map capacity of 13 matches the table's 13 columns, as the other maps match
                // their own column counts.
                final HashMap<String, TableInfo.Column> _columnsVideoInfo = new HashMap<String, TableInfo.Column>(13);
                _columnsVideoInfo.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 1, null, 1));
                _columnsVideoInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsVideoInfo.put("originalUrl", new TableInfo.Column("originalUrl", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("audioDownloadUrl", new TableInfo.Column("audioDownloadUrl", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("audioExt", new TableInfo.Column("audioExt", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
                // fileName has key position 2 and downloadUrl position 1, matching their order in
                // PRIMARY KEY(`downloadUrl`, `fileName`).
                _columnsVideoInfo.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, 1));
                _columnsVideoInfo.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("encrypted", new TableInfo.Column("encrypted", "INTEGER", true, 0, null, 1));
                _columnsVideoInfo.put("formatId", new TableInfo.Column("formatId", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoInfo = new TableInfo("VideoInfo", _columnsVideoInfo, _foreignKeysVideoInfo, _indicesVideoInfo);
                final TableInfo _existingVideoInfo = TableInfo.read(_db, "VideoInfo");
                if (!_infoVideoInfo.equals(_existingVideoInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "VideoInfo(com.vallenix.data.local.room.entity.VideoInfo).\n"
                            + " Expected:\n" + _infoVideoInfo + "\n"
                            + " Found:\n" + _existingVideoInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsProgressInfo = new HashMap<String, TableInfo.Column>(14);
                // id is given key position 0, consistent with the table definition in which only
                // downloadId forms the key.
                _columnsProgressInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 1, null, 1));
                _columnsProgressInfo.put("videoInfo", new TableInfo.Column("videoInfo", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("bytesDownloaded", new TableInfo.Column("bytesDownloaded", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("bytesTotal", new TableInfo.Column("bytesTotal", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("isDownloading", new TableInfo.Column("isDownloading", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("latestNetworkSpeed", new TableInfo.Column("latestNetworkSpeed", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("resolveFailure", new TableInfo.Column("resolveFailure", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("needResolve", new TableInfo.Column("needResolve", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("progressList", new TableInfo.Column("progressList", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("progressSize", new TableInfo.Column("progressSize", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProgressInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProgressInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProgressInfo = new TableInfo("ProgressInfo", _columnsProgressInfo, _foreignKeysProgressInfo, _indicesProgressInfo);
                final TableInfo _existingProgressInfo = TableInfo.read(_db, "ProgressInfo");
                if (!_infoProgressInfo.equals(_existingProgressInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProgressInfo(com.vallenix.data.local.room.entity.ProgressInfo).\n"
                            + " Expected:\n" + _infoProgressInfo + "\n"
                            + " Found:\n" + _existingProgressInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsWebsiteHistory = new HashMap<String, TableInfo.Column>(4);
                _columnsWebsiteHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWebsiteHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsWebsiteHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsWebsiteHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWebsiteHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWebsiteHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWebsiteHistory = new TableInfo("WebsiteHistory", _columnsWebsiteHistory, _foreignKeysWebsiteHistory, _indicesWebsiteHistory);
                final TableInfo _existingWebsiteHistory = TableInfo.read(_db, "WebsiteHistory");
                if (!_infoWebsiteHistory.equals(_existingWebsiteHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "WebsiteHistory(com.vallenix.data.local.room.entity.WebsiteHistory).\n"
                            + " Expected:\n" + _infoWebsiteHistory + "\n"
                            + " Found:\n" + _existingWebsiteHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsWebsiteBookMark = new HashMap<String, TableInfo.Column>(5);
                _columnsWebsiteBookMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWebsiteBookMark.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsWebsiteBookMark.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsWebsiteBookMark.put("filepath", new TableInfo.Column("filepath", "TEXT", true, 0, null, 1));
                _columnsWebsiteBookMark.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWebsiteBookMark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWebsiteBookMark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWebsiteBookMark = new TableInfo("WebsiteBookMark", _columnsWebsiteBookMark, _foreignKeysWebsiteBookMark, _indicesWebsiteBookMark);
                final TableInfo _existingWebsiteBookMark = TableInfo.read(_db, "WebsiteBookMark");
                if (!_infoWebsiteBookMark.equals(_existingWebsiteBookMark)) {
                    return new RoomOpenHelper.ValidationResult(false, "WebsiteBookMark(com.vallenix.data.local.room.entity.WebsiteBookMark).\n"
                            + " Expected:\n" + _infoWebsiteBookMark + "\n"
                            + " Found:\n" + _existingWebsiteBookMark);
                }
                // Reaching here means all six tables matched, so opening proceeds and no message
                // is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cee3696be0bd45a90c33071dce9fa07c", "382c422b04101729955ada77dae6ded8");
        // The platform helper is configured with the file name from the Room configuration and
        // with the RoomOpenHelper as its callback, so create, upgrade and open events flow into
        // the delegate above; the factory in the configuration picks the concrete helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table is FTS-backed and no view is declared; only the six
        // named tables that follow are watched for writes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PageInfo","SupportedPage","VideoInfo","ProgressInfo","WebsiteHistory","WebsiteBookMark");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each of the five DAO interfaces to the converter classes its implementation reports
        // needing, so Room can check those converters were supplied when the database was built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProgressDao.class, ProgressDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WebsiteHistoryDao.class, WebsiteHistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WebsiteBookMarkDao.class, WebsiteBookMarkDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so an empty set is returned.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so moving between versions depends on the
        // migrations or destructive fallback set in the database configuration.
        return Arrays.asList();
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed when building, since
        // the deletes and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction, so either every table is emptied or, on
            // failure, none is; the schema and room_master_table are kept.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PageInfo`");
            _db.execSQL("DELETE FROM `SupportedPage`");
            _db.execSQL("DELETE FROM `VideoInfo`");
            _db.execSQL("DELETE FROM `ProgressInfo`");
            _db.execSQL("DELETE FROM `WebsiteHistory`");
            // DELETE does not reset the AUTOINCREMENT counters, so new WebsiteHistory and
            // WebsiteBookMark rows get ids above the highest used before the clear.
            _db.execSQL("DELETE FROM `WebsiteBookMark`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws; because setTransactionSuccessful was then skipped,
            // ending the transaction rolls the deletes back.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main file so the following
            // VACUUM can shrink it; the returned cursor is closed at once since only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller already had an outer
            // transaction open, endTransaction left it active and compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Double-checked locking: the first read avoids the lock once the DAO exists, and the second
    // check under the lock on this database stops two racing threads from each building one, so
    // every caller gets the same instance.
    @Override
    public ConfigDao getConfigDao() {
        if (_configDao != null) {
            return _configDao;
        } else {
            synchronized(this) {
                if(_configDao == null) {
                    _configDao = new ConfigDao_Impl(this);
                }
                return _configDao;
            }
        }
    }

    @Override
    public WebsiteHistoryDao getWebsiteHistoryDao() {
        // Same lazy, locked creation as getConfigDao, yielding one WebsiteHistoryDao_Impl per
        // database instance.
        if (_websiteHistoryDao != null) {
            return _websiteHistoryDao;
        } else {
            synchronized(this) {
                if(_websiteHistoryDao == null) {
                    _websiteHistoryDao = new WebsiteHistoryDao_Impl(this);
                }
                return _websiteHistoryDao;
            }
        }
    }

    @Override
    public ProgressDao getProgressDao() {
        // Same lazy, locked creation, yielding one ProgressDao_Impl per database instance.
        if (_progressDao != null) {
            return _progressDao;
        } else {
            synchronized(this) {
                if(_progressDao == null) {
                    _progressDao = new ProgressDao_Impl(this);
                }
                return _progressDao;
            }
        }
    }

    @Override
    public VideoDao getVideoDao() {
        // Same lazy, locked creation, yielding one VideoDao_Impl per database instance.
        if (_videoDao != null) {
            return _videoDao;
        } else {
            synchronized(this) {
                if(_videoDao == null) {
                    _videoDao = new VideoDao_Impl(this);
                }
                return _videoDao;
            }
        }
    }

    @Override
    public WebsiteBookMarkDao getWebsiteBookMarkDao() {
        // Same lazy, locked creation, yielding one WebsiteBookMarkDao_Impl per database instance.
        if (_websiteBookMarkDao != null) {
            return _websiteBookMarkDao;
        } else {
            synchronized(this) {
                if(_websiteBookMarkDao == null) {
                    _websiteBookMarkDao = new WebsiteBookMarkDao_Impl(this);
                }
                return _websiteBookMarkDao;
            }
        }
    }
}
