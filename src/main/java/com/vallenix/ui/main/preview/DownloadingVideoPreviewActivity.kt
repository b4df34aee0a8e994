/*
 * Hosts DownloadingVideoPreviewFragment in content_frame and passes the launching intent's extras
 * to it as its arguments.
 */
package com.vallenix.ui.main.preview

import android.os.Bundle
import android.view.View
import com.vallenix.ui.main.base.BaseActivity
import com.vallenix.video.downloader.R

class DownloadingVideoPreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a2)
        // Without extras the fragment would get no arguments, so the activity finishes instead of
        // adding it.
        if (intent?.extras != null) {
            DownloadingVideoPreviewFragment().apply {
                arguments = intent.extras!!
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, this)
                    .commit()
            }
        } else {
            finish()
        }
    }

    val viewCache = mutableMapOf<Int, View>()
}
