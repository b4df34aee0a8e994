/*
 * Contract for video records: list them synchronously, insert, delete, cache one, and clear all.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.VideoInfo

interface VideoRepository {
    fun getVideos(): List<VideoInfo>
    fun insertVideo(videoInfo: VideoInfo)
    fun deleteVideo(videoInfo: VideoInfo)
    fun cacheVideo(videoInfo: VideoInfo)
    fun clearVideos()
}
