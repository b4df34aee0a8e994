/*
 * Tracks one download as a Room row keyed by downloadId, with its VideoInfo and byte counts
 * embedded. progress and progressSize are worked out from the byte counts on each read.
 */
package com.vallenix.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.vallenix.util.FileUtil
import com.vallenix.util.RoomConverter
import java.util.UUID

/**
 * RoomConverter has to turn videoInfo and progressList into column values.
 */
@Entity
@TypeConverters(value = [RoomConverter::class,])
data class ProgressInfo(
    var id: String = UUID.randomUUID().toString(),
    @PrimaryKey
    var downloadId: Long = 0,
    var videoInfo: VideoInfo,
    var bytesDownloaded: Long = 0,
    var bytesTotal: Long = 0,
    var isDownloading: Boolean = true,
    var latestNetworkSpeed: String = "",
    var isChecked: Boolean = false,
    var resolveFailure: Boolean = false,
    var needResolve: Boolean = false,
    var downloadStatus: Int = 0,
    var progressList: MutableList<Int> = arrayListOf()
) {
    /**
     * For example, 512 of 2048 bytes gives 51200 / 2048 = 25. With bytesTotal 0, a zero count
     * gives NaN, which toInt turns into 0.
     */
    var progress: Int = 0
        get() = ((bytesDownloaded * 100f) / bytesTotal).toInt()
    /**
     * Each read formats both byte counts with FileUtil.formatFileSize and joins them with a slash.
     */
    var progressSize: String = ""
        get() = FileUtil.formatFileSize(bytesDownloaded) + "/" + FileUtil.formatFileSize(
            bytesTotal
        )
}
