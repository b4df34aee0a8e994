package com.vallenix.data.local.model

import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.util.FileUtil
import java.io.File

data class LocalVideo(var file: File, var isChecked: Boolean = false) {
    // Always reflects the current file length; the stored value is never read.
    var size: String = ""
        get() = FileUtil.formatFileSize(file.length())

    /**
     * Null until a caller sets it. Not part of equals or hashCode.
     */
    var videoInfo: VideoInfo? = null
}
