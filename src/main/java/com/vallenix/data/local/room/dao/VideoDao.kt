/*
 * Persists video records, returns only those marked completed, and can run an insert plus a read
 * in one transaction.
 */
package com.vallenix.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.vallenix.data.local.room.entity.VideoInfo

@Dao
interface VideoDao {

    @Insert
    fun insertVideo(videoInfo: VideoInfo)

    @Query("SELECT * FROM VideoInfo WHERE completed = 1")
    fun getAllVideos(): List<VideoInfo>

    @Delete
    fun deleteVideo(videoInfo: VideoInfo)

    /**
     * The insert and the completed-video query run inside one database transaction, and nothing is
     * returned to the caller.
     */
    @Transaction
    fun addVideo(videoInfo: VideoInfo) {
        insertVideo(videoInfo)
        getAllVideos()
    }

}
