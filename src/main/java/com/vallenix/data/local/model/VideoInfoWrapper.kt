/*
 * Wraps a nullable VideoInfo under the JSON key "info", marked with Expose for Gson.
 */
package com.vallenix.data.local.model

import com.vallenix.data.local.room.entity.VideoInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoInfoWrapper(
    @field:SerializedName("info")
    @field:Expose
    var videoInfo: VideoInfo?
)
