/*
 * Lists the current downloads, starts new ones when the main view model sends video info, and
 * mirrors each download's state in a system notification. Aria task callbacks arrive through the
 * proxy classes. They update the matching ProgressInfo in progressList and set it on
 * progressInfoEvent, whose observer redraws that download's notification. The view, adapter
 * listeners and observers are all set up once, on the first onCreateView. The fragment keeps
 * builder and PendingIntent maps keyed by notification id, which the cancel, complete, fail and
 * remove paths trim. Selection mode for batch delete can be entered by long press or from the
 * options menu, and the edit title bar drives it.
 */
package com.vallenix.ui.main.progress

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.vallenix.data.local.model.Website
import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.databinding.FragmentProgressBinding
import com.vallenix.ui.component.adapter.ProgressAdapter
import com.vallenix.ui.component.dialog.showRemoveConfirmDialog
import com.vallenix.ui.component.notification.ProgressNotification
import com.vallenix.ui.main.base.BaseFragment
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.ui.main.home.MainViewModel
import com.vallenix.util.Reporter
import com.vallenix.video.downloader.R
import com.arialyy.annotations.Download
import com.arialyy.annotations.M3U8
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask

import javax.inject.Inject

class ProgressFragment : BaseFragment() {

    companion object {

        fun newInstance() = ProgressFragment()
    }


    /**
     * Creates ProgressViewModel scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the shared MainViewModel, the NotificationManager and the context used to build the
     * notification RemoteViews.
     */
    @Inject
    lateinit var mainActivity: MainActivity

    private lateinit var progressViewModel: ProgressViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var dataBinding: FragmentProgressBinding
    private lateinit var progressAdapter: ProgressAdapter
    private lateinit var notificationManager: NotificationManager
    /**
     * Cached across onCreateView calls; non-null means the one-time setup has already run.
     */
    private var rootView: View? = null

    /**
     * Kept per notification id so repeated progress updates reuse one builder; the PendingIntent is
     * renewed on each update. Entries are dropped on cancel, complete, fail and remove, and all of them are
     * cleared in onDestroyView.
     */
    private val notificationBuilders = mutableMapOf<Int, NotificationCompat.Builder>()
    private val pendingIntents = mutableMapOf<Int, PendingIntent>()


    /**
     * Counts checked rows and writes the plural text into selectionText, with the count as both
     * quantity and format argument; for example, three checked rows give quantity 3 and argument
     * 3. Every path that changes isChecked calls this afterwards.
     */
    private fun updateSelectedCount() {
        val count = progressViewModel.progressList.count { it.isChecked }
        progressViewModel.selectionText.set(resources.getQuantityString(R.plurals.selected_count, count, count))
    }

    private fun showDownloadNotification(progressInfo: ProgressInfo) {
        // toInt keeps the low 32 bits of downloadId; the cancel and removal paths and the Aria
        // callbacks derive the same Int the same way, so map keys and notify/cancel ids line up.
        val notificationId = progressInfo.downloadId.toInt()
        // Built on every update, so the "downloading_complete" extra reflects downloadStatus now.
        // The id as request code keeps each download's intent distinct. FLAG_UPDATE_CURRENT
        // replaces extras on a matching intent.
        // API 31+ requires a mutability flag.
        val pendingIntent = run {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra(
                    "downloading_complete",
                    progressInfo.downloadStatus == 1
                )
            }
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }

        // A builder is created only on the first update for this id. It posts to
        // "channel_download", which onCreateView creates on API 26+ before any observer is
        // registered.
        val builder = notificationBuilders.getOrPut(notificationId) {
            NotificationCompat.Builder(requireContext(), "channel_download")
                .setSmallIcon(R.drawable.notification_icon_app_status_small_indicator)
                .setAutoCancel(true)
        }
        pendingIntents[notificationId] = pendingIntent

