/*
 * Loads an image from a URL into an ImageView through Glide when the layout binds the imageUrl
 * attribute.
 */
package com.vallenix.ui.component.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * ImageView binding adapter.
 */
object ImageBinding {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun ImageView.loadImage(url: String?) {
        // Each rebinding starts a new Glide load targeting this view.
        Glide.with(context)
            .load(url)
            .into(this)
    }
}
