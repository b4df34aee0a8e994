/*
 * Singleton video repository that forwards list, insert, delete and cache calls to the LocalData
 * source. cacheVideo also keeps each video in a map keyed by originalUrl.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.di.qualifier.LocalData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoRepositoryImpl @Inject constructor(
    @param:LocalData private val localDataSource: VideoRepository
) : VideoRepository {

    /**
     * Holds one entry per originalUrl, so caching a second video with the same URL replaces the
     * first.
     */
    private var videosByUrl: MutableMap<String, VideoInfo> = mutableMapOf()

    override fun getVideos(): List<VideoInfo> = localDataSource.getVideos()

    override fun insertVideo(videoInfo: VideoInfo) = localDataSource.insertVideo(videoInfo)

    override fun deleteVideo(videoInfo: VideoInfo) = localDataSource.deleteVideo(videoInfo)

    override fun cacheVideo(videoInfo: VideoInfo) {
        localDataSource.cacheVideo(videoInfo)
        videosByUrl[videoInfo.originalUrl] = videoInfo
    }

    override fun clearVideos() {
    }
}
