/*
 * Plays a video in a VideoView with a system MediaController, wired to VideoPlayerViewModel
 * through data binding. onCreateView builds the view model and binding and registers listeners.
 * onViewCreated copies the video_url and video_name arguments into the view model and calls load.
 * Once the VideoView is prepared, the listener applies the view model's volume and starts
 * playback. Orientation changes resize the video, and onDestroyView releases the view model and
 * clears the view cache.
 */
package com.vallenix.ui.main.player

import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.lifecycle.ViewModelProvider
import com.vallenix.databinding.FragmentPlayerBinding
import com.vallenix.ui.main.base.BaseFragment
import javax.inject.Inject

/**
 * Video player fragment. Uses internal AOSP video player
 */
class VideoPlayerFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var videoPlayerViewModel: VideoPlayerViewModel
    private lateinit var dataBinding: FragmentPlayerBinding
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Toolbar navigation closes the whole hosting activity, not just this fragment.
     */
    private val navigationClickListener = View.OnClickListener {
        activity?.finish()
    }

    /**
     * Runs once the VideoView has prepared its MediaPlayer. The player is kept and given the view
     * model's volume before playback starts; that volume is 0.0 while muted, which starts true.
     */
    private val preparedListener = MediaPlayer.OnPreparedListener { mp ->
        mediaPlayer = mp
        val volume = videoPlayerViewModel.volume
        mediaPlayer?.setVolume(volume, volume)
        dataBinding.videoView.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model has to exist before inflation because the binding receives it as its
        // viewModel variable.
        videoPlayerViewModel = ViewModelProvider(this, viewModelFactory).get(VideoPlayerViewModel::class.java)
        dataBinding = FragmentPlayerBinding.inflate(inflater, container, false).apply {
            viewModel = videoPlayerViewModel
            toolbar.setNavigationOnClickListener(navigationClickListener)
            videoView.setOnPreparedListener(preparedListener)
        }
        // This reads dataBinding, so it has to come after the inflation above.
        updateLayoutParams(resources.configuration.orientation)
        val mediaController = MediaController(context)
        mediaController.setMediaPlayer(dataBinding.videoView)
        dataBinding.videoView.setMediaController(mediaController)
        return dataBinding.root
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves its field at the empty-string default. Both fields are set
        // before load runs.
        arguments?.getString("video_url")?.let { videoPlayerViewModel.videoUrl.set(it) }
        arguments?.getString("video_name")?.let { videoPlayerViewModel.videoName.set(it) }
        videoPlayerViewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayerViewModel.release()
        clearViews()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutParams(newConfig.orientation)
    }

    private fun updateLayoutParams(orientation: Int) {
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            dataBinding.videoView.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            dataBinding.videoView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    val viewCache = mutableMapOf<Int, View>()
}
