/*
 * Opens an email app with a feedback message to FEEDBACK_ADDRESS, whose subject is the app's name
 * plus " feedback".
 */
package com.vallenix.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.vallenix.video.downloader.R

object EmailUtils {

    /** Placeholder address, as the other placeholder URLs in the app. */
    const val FEEDBACK_ADDRESS = "feedback@vendor.example"

    fun sendFeedBackEmail(activity: Activity?) {
        activity ?: return
        // ACTION_SENDTO with a mailto URI matches only apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$FEEDBACK_ADDRESS"))
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback")
        activity.startActivity(intent)
    }
}
