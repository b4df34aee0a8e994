/*
 * Starts video downloads, tracks them in a list bound to the progress screen, and stores their
 * state. URLs containing "m3u8" go to Aria and the rest become OkDownload tasks. Both kinds are
 * tracked by download URL: downloadTasks holds OkDownload tasks, downloadIds holds Aria ids, and
 * list rows are matched to them by downloadId. Repository reads and writes run on the IO scheduler
 * or a plain thread, while list changes and events are posted on the main thread.
 * loadProgressAsync restores the maps and list from stored rows, and adapter must be set before
 * listener failures or pauseAll and resumeAll run, since they call it.
 */
package com.vallenix.ui.main.progress

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.vallenix.core.converter.BandWidthUrlConverter
import com.vallenix.core.converter.VodTsUrlConverter
import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.repository.ProgressRepository
import com.vallenix.data.repository.VideoRepository
import com.vallenix.ui.component.adapter.ProgressAdapter
import com.vallenix.ui.main.base.BaseFragment
import com.vallenix.ui.main.base.BaseViewModel
import com.vallenix.util.FileUtil
import com.vallenix.util.Reporter
import com.vallenix.util.SharePreferenceUtil
import com.vallenix.util.SingleLiveEvent
import com.vallenix.util.scheduler.BaseSchedulers
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import javax.inject.Inject

