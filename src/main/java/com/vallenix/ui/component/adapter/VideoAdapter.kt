/*
 * The edit mode is one flag shared by every row. Each bind fills the row from its LocalVideo and
 * rewires the tap, check box and long-press handlers against the current value of that flag. The
 * checked state lives on the LocalVideo objects, not in the adapter, so every bind copies
 * isChecked into the check box. Long presses and checks only reach other code once their listeners
 * are set; until then long presses just redraw the list and checks have no effect.
 */
package com.vallenix.ui.component.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.data.local.model.LocalVideo
import com.vallenix.databinding.ItemVideoBinding
import com.vallenix.ui.main.player.gsyplayer.VideoPlayerBean
import com.vallenix.util.TimeUtil
import com.vallenix.video.downloader.R

/**
 * The downloaded videos. A tap plays one; the "more" icon opens its menu; in edit mode a tap
 * checks or unchecks it and a long press starts edit mode.
 */
class VideoAdapter(
    private var videos: ArrayList<LocalVideo>,
    private val videoListener: VideoListener
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    private var editMode = false
    /**
     * Null until setOnLongClickListener is called. Until then a long press is consumed and only
     * triggers a redraw.
     */
    private var onLongClickListener: OnLongClickListener? = null
    private var onDownloadedCheckListener: OnDownloadedCheckListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding: ItemVideoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_video, parent, false
        )
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = videos[position]
        val binding = holder.binding
        binding.video = video
        binding.listener = videoListener
        // The stored duration is multiplied by 1000 before formatting, so 90 becomes 90000. A
        // missing videoInfo or duration gives 0, and the next line hides the label.
        val duration = (video.videoInfo?.duration ?: 0) * 1000L
        binding.durationText.text = TimeUtil.formatDuration(duration)
        binding.durationText.visibility = if (duration > 0) View.VISIBLE else View.GONE
        binding.redDot.visibility = View.GONE
        // Edit mode shows the delete area and hides the action icon, so only one of the two is
        // visible at a time.
        binding.deleteLayout.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.actionIcon.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.selectBox.isChecked = video.isChecked
        // A tap on the check box does what a tap on the row does.
        val onTap = View.OnClickListener {
            if (editMode) {
                // The adapter does not change isChecked itself. If the listener doesn't change it,
                // the redraw puts the check box back to its old state.
                if (video.isChecked) onDownloadedCheckListener?.onUncheck(video)
                else onDownloadedCheckListener?.onCheck(video)
                // adapterPosition is read at tap time, not captured at bind time, so rows that
                // moved since binding still redraw the right item.
                notifyItemChanged(holder.adapterPosition)
            } else {
                videoListener.onItemPlay(video, holder.adapterPosition)
            }
        }
        binding.root.setOnClickListener(onTap)
        binding.selectBox.setOnClickListener(onTap)
        binding.root.setOnLongClickListener {
            if (!editMode) {
                onLongClickListener?.onLongClick(video)
                // All rows are redrawn so that each shows whatever the listener changed, such as
                // edit mode.
                notifyDataSetChanged()
            }
            // Returning true consumes the long press, so no click follows it.
            true
        }
        binding.executePendingBindings()
    }

    override fun getItemCount() = videos.size

    fun setVideos(items: List<LocalVideo>) {
        // Copies the list, so later changes to the caller's list don't reach the adapter. The
        // LocalVideo objects themselves are still shared.
        videos = ArrayList(items)
        notifyDataSetChanged()
    }

    fun updateVideos(items: List<LocalVideo>) {
        setVideos(items)
    }

    fun isEditMode() = editMode

    /**
     * Leaving edit mode unchecks every video.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // The flags are cleared on the shared LocalVideo objects, so the caller's own references
        // see the change too.
        if (!editMode) videos.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    /**
     * The play list for the player, in the order shown.
     */
    fun getVideoUrls(): ArrayList<VideoPlayerBean> =
        videos.mapTo(ArrayList()) { VideoPlayerBean(it.file.absolutePath, it.file.nameWithoutExtension) }

    fun setOnLongClickListener(listener: OnLongClickListener) {
        onLongClickListener = listener
    }

    fun setOnDownloadedCheckListener(listener: OnDownloadedCheckListener) {
        onDownloadedCheckListener = listener
    }

    class VideoViewHolder(val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root)

    interface VideoListener {
        fun onItemClick(view: View, video: LocalVideo)
        fun onItemPlay(video: LocalVideo, position: Int)
    }

    interface OnLongClickListener {
        fun onLongClick(video: LocalVideo)
    }

    interface OnDownloadedCheckListener {
        fun onCheck(video: LocalVideo)
        fun onUncheck(video: LocalVideo)
    }
}
