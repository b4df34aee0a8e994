/*
 * Shows the videos that can still be locked behind the PIN and lets the user tick them. After a
 * confirmation dialog, each ticked video is marked encrypted, its file is renamed and its record
 * is saved through the view model. The view model owns the video list and the selection text, and
 * the selectAllImage handler reads each video's isChecked flag to learn what was ticked. Setup
 * must run in the order onCreate uses, because later steps read the view model and adapter created
 * by earlier ones.
 */
package com.vallenix.ui.main.pin

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenix.data.local.model.LocalVideo
import com.vallenix.databinding.ActivityPincodeSelectVideoBinding
import com.vallenix.ui.component.adapter.PinCodeSelectVideoAdapter
import com.vallenix.ui.component.dialog.showPincodeMultipleConfirmDialog
import com.vallenix.ui.main.base.BaseActivity
import com.vallenix.util.rx.RxBus
import com.vallenix.util.rx.event.Event
import com.vallenix.video.downloader.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class PinCodeSelectVideoActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityPincodeSelectVideoBinding
    lateinit var viewModel: PinCodeSelectVideoViewModel
    lateinit var pinCodeSelectVideoAdapter: PinCodeSelectVideoAdapter

    /**
     * initBinding comes first because setupRecyclerView and the click listeners both use
     * viewModel; updateCountText then starts the load that fills viewModel.videos.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupRecyclerView()
        bindClickListeners()
        updateCountText()
    }

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pincode_select_video)
        viewModel = ViewModelProvider(this, viewModelFactory)[PinCodeSelectVideoViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun setupRecyclerView() {
        pinCodeSelectVideoAdapter = PinCodeSelectVideoAdapter()
        binding.videoList.layoutManager = LinearLayoutManager(this)
        binding.videoList.adapter = pinCodeSelectVideoAdapter
        // The adapter gets the same ObservableField object that the click handlers and
        // updateCountText later set.
        pinCodeSelectVideoAdapter.setQuantityText(viewModel.selectionText)
    }

    private fun bindClickListeners() {
        binding.backImage.setOnClickListener {
            onBackPressed()
        }
        binding.deleteImage.setOnClickListener {
            // The flag is toggled first, so the branch below reads the new state. From false, a
            // tap selects every row and sets the count to itemCount, so 7 rows give the plural
            // text for 7; the next tap clears the selection back to 0.
            viewModel.selectAll.set(!viewModel.selectAll.get())
            if (viewModel.selectAll.get()) {
                pinCodeSelectVideoAdapter.selectAll()
                viewModel.selectionText.set(resources.getQuantityString(R.plurals.selected_count, pinCodeSelectVideoAdapter.itemCount, pinCodeSelectVideoAdapter.itemCount))
            } else {
                pinCodeSelectVideoAdapter.deselectAll()
                viewModel.selectionText.set(resources.getQuantityString(R.plurals.selected_count, 0, 0))
            }
        }
        binding.selectAllImage.setOnClickListener {
            // Checked videos are copied into a separate list so the dialog callback can remove
            // them from viewModel.videos while walking this copy.
            val videoList = mutableListOf<LocalVideo>()
            viewModel.videos.forEach { video ->
                if (video.isChecked) {
                    videoList.add(video)
                }
            }
            // With nothing checked, only a snackbar shows and no file or record changes.
            if (videoList.size > 0) {
                val message = resources.getString(R.string.fb, videoList.size)
                val title = resources.getString(R.string.fa)
                val right = resources.getString(R.string.a7)
                showPincodeMultipleConfirmDialog(this, title, message, right) {
                    // Mark each checked video as encrypted, rename its file and drop it from the list
                    videoList.forEach { video ->
                        video.videoInfo?.encrypted = true
                        viewModel.renameVideoFile(this, video)
                        // The record is saved after encrypted is set, so the stored row carries
                        // the flag that makes loadVideos skip this video next time.
                        video.videoInfo?.let { viewModel.saveVideoInfo(it) }
                        viewModel.videos.remove(video)
                    }
                    // The event carries every video just processed and is posted before finish
                    // closes the screen.
                    RxBus.instance.post(Event.SelectEncryptVideoEvent(videoList))
                    finish()
                }
            } else {
                Snackbar.make(binding.root, getString(R.string.f6), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The load runs asynchronously, so the list fills after this returns; the count text starts at
     * zero because nothing is checked yet.
     */
    private fun updateCountText() {
        viewModel.loadVideos()
        viewModel.selectionText.set(resources.getQuantityString(R.plurals.selected_count, 0, 0))
    }
}
