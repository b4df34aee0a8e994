/*
 * Shows a RecyclerView list of ProgressInfo download rows, each with a strip of horizontal
 * progress bars, and passes row taps on to listener interfaces the host sets. getItemViewType
 * picks one of two view types from the download address. The holder's init builds one bar for the
 * m3u8 type or five bars for the other type, and onBindViewHolder only shows, hides and fills
 * those bars. The selectionMode flag is read both while binding and inside click handlers, and it
 * swaps each row between a checkbox view and a download-control view. Every listener field is
 * lateinit, so each setter has to run before a tap on its matching view reaches it.
 */
package com.vallenix.ui.component.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.databinding.ItemProgressBinding
import com.vallenix.ui.main.preview.DownloadingVideoPreviewActivity
import com.vallenix.util.TimeUtil
import com.vallenix.video.downloader.R

/**
 * progressInfos is read by position and swapped as a whole by setProgressInfos. The click handlers
 * change the items' isDownloading, downloadStatus and isChecked flags in place.
 */
class ProgressAdapter(
    private var progressInfos: List<ProgressInfo>,
    private var context: Context
) : RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder>() {
    private lateinit var onDownloadCheckListener: OnDownloadCheckListener
    private lateinit var onDownloadOperationClickListener: OnDownloadOperationClickListener
    private lateinit var onLongClickListener: OnLongClickListener
    private lateinit var onRemoveClickListener: OnRemoveClickListener
    private lateinit var onPreviewClickListener: OnPreviewClickListener
    /**
     * Changed only through setSelectionMode, which rebinds every row. It is read again at tap time
     * in the row click handler.
     */
    private var selectionMode = false

    /**
     * normalBarCount fixes how many bars a normal row builds, and so the highest bar index that
     * binding touches. m3u8 rows build m3u8BarCount bars.
     */
    companion object {
        val normalBarCount = 5
        val m3u8BarCount = 1
        val viewTypeM3u8 = 0
        private val viewTypeNormal = 1
    }

    /**
     * Keeps the viewType it was created with, so onBindViewHolder knows how many bars
     * actionsLayout holds without asking the item again.
     */
    class ProgressViewHolder(
        val binding: ItemProgressBinding,
        val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            if (viewType == viewTypeM3u8) {
                for (i in 0 until m3u8BarCount) {
                    val progressBar = createProgressBar(binding.actionsLayout.context)
                    progressBar.progressDrawable =
                        binding.actionsLayout.context.getDrawable(R.drawable.fb)
                    binding.actionsLayout.addView(progressBar)
                }
            } else {
                // The first bar gets R.drawable.fa, the last gets R.drawable.fd, and the bars
                // between get R.drawable.fc. With five bars, index 0 gets fa, index 4 gets fd and
                // indices 1 to 3 get fc.
                for (i in 0 until normalBarCount) {
                    val progressBar = createProgressBar(binding.actionsLayout.context)
                    when (i) {
                        0 -> {
                            progressBar.progressDrawable =
                                binding.actionsLayout.context.getDrawable(R.drawable.fa)
                        }

                        normalBarCount - 1 -> {
                            progressBar.progressDrawable =
                                binding.actionsLayout.context.getDrawable(R.drawable.fd)
                        }

                        else -> {
                            progressBar.progressDrawable =
                                binding.actionsLayout.context.getDrawable(R.drawable.fc)
                        }
                    }
                    binding.actionsLayout.addView(progressBar)
                }
            }
        }

        /**
         * Zero width with weight 1 shares actionsLayout's width among the bars that are not GONE.
         * With three bars shown, each takes a third of the width. Each bar starts GONE, so a
         * hidden bar takes no space.
         */
        fun createProgressBar(context: Context): ProgressBar {
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1f
            }

            return ProgressBar(
                context,
                null,
                android.R.attr.progressBarStyleHorizontal
            ).apply {
                setLayoutParams(layoutParams)
                setBackground(context.getDrawable(android.R.color.transparent))
                visibility = View.GONE
            }
        }

        /**
         * executePendingBindings applies the bound values right away instead of on the next frame,
         * so a recycled row does not briefly show the previous item.
         */
        fun bind(progressInfo: ProgressInfo) {
            binding.progressInfo = progressInfo
            binding.executePendingBindings()
        }
    }

    /**
     * Any address that contains the text m3u8 anywhere gets the single-bar type, not only one that
     * ends with it.
     */
    override fun getItemViewType(position: Int): Int {
        val progressInfo = progressInfos[position]
        return if (progressInfo.videoInfo.downloadUrl.contains("m3u8")) {
            viewTypeM3u8
        } else {
            viewTypeNormal
        }
    }

    override fun getItemCount(): Int = progressInfos.size

    /**
     * The viewType is handed to the holder so its init builds the matching number of bars.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val binding = DataBindingUtil.inflate<ItemProgressBinding>(
            LayoutInflater.from(context),
            R.layout.item_progress, parent, false
        )
        return ProgressViewHolder(binding, viewType)
    }

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val progressInfo = progressInfos[position]
        holder.bind(progressInfo)
        // Each branch sets all four views, thumbnailFrame, retryImage, pauseImage and statusFrame,
        // so a recycled row never keeps the other mode's visibility.
        if (selectionMode) {
            holder.binding.thumbnailFrame.visibility = View.GONE
            holder.binding.retryImage.visibility = View.GONE
            holder.binding.pauseImage.visibility = View.GONE
            holder.binding.statusFrame.visibility = View.VISIBLE
            // A recycled holder still carries the previous item's listener
            holder.binding.selectBox.setOnCheckedChangeListener(null)
            // This runs while no listener is attached, so restoring the stored state does not call
            // onChecked or onUnchecked.
            holder.binding.selectBox.isChecked = progressInfo.isChecked
            holder.binding.selectBox.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    onDownloadCheckListener.onChecked(progressInfo)
                } else {
                    onDownloadCheckListener.onUnchecked(progressInfo)
                }
            }
        } else {
            holder.binding.thumbnailFrame.visibility = View.VISIBLE
            holder.binding.retryImage.visibility = View.VISIBLE
            holder.binding.pauseImage.visibility = View.VISIBLE
            holder.binding.statusFrame.visibility = View.GONE
            bindProgressInfo(holder, progressInfo)
            // Status 2 always sets isDownloading to true, and any other status toggles it. For
            // example, status 2 with isDownloading false becomes status 0 with isDownloading true.
            // The row is rebound before the listener runs, so bindProgressInfo picks its icon and
            // text from the new flags.
            holder.binding.thumbnailFrame.setOnClickListener {
                if (progressInfo.downloadStatus == 2) {
                    progressInfo.isDownloading = true
                } else {
                    progressInfo.isDownloading = !progressInfo.isDownloading
                }
                progressInfo.downloadStatus = 0
                notifyItemChanged(position)
                onDownloadOperationClickListener.onClick(progressInfo)
            }
            holder.binding.progressFrame.setOnClickListener {
                onPreviewClickListener.onClick(progressInfo)
            }
            // The preview icon shows the video being downloaded from its address.
            holder.binding.pauseImage.setOnClickListener {
                context.startActivity(Intent(context, DownloadingVideoPreviewActivity::class.java)
                    .putExtra("VIDEO_URL", progressInfo.videoInfo.downloadUrl))
            }
            holder.binding.retryImage.setOnClickListener {
                onRemoveClickListener.onClick(progressInfo)
            }
        }
        // Returning true consumes the long press, so the plain click handler below does not also
        // fire.
        holder.binding.root.setOnLongClickListener {
            onLongClickListener.onClick(progressInfo)
            true
        }
        // Flipping the checkbox fires its change listener, so a tap on the row reaches onChecked
        // or onUnchecked just as a tap on the box does. Outside selection mode the tap does
        // nothing.
        holder.binding.root.setOnClickListener {
            if (selectionMode) {
                holder.binding.selectBox.isChecked = !progressInfo.isChecked
            }
        }
        // An m3u8 row is fed from the single value progress, while a normal row uses progressList.
        if (holder.viewType == viewTypeM3u8) {
            val progressBar = holder.binding.actionsLayout[0] as ProgressBar
            progressBar.visibility = View.VISIBLE
            progressBar.progress = progressInfo.progress
        } else {
            // Example: with 3 segments, entries 0 and 1 fill bars 0 and 1, entry 2 fills bar 4,
            // and bars 2 and 3 stay hidden, also when the row showed more segments before.
            for (i in 0 until normalBarCount) holder.binding.actionsLayout[i].visibility = View.GONE
            for (i in 0 until progressInfo.progressList.size) {
                // The last segment always goes to the rightmost bar
                val progressBar = if (i == progressInfo.progressList.size - 1) {
                    holder.binding.actionsLayout[normalBarCount - 1] as ProgressBar
                } else {
                    holder.binding.actionsLayout[i] as ProgressBar
                }
                progressBar.visibility = View.VISIBLE
                progressBar.progress = progressInfo.progressList[i]
            }
        }
    }

    fun isSelectionMode(): Boolean {
        return selectionMode
    }

    /**
     * titleText gets the duration multiplied by 1000 and passed to formatDuration, and it is
     * hidden when the duration is 0 or less. timeText gets fileName, a dot, then ext.
     */
    private fun bindProgressInfo(holder: ProgressViewHolder, progressInfo: ProgressInfo) {
        holder.binding.titleText.text = TimeUtil.formatDuration(progressInfo.videoInfo.duration * 1000L);
        holder.binding.titleText.visibility = if (progressInfo.videoInfo.duration > 0) View.VISIBLE else View.GONE;
        holder.binding.timeText.text = progressInfo.videoInfo.fileName + "." + progressInfo.videoInfo.ext
        holder.binding.sizeText.text = progressInfo.progressSize
        // For the icon, status 2 wins over isDownloading.
        if (progressInfo.downloadStatus == 2) {
            holder.binding.thumbnailImage.setImageResource(R.drawable.ic_refresh_gray_24dp)
        } else if (progressInfo.isDownloading) {
            holder.binding.thumbnailImage.setImageResource(R.drawable.ch)
        } else {
            holder.binding.thumbnailImage.setImageResource(R.drawable.ck)
        }
        // needResolve is checked first. Inside it, resolveFailure shows R.string.cc in red;
        // otherwise isDownloading chooses R.string.cd in #666666, or R.string.ew in red. Without
        // needResolve, status 1 shows R.string.ev and status 2 shows R.string.cc. Any other status
        // falls through to the isDownloading checks.
        if (progressInfo.needResolve) {
            if(progressInfo.resolveFailure){
                holder.binding.speedText.text = context.getText(R.string.cc)
                holder.binding.speedText.setTextColor(Color.RED)
            }else{
                if (!progressInfo.isDownloading) {
                    holder.binding.speedText.text = holder.binding.root.resources.getText(R.string.ew)
                    holder.binding.speedText.setTextColor(Color.RED)
                } else {
                    holder.binding.speedText.text = context.getText(R.string.cd)
                    holder.binding.speedText.setTextColor(Color.parseColor("#666666"))
                }
            }
        } else {
            if (progressInfo.downloadStatus == 1) {
                holder.binding.speedText.text = context.getText(R.string.ev)
                holder.binding.speedText.setTextColor(Color.parseColor("#00D82E"))
            } else if (progressInfo.downloadStatus == 2) {
                holder.binding.speedText.text = context.getText(R.string.cc)
                holder.binding.speedText.setTextColor(Color.RED)
            } else {
                if (!progressInfo.isDownloading) {
                    holder.binding.speedText.text = holder.binding.root.resources.getText(R.string.ew)
                    holder.binding.speedText.setTextColor(Color.RED)
                } else {
                    // TextUtils.isEmpty treats both null and "" as empty, so either one shows
                    // R.string.cd instead of a speed.
                    if (TextUtils.isEmpty(progressInfo.latestNetworkSpeed)) {
                        holder.binding.speedText.text = context.getText(R.string.cd)
                        holder.binding.speedText.setTextColor(Color.parseColor("#666666"))
                    } else {
                        holder.binding.speedText.text = progressInfo.latestNetworkSpeed
                        holder.binding.speedText.setTextColor(Color.parseColor("#00D82E"))
                    }
                }
            }
        }
    }

    /**
     * Each listener gets only the row's ProgressInfo. progressFrame fires the preview listener,
     * retryImage the remove listener, a long press the long-click listener, and thumbnailFrame the
     * download-operation listener.
     */
    interface OnPreviewClickListener {
        fun onClick(progressInfo: ProgressInfo)
    }

    interface OnRemoveClickListener {
        fun onClick(progressInfo: ProgressInfo)
    }

    interface OnLongClickListener {
        fun onClick(progressInfo: ProgressInfo)
    }

    interface OnDownloadOperationClickListener {
        fun onClick(progressInfo: ProgressInfo)
    }

    /**
     * These fire only from the checkbox listener that onBindViewHolder attaches in selection mode.
     */
    interface OnDownloadCheckListener {
        fun onChecked(progressInfo: ProgressInfo)
        fun onUnchecked(progressInfo: ProgressInfo)
    }

    /**
     * Replaces the list reference and rebinds every row, so view types are worked out again from
     * the new items.
     */
    fun setProgressInfos(progressInfos: List<ProgressInfo>) {
        this.progressInfos = progressInfos
        notifyDataSetChanged()
    }

    /**
     * Leaving selection mode clears isChecked on every current item, so the boxes start unchecked
     * when it is entered again. Entering it keeps the existing flags.
     */
    fun setSelectionMode(selection: Boolean) {
        this.selectionMode = selection
        if (!selectionMode) {
            progressInfos.forEach { it.isChecked = false }
        }
        notifyDataSetChanged()
    }

    fun setOnDownloadCheckListener(onDownloadCheckListener: OnDownloadCheckListener) {
        this.onDownloadCheckListener = onDownloadCheckListener
    }

    fun setOnDownloadOperationClickListener(onDownloadOperationClickListener: OnDownloadOperationClickListener) {
        this.onDownloadOperationClickListener = onDownloadOperationClickListener
    }

    fun setOnLongClickListener(listener: OnLongClickListener) {
        this.onLongClickListener = listener
    }

    fun setOnRemoveClickListener(listener: OnRemoveClickListener) {
        this.onRemoveClickListener = listener
    }

    fun setOnPreviewClickListener(listener: OnPreviewClickListener) {
        this.onPreviewClickListener = listener
    }
}
