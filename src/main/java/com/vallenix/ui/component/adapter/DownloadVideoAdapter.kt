/*
 * Lists the formats of one VideoInfo as selectable rows and keeps at most one of them checked.
 * checkStatusList holds one flag per format, and init sets every flag to false. onBindViewHolder
 * fills each row's labels and checkbox from those flags and uses darker text for the checked row.
 * A row click goes to handleItemClick, which changes the flags, reports each change through
 * OnCheckedListener and redraws the list. setOnCheckedListener must be called before the first
 * click, and checkStatusList must stay as long as videoInfo.formats because it is sized only here.
 */
package com.vallenix.ui.component.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.vallenix.R
import com.vallenix.data.local.room.entity.VideoFormat
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.databinding.ItemDownloadVideoInfoBinding
import com.vallenix.util.FileUtil

class DownloadVideoAdapter(data: VideoInfo) :
    RecyclerView.Adapter<DownloadVideoAdapter.DownloadVideoViewHolder>() {

    private var videoInfo: VideoInfo = data
    private var checkStatusList: ArrayList<Boolean> = ArrayList()
    private lateinit var onCheckedListener: OnCheckedListener

    init {
        // For example, three formats give [false, false, false], so nothing is selected until the
        // first click.
        for (i in 0 until videoInfo.formats.size) {
            checkStatusList.add(i, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadVideoViewHolder {
        val binding = DataBindingUtil.inflate<ItemDownloadVideoInfoBinding>(
            LayoutInflater.from(parent.context), com.vallenix.video.downloader.R.layout.item_download_video_info, parent, false
        )
        return DownloadVideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DownloadVideoViewHolder, position: Int) {
        val videoFormat: VideoFormat = videoInfo.formats.get(position)
        holder.bind(videoInfo, videoFormat)
        val videoDesc: TextView =
            holder.binding.root.findViewById<TextView>(R.id.tv_filename)
        videoDesc.setText(videoFormat.formatDesc)
        val fileSize: TextView =
            holder.binding.root.findViewById<TextView>(R.id.tv_filesize)
        fileSize.setText(FileUtil.formatFileSize(videoFormat.fileSize))
        val checkbox: CheckBox =
            holder.binding.root.findViewById<CheckBox>(R.id.cb_select)
        // The checkbox is reset from checkStatusList on every bind, so a recycled row cannot keep
        // another format's check state.
        checkbox.setChecked(checkStatusList.get(position))
        if (holder.binding.root.findViewById<CheckBox>(R.id.cb_select).isChecked()) {
            holder.binding.fileNameText.setTextColor(Color.parseColor("#282828"))
            holder.binding.fileSizeText.setTextColor(Color.parseColor("#282828"))
        } else {
            holder.binding.fileNameText.setTextColor(Color.parseColor("#78797B"))
            holder.binding.fileSizeText.setTextColor(Color.parseColor("#78797B"))
        }
        // The listener captures this position. Each click ends in notifyDataSetChanged, which
        // rebinds all rows and refreshes the captured positions.
        holder.binding.root
            .setOnClickListener(View.OnClickListener { view -> handleItemClick(position, view) })
    }

    // Only one format can be checked at a time; clicking toggles the clicked one.
    private fun handleItemClick(position: Int, view: View) {
        for (i in checkStatusList.indices) {
            if (i == position) {
                continue
            }
            // A format that loses its check is reported too, so the caller drops it.
            if (checkStatusList.get(i)) onCheckedListener.onChecked(false, i)
            checkStatusList.set(i, false)
        }
        // For example, with flags [false, true, false], clicking row 0 first reports (false, 1),
        // then sets [true, false, false] and reports (true, 0). Clicking row 0 again reports only
        // (false, 0) and leaves no row checked.
        checkStatusList.set(position, !checkStatusList.get(position))
        onCheckedListener.onChecked(checkStatusList.get(position), position)
        // Up to two rows change on each click, the one cleared in the loop and the clicked one, so
        // the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return videoInfo.formats.size
    }

    fun setOnCheckedListener(onCheckedListener: OnCheckedListener) {
        this.onCheckedListener = onCheckedListener
    }

    /**
     * binding is public because onBindViewHolder reads its views directly.
     */
    class DownloadVideoViewHolder(val binding: ItemDownloadVideoInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(videoInfo: VideoInfo, videoFormat: VideoFormat) {
            binding.setVideoInfo(videoInfo)
            binding.setVideoFormat(videoFormat)
        }
    }

    interface OnCheckedListener {
        /**
         * checked is the format's new state and position is its index in videoInfo.formats.
         */
        fun onChecked(checked: Boolean, position: Int)
    }
}
