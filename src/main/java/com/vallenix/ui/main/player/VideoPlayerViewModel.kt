/*
 * Holds the player screen's bindable name and URL, and derives a playback volume from the muted
 * flag on a logarithmic scale in the range 0.0 to 1.0.
 */
package com.vallenix.ui.main.player

import androidx.databinding.ObservableField
import com.vallenix.ui.main.base.BaseViewModel
import javax.inject.Inject

class VideoPlayerViewModel @Inject constructor() : BaseViewModel() {

    val videoName = ObservableField("")
    val videoUrl = ObservableField("")
    private val errorMessage = ObservableField("")
    private val title = ObservableField("")

    /**
     * Worked numbers: when muted, log(100)/log(100) = 1, so the result is 0.0. Otherwise
     * 100 - 100 = 0, the numerator is 0 and the result is 1.0.
     */
    val volume: Float
        get() {
            // The inverse volume is 100 when muted and 0 otherwise. The zero case skips the
            // logarithm, because log(0) is negative infinity.
            val inverseVolume = 100 - (if (muted) 0 else 100)
            val numerator = if (inverseVolume > 0) Math.log(inverseVolume.toDouble()) else 0.0
            val denominator = Math.log(100.0)
            val result = 1 - numerator / denominator
            return result.toFloat()
        }

    private var muted = true

    override fun load() {
    }

    public override fun release() {
    }
}
