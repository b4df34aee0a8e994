/*
 * Stores a video's download metadata as a Room row, with Gson annotations mapping JSON keys such
 * as url and title onto fields. Room skips the format list, the chosen format and the file size,
 * so these live only in memory or JSON.
 */
package com.vallenix.data.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The composite key allows one URL to be stored once per file name.
 */
@Entity(primaryKeys = ["downloadUrl", "fileName"])
data class VideoInfo(
    @Expose
    @SerializedName("url")
    @ColumnInfo
    var downloadUrl: String = "",
    @Expose
    @SerializedName("title")
    @ColumnInfo
    var title: String = "",
    @Expose
    @SerializedName("ext")
    @ColumnInfo
    var ext: String = "",
    @Expose
    @SerializedName("thumbnail")
    @ColumnInfo
    var thumbnail: String = "",
    @Expose
    @SerializedName("duration")
    @ColumnInfo
    var duration: Int = 0,
    @ColumnInfo
    var originalUrl: String = "",
    @ColumnInfo
    var audioDownloadUrl: String = "",
    @ColumnInfo
    var audioExt: String = "",
    @ColumnInfo
    var completed: Boolean = false,
    @ColumnInfo
    var fileName: String = "",
    @ColumnInfo
    var filePath: String = "",
    @ColumnInfo
    var encrypted: Boolean = false,
    @Ignore
    var formats: List<VideoFormat> = ArrayList(),
    @ColumnInfo
    var formatId: String = "",
    @Ignore
    var videoFormat: VideoFormat = VideoFormat(),
    @Expose
    @SerializedName("fileSize")
    @Ignore
    var fileSize: Long = 0L,
) {
    /**
     * For example, title "clip", formatId "22" and ext "mp4" give "clip-22.mp4"; empty fields
     * leave bare separators.
     */
    val name: String
        get() = "${title}-${formatId}.${ext}"

    /**
     * Uses the same pattern as name but with audioExt, so the video and audio names differ only by
     * extension.
     */
    val audioName: String
        get() = "${title}-${formatId}.${audioExt}"
}
