/*
 * Drives the download flow end to end in Robolectric. Each test starts the main screen and hands a
 * VideoInfo to the main view model. It then watches the Progress tab's view model, its rows, the
 * notification, the Room tables and the file in a temporary download folder. A LocalServer serves
 * a fixed clip, a copy of it under a second path and a three-segment HLS playlist. Its holdFrom
 * offset stalls a body so a download can be caught midway, and setting it to null releases it.
 * setUp runs before startMain in each test because it points the download path at the new folder,
 * registers free space for it and advances the clock.
 */
package com.vallenix.ui

import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.ui.main.progress.ProgressFragment
import com.vallenix.ui.main.progress.ProgressViewModel
import com.vallenix.util.SharePreferenceUtil
import com.vallenix.video.downloader.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.nio.file.Files
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    /**
     * Seed 1 makes the 300_000 bytes the same on every run. With holdFrom at 100_000, a download
     * of it stops at most a third of the way and stays running.
     */
    private val clip = Random(1).nextBytes(300_000)
    /**
     * Three 20_000-byte segments come from seeds 10, 11 and 12. The playlist names them in index
     * order, so a finished stream is their concatenation of 60_000 bytes.
     */
    private val segments = (0..2).map { Random(it + 10).nextBytes(20_000) }
    private lateinit var server: LocalServer
    private lateinit var folder: File
    /**
     * Assigned by startMain inside each test, so the helpers below that read it work only after
     * that call.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // The playlist names seg0.ts, seg1.ts and seg2.ts relatively, so they resolve against
        // /list.m3u8 to the /segN.ts entries added by the second map. /clip2.mp4 serves the same
        // bytes under another URL, so a third hand-over has its own address.
        server = LocalServer(mapOf(
            "/clip.mp4" to clip,
            "/clip2.mp4" to clip,
            "/list.m3u8" to ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                segments.indices.joinToString("") { "#EXTINF:10.0,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n").toByteArray()
        ) + segments.mapIndexed { i, bytes -> "/seg$i.ts" to bytes })
        // A new folder per test keeps files from earlier tests from matching the name checks.
        folder = Files.createTempDirectory("downloads").toFile()
        SharePreferenceUtil.setDownloadPath(folder.path)
        // The device has room for the downloads (Robolectric reports none by default).
        ShadowStatFs.registerStats(folder, 100_000, 100_000, 100_000)
        // OkDownload passes on progress at most once a second of uptime, which starts near zero here.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
    }

    @After
    fun tearDown() = server.close()

    /**
     * first() throws if the activity has not added a ProgressFragment yet.
     */
    private fun progressFragment() = main.supportFragmentManager.fragments.filterIsInstance<ProgressFragment>().first()
    /**
     * Going through the fragment as owner, with its own factory, returns the instance the fragment
     * already holds. The test therefore reads the same progressList the adapter shows.
     */
    private fun progress(): ProgressViewModel = progressFragment().let { ViewModelProvider(it, it.viewModelFactory)[ProgressViewModel::class.java] }

    /**
     * Posting to videoInfoEvent is the request that starts a download. The expected file name is
     * title, formatId and ext, so the defaults give clip-720p.mp4. originalUrl is the page that a
     * saved row later reopens.
     */
    private fun handOver(path: String, title: String = "clip"): VideoInfo {
        val info = VideoInfo(downloadUrl = server.url(path), title = title, ext = "mp4", formatId = "720p",
            originalUrl = "http://page.example/$title")
        main.mainViewModel.videoInfoEvent.value = info
        idle()
        return info
    }

    /**
     * Run through offMain, since Room rejects queries on the main thread by default.
     */
    private fun storedVideos() = appDatabase().getVideoDao().let { dao -> offMain { dao.getAllVideos() } }

    /**
     * With the body held at 100_000, the row is checked while running. After release, the test
     * waits for the row to leave the list and for pageEvent, then compares the bytes, the stored
     * record, the notification and the thread the list changed on.
     */
    @Test
    fun aFileDownloadRunsToTheEndAndTheVideoTabIsTold() {
        server.holdFrom = 100_000
        main = startMain()
        // Recording starts before the hand-over, so every change to the list is seen.
        val changedOn = progress().progressList.threadsChangingIt()
        handOver("/clip.mp4")
        assertEquals(1, main.mainViewModel.tabSelectEvent.value)
        // The elvis binds tighter than the comparison, so an empty list counts as 0 and the wait
        // goes on until the first bytes arrive.
        settle { progress().progressList.firstOrNull()?.bytesDownloaded ?: 0 > 0 }
        assertEquals(1, progress().progressList.size)
        assertTrue(progress().progressList[0].isDownloading)
        // From here the server sends the remaining 200_000 bytes.
        server.holdFrom = null

        val file = File(folder, "clip-720p.mp4")
        // Both must hold: the row leaves the list on completion, and pageEvent is the signal to
        // the video tab, checked as 1 below.
        settle { progress().progressList.isEmpty() && main.mainViewModel.pageEvent.value != null }
        assertArrayEquals(clip, file.readBytes())
        assertEquals(listOf("clip-720p"), storedVideos().filter { it.completed }.map { it.fileName })
        assertEquals(1, main.mainViewModel.pageEvent.value)

        // The progress notification followed the download to its end.
        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails on zero or several notifications, so the finished download updated the
        // one it started with.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("channel_download", notification.channelId)
        // The custom content view is inflated into a throwaway parent so its texts can be read.
        val shown = notification.contentView.apply(main, FrameLayout(main))
        assertEquals("clip-720p.mp4", shown.findViewById<TextView>(R.id.tv_filename).text.toString())
        assertEquals("100%", shown.findViewById<TextView>(R.id.tv_percentage).text.toString())
        assertEquals(main.getString(R.string.ev), shown.findViewById<TextView>(R.id.tv_status).text.toString())
        // Once the download is done the notification carries no ongoing flag, so it can be
        // dismissed.
        assertFalse(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        // The bound list changes on the main thread only.
        assertEquals(setOf(android.os.Looper.getMainLooper().thread), changedOn)
    }

    /**
     * Detaching and attaching the fragment rebuilds its view. A download handed over afterwards
     * must still get a visible row and exactly one notification.
     */
    @Test
    fun theTabTakesNewDownloadsAfterItsViewIsMadeAgain() {
        server.holdFrom = 100_000
        main = startMain()
        val fragment = progressFragment()
        main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        showProgressTab()
        handOver("/clip.mp4")
        settle { progress().progressList.firstOrNull()?.bytesDownloaded ?: 0 > 0 }
        assertTrue(rowOf("clip-720p.mp4").isShown)
        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    /**
     * One holder is bound to a five-block row and then to a two-block row. Only the first and last
     * bars then show, carrying 60 and 70, and the three middle bars from the first bind are
     * hidden.
     */
    @Test
    fun aReusedRowShowsOnlyTheBarsOfItsOwnDownload() {
        main = startMain()
        // Each int is one block's progress value in the row's progressList.
        fun row(vararg blocks: Int) = ProgressInfo(videoInfo = VideoInfo(downloadUrl = server.url("/clip.mp4")), progressList = blocks.toMutableList())
        val adapter = com.vallenix.ui.component.adapter.ProgressAdapter(listOf(row(10, 20, 30, 40, 50), row(60, 70)), main)
        val holder = adapter.onCreateViewHolder(FrameLayout(main), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        val bars = (0 until 5).map { holder.binding.actionsLayout.getChildAt(it) as android.widget.ProgressBar }
        assertEquals(listOf(true, false, false, false, true), bars.map { it.visibility == android.view.View.VISIBLE })
        assertEquals(listOf(60, 70), listOf(bars[0].progress, bars[4].progress))
    }

    /**
     * Nothing is held here. The test waits for the merged file to reach 60_000 bytes and for the
     * row to go, then checks that the bytes are the segments in order and that the record is
     * completed.
     */
    @Test
    fun anM3u8StreamDownloadsThroughAria() {
        main = startMain()
        handOver("/list.m3u8", "stream")
        settle { File(folder, "stream-720p.mp4").length() == segments.sumOf { it.size }.toLong() && progress().progressList.isEmpty() }
        assertArrayEquals(segments.reduce { a, b -> a + b }, File(folder, "stream-720p.mp4").readBytes())
        assertTrue(storedVideos().any { it.fileName == "stream-720p" && it.completed })
    }

    private fun rows() = progressFragment().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_progress_1)

    /** The row that shows this file. */
    private fun rowOf(file: String): android.view.View {
        val list = rows()
        list.row(0)
        // Only children currently laid out are searched, and first() throws if none shows this
        // title.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text.toString() == file }
    }

    /** Picks an item of the menu that the Progress tab's title bar icon opens. */
    private fun menu(item: Int) {
        // iv_right is the title bar icon that opens the popup menu.
        tap(progressFragment().requireView().findViewById(R.id.iv_right))
        main.pickPopupItem(item)
    }

    /** Waits until OkDownload no longer runs the task, then lets its end reach the main thread. */
    private fun settleUntilStopped(task: com.liulishuo.okdownload.DownloadTask) {
        settle { !com.liulishuo.okdownload.StatusUtil.isSameTaskPendingOrRunning(task) }
        idle()
    }

    private fun showProgressTab() {
        main.dataBinding.bottomNavigation.selectedItemId = R.id.tab_progress
        idle()
    }

    /**
     * A tap on the row's operation area pauses one download, and the preview icon opens
     * DownloadingVideoPreviewActivity with the clip's URL. A second tap resumes it to the end.
     * Then the menu pauses and restarts all downloads for a second hand-over of the same URL.
     */
    @Test
    fun oneDownloadPausesAndResumesAndAllPauseAndResumeTogether() {
        server.holdFrom = 100_000
        main = startMain()
        showProgressTab()
        handOver("/clip.mp4")
        settle { progress().progressList.firstOrNull()?.bytesDownloaded ?: 0 > 0 }
        rows().row(0).findViewById<android.view.View>(R.id.download_operation_container).performClick()
        // Only one download exists, so the first task is the one just paused.
        settleUntilStopped(progress().downloadTasks.values.first())
        assertFalse(progress().progressList[0].isDownloading)
        assertEquals(main.getString(R.string.ew), rows().row(0).findViewById<TextView>(R.id.tv_speed).text.toString())
        rows().row(0).findViewById<android.view.View>(R.id.iv_preview).performClick()
        val preview = shadowOf(main).nextStartedActivity
        assertEquals(com.vallenix.ui.main.preview.DownloadingVideoPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(server.url("/clip.mp4"), preview.getStringExtra("VIDEO_URL"))

        server.holdFrom = null
        rows().row(0).findViewById<android.view.View>(R.id.download_operation_container).performClick()
        settle { progress().progressList.isEmpty() }
        assertArrayEquals(clip, File(folder, "clip-720p.mp4").readBytes())

        server.holdFrom = 100_000
        // Same URL as before but titled second, so the result is written to second-720p.mp4.
        handOver("/clip.mp4", "second")
        settle { progress().progressList.firstOrNull()?.bytesDownloaded ?: 0 > 0 }
        menu(R.id.item_all_pause)
        settleUntilStopped(progress().downloadTasks.values.first())
        assertFalse(progress().progressList[0].isDownloading)
        server.holdFrom = null
        menu(R.id.item_all_start)
        settle { progress().progressList.isEmpty() }
        assertArrayEquals(clip, File(folder, "second-720p.mp4").readBytes())
    }

    /**
     * Once the task has ended, the row must still read as paused despite the late callback.
     */
    @Test
    fun aProgressFlushedAsTheDownloadStopsLeavesItsRowPaused() {
        server.holdFrom = 100_000
        main = startMain()
        handOver("/clip.mp4")
        settle { progress().progressList.firstOrNull()?.bytesDownloaded ?: 0 > 0 }
        // Captured before pausing because the replayed callback needs the task and its own
        // listener.
        val task = progress().downloadTasks.values.first()
        progress().pauseAll(progressFragment())
        // OkDownload reports the bytes read so far when a stopped task's read returns, which can come before its end.
        task.listener.fetchProgress(task, 0, 1)
        settleUntilStopped(task)
        assertFalse(progress().progressList[0].isDownloading)
    }

    /**
     * A hold at 10_000 keeps all three downloads in progress. One is removed through its row's
     * confirm dialog and the other two through batch delete. Afterwards no row, no saved progress
     * record and no notification is left.
     */
    @Test
    fun cancellingTakesTheRowItsRecordAndItsNotificationAway() {
        server.holdFrom = 10_000
        main = startMain()
        showProgressTab()
        handOver("/clip.mp4", "one")
        handOver("/list.m3u8", "two")
        handOver("/clip2.mp4", "three")
        // Each hand-over adds one row, so a size of 3 means all three were accepted.
        settle { progress().progressList.size == 3 }
        rowOf("one-720p.mp4").findViewById<android.view.View>(R.id.iv_remove).performClick()
        idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.confirm).performClick()
        settle { progress().progressList.size == 2 }
        assertEquals(setOf("two", "three"), progress().progressList.map { it.videoInfo.title }.toSet())

        // Batch delete from the menu: select all, delete.
        menu(R.id.item_batch_delete)
        val bar = progressFragment().requireView()
        // This title bar view checks every row, as the next assertion confirms.
        tap(bar.findViewById(R.id.home_include_downloading_edit_titlebar_2))
        assertTrue(progress().progressList.all { it.isChecked })
        tap(bar.findViewById(R.id.iv_delete))
        // The wait covers both the row list and the progress table, which is read off the main
        // thread.
        settle { progress().progressList.isEmpty() && offMain { appDatabase().getProgressDao().getAllProgress() }.isEmpty() }
        assertTrue(offMain { appDatabase().getProgressDao().getAllProgress() }.isEmpty())
        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    /**
     * Pausing by URL and finishing the activity leaves a saved row. A fresh MainActivity loads it
     * back as stopped with part of the clip. Its preview area reopens the source page in a new
     * browser tab, and a tap on its operation area completes the file.
     */
    @Test
    fun savedDownloadsComeBackAtLaunchAndCanBeResumed() {
        server.holdFrom = 100_000
        main = startMain()
        handOver("/clip.mp4", "kept")
        settle { progress().progressList.firstOrNull()?.bytesDownloaded ?: 0 > 0 }
        // pauseTask is keyed by the download URL, the same string that was handed over.
        progress().pauseTask(server.url("/clip.mp4"))
        settleUntilStopped(progress().downloadTasks.values.first())

        // The app starts again: the saved row comes back as stopped, with what it had fetched.
        main.finish()
        // Cleared before the restart so that the resumed download runs through.
        server.holdFrom = null
        main = startMain()
        showProgressTab()
        settle { progress().progressList.size == 1 }
        // Loading the saved rows again replaces them, on the main thread.
        val changedOn = progress().progressList.threadsChangingIt()
        progress().loadProgressAsync()
        // Requiring changedOn to be non-empty keeps the wait from ending on the row loaded at
        // launch.
        settle { changedOn.isNotEmpty() && progress().progressList.size == 1 }
        assertEquals(setOf(android.os.Looper.getMainLooper().thread), changedOn)
        val row = progress().progressList[0]
        assertEquals(2, row.downloadStatus)
        assertFalse(row.isDownloading)
        // Partial: more than 0 bytes and at most the 100_000 the hold let through, so below all
        // 300_000.
        assertTrue(row.bytesDownloaded in 1 until clip.size)

        rows().row(0).findViewById<android.view.View>(R.id.preview_container).performClick()
        idle()
        // Index 0 is the original tab, and the new one at index 1 loads the row's originalUrl.
        assertEquals(2, main.browserFragments.size)
        assertEquals("http://page.example/kept", main.browserFragments[1].browserViewModel.inputUrl.get())

        // The preview switched to a browser tab, so the Progress tab is selected again before its
        // rows are read.
        showProgressTab()
        rows().row(0).findViewById<android.view.View>(R.id.download_operation_container).performClick()
        settle { progress().progressList.isEmpty() }
        assertArrayEquals(clip, File(folder, "kept-720p.mp4").readBytes())
    }
}
