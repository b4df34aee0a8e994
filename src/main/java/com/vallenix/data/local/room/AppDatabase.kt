/*
 * Declares the Room database, which holds six entity tables and hands out one DAO per area: config
 * pages, browsing history, download progress, videos and bookmarks. Room generates the
 * implementation. Room rejects an existing database whose schema no longer matches version 6, so
 * any change to an entity's columns needs a version bump.
 */
package com.vallenix.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.vallenix.data.local.room.dao.ConfigDao
import com.vallenix.data.local.room.dao.ProgressDao
import com.vallenix.data.local.room.dao.VideoDao
import com.vallenix.data.local.room.dao.WebsiteBookMarkDao
import com.vallenix.data.local.room.dao.WebsiteHistoryDao
import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.data.local.room.entity.SupportedPage
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.local.room.entity.WebsiteBookMark
import com.vallenix.data.local.room.entity.WebsiteHistory

/**
 * Room builds one table per listed class and names it after the class, and the DAO queries use
 * those names.
 */
@Database(entities = [PageInfo::class, SupportedPage::class, WebsiteHistory::class, ProgressInfo::class, VideoInfo::class, WebsiteBookMark::class], version = 6)
abstract class AppDatabase: RoomDatabase() {

    /**
     * One DAO serves both the PageInfo and SupportedPage tables.
     */
    abstract fun getConfigDao(): ConfigDao

    abstract fun getWebsiteHistoryDao(): WebsiteHistoryDao

    abstract fun getProgressDao(): ProgressDao

    abstract fun getVideoDao(): VideoDao

    abstract fun getWebsiteBookMarkDao(): WebsiteBookMarkDao

}
