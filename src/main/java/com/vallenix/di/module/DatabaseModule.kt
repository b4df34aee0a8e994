/*
 * Provides the app's Room database and its DAOs as singletons. provideAppDatabase builds the
 * database file "dl.db" on the application context and registers the migrations that
 * DLRoomMigration returns. Each DAO provider takes that same AppDatabase and returns one of its
 * DAO getters, so every DAO works against one shared database object.
 */
package com.vallenix.di.module

import androidx.room.Room
import androidx.room.migration.Migration

import com.vallenix.DLApplication
import com.vallenix.data.local.room.AppDatabase
import com.vallenix.data.local.room.dao.ConfigDao
import com.vallenix.data.local.room.dao.ProgressDao
import com.vallenix.data.local.room.dao.VideoDao
import com.vallenix.data.local.room.dao.WebsiteBookMarkDao
import com.vallenix.data.local.room.dao.WebsiteHistoryDao
import com.vallenix.data.local.room.migrate.DLRoomMigration

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(application: DLApplication): AppDatabase {
        // Room runs these steps when the stored schema version is older than AppDatabase's. No
        // destructive fallback is set, so opening the database fails if the migrations leave a
        // version gap.
        val migrations: Array<Migration> = DLRoomMigration.getMigrations()
        return Room.databaseBuilder(application, AppDatabase::class.java, "dl.db")
            .addMigrations(*migrations)
            .build()
    }

    @Singleton
    @Provides
    fun provideVideoDao(database: AppDatabase): VideoDao {
        // The singleton scope keeps one instance of this DAO for the component's lifetime; the
        // four providers below follow the same pattern.
        return database.getVideoDao()
    }

    @Singleton
    @Provides
    fun provideConfigDao(database: AppDatabase): ConfigDao {
        return database.getConfigDao()
    }

    @Singleton
    @Provides
    fun provideProgressDao(database: AppDatabase): ProgressDao {
        return database.getProgressDao()
    }

    @Singleton
    @Provides
    fun provideWebsiteHistoryDao(database: AppDatabase): WebsiteHistoryDao {
        return database.getWebsiteHistoryDao()
    }

    @Singleton
    @Provides
    fun provideWebsiteBookMarkDao(database: AppDatabase): WebsiteBookMarkDao {
        return database.getWebsiteBookMarkDao()
    }
}
