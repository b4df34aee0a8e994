/*
 * Sets the player layout and, on first creation only, places a new VideoPlayerFragment in the
 * content frame. The fragment gets the launching intent's extras as its arguments.
 */
package com.vallenix.ui.main.player

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.vallenix.databinding.ActivityPlayerBinding
import com.vallenix.video.downloader.R
import dagger.android.support.DaggerAppCompatActivity

/**
 * Plays one video with the platform player: hosts VideoPlayerFragment, which reads "video_url"
 * and "video_name" from this activity's extras.
 */
class VideoPlayerActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPlayerBinding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        // After a rotation or restore the fragment manager brings back the old fragment, so adding
        // one here would stack two players.
        if (savedInstanceState == null) {
            val fragment = VideoPlayerFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(binding.contentFrame.id, fragment)
                .commit()
        }
    }
}
