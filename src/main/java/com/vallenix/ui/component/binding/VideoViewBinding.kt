/*
 * Binds a string to a VideoView, choosing between a parsed network URI and a FileProvider content
 * URI for a local file path.
 */
package com.vallenix.ui.component.binding

import android.net.Uri
import android.widget.VideoView
import androidx.core.content.FileProvider
import androidx.databinding.BindingAdapter
import com.vallenix.util.IntentUtil
import java.io.File

/**
 * VideoView binding adapter.
 */
object VideoViewBinding {

    @JvmStatic
    @BindingAdapter("videoUri")
    fun VideoView.setVideoUri(uri: String?) {
        // A null value leaves the view with whatever video it already had.
        uri?.let {
            // The prefix check is case-sensitive and also matches https; anything else, such as an
            // absolute path, is treated as a file.
            if (it.startsWith("http")) {
                setVideoURI(Uri.parse(it))
            } else { // local paths are passed as a FileProvider content uri
                setVideoURI(
                    FileProvider.getUriForFile(
                        context,
                        IntentUtil.FILE_PROVIDER_AUTHORITY,
                        File(it)
                    )
                )
            }
        }
    }
}
