/*
 * Serves video records from the video DAO as a singleton repository. Reads return a plain List on
 * the calling thread. Deletes, inserts and caching each forward to one DAO method.
 */
package com.vallenix.data.local

import com.vallenix.data.local.room.dao.VideoDao
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.repository.VideoRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoLocalDataSource @Inject
constructor(private val videoDao: VideoDao) :
    VideoRepository {

    override fun getVideos(): List<VideoInfo> {
        return videoDao.getAllVideos()
    }

    override fun deleteVideo(videoInfo: VideoInfo) {
        videoDao.deleteVideo(videoInfo)
    }

    override fun insertVideo(videoInfo: VideoInfo) {
        videoDao.insertVideo(videoInfo)
    }

    // Caching uses the DAO's addVideo, which is a different call from the insertVideo used by
    // insertVideo.
    override fun cacheVideo(videoInfo: VideoInfo) {
        videoDao.addVideo(videoInfo)
    }

    override fun clearVideos() {
    }
}
