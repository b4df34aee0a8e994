/*
 * Loads stored video records that still have a file on disk and are not yet encrypted, and wraps
 * each one in a LocalVideo for the selection screen. It also performs the per-video steps that
 * screen runs on confirm: renaming the file and saving the record. Repository reads and writes run
 * on io schedulers and deliver on the main thread, so videos is only changed there. videos,
 * selectAll and selectionText are read and written directly by the activity.
 */
package com.vallenix.ui.main.pin

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.vallenix.data.local.model.LocalVideo
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.repository.VideoRepository
import com.vallenix.ui.main.base.BaseViewModel
import com.vallenix.util.FileUtil
import com.vallenix.util.scheduler.BaseSchedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class PinCodeSelectVideoViewModel @Inject constructor(
    private val fileUtil: FileUtil,
    private val baseSchedulers: BaseSchedulers,
    private val videoRepository: VideoRepository
) : BaseViewModel() {
    /**
     * Holds only unencrypted videos whose file exists; the activity removes entries as it encrypts
     * them.
     */
    @JvmField
    val videos: ObservableList<LocalVideo> = ObservableArrayList()
    @JvmField
    var selectAll = ObservableBoolean(false)
    @JvmField
    var selectionText = ObservableField<String>()

    fun loadVideos() {
        Observable.create<List<VideoInfo>> {
            it.onNext(videoRepository.getVideos())
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only videos whose file exists and that are not yet encrypted, in place of any
                // loaded before (the screen may be re-created while this model lives on)
                videos.clear()
                for (videoInfo in it) {
                    // The full path is filePath, fileName and ext joined, so /a/b, clip and mp4
                    // give /a/b/clip.mp4; records whose file is gone are skipped.
                    if (fileUtil.fileExists("${videoInfo.filePath}/${videoInfo.fileName}.${videoInfo.ext}")) {
                        if (!videoInfo.encrypted) {
                            val file = fileUtil.createFile("${videoInfo.filePath}/${videoInfo.fileName}.${videoInfo.ext}")
                            // A null from createFile drops that record without any error.
                            file?.let {
                                LocalVideo(it).apply {
                                    this.videoInfo = videoInfo
                                    videos.add(this)
                                }
                            }
                        }
                    }
                }
            }, {
                // A failed read leaves the list as it was, since clear only runs on success.
                it.printStackTrace()
            })
    }

    fun saveVideoInfo(videoInfo: VideoInfo) {
        // The emitter emits nothing; it completes once the insert is done, or an exception thrown
        // by insertVideo reaches the error handler.
        Observable.create<Void> {
            videoRepository.insertVideo(videoInfo)
            it.onComplete()
        }.subscribeOn(baseSchedulers.ioScheduler)
            .observeOn(baseSchedulers.mainThreadScheduler)
            .ignoreElements()
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    fun renameVideoFile(context: Context, localVideo: LocalVideo) {
        // The new name comes from extractFileName of the current absolute path, and the file stays
        // in the same directory.
        val extractedFileName = fileUtil.extractFileName(localVideo.file.absolutePath)
        val newFile = File(localVideo.file.parent, extractedFileName)

        // Only after a successful rename is the old path removed from the media store, the new
        // file scanned and localVideo.file moved; if renameTo returns false, the video keeps its
        // old file.
        if (localVideo.file.renameTo(newFile)) {
            fileUtil.deleteFromMediaStore(context, localVideo.file)
            fileUtil.scanFile(context, newFile)
            localVideo.file = newFile
        }
    }
}