        val notification = builder.apply {
            // Ongoing only while it downloads, and a tap opens the tab that fits its state now.
            setOngoing(progressInfo.downloadStatus == 0)
            setContentIntent(pendingIntent)
            // Both views are rebuilt from progressInfo on every update: the big layout for the
            // expanded view and the small one for the collapsed view.
            setCustomBigContentView(
                ProgressNotification.buildRemoteViews(
                    mainActivity,
                    progressInfo,
                    R.layout.notification_download_status_big
                )
            )
            setCustomContentView(
                ProgressNotification.buildRemoteViews(
                    mainActivity,
                    progressInfo,
                    R.layout.notification_download_status
                )
            )
        }.build()

        // Notifying with the same id replaces this download's earlier notification instead of
        // adding another.
        notificationManager.notify(notificationId, notification)
    }



    private fun observeSuccessEvent() {
        progressViewModel.successEvent.observe(this) { success ->
            if (success) mainViewModel.scrollTopEvent.call()
        }
    }

    private fun observeVideoInfo() {
        // A request counts as a duplicate only when both originalUrl and formatId match an
        // existing row, so the same URL with a different formatId starts a second download.
        mainViewModel.videoInfoEvent.observe(this) { info ->
            val duplicated = progressViewModel.progressList.any {
                it.videoInfo.originalUrl == info.originalUrl &&
                        it.videoInfo.formatId == info.formatId
            }
            if (duplicated) {
                Toast.makeText(context, R.string.ca, Toast.LENGTH_SHORT).show()
            } else {
                // Computed before startDownload runs; with two rows already listed the value is 3.
                mainViewModel.tabSelectEvent.value = progressViewModel.progressList.size + 1
                Toast.makeText(context, R.string.cb, Toast.LENGTH_SHORT).show()

                // Host parsing and reporting sit in a try with an empty catch, so a failure there
                // never stops startDownload below.
                try {
                    Reporter.logEventBundle("dl_start", Uri.parse(info.originalUrl).host)
                } catch (e: Exception) {
                }

                progressViewModel.startDownload(info, requireContext())
            }
        }
    }

    /**
     * Every value set on progressInfoEvent, mostly from the Aria callbacks below, redraws that
     * download's notification.
     */
    private fun observeProgressInfo() {

        //进度更新事件
        progressViewModel.progressInfoEvent.observe(this) {
            showDownloadNotification(it)
        }
    }

    /**
     * loadProgressAsync fills the list. register() subscribes this fragment so Aria calls its
     * annotated methods. setConvertSpeed(true) makes Aria fill task.convertSpeed, which
     * onTaskRunning copies into latestNetworkSpeed.
     */
    private fun initDownloads() {
        progressViewModel.loadProgressAsync()
        Aria.download(this).register()
        Aria.get(context).downloadConfig.setConvertSpeed(true)
    }

    /**
     * Anchors a popup at the given view. Its items pause all downloads, resume all downloads, or
     * enter selection mode for batch delete.
     */
    fun showOptionsMenu(view: View) {
        val popupMenu = PopupMenu(view.context, view)
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.c, popupMenu.menu)
        popupMenu.show()
        // Returns true for the three handled items and false for any other id, so the click is not
        // consumed.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.item_all_pause -> {
                    progressViewModel.pauseAll(this)
                    true
                }

                R.id.item_all_start -> {
                    progressViewModel.resumeAll(this)
                    true
                }

                R.id.item_batch_delete -> {
                    setSelectionMode(true)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Switches the edit title bar's visibility and the adapter's mode together so they stay in
     * step; nothing here resets the isChecked flags.
     */
    fun setSelectionMode(enabled: Boolean) {
        dataBinding.editTitleBarBinding.root.visibility = if (enabled) View.VISIBLE else View.GONE
        progressAdapter.setSelectionMode(enabled)
    }

    /**
     * Consumes the back press only to leave selection mode; otherwise it returns false so the
     * caller handles it.
     */
    override fun onBackPressed(): Boolean {
        if (progressAdapter.isSelectionMode()) {
            setSelectionMode(false)
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built once and kept. On later calls it is detached from its old parent so it
        // can be attached again, and all setup below runs only on the first call, so its observers
        // follow the fragment rather than one view.
        if (rootView != null) {
            val parent = rootView?.parent as ViewGroup?
            parent?.removeView(rootView)
        } else {
            // The main view model comes from the activity so it is shared, while progressViewModel
            // belongs to this fragment.
            mainViewModel = mainActivity.mainViewModel
            progressViewModel = ViewModelProvider(this, viewModelFactory)[ProgressViewModel::class.java]

            notificationManager =
                mainActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from API 26. The id must match the one the builders in
            // showDownloadNotification use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val channelName = getString(R.string.eu)
                val channel = NotificationChannel(
                    "channel_download",
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            // The adapter starts empty and is handed to the view model before any rows load.
            progressAdapter = ProgressAdapter(ArrayList(0), requireContext())
            progressViewModel.adapter = progressAdapter
            progressAdapter.setOnPreviewClickListener(object :
                ProgressAdapter.OnPreviewClickListener {
                override fun onClick(progressInfo: ProgressInfo) {
                    mainActivity.openNewWindow(Website(progressInfo.videoInfo?.originalUrl))
                }
            })

            // A long press enters selection mode and checks the pressed row at once.
            progressAdapter.setOnLongClickListener(object : ProgressAdapter.OnLongClickListener {
                override fun onClick(progressInfo: ProgressInfo) {
                    setSelectionMode(true)
                    progressInfo.isChecked = true
                    updateSelectedCount()
                }

            })

            progressAdapter.setOnRemoveClickListener(object :
                ProgressAdapter.OnRemoveClickListener {
                override fun onClick(progressInfo: ProgressInfo) {
                    // The first callback does nothing. The second clears this download's
                    // notification and map entries and then cancels the download.
                    showRemoveConfirmDialog(mainActivity, {
                    }, {
                        val notificationId = progressInfo.downloadId.toInt()
                        notificationManager.cancel(notificationId)
                        notificationBuilders.remove(notificationId)
                        pendingIntents.remove(notificationId)

                        // Any URL containing "m3u8" takes the M3U8 path, which passes this
                        // fragment to Aria. All other URLs cancel by URL through cancelTask.
                        if (progressInfo.videoInfo.downloadUrl.contains("m3u8")) {
                            progressViewModel.cancelDownload(
                                progressInfo.videoInfo.downloadUrl,
                                this@ProgressFragment
                            )
                        } else {
                            progressViewModel.cancelTask(progressInfo.videoInfo.downloadUrl)
                        }
                    })
                }
            })

            progressAdapter.setOnDownloadOperationClickListener(object :
                ProgressAdapter.OnDownloadOperationClickListener {
                override fun onClick(progressInfo: ProgressInfo) {
                    // The branch follows isDownloading: when it is false the stop or pause call
                    // runs, and when it is true the resume call runs. Each side splits on the same
                    // "m3u8" test used for removal.
                    if (!progressInfo.isDownloading) {
                        if (progressInfo.videoInfo.downloadUrl.contains("m3u8")) {
                            progressViewModel.stopDownload(
                                progressInfo.videoInfo.downloadUrl,
                                this@ProgressFragment
                            )
                        } else {
                            progressViewModel.pauseTask(progressInfo.videoInfo.downloadUrl)
                        }
                    } else {
                        if (progressInfo.videoInfo.downloadUrl.contains("m3u8")) {
                            progressViewModel.resumeDownload(
                                progressInfo.videoInfo.downloadUrl,
                                this@ProgressFragment
                            )
                        } else {
                            progressViewModel.resumeTask(progressInfo.videoInfo.downloadUrl)
                        }
                    }
                }
            })

            // Checking or unchecking a row sets its flag and refreshes the selection text.
            progressAdapter.setOnDownloadCheckListener(object :
                ProgressAdapter.OnDownloadCheckListener {
                override fun onChecked(progressInfo: ProgressInfo) {
                    progressInfo.isChecked = true
                    updateSelectedCount()
                }

                override fun onUnchecked(progressInfo: ProgressInfo) {
                    progressInfo.isChecked = false
                    updateSelectedCount()
                }
            })

            // Inflated with attachToRoot false; the returned root is attached by the fragment's
            // container.
            val fragmentBinding = FragmentProgressBinding.inflate(inflater, container, false)
            fragmentBinding.apply {
                viewModel = progressViewModel
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = progressAdapter

                titleBar.setIvRightClickListener {
                    showOptionsMenu(titleBar.ivRight)
                }
                editTitleBarBinding.backButton.setOnClickListener {
                    setSelectionMode(false)
                }
                // The adapter is reloaded from progressList so every row shows the new checked
                // state.
                editTitleBarBinding.actionButton.setOnClickListener {
                    // Toggles: one tap checks every row, the next unchecks them all.
                    // selectAll holds the current state.
                    val selectAll = !progressViewModel.selectAll.get()
                    progressViewModel.selectAll.set(selectAll)
                    progressViewModel.progressList.forEach { it.isChecked = selectAll }
                    progressAdapter.setProgressInfos(progressViewModel.progressList)
                    updateSelectedCount()
                }
                // Checked rows are gathered into a separate list before any cancel runs, so the
                // loop below does not iterate progressList itself.
                editTitleBarBinding.deleteButton.setOnClickListener {
                    val lists = mutableListOf<ProgressInfo>()
                    progressViewModel.progressList.forEach {
                        if (it.isChecked) {
                            lists.add(it)
                        }
                    }
                    lists.forEach {
                        notificationManager.cancel(it.downloadId.toInt())
                        notificationBuilders.remove(it.downloadId.toInt())
                        pendingIntents.remove(it.downloadId.toInt())
                        // M3U8 rows go through Aria, as a single cancel does.
                        if (it.videoInfo.downloadUrl.contains("m3u8")) {
                            progressViewModel.cancelDownload(it.videoInfo.downloadUrl, this@ProgressFragment)
                        } else {
                            progressViewModel.cancelTask(it.videoInfo.downloadUrl)
                        }
                    }
                }
            }

            // Runs after the adapter and binding exist. rootView is assigned last, so the setup
            // branch is skipped on later calls.
            initDownloads()
            dataBinding = fragmentBinding
            observeVideoInfo()
            observeSuccessEvent()
            observeProgressInfo()
            rootView = dataBinding.root
        }
        return rootView
    }

    /**
     * rootView, the adapter and the fragment-scoped observers survive this. Clearing the maps
     * means the next update builds a fresh builder for each id.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressViewModel.onCleared()
        notificationBuilders.clear()
        pendingIntents.clear()
    }

     /**
      * Each time the fragment becomes visible again it fires showDialogEvent on the main view
      * model.
      */
     override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mainViewModel.showDialogEvent.call()
        }

    }

    /**
     * Only logs the peer's index, path and URL.
     */
    @M3U8.onPeerStart
    fun onM3U8PeerStart(url: String?, peerPath: String, peerIndex: Int) {
        Log.i("m3u8PeerIndex", peerIndex.toString())
        Log.i("m3u8PeerPath", peerPath)
        Log.i("m3u8peerUrl", url!!)
    }

    /**
     * Removes the notification and both map entries for the entity's id. The row in progressList
     * is left in place.
     */
    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask) {
        val notificationId = task.downloadEntity.id.toInt()
        notificationManager.cancel(notificationId)
        notificationBuilders.remove(notificationId)
        pendingIntents.remove(notificationId)

    }

    /**
     * Finds the row by download id and marks it done (status 1). It then emits the row while the
     * row is still listed, so an active observer draws a final notification whose intent carries
     * downloading_complete true. After that the row is removed from downloadIds and progressList,
     * its map entries are dropped, and it is persisted.
     */
    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        val progressInfo =
            progressViewModel.progressList.find { it.downloadId == task.downloadEntity.id }
        progressInfo?.let {
            it.downloadStatus = 1
            it.videoInfo.completed = true
            progressViewModel.progressInfoEvent.value = it
            val downloadsUrl = it.videoInfo.downloadUrl
            // downloadIds is keyed by downloadUrl, not by id.
            progressViewModel.downloadIds.remove(downloadsUrl)
            progressViewModel.progressList.remove(it)
            notificationBuilders.remove(it.downloadId.toInt())
            pendingIntents.remove(it.downloadId.toInt())
            progressViewModel.saveProgress(it)
            // saveVideoInfo then receives videoInfo with completed true, and true as its flag.
            it.videoInfo.completed = true
            progressViewModel.saveVideoInfo(it.videoInfo, true)

            try {
                Reporter.logEventBundle("dl_suc", Uri.parse(it.videoInfo.originalUrl).host)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Status 2 means failed. successEvent false does not trigger the scroll-to-top observer.
     */
    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask?) {
        // Aria may pass a null task here, and then nothing happens.
        task?.let {
            val progressInfo =
                progressViewModel.progressList.find { info -> info.downloadId == it.downloadEntity.id }
            progressInfo?.let { info ->
                info.downloadStatus = 2
                info.videoInfo.completed = false
                info.isDownloading = false
                progressViewModel.progressInfoEvent.value = info
                // Only the fail path redraws the whole list through the adapter; the running and
                // stop paths rely on progressInfoEvent alone.
                progressAdapter.notifyDataSetChanged()

                notificationBuilders.remove(info.downloadId.toInt())
                pendingIntents.remove(info.downloadId.toInt())
                progressViewModel.saveProgress(info)
                progressViewModel.successEvent.value = false

                try {
                    Reporter.logEventBundle("dl_fail", Uri.parse(info.videoInfo.originalUrl).host)
                    Reporter.logEventBundle("dl_fail_details", info.videoInfo.originalUrl)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Pre, resume and start need no handling; progress arrives through onTaskRunning.
     */
    @Download.onTaskPre
    fun onTaskPre(task: DownloadTask) {
    }

    @Download.onTaskResume
    fun onTaskResume(task: DownloadTask) {
    }

    @Download.onTaskStart
    fun onTaskStart(task: DownloadTask) {
    }

    /**
     * Copies progress and formatted speed into the matching row, marks it as downloading with
     * status 0, and emits it so its notification redraws.
     */
    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        val progressInfo =
            progressViewModel.progressList.find { it.downloadId == task.downloadEntity.id }
        progressInfo?.let {
            it.bytesDownloaded = task.currentProgress
            // bytesTotal normally equals fileSize. When progress passes a positive fileSize,
            // progress is used instead, so fileSize 1000 with progress 1200 gives 1200. A fileSize
            // of 0 is copied as 0.
            if (task.currentProgress > task.fileSize && task.fileSize > 0) {
                it.bytesTotal = task.currentProgress
            } else {
                it.bytesTotal = task.fileSize
            }
            it.latestNetworkSpeed = task.convertSpeed
            it.downloadStatus = 0
            it.isDownloading = true
            progressViewModel.progressInfoEvent.value = it
            progressViewModel.progressList[progressViewModel.progressList.indexOf(it)] = it
        }
    }

    /**
     * A stop keeps downloadStatus 0, so the redrawn notification stays ongoing, but isDownloading
     * becomes false.
     */
    @Download.onTaskStop
    fun onTaskStop(task: DownloadTask) {
        val progressInfo =
            progressViewModel.progressList.find { it.downloadId == task.downloadEntity.id }
        progressInfo?.let {
            it.isDownloading = false
            it.downloadStatus = 0
            progressViewModel.progressInfoEvent.value = it
            progressViewModel.progressList[progressViewModel.progressList.indexOf(it)] = it
        }
    }
}
