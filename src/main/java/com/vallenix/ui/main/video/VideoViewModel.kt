/*
 * Keeps the observable list of local, unencrypted videos for the video screen, and keeps each
 * file, the MediaStore and the stored VideoInfo records in step. loadVideos scans the repository
 * records on a background thread. It keeps only records whose file exists and swaps them into the
 * list on the main scheduler. renameVideo and deleteVideo change the file first, find the list
 * entry by path and then start an RxJava job. That job runs the repository call on the io
 * scheduler and is observed on the main scheduler. Rename problems reach the screen as integer
 * codes on errorEvent.
 */
package com.vallenix.ui.main.video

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
import com.vallenix.util.SingleLiveEvent
import com.vallenix.util.scheduler.BaseSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class VideoViewModel @Inject constructor(
    private val fileUtil: FileUtil,
    private val schedulers: BaseSchedulers,
    private val repository: VideoRepository) : BaseViewModel() {

    /**
     * Bound to the screen. scanVideos replaces its contents only through the main scheduler, while
     * renameVideo and deleteVideo edit single entries on the calling thread.
     */
    private val videos = ObservableArrayList<LocalVideo>()
    private val errorEvent = SingleLiveEvent<Int>()
    private val selectAll = ObservableBoolean(false)
    /**
     * Selection state is shared with the screen through getSelectAll, getCounter and
     * getSelectionText. The AtomicInteger lets the count change from any thread.
     */
    private val counter = AtomicInteger(0)
    private val selectionText = ObservableField<String>()

    fun getSelectAll(): ObservableBoolean {
        return selectAll
    }

    /**
     * Renames the file to the part of its path between the last slash and the last dot, in the
     * same folder. For example, /sdcard/Download/clip.mp4 becomes /sdcard/Download/clip.
     */
    fun sanitizeFileName(context: Context, localVideo: LocalVideo) {
        val parent = localVideo.file.parent
        val name = localVideo.file.absolutePath
        val fixName = fileUtil.extractFileName(name)
        val newFile = File(parent, fixName)
        // The MediaStore entry and localVideo.file change only when the rename succeeds. If it
        // fails, the video keeps its old file.
        if (localVideo.file.renameTo(newFile)) {
            fileUtil.deleteFromMediaStore(context, localVideo.file)
            fileUtil.scanFile(context, newFile)
            localVideo.file = newFile
        }
    }

    /**
     * newFile comes from the caller. newName is used only for the empty check and as the stored
     * fileName, so the caller must keep the two consistent.
     */
    fun renameVideo(context: Context, file: File, newName: String, newFile: File) {
        if (newName.isNotEmpty()) {
            if (newFile.exists()) {
                // 1: a file with the new name already exists
                errorEvent.setValue(1)
            } else if (file.renameTo(newFile)) {
                fileUtil.deleteFromMediaStore(context, file)
                fileUtil.scanFile(context, newFile)
                // Matches by path. If no list entry has this path, the file is still renamed but
                // no record is saved.
                val localVideo = videos.find { it.file.path == file.path }
                localVideo?.let {
                    localVideo.file = newFile
                    // Setting the entry at its own index fires an ObservableList change, so bound
                    // views redraw. Changing the file field alone would not notify them.
                    videos[videos.indexOf(localVideo)] = localVideo
                    // Every entry added by scanVideos carries a videoInfo. An entry without one
                    // would make the !! throw.
                    localVideo.videoInfo!!.fileName = newName
                    saveVideoInfo(localVideo.videoInfo!!)
                }
            }
        } else {
            // 2: the new name is empty
            errorEvent.setValue(2)
        }
    }

    /**
     * Stores the record through repository.cacheVideo on the io scheduler. Errors are only
     * printed.
     */
    fun saveVideoInfo(videoInfo: VideoInfo) {
        Observable.create<Void> { emitter ->
            saveInfoInBackground(this, videoInfo, emitter)
        }
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainThreadScheduler)
            .firstElement()
            .subscribe({ onInfoSaved(it) }, { logSaveError(it) })
    }

    /**
     * Uses the same io-to-main pipeline as saveVideoInfo, with removeInfoInBackground as the work.
     */
    fun removeVideoInfo(videoInfo: VideoInfo) {
        Observable.create<Void> { emitter ->
            removeInfoInBackground(this, videoInfo, emitter)
        }
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainThreadScheduler)
            .firstElement()
            .subscribe({ onInfoRemoved(it) }, { logRemoveError(it) })
    }

    /**
     * Does nothing if the file is missing or if no list entry has its path.
     */
    fun deleteVideo(file: File) {
        if (!file.exists()) return
        val localVideo = videos.find { it.file.path == file.path }
        if (localVideo != null) {
            // Deleting the record starts before the file is deleted and runs even if file.delete
            // fails. The list entry goes away only on a successful delete.
            deleteAsync(localVideo.videoInfo!!)
            if (file.delete()) {
                videos.remove(localVideo)
            }
        }
    }

    fun getCounter(): AtomicInteger {
        return counter
    }

    fun getSelectionText(): ObservableField<String> {
        return selectionText
    }

    /**
     * Each call starts a new plain thread. Overlapping calls all replace the list, and the one
     * that finishes last wins.
     */
    fun loadVideos() {
        Thread { scanVideos(this) }.start()
    }

    override fun clearState() {

    }

    fun getVideos(): ObservableList<LocalVideo> {
        return videos
    }

    fun getErrorEvent(): SingleLiveEvent<Int> {
        return errorEvent
    }

    /**
     * Deletes the record through repository.deleteVideo on the io scheduler. Errors are only
     * printed.
     */
    private fun deleteAsync(info: VideoInfo) {
        Observable.create<Void> { emitter ->
            deleteInfoInBackground(this, info, emitter)
        }
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainThreadScheduler)
            .firstElement()
            .subscribe({ onInfoDeleted(it) }, { logDeleteError(it) })
    }

    private fun onInfoDeleted(v: Void?) {

    }

    private fun logDeleteError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onInfoSaved(v: Void?) {

    }

    private fun logSaveError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Runs on the io scheduler thread. If the repository call throws, Observable.create passes the
     * exception to the error callback.
     */
    private fun saveInfoInBackground(
        viewModel: VideoViewModel,
        videoInfo: VideoInfo,
        emitter: ObservableEmitter<Void>
    ) {
        viewModel.repository.cacheVideo(videoInfo)
        emitter.onComplete()
    }

    private fun onInfoRemoved(v: Void?) {

    }

    private fun logRemoveError(e: Throwable) {
        e.printStackTrace()
    }

    private fun removeInfoInBackground(
        viewModel: VideoViewModel,
        videoInfo: VideoInfo,
        emitter: ObservableEmitter<Void>
    ) {
        viewModel.repository.insertVideo(videoInfo)
        emitter.onComplete()
    }

    private fun deleteInfoInBackground(
        viewModel: VideoViewModel,
        videoInfo: VideoInfo,
        emitter: ObservableEmitter<Void>
    ) {
        viewModel.repository.deleteVideo(videoInfo)
        emitter.onComplete()
    }

    /**
     * Reads all records on the calling background thread. It collects matches into a local list so
     * the bound list is touched only once, on the main thread.
     */
    private fun scanVideos(viewModel: VideoViewModel) {
        val found = ArrayList<LocalVideo>()
        var localVideo: LocalVideo?
        for (video in viewModel.repository.getVideos()) {
            // For filePath /sdcard/Download, fileName clip and ext mp4, the checked path is
            // /sdcard/Download/clip.mp4. Encrypted records are skipped even when their file
            // exists.
            if (viewModel.fileUtil.fileExists("${video.filePath}/${video.fileName}.${video.ext}") && !video.encrypted) {
                // The path was just checked as an existing regular file, so createFile hands it
                // back without creating anything.
                localVideo = viewModel.fileUtil.createFile("${video.filePath}/${video.fileName}.${video.ext}")?.let { LocalVideo(it) }
                localVideo?.videoInfo = video
                localVideo?.let { found.add(it) }
            }
        }
        // The bound list is changed on the main thread only, as the screen reads and edits it there.
        viewModel.schedulers.mainThreadScheduler.scheduleDirect {
            // Clearing before adding makes the list match this scan exactly, dropping entries from
            // earlier scans.
            viewModel.videos.clear()
            viewModel.videos.addAll(found)
        }
    }

}
