/*
 * Provides file helpers used across the app. They save bitmaps as JPEG, create files along with
 * missing parent folders, and keep the MediaStore in step after renames and deletes. They also
 * format byte sizes, pull a bare file name from a path, and locate the download folder.
 */
package com.vallenix.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import javax.inject.Inject

class FileUtil @Inject constructor() {

    /**
     * Saves at JPEG quality 100. It returns null if the file can't be created or writing throws
     * IOException, and use closes the stream either way.
     */
    fun saveBitmap(bitmap: Bitmap, saveFilePath: String): File? {
        val outputStream: OutputStream
        var file = createFile(saveFilePath)
        if (file == null) return null
        try {
            outputStream = BufferedOutputStream(FileOutputStream(file))
            outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            file = null
        }
        return file
    }

    /**
     * Creates missing parent folders and an empty file. It returns the file only if it ends up a
     * regular file. Any exception, such as a path with no parent hitting the !!, gives null.
     */
    fun createFile(path: String?): File? {
        var file: File? = null
        if (TextUtils.isEmpty(path)) {
            return null
        }
        try {
            file = File(path)
            if (!file.exists()) {
                val parentFile: File? = file.parentFile
                if (!parentFile!!.exists()) {
                    parentFile.mkdirs()
                }
                file.createNewFile()
            }
            if (file.exists() && file.isFile) {
                return file
            }
            return null
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Removes every video row whose DATA column equals the file's absolute path.
     */
    fun deleteFromMediaStore(context: Context, file: File) {
        context.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DATA + "=?", arrayOf(file.absolutePath))
    }

    companion object {
        /**
         * The thresholds are strict. 1024.0 stays "1024 B", while 1536.0 becomes "1.5 KB". The
         * decimal separator follows the default locale.
         */
        fun formatSize(size: Double): String {
            val dec = DecimalFormat("#.##")
            return if (size > 1024 * 1024) {
                dec.format(size/(1024*1024)) + " MB"
            } else if (size > 1024) {
                dec.format(size/1024.0) + " KB"
            } else {
                dec.format(size) + " B"
            }
        }

        fun formatFileSize(size: Long): String = formatSize(size.toDouble())
    }

    /**
     * For "/a/clip.mp4" this gives "clip". With no dot, lastIndexOf gives -1, substring throws,
     * and the result is null. A path like "/a.b/clip", where the last dot comes before the last
     * slash, also gives null.
     */
    fun extractFileName(path: String): String? {
        return if (!TextUtils.isEmpty(path)) {
            try {
                path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Creates the folder if it is missing, so every call may touch external storage.
     */
    fun getDownloadDir(): File {
        val directory = File(Environment.getExternalStorageDirectory(), "Download"+File.separator+"VideoDownloaderVD")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    /**
     * Returns false for null paths and for directories.
     */
    fun fileExists(path: String?): Boolean {
        if (path == null) return false
        val file = File(path)
        return file.exists() && file.isFile
    }

    /**
     * Asks the media scanner to index the file, so it appears in MediaStore queries.
     */
    fun scanFile(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
    }

}
