/*
 * Maps the ImageView src attribute to setImageResource, so layouts can bind resource ids.
 */
package com.vallenix.ui.main.home

import android.widget.ImageView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

@BindingMethods(
        value = [
    BindingMethod(type = ImageView::class, attribute = "src", method = "setImageResource")
])
class ImageViewBindingAdapter {
}
