/*
 * Hands work to other apps by intent. openUrl shows a URL in whatever app handles it. shareFile
 * offers a local video through a content URI obtained from FileProvider.
 */
package com.vallenix.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object IntentUtil {

    const val FILE_PROVIDER_AUTHORITY = "com.vallenix.video.downloader.provider"

    fun openUrl(context: Context?, url: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // An activity started from a context that is not an Activity needs a new task, so this
        // flag lets any context be passed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Offers the video to other apps through the FileProvider.
     */
    fun shareFile(context: Context, file: File?) {
        file ?: return
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "video/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content URI; without this grant it could not open the
        // file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name))
    }
}
