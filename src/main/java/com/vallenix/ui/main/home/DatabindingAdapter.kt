/*
 * Spins a bound view while its extraction status is LOADING and stops it otherwise. Layouts use
 * this through the "status" attribute.
 */
package com.vallenix.ui.main.home

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.BindingAdapter
import com.vallenix.data.local.model.ExtractStatus

private fun createRotateAnimation(): Animation {
    // One full turn about the view's centre every 900 ms, repeating until cancelled.
    val rotate = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
    rotate.interpolator = LinearInterpolator()
    rotate.duration = 900L
    rotate.repeatCount = Animation.INFINITE
    rotate.repeatMode = RotateAnimation.RESTART
    return rotate
}

@BindingAdapter("status")
fun View.setExtractStatus(status: ExtractStatus?) {
    val animation = animation
    // Starts only when LOADING with nothing attached; once the status leaves LOADING, an attached
    // animation is cancelled and detached.
    when {
        // The null check keeps repeated LOADING updates from restarting the spin from zero. A null
        // status counts as not loading.
        status == ExtractStatus.LOADING && animation == null -> startAnimation(createRotateAnimation())
        status != ExtractStatus.LOADING && animation != null -> {
            animation.cancel()
            // Removing the animation lets a later LOADING start a new one.
            setAnimation(null)
        }
    }
}
