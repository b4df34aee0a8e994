/*
 * Fills a notification's RemoteViews from a ProgressInfo: a progress bar on a 10000-step scale, a
 * whole-number percentage, a coloured status line and the file name with its extension. The status
 * text and colour are chosen together in one branch tree. The tree first checks the resolve state,
 * then downloadStatus, then whether the download is running. The status text is written once after
 * the tree.
 */
package com.vallenix.ui.component.notification

import android.graphics.Color
import android.text.TextUtils
import android.widget.RemoteViews
import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.video.downloader.R
import kotlin.ranges.coerceIn

object ProgressNotification {


    /**
     * Runs with mainActivity as receiver, so packageName and resources come from it. The layout is
     * expected to hold views with the ids set here.
     */
    fun buildRemoteViews(mainActivity: MainActivity, progressInfo: ProgressInfo, layout: Int): RemoteViews = with(mainActivity) {

        val remoteViews = RemoteViews(packageName, layout)
        // Multiplying before dividing keeps precision in Long arithmetic. For example, 2500 of
        // 10000 bytes gives 2500 * 10000 / 10000 = 2500, a quarter-filled bar. coerceIn holds the
        // value to 0..10000. A total of zero or less gives 0 and so never divides by zero.
        val totalProgress: Long = 10000
        val progress = if (progressInfo.bytesTotal > 0) {
            (progressInfo.bytesDownloaded * totalProgress / progressInfo.bytesTotal).coerceIn(
                0,
                totalProgress
            )
        } else {
            0
        }.toInt()
        remoteViews.setTextViewText(
            R.id.tv_percentage, if (progressInfo.bytesTotal > 0) {
                // The Double is truncated, so 999 of 1000 bytes gives 99.9, shown as 99%.
                val percent = progressInfo.bytesDownloaded * 100.0 / progressInfo.bytesTotal
                percent.toInt().toString() + "%"
            } else {
                "0%"
            }
        )
        val hintContent: String
        // On this side downloadStatus is never read. A resolve failure wins over the running
        // check.
        if (progressInfo.needResolve) {
            if (progressInfo.resolveFailure) {
                remoteViews.setProgressBar(R.id.progress_bar, totalProgress.toInt(), progress, false)
                hintContent = resources.getString(R.string.cc)
                remoteViews.setTextColor(R.id.tv_status, Color.RED)
            } else {
                if (!progressInfo.isDownloading) {
                    remoteViews.setProgressBar(R.id.progress_bar, totalProgress.toInt(), progress, false)
                    hintContent = resources.getString(R.string.ew)
                    remoteViews.setTextColor(R.id.tv_status, Color.RED)
                } else {
                    remoteViews.setProgressBar(R.id.progress_bar, totalProgress.toInt(), progress, false)
                    hintContent = resources.getString(R.string.cd)
                    remoteViews.setTextColor(R.id.tv_status, Color.parseColor("#666666"))
                }
            }
        } else {
            // Status 1 fills the bar on a 100-step scale and overwrites the percentage text with
            // 100% whatever the byte counts are, with green status text. Status 2 gets the same
            // red R.string.cc text as a failed resolve.
            if (progressInfo.downloadStatus == 1) {
                remoteViews.setProgressBar(R.id.progress_bar, 100, 100, false)
                remoteViews.setTextViewText(R.id.tv_percentage, "100%")
                hintContent = resources.getString(R.string.ev)
                remoteViews.setTextColor(R.id.tv_status, Color.parseColor("#00D407"))
            } else if (progressInfo.downloadStatus == 2) {
                remoteViews.setProgressBar(R.id.progress_bar, totalProgress.toInt(), progress, false)
                hintContent = resources.getString(R.string.cc)
                remoteViews.setTextColor(R.id.tv_status, Color.RED)
            } else {
                if (!progressInfo.isDownloading) {
                    remoteViews.setProgressBar(R.id.progress_bar, totalProgress.toInt(), progress, false)
                    hintContent = resources.getString(R.string.ew)
                    remoteViews.setTextColor(R.id.tv_status, Color.RED)
                } else {
                    remoteViews.setProgressBar(R.id.progress_bar, totalProgress.toInt(), progress, false)
                    // While running, a non-empty latestNetworkSpeed string replaces the generic
                    // R.string.cd text.
                    hintContent = if (TextUtils.isEmpty(progressInfo.latestNetworkSpeed)) {
                        resources.getString(R.string.cd)
                    } else {
                        progressInfo.latestNetworkSpeed
                    }
                    remoteViews.setTextColor(R.id.tv_status, Color.parseColor("#00D407"))

                }
            }
        }
        // Each branch above assigns hintContent exactly once, which lets it be a val-like local
        // set before this use.
        remoteViews.setTextViewText(
            R.id.tv_status, hintContent
        )
        // The name and extension are always joined with a dot, so an empty ext leaves a trailing
        // dot.
        remoteViews.setTextViewText(
            R.id.tv_filename,
            progressInfo.videoInfo.fileName + "." + progressInfo.videoInfo.ext
        )
        remoteViews
    }


}
