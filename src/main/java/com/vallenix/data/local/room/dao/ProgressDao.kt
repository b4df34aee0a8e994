/*
 * Stores download progress records and lists only rows whose downloadStatus is 0.
 */
package com.vallenix.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.vallenix.data.local.room.entity.ProgressInfo

@Dao
interface ProgressDao {

    @Insert
    fun insertProgress(progress: ProgressInfo)

    /**
     * A blocking call with no reactive wrapper, so it must run off the main thread unless the
     * database allows main-thread queries.
     */
    @Query("SELECT * FROM ProgressInfo WHERE downloadStatus = 0")
    fun getAllProgress(): List<ProgressInfo>

    /**
     * Matches by primary key, which is downloadId, not id.
     */
    @Delete
    fun deleteProgress(progress: ProgressInfo)

}
