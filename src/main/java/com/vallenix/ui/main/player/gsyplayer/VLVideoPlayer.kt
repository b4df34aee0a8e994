/*
 * Extends StandardGSYVideoPlayer with a play list and two icon buttons laid over the video.
 * setPlayList must be given the list and start index before playNext is used. It also shows the
 * next button only when a later entry exists. playNext advances the index through setPlayList,
 * then starts that entry with setUp and startPlayLogic.
 */
package com.vallenix.ui.main.player.gsyplayer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.vallenix.video.downloader.R

/**
 * The player with a play list: "next" plays the following video, and a "more" button opens the
 * video's menu.
 */
class VLVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    /**
     * JvmField exposes these as plain fields to Java callers.
     */
    @JvmField
    var playList: ArrayList<VideoPlayerBean> = ArrayList()

    @JvmField
    var currentIndex = 0

    /**
     * Property initialisers run after the base player has built its views. These buttons are
     * therefore the last children added and are drawn on top.
     */
    val actionMore: ImageView = addAction(Gravity.TOP or Gravity.END, R.drawable.ic_action)

    val actionNext: ImageView = addAction(Gravity.BOTTOM or Gravity.START, R.drawable.ic_tab_video)

    private fun addAction(gravity: Int, icon: Int): ImageView {
        val view = ImageView(context)
        view.setImageResource(icon)
        // Each button is a 40 dp square with 8 dp margins, in the corner given by gravity.
        val size = dp(40)
        addView(view, FrameLayout.LayoutParams(size, size, gravity).apply { setMargins(dp(8), dp(8), dp(8), dp(8)) })
        return view
    }

    fun setPlayList(list: ArrayList<VideoPlayerBean>, index: Int) {
        playList = list
        currentIndex = index
        // Example with 3 videos: index 1 shows the next button and index 2 hides it. An empty list
        // also hides it.
        actionNext.visibility = if (index < list.size - 1) View.VISIBLE else View.GONE
    }

    /**
     * Plays the next video of the list; the last one has no next.
     */
    fun playNext() {
        // On the last entry, or with an empty list (size − 1 is −1), nothing happens.
        if (currentIndex >= playList.size - 1) return
        setPlayList(playList, currentIndex + 1)
        val video = playList[currentIndex]
        setUp(video.videoFilePath, true, video.videoTitle)
        startPlayLogic()
    }

    /** The start button is not offered again at the end of a video. */
    fun hideReplay() {
        startButton.visibility = View.GONE
    }

    /** This player opens no dialogs of its own (volume, brightness), so none is left to close. */
    fun dismissAllDialogs() {}
}