class ProgressViewModel @Inject constructor(
        private val fileUtil: FileUtil,
        private val schedulers: BaseSchedulers,
        private val progressRepository: ProgressRepository,
        private val videoRepository: VideoRepository
) : BaseViewModel() {
    /**
     * Holds only the subscriptions from startDownload and saveVideoInfo, which onCleared disposes.
     */
    private val disposables = CompositeDisposable()
    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException, so
     * the screen must set it before failures, pauseAll or resumeAll can reach it.
     */
    lateinit var adapter: ProgressAdapter
    val progressList: ObservableList<ProgressInfo> = ObservableArrayList<ProgressInfo>()
    val selectAll = ObservableBoolean(false)
    val selectionText = ObservableField<String>()
    /**
     * Keyed by download URL, for non-m3u8 downloads only; an entry is removed when its task
     * completes or cancelTask runs, but pauseTask keeps it so the task can be enqueued again.
     */
    val downloadTasks = ConcurrentHashMap<String, DownloadTask>()
    /**
     * Keyed by download URL for m3u8 downloads; the value can be a negative temporary id or the id
     * Aria returned, and stopDownload, cancelDownload and resumeDownload look rows up through it.
     */
    val downloadIds = ConcurrentHashMap<String, Long>()
    /**
     * Receives false when an OkDownload task ends with an exception and true once a finished video
     * has been cached.
     */
    val successEvent = SingleLiveEvent<Boolean>()
    val progressInfoEvent = SingleLiveEvent<ProgressInfo>()
    // Temporary ids for m3u8 downloads, counting down until Aria returns the real one
    private var tempDownloadId: Long = -1024

    /**
     * A null info does nothing, and if the download directory is missing and cannot be created the
     * call returns without any event.
     */
    fun startDownload(info: VideoInfo?, context: Context) {
        if (info != null) {
            if (!fileUtil.getDownloadDir().exists() && !fileUtil.getDownloadDir().mkdirs()) {
                return
            }

            // An empty name falls back to title and format, e.g. title "Cat" with formatId "22"
            // gives "Cat-22".
            info.fileName = if (TextUtils.isEmpty(info.fileName)) {
                "${info.title}-${info.formatId}"
            } else {
                info.fileName
            }
            // Slashes become dashes and dots and question marks are dropped, e.g. "a/b.c?" becomes
            // "a-bc", so the name adds no path segment and the extension is appended separately.
            info.fileName = info.fileName
                    .replace("/", "-")
                    .replace(".", "")
                    .replace("?", "")
            resolveDuplicateName(info)

            // The !! throws NullPointerException if no download path is stored in preferences.
            info.filePath = SharePreferenceUtil.downloadPath!!

            // finished is false, so the video is cached without firing successEvent.
            saveVideoInfo(info, false)

            Observable.create<ProgressInfo> { emitter ->
                val progressInfo = if (info.downloadUrl.contains("m3u8")) {
                    // The first m3u8 download gets -1025, as the counter starts at -1024 and is
                    // decremented before use; the entry is overwritten with Aria's id at the next
                    // assignment below.
                    tempDownloadId--
                    downloadIds[info.downloadUrl] = tempDownloadId
                    // Default conversion is turned off so the bandwidth and TS URL converters
                    // given here are used, and the known file size is passed on.
                    val option = M3U8VodOption()
                    option.setUseDefConvert(false)
                    option.setBandWidthUrlConverter(BandWidthUrlConverter())
                    option.setVodTsUrlConvert(VodTsUrlConverter())
                    option.setFileSize(info.fileSize)
                    val id = Aria.download(context)
                            .load(info.downloadUrl)
                            .ignoreCheckPermissions()
                            .setFilePath("${info.filePath}/${info.fileName}.${info.ext}", true)
                            .m3u8VodOption(option)
                            .create()
                    downloadIds[info.downloadUrl] = id
                    ProgressInfo(downloadId = id, videoInfo = info)
                } else {
                    // The listener finds its row through the downloadTasks entry and progressList,
                    // so callbacks only update a row once both are in place.
                    val task = buildDownloadTask(info)
                    task.enqueue(createDownloadListener(info))
                    downloadTasks[info.downloadUrl] = task
                    // The OkDownload task id, widened to Long, becomes the row's downloadId and is
                    // what later lookups compare against.
                    val id = task.getId().toLong()
                    ProgressInfo(downloadId = id, videoInfo = info)
                }
                saveProgress(progressInfo)
                emitter.onNext(progressInfo)
                emitter.onComplete()
            }
                    .subscribeOn(schedulers.ioScheduler)
                    .observeOn(schedulers.mainThreadScheduler)
                    .firstElement()
                    .doOnSubscribe {
                        disposables.add(it)
                    }
                    .subscribe({ progressInfo ->
                        // The bound list is changed on the main thread only, as the screen reads it there.
                        progressList.add(progressInfo)
                        progressInfoEvent.value = progressInfo
                    }, { it.printStackTrace() })
        }
    }

    // Appends "(n)" to the file name when stored videos already use that name
    private fun resolveDuplicateName(info: VideoInfo) {
        // Scans all stored videos on a separate thread while the caller blocks, then rewrites
        // info.fileName if the name is taken.
        val name = info.fileName
        var count = 0
        var maxSuffix = 0
        // The name is quoted so dots or brackets in it match literally, and any run of "(n)"
        // suffixes is allowed. For example, stored "clip" and "clip(2)" give count 2 and maxSuffix
        // 2, so the new name is "clip(3)". A lone "clip" gives "clip(1)", and no match leaves the
        // name unchanged.
        val pattern = Pattern.compile(Pattern.quote(name) + "(\\(\\d+\\))*")
        // The latch makes the caller wait until the scan on the other thread finishes, so count
        // and maxSuffix are final when they are read below.
        val latch = CountDownLatch(1)
        Thread(Runnable {
            videoRepository.getVideos().forEach {
                val matcher = pattern.matcher(it.fileName)
                if (matcher.matches()) {
                    count++
                    val brackets = matcher.group(1)
                    var digitString = ""
                    if (!TextUtils.isEmpty(brackets)) {
                        digitString = brackets.replace("(", "").replace(")", "")
                    }
                    if (!TextUtils.isEmpty(digitString)) {
                        // A run of digits too large for Int, e.g. eleven digits, throws here and
                        // is skipped, so that name only adds to count.
                        try {
                            val digit = digitString.toInt()
                            maxSuffix = if (maxSuffix < digit) digit else maxSuffix
                        } catch (e: NumberFormatException) {
                            // ignore
                        }
                    }
                }
            }
            latch.countDown()
        }).start()
        // Blocks the calling thread until the scan counts down the latch; an exception inside the
        // scan would stop it before countDown.
        latch.await()
        if (count > 0) {
            info.fileName = "$name(${maxSuffix + 1})"
        }
    }

    /**
     * Each task gets its own listener, whose bytesTotal and blockProgress belong to that one run;
     * resumeTask creates a fresh one.
     */
    private fun createDownloadListener(videoInfo: VideoInfo): DownloadListener4WithSpeed {
        return object : DownloadListener4WithSpeed() {
            private var bytesTotal: Long = 0
            private val blockProgress = ArrayList<Int>()

            override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?, taskSpeed: SpeedCalculator) {
                // The row is found through this task's URL entry in downloadTasks, so once that
                // entry is gone every callback finds no row and does nothing.
                val progress = progressList.firstOrNull { it.downloadId == downloadTasks[videoInfo.downloadUrl]?.getId()?.toLong() }

                // Any exception is treated as failure whatever the cause: the row stays in the
                // list marked with status 2 and not completed, and is saved.
                if (e != null) {
                    progress?.let {
                        progress.downloadStatus = 2
                        progress.videoInfo.completed = false
                        progress.isDownloading = false
                        progressInfoEvent.value = progress
                        adapter.notifyDataSetChanged()
                        saveProgress(progress)
                        successEvent.value = false
                        try {
                            // The host of the original URL is reported; any exception from parsing
                            // or reporting is swallowed so it cannot break the end handling.
                            Reporter.logEventBundle("dl_fail", Uri.parse(progress.videoInfo.originalUrl).host)
                            Reporter.logEventBundle("dl_fail_details", progress.videoInfo.originalUrl)
                        } catch (e: Exception) {
                        }
                    }
                    return
                }

                if (progress == null)
                    return
                // Causes other than COMPLETED and CANCELED leave the row unchanged.
                when (cause) {
                    EndCause.COMPLETED -> {
                        // In this class status 0 means in progress, 1 completed, and 2 failed or
                        // restored from storage.
                        progress.downloadStatus = 1
                        progress.videoInfo.completed = true
                        progressInfoEvent.value = progress
                        // A finished download leaves the in-memory list and map, but its stored
                        // row is saved, not deleted. Saving the video with finished = true fires
                        // successEvent.
                        downloadTasks.remove(videoInfo.downloadUrl)
                        progressList.remove(progress)
                        saveProgress(progress)
                        videoInfo.completed = true
                        saveVideoInfo(videoInfo, true)
                        try {
                            Reporter.logEventBundle("dl_suc", Uri.parse(progress.videoInfo.originalUrl).host)
                        } catch (e: Exception) {
                        }
                    }
                    EndCause.CANCELED -> {
                        // The task stopped: a progress that it reported while stopping must not
                        // leave the row shown as downloading.
                        progress.isDownloading = false
                        progressInfoEvent.value = progress
                        // Writing the same row back at its index makes the observable list notify
                        // its bound views of a change.
                        progressList[progressList.indexOf(progress)] = progress

                        try {
                            Reporter.logEventBundle("dl_cancel", Uri.parse(progress.videoInfo.originalUrl).host)
                        } catch (e: Exception) {
                        }
                    }
                    else -> {}
                }
            }

            override fun taskStart(task: DownloadTask) {

            }

            override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
                // Seeds one percentage per block, e.g. 512 of 2048 bytes gives 25; a zero content
                // length makes the float division Infinity or NaN, which toInt turns into
                // Int.MAX_VALUE or 0.
                bytesTotal = info.getTotalLength()
                for (i in 0 until info.getBlockCount()) {
                    val blockInfo = info.getBlock(i)
                    blockProgress.add((blockInfo.getCurrentOffset() * 100.0f / blockInfo.getContentLength()).toInt())
                }
            }

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {

            }

            /**
             * Arrives at most about once per second because of the callback interval set in
             * buildDownloadTask.
             */
            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                val progress = progressList.firstOrNull { it.downloadId == downloadTasks[videoInfo.downloadUrl]?.getId()?.toLong() }

                progress?.let {
                    progress.bytesDownloaded = currentOffset
                    progress.bytesTotal = bytesTotal
                    progress.latestNetworkSpeed = taskSpeed.speed()
                    progress.downloadStatus = 0
                    progress.isDownloading = true
                    // The row shares this listener's list instance, so later progressBlock updates
                    // show in it without another assignment.
                    progress.progressList = blockProgress
                    progressInfoEvent.value = progress
                    progressList[progressList.indexOf(it)] = it
                }
            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {

            }

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {

            }

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
                // The index must already exist in blockProgress from infoReady, or the set throws
                // IndexOutOfBoundsException.
                val percent = task.getInfo()!!.getBlock(blockIndex).getCurrentOffset() * 100f / task.getInfo()!!.getBlock(blockIndex).getContentLength()
                blockProgress[blockIndex] = (percent).toInt()
            }
        }
    }

    /**
     * Uses the same URL, directory and file name that loadProgressAsync passes to StatusUtil, so
     * stored breakpoint info matches the task; setPassIfAlreadyCompleted(false) makes a finished
     * file download again instead of being skipped.
     */
    private fun buildDownloadTask(info: VideoInfo): DownloadTask {
        return DownloadTask.Builder(info.downloadUrl, info.filePath, "${info.fileName}.${info.ext}")
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false)
                .build()
    }

    /**
     * Errors from the repository are only printed, and the subscription is not added to
     * disposables.
     */
    private fun deleteProgressInfo(progressInfo: ProgressInfo) {
        Completable.create { emitter ->
            try {
                progressRepository.deleteProgress(progressInfo)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainThreadScheduler)
                .subscribe({
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Called from startDownload and from listener callbacks; a failed write is only printed.
     */
    fun saveProgress(progressInfo: ProgressInfo) {
        Completable.create { emitter ->
            try {
                progressRepository.saveProgress(progressInfo)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainThreadScheduler)
                .subscribe({

                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Only Aria downloads are stopped, and rows with needResolve set are left alone.
     */
    fun stopDownload(url: String, context: BaseFragment) {
        val id = downloadIds[url]
        progressList.firstOrNull { it.downloadId == id }?.let { progress ->
            if (!progress.needResolve) {
                Aria.download(context)
                        .load(progress.downloadId)
                        .ignoreCheckPermissions()
                        .stop()
            }
        }
    }

    /**
     * Even when needResolve skips the Aria call, the map entry, the row and its stored record are
     * all removed.
     */
    fun cancelDownload(url: String, context: BaseFragment) {
        val id = downloadIds[url]
        progressList.firstOrNull { it.downloadId == id }?.let { progress ->
            if (!progress.needResolve) {
                Aria.download(context)
                        .load(progress.downloadId)
                        .ignoreCheckPermissions()
                        .cancel()
            }
            downloadIds.remove(url)
            progressList.remove(progress)
            deleteProgressInfo(progress)
        }
    }

    fun resumeDownload(url: String, context: BaseFragment) {
        val id = downloadIds[url]
        progressList.firstOrNull { it.downloadId == id }?.let { progress ->
            if (!progress.needResolve) {
                Aria.download(context)
                        .load(progress.downloadId)
                        .ignoreCheckPermissions()
                        .resume()
            }
        }
    }

    /**
     * OkDownload tasks are paused by cancelling them, and each row is marked not downloading right
     * away instead of waiting for the CANCELED callback; Aria downloads are then stopped by URL.
     */
    fun pauseAll(context: BaseFragment) {
        downloadTasks.forEach {
            pauseTask(it.key)
            downloadTasks[it.key]?.let { task ->
                progressList.firstOrNull { progress -> progress.downloadId == task.getId().toLong() }?.let {
                    it.isDownloading = false
                    progressInfoEvent.value = it
                    adapter.notifyItemChanged(progressList.indexOf(it))
                }
            }
        }

        downloadIds.forEach {
            stopDownload(it.key, context)
        }
    }

    /**
     * Cancel keeps the task in downloadTasks, which is what lets resumeTask enqueue the same task
     * again.
     */
    fun pauseTask(url: String) {
        downloadTasks[url]?.let { task ->
            progressList.firstOrNull { it.downloadId == task.getId().toLong() }?.let {
                if (!it.needResolve) {
                    downloadTasks[url]!!.cancel()
                }
            }
        }
    }

    /**
     * Unlike pauseTask, removes the task, the row and the stored record, even when needResolve
     * skips the cancel.
     */
    fun cancelTask(url: String) {
        downloadTasks[url]?.let { task ->
            progressList.firstOrNull { it.downloadId == task.getId().toLong() }?.let {
                if (!it.needResolve) {
                    downloadTasks[url]!!.cancel()
                }
                downloadTasks.remove(url)
                progressList.remove(it)
                deleteProgressInfo(it)
            }
        }
    }

    /**
     * Marks OkDownload rows as downloading before any callback arrives, then resumes every Aria
     * download by URL.
     */
    fun resumeAll(context: BaseFragment) {
        downloadTasks.forEach {
            resumeTask(it.key)
            downloadTasks[it.key]?.let { task ->
                progressList.firstOrNull { progress -> progress.downloadId == task.getId().toLong() }?.let {
                    it.isDownloading = true
                    progressInfoEvent.value = it
                    adapter.notifyItemChanged(progressList.indexOf(it))
                }
            }
        }

        downloadIds.forEach {
            resumeDownload(it.key, context)
        }
    }

    /**
     * A fresh listener is needed because the previous one holds block percentages from the earlier
     * run; infoReady fills the new list again.
     */
    fun resumeTask(url: String) {
        downloadTasks[url]?.let { task ->
            progressList.firstOrNull { it.downloadId == task.getId().toLong() }?.let {
                if (!it.needResolve) {
                    val listener = createDownloadListener(it.videoInfo)
                    downloadTasks[url]!!.enqueue(listener)
                }
            }
        }
    }

    /**
     * Runs the database read on a plain thread and hands the finished list to the main thread in
     * one step, replacing whatever rows were shown.
     */
    fun loadProgressAsync() {
        Thread(Runnable {
            val list = progressRepository.getProgressList()
            list.forEach {
                it.isDownloading = false
                it.isChecked = false
                // Restored rows start as not running with status 2, and rows still needing
                // resolution are marked as failed to resolve.
                it.downloadStatus = 2
                if (it.needResolve) {
                    it.resolveFailure = true
                }
                if (it.videoInfo.downloadUrl.contains("m3u8")) {
                    downloadIds[it.videoInfo.downloadUrl] = it.downloadId
                } else {
                    val task = buildDownloadTask(it.videoInfo)
                    downloadTasks[it.videoInfo.downloadUrl] = task

                    // Byte counts come from OkDownload's stored breakpoint for this URL and file,
                    // and are 0 when none exists.
                    val breakpointInfo = StatusUtil.getCurrentInfo(it.videoInfo.downloadUrl, it.videoInfo.filePath, it.videoInfo.fileName + "." + it.videoInfo.ext)
                    it.bytesDownloaded = breakpointInfo?.getTotalOffset() ?: 0
                    it.bytesTotal = breakpointInfo?.getTotalLength() ?: 0
                }
            }
            schedulers.mainThreadScheduler.scheduleDirect {
                progressList.clear()
                progressList.addAll(list)
            }
        }).start()
    }

    /**
     * Disposes only the subscriptions collected in disposables.
     */
    public override fun onCleared() {
        disposables.clear()
    }

    /**
     * Caches the video on the IO scheduler and passes finished through so only a completed
     * download fires successEvent; the emitter never completes.
     */
    fun saveVideoInfo(videoInfo: VideoInfo, finished: Boolean) {
        Observable.create<Boolean> { emitter ->
            videoRepository.cacheVideo(videoInfo)
            emitter.onNext(finished)
        }
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainThreadScheduler)
                .doOnSubscribe { disposables.add(it) }
                .subscribe({ t ->
                    if (t)
                        // Only reached when finished is true, so successEvent only ever receives
                        // true from here.
                        successEvent.value = finished
                }, { it.printStackTrace() })
    }
}
