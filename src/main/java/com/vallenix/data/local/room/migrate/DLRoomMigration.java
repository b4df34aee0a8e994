/*
 * Holds the schema upgrades for the local Room database as one Migration per version step, from 1
 * through 6, and hands them out as an array. Room runs a step's SQL when it upgrades a database
 * from that step's start version to its end version. Four steps each add one NOT NULL column with
 * a default, so rows already stored stay valid. The 4→5 step rebuilds VideoInfo to change its
 * primary key. The static block fills the shared list once, when the class loads, and
 * getMigrations copies it out.
 */
package com.vallenix.data.local.room.migrate;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

public class DLRoomMigration {

    /**
     * Shared by every caller of getMigrations; only the static block writes to it.
     */
    private static ArrayList<Migration> migrations;

    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite needs a DEFAULT to add a NOT NULL column, because it must fill that column in
            // every row already in ProgressInfo; each of those rows gets 1.
            database.execSQL("ALTER TABLE ProgressInfo ADD COLUMN downloadStatus INTEGER NOT NULL DEFAULT 1");
        }
    };

    private static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE VideoInfo ADD COLUMN formatId TEXT NOT NULL DEFAULT ''");
        }
    };

    private static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ProgressInfo ADD COLUMN progressList TEXT NOT NULL DEFAULT ''");
        }
    };

    /**
     * SQLite cannot change a primary key in place, so this step copies VideoInfo into a new table
     * keyed on downloadUrl plus fileName, drops the old table and renames the copy. SELECT *
     * copies by position, so the old table must have these same twelve columns in this order. Two
     * old rows with the same downloadUrl and fileName would break the new key, and the insert
     * would throw.
     */
    private static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Create the new table with the composite primary key
            database.execSQL("CREATE TABLE IF NOT EXISTS `VideoInfoCopy` (`downloadUrl` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, `ext` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, " +
                    "`originalUrl` TEXT NOT NULL, `audioDownloadUrl` TEXT NOT NULL, `audioExt` TEXT NOT NULL, " +
                    "`completed` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `formatId` TEXT NOT NULL, " +
                    "PRIMARY KEY(`downloadUrl`, `fileName`))");

            // Copy the data from the old table to the new table
            database.execSQL("INSERT INTO VideoInfoCopy SELECT * FROM VideoInfo");

            // Drop the old table
            database.execSQL("DROP TABLE VideoInfo");

            // Rename the new table to have the same name as the old table
            database.execSQL("ALTER TABLE VideoInfoCopy RENAME TO VideoInfo");
        }
    };

    private static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE VideoInfo ADD COLUMN encrypted INTEGER NOT NULL DEFAULT 0");
        }
    };

    static {
        // Steps are added in version order, and the array returned by getMigrations keeps that
        // order.
        migrations = new ArrayList<>();
        migrations.add(migration1To2);
        migrations.add(migration2To3);
        migrations.add(migration3To4);
        migrations.add(migration4To5);
        migrations.add(migration5To6);
    }

    public static Migration[] getMigrations() {
        // Returns a new array on each call, so a caller that changes it does not change the list.
        return migrations.toArray(new Migration[migrations.size()]);
    }
}
