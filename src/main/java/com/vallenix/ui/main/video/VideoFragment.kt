/*
 * Shows the locally stored videos in a list and lets the user play, rename, share, copy the path
 * of, open the source site of, delete or move each video to the private folder, and also select
 * several videos at once to delete or encrypt them. VideoViewModel owns the video list, the
 * selection text, the counter and the select-all flag. VideoAdapter renders the list and reports
 * taps, long presses and check changes back through listeners. The list is reloaded when the view
 * is created, on every resume and on each scroll-top event from the shared MainViewModel.
 * onCreateView must assign both view models before onViewCreated attaches the observers.
 */
package com.vallenix.ui.main.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenix.data.local.model.LocalVideo
import com.vallenix.data.local.model.Website
import com.vallenix.databinding.FragmentVideoBinding
import com.vallenix.ui.component.adapter.VideoAdapter
import com.vallenix.ui.component.dialog.showCopyPathDialog
import com.vallenix.ui.component.dialog.showPincodeMultipleConfirmDialog
import com.vallenix.ui.component.dialog.showRemoveConfirmDialog
import com.vallenix.ui.component.dialog.showRenameVideoDialog
import com.vallenix.ui.main.base.BaseFragment
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.ui.main.home.MainViewModel
import com.vallenix.ui.main.pin.PinCodeActivity
import com.vallenix.ui.main.player.gsyplayer.VLPlayerActivity
import com.vallenix.util.AppUtil
import com.vallenix.util.IntentUtil
import com.vallenix.util.SharePreferenceUtil
import com.vallenix.video.downloader.R
import com.google.android.material.snackbar.Snackbar
import java.io.File
import javax.inject.Inject

/**
 * The injected fields are lateinit, so injection has to finish before onCreateView reads them, or
 * that first access throws.
 */
class VideoFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mainViewModel: MainViewModel

    @Inject
    lateinit var mainActivity: MainActivity

    @Inject
    lateinit var appUtil: AppUtil

    private lateinit var dataBinding: FragmentVideoBinding

    /**
     * Counts the scroll-top events received since the fragment last became visible. onMainEvent
     * posts the count to MainViewModel.pageEvent, and onHiddenChanged resets it to zero.
     */
    private var mainEventCount = 0

    private lateinit var videoViewModel: VideoViewModel

    private lateinit var videoAdapter: VideoAdapter

    /**
     * A tap on a row opens that video's popup menu, and the play action starts the player
     * activity.
     */
    private val videoListener = object : VideoAdapter.VideoListener {
        override fun onItemClick(view: View, video: LocalVideo) {
            showPopupMenu(view, video)
        }

        override fun onItemPlay(video: LocalVideo, position: Int) {
            val intent = Intent(context, VLPlayerActivity::class.java)
            // The player receives every URL the adapter holds plus the tapped position as an index
            // into that list. Tapping the third row, for example, sends position 2 together with
            // all the URLs.
            intent.putExtra("video_urls", videoAdapter.getVideoUrls())
            intent.putExtra("video_position", position)
            context?.startActivity(intent)
        }
    }

    /**
     * Error code 1 shows one message and any other code shows the other. The toast is posted with
     * runOnUiThread, and nothing is shown once the fragment is detached from its activity.
     */
    private fun observeMessages() {
        videoViewModel.getErrorEvent().observe(
            this,
            Observer { code ->
                activity?.runOnUiThread {
                    when (code) {
                        1 -> showToast(context, R.string.g8)
                        else -> showToast(context, R.string.g9)
                    }
                }
            }
        )
    }

    /**
     * With a null context the text lookup is skipped through the safe call and null is passed to
     * makeText.
     */
    private fun showToast(context: Context?, resId: Int) {
        Toast.makeText(context, context?.getString(resId), Toast.LENGTH_SHORT).show()
    }


    private fun observeMainEvents() {
        mainViewModel.scrollTopEvent.observe(
            this,
            Observer { onMainEvent() }
        )
    }

    /**
     * Each scroll-top event raises the counter before posting it, so the second event after the
     * fragment becomes visible posts 2. The list is then reloaded.
     */
    private fun onMainEvent() {
        mainEventCount++
        mainViewModel.pageEvent.postValue(mainEventCount)
        videoViewModel.loadVideos()
    }

    /**
     * Returns true to consume the back press only while the adapter is in edit mode, which leaves
     * edit mode. Otherwise it returns false so the caller handles the back press.
     */
    override fun onBackPressed(): Boolean {
        if (videoAdapter.isEditMode()) {
            setEditMode(false)
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model comes from the injected MainActivity, so this fragment shares page,
        // scroll and exit events with the activity.
        mainViewModel = mainActivity.mainViewModel
        videoViewModel = ViewModelProvider(this, viewModelFactory)[VideoViewModel::class.java]
        // Seeds the selection label from the counter before any row is checked. The counter value
        // picks the plural form and also fills the number in the text.
        videoViewModel.getSelectionText().set(
            resources.getQuantityString(
                R.plurals.selected_count,
                videoViewModel.getCounter().get(),
                videoViewModel.getCounter().get()
            )
        )
        // The adapter starts with an empty list, and the listener above is bound to it once.
        videoAdapter = VideoAdapter(ArrayList(0), videoListener)
        dataBinding = FragmentVideoBinding.inflate(inflater, container, false)
        dataBinding.viewModel = videoViewModel

        dataBinding.videoList.layoutManager = LinearLayoutManager(context)
        dataBinding.videoList.adapter = videoAdapter

        dataBinding.titleBar.setIvRightClickListener { onEditClick(it) }
        dataBinding.titleBar.setIvSubRightClickListener { openPinCode(it) }
        dataBinding.includedTitleBar.backButton.setOnClickListener { onCancelEditClick(it) }
        dataBinding.includedTitleBar.iconView.setOnClickListener { onSelectAllClick(it) }
        dataBinding.includedTitleBar.deleteButton.setOnClickListener { onDeleteClick(it) }
        dataBinding.includedTitleBar.encryptedButton.setOnClickListener { onEncryptClick(it) }

        // A long press enters edit mode and checks the pressed video, so the selection starts with
        // that row.
        videoAdapter.setOnLongClickListener(object : VideoAdapter.OnLongClickListener {
            override fun onLongClick(video: LocalVideo) {
                setEditMode(true)
                video.isChecked = true
                updateSelectionCount()
            }
        })

        videoAdapter.setOnDownloadedCheckListener(object : VideoAdapter.OnDownloadedCheckListener {
            override fun onUncheck(video: LocalVideo) {
                video.isChecked = false
                updateSelectionCount()
            }

            override fun onCheck(video: LocalVideo) {
                video.isChecked = true
                updateSelectionCount()
            }
        })

        // This load, together with the one in onResume, means the first display of the fragment
        // requests the videos twice.
        videoViewModel.loadVideos()

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's state whenever the view is torn down, while the view model
        // itself lives on with the fragment.
        videoViewModel.clearState()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again, the event count restarts so pageEvent numbering
        // begins again at 1, and the activity receives an exit event.
        if (!hidden) {
            mainEventCount = 0
            mainViewModel.exitEvent.call()
        }
    }

    override fun onResume() {
        super.onResume()
        videoViewModel.loadVideos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeMessages()
        observeMainEvents()
    }

    private fun updateSelectionCount() {
        // The count is taken from the whole list each time rather than adjusted up or down. If
        // three videos are checked, quantity 3 selects the plural form and the number shown.
        val count = videoViewModel.getVideos().count { it.isChecked }
        videoViewModel.getSelectionText().set(
            resources.getQuantityString(
                R.plurals.selected_count,
                count,
                count
            )
        )
    }

    private fun openPinCode(view: View) {
        startActivity(Intent(context, PinCodeActivity::class.java))
    }

    private fun onEditClick(view: View) {
        setEditMode(true)
    }

    /**
     * The bulk-action bar and the adapter's checkbox mode are switched together so that they stay
     * consistent.
     */
    private fun setEditMode(isEdit: Boolean) {
        dataBinding.includedTitleBar.root.visibility = if (isEdit) View.VISIBLE else View.GONE
        videoAdapter.setEditMode(isEdit)
    }

    private fun onCancelEditClick(view: View) {
        setEditMode(false)
    }

    /**
     * The select-all flag toggles: a tap while it is false checks every video and sets it true;
     * the next tap unchecks all and sets it false.
     */
    private fun onSelectAllClick(view: View) {
        val selectAll = videoViewModel.getSelectAll().get() == false
        videoViewModel.getSelectAll().set(selectAll)
        if (selectAll) {
            videoViewModel.getVideos().forEach { it.isChecked = true }
        } else {
            videoViewModel.getVideos().forEach { it.isChecked = false }
        }
        // Every check flag changed, so the adapter is given the whole list again instead of one
        // row.
        videoAdapter.updateVideos(videoViewModel.getVideos())
        updateSelectionCount()
    }

    private fun onDeleteClick(view: View) {
        // Deletes the file of each checked video and then leaves edit mode. It does this by hiding
        // the bar and resetting the adapter directly rather than through setEditMode.
        val checkedList = videoViewModel.getVideos().filter { it.isChecked }
        checkedList.forEach {
            videoViewModel.deleteVideo(it.file)
        }
        dataBinding.includedTitleBar.root.visibility = View.GONE
        videoAdapter.setEditMode(false)
    }

    private fun onEncryptClick(view: View) {
        // The checked videos are copied into a separate ArrayList before the dialog opens.
        // encryptVideos removes entries from the view model's list, so iterating over that same
        // list instead would change it while it is being walked.
        val checkedList = videoViewModel.getVideos().filterTo(ArrayList()) { it.isChecked }
        // With nothing checked, no dialog is shown and nothing happens.
        if (checkedList.size > 0) {
            val message = resources.getString(R.string.fb, checkedList.size)
            val title = resources.getString(R.string.fa)
            showPincodeMultipleConfirmDialog(
                context as FragmentActivity,
                message = message,
                title = title,
                yesText = resources.getString(R.string.a7)
            ) {
                encryptVideos(checkedList)
            }
        }
    }

    /**
     * Handles each video the same way as the single-item move in the popup menu. It flags the
     * video info as encrypted, renames the file through the view model, drops the stored info and
     * removes the video from the visible list.
     */
    private fun encryptVideos(checkedList: ArrayList<LocalVideo>) {
        checkedList.forEach { video ->
            video.videoInfo?.encrypted = true
            videoViewModel.sanitizeFileName(context as FragmentActivity, video)
            video.videoInfo?.let {
                videoViewModel.removeVideoInfo(it)
            }
            videoViewModel.getVideos().remove(video)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun showPopupMenu(view: View, video: LocalVideo) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.menuInflater.inflate(R.menu.h, popupMenu.menu)

        // The private-folder action is offered only when SharePreferenceUtil.pincodeFirst is
        // false.
        val isPinCodeExist = !SharePreferenceUtil.pincodeFirst
        popupMenu.menu.findItem(R.id.item_move_to_private_folder).isVisible = isPinCodeExist

        // The span covers the full delete label, from index 0 to its length, so the whole entry is
        // drawn in red.
        val colorRed = ForegroundColorSpan(Color.RED)
        val text = resources.getString(R.string.a5)
        val spanDeleteText = SpannableString(text).apply {
            setSpan(colorRed, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        popupMenu.menu.findItem(R.id.item_delete).title = spanDeleteText

        // Shown through MenuPopupHelper so that the menu icons are displayed
        val menuHelper = MenuPopupHelper(requireContext(), popupMenu.menu as MenuBuilder, view)
        menuHelper.setForceShowIcon(true)
        menuHelper.show()

        // Each handled item returns true to consume the click, and unknown ids return false.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.item_rename -> {
                    showRenameVideoDialog(
                        mainActivity,
                        appUtil,
                        video.file.nameWithoutExtension
                    ) { newName ->
                        val name = (newName as EditText).text.toString().trim()
                        val ext = video.file.extension
                        val file = File(video.file.parent, "$name.$ext")
                        val currentContext = newName.context
                        videoViewModel.renameVideo(currentContext, video.file, name, file)
                    }
                    true
                }
                R.id.item_move_to_private_folder -> {
                    // Uses the same sequence as encryptVideos, but for a single video, and
                    // confirms the move with a short snackbar.
                    video.videoInfo?.encrypted = true
                    videoViewModel.sanitizeFileName(requireContext(), video)
                    video.videoInfo?.let {
                        videoViewModel.removeVideoInfo(it)
                    }
                    videoViewModel.getVideos().remove(video)
                    Snackbar.make(
                        dataBinding.root,
                        getString(R.string.f_),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    true
                }
                R.id.item_share -> {
                    val file = video.file
                    IntentUtil.shareFile(view.context, file)
                    true
                }
                R.id.item_downloaded_directory -> {
                    val path = video.file.absolutePath
                    showCopyPathDialog(context as FragmentActivity, path) {
                        appUtil.copyToClipboard(video.file.absolutePath, context as FragmentActivity)
                    }
                    true
                }
                R.id.item_to_site -> {

                    // The site is built from the stored original URL, which is null when the video
                    // has no info.
                    val website = Website(
                        video.videoInfo?.originalUrl
                    )

                    mainActivity.openNewWindow(website)
                    true
                }
                R.id.item_delete -> {
                    // The first lambda runs on cancel and does nothing. The second deletes the
                    // file only after the user confirms.
                    showRemoveConfirmDialog(mainActivity, {
                    }) {
                        videoViewModel.deleteVideo(video.file)
                    }
                    true
                }
                else -> false
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, since all its dependencies are injected.
         */
        fun newInstance() = VideoFragment()
    }
}
