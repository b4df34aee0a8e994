/*
 * Drives a PIN keypad screen with a list of encrypted local videos that can be selected, unlocked,
 * deleted or opened at their source site. onCreate wires everything in a fixed order: binding and
 * view model first, then toolbar, adapter, listeners, initial state and RxBus subscriptions. Most
 * screen state lives in observable fields of PinCodeViewModel, such as pinSetupRequired, editMode,
 * selectionText and encryptedVideos, and this class reacts to them through property callbacks. Bus
 * events add videos picked elsewhere, and going to the background sets pinSetupRequired again.
 * Subscriptions and callbacks are released in onDestroy.
 */
package com.vallenix.ui.main.pin

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.PopupMenu

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.vallenix.data.local.model.LocalVideo
import com.vallenix.data.local.model.Website
import com.vallenix.databinding.ActivityPincodeBinding
import com.vallenix.ui.component.adapter.PinCodeVideoAdapter
import com.vallenix.ui.component.dialog.showPincodeMultipleConfirmDialog
import com.vallenix.ui.component.dialog.showRemoveConfirmDialog
import com.vallenix.ui.main.base.BaseActivity
import com.vallenix.util.SharePreferenceUtil
import com.vallenix.util.rx.RxBus
import com.vallenix.util.rx.RxManager
import com.vallenix.util.rx.event.Event
import com.vallenix.video.downloader.R
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

class PinCodeActivity : BaseActivity(), View.OnClickListener {

    lateinit var viewModel: PinCodeViewModel
    /**
     * Created in setupRecyclerView; setupListeners relies on it being non-null by then, or the
     * edit-mode toggle listener is silently skipped.
     */
    var adapter: PinCodeVideoAdapter? = null
        private set
    /**
     * Both disposables are assigned in subscribeToRxEvents and handed to RxManager.dispose in
     * onDestroy.
     */
    lateinit var selectEncryptVideoSubscribe: Disposable
    lateinit var foregroundSubscribe: Disposable
    /**
     * Must be injected before onCreate reaches initDataBinding, which builds the view model with
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ActivityPincodeBinding
    /** Callbacks on the view model's fields, taken off at destroy: the model outlives a re-created screen. */
    private val propertyCallbacks = ArrayList<Pair<Observable, Observable.OnPropertyChangedCallback>>()


    /**
     * Order matters: initDataBinding sets binding and viewModel, which every later step reads.
     * setupActionBar must precede resetState, whose notifyChange runs a callback that uses
     * supportActionBar!!. setupRecyclerView must precede setupListeners so the adapter exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        setupActionBar()
        setupRecyclerView()
        setupListeners()
        resetState()
        subscribeToRxEvents()
    }

    private fun resetState() {
        // notifyChange fires the pinSetupRequired callback even though the value did not change,
        // so the toolbar and title are styled for the initial state on every create.
        viewModel.pinSetupRequired.notifyChange()
        viewModel.loadEncryptedVideos()
        // Starts the selection count at the zero plural; toggleSelectionMode and the adapter
        // update it later.
        viewModel.selectionText.set(resources.getQuantityString(R.plurals.selected_count,0,0))
        viewModel.confirmMode.set(SharePreferenceUtil.pincodeFirst)
    }

    private fun subscribeToRxEvents() {
        selectEncryptVideoSubscribe = RxBus.instance
                .ofType(Event.SelectEncryptVideoEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    event?.let {
                        // Appends to the current list rather than replacing it, so videos chosen
                        // elsewhere join those already loaded, unchecked.
                        viewModel.encryptedVideos.addAll(it.localVideoArrayList.onEach { video -> video.isChecked = false })
                    }
                }
        // Going to the background (isForeground false) raises pinSetupRequired and clears the
        // typed PIN, so the keypad must be used again on return.
        foregroundSubscribe = RxBus.instance
                .ofType(Event.APPForegroundEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event != null && !event.isForeground) {
                        viewModel.pinSetupRequired.set(true)
                        viewModel.clearPin()
                    }
                }

    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener{
            onBackPressed()
        }
        // Restyles the status bar, toolbar, title appearance and up arrow on every change of
        // pinSetupRequired, using one colour and style set when it is true and another when false.
        // Title and prompt text depend only on SharePreferenceUtil.pincodeFirst, not on the flag.
        viewModel.pinSetupRequired.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (viewModel.pinSetupRequired.get()) {
                    setStatusBarColor(resources.getColor(R.color.aj))
                    binding.toolbar.setBackgroundColor(resources.getColor(R.color.aj))
                    binding.toolbar.setTitleTextAppearance(binding.toolbar.context, R.style.ni)
                    tintNavigationIcon(com.just.agentweb.R.color.white)
                }else {
                    setStatusBarColor(resources.getColor(R.color.b0))
                    binding.toolbar.setBackgroundColor(resources.getColor(R.color.b0))
                    binding.toolbar.setTitleTextAppearance(binding.toolbar.context, R.style.nh)
                    binding.helpImage.setImageResource(R.drawable.dy)
                    tintNavigationIcon(R.color.a7)
                }
                if(SharePreferenceUtil.pincodeFirst) {
                    supportActionBar!!.setTitle(getString(R.string.f7))
                    viewModel.pinText.set(getString(R.string.f7))
                }else {
                    supportActionBar!!.setTitle(getString(R.string.f3))
                    viewModel.pinText.set(getString(R.string.f4))
                }
            }
        }.also { propertyCallbacks += viewModel.pinSetupRequired to it })
        // Any change of pinDirty shakes the PIN row and shows a short Snackbar; duration -1 is
        // Snackbar.LENGTH_SHORT.
        viewModel.pinDirty.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                shakeView()
                Snackbar.make(binding.root, getString(R.string.f5), -1).show()
            }
        }.also { propertyCallbacks += viewModel.pinDirty to it })
        binding.backImage.setOnClickListener{view: View ->
            onSelectVideoClick(this, view)
        }
        binding.eyeImage.setOnClickListener { view ->
            onCloseClick(this, view)
        }
        binding.deleteImage.setOnClickListener { view ->
            onRemoveSelectedClick(this, view)
        }
        binding.lockImage.setOnClickListener { view ->
            onUnlockSelectedClick(this, view)
        }
        binding.key7Text.setOnClickListener { view ->
            toggleSelectionMode(this, view)
        }
        // The keypad: the keys 0 to 9 and delete go to onClick.
        listOf(binding.title, binding.subtitle, binding.hintText, binding.errorText, binding.key1Text,
            binding.key2Text, binding.key3Text, binding.key4Text, binding.key5Text, binding.key6Text,
            binding.dot2Image).forEach { it.setOnClickListener(this) }
        binding.helpImage.setOnClickListener { view ->
            onMenuButtonClick(this, view)
        }

        // Edit mode lives in editMode. This callback pushes it into the adapter, and the
        // adapter's toggle listener below writes it back.
        viewModel.editMode.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                adapter?.setEditMode(viewModel.editMode.get())
            }
        }.also { propertyCallbacks += viewModel.editMode to it })
        // Completes the round trip: a toggle inside the adapter goes through onEditModeChange into
        // editMode, whose callback above pushes it back to the adapter.
        adapter?.setToggleEditModeListener { editMode ->
            onEditModeChange(this, editMode)
        }
    }

    /**
     * Copies the checked videos into a separate list first, so unlockVideos can remove them from
     * encryptedVideos without changing a list it is iterating.
     */
    private fun onUnlockSelectedClick(context: Context, view: View) {
        val checkedList = ArrayList<LocalVideo>()
        for (m in viewModel.encryptedVideos) {
            if (m.isChecked) {
                checkedList += m
            }
        }
        // With no video checked, only a Snackbar is shown and no dialog opens.
        if (checkedList.size > 0) {
            val title = context.resources.getString(R.string.fc, checkedList.size)
            val positiveButtonText = context.resources.getString(R.string.f9)
            val negativeButtonText = context.resources.getString(R.string.f8)
            // The dialog's positive action receives the list captured now, so videos checked after
            // the dialog opens are not included.
            showPincodeMultipleConfirmDialog(this, title, positiveButtonText, negativeButtonText, { view -> unlockVideos(checkedList, context, view) })
        } else {
            Snackbar.make(binding.root, context.getString(R.string.f6), -1).show()
        }
    }

    /**
     * For each video the encrypted flag is cleared before restore and save, so the saved info
     * records it as unencrypted; then it leaves encryptedVideos. The message counts the list, e.g.
     * 3 videos gives the text formatted with 3.
     */
    private fun unlockVideos(checkedList: ArrayList<LocalVideo>, context: Context, view :View) {
        for (m in checkedList) {
            m.videoInfo?.encrypted = false
            viewModel.restoreVideoFile(context, m)
            m.videoInfo?.let{ viewModel.saveVideoInfo(it) }
            viewModel.encryptedVideos.remove(m)
        }

        val text = context.getString(R.string.fd, checkedList.size)
        Snackbar.make(binding.root, text, -1).show()
        // Goes through the override below: in edit mode this only leaves edit mode and clears
        // checks; otherwise the screen closes.
        onBackPressed()
    }

    /**
     * selectAll is the select-all toggle. On: every row is checked and the count shows
     * itemCount, e.g. 7 rows gives the plural for 7. Off: the count returns to 0.
     */
    private fun toggleSelectionMode(context: Context, view: View) {
        viewModel.selectAll.set(!viewModel.selectAll.get())
        if(viewModel.selectAll.get()) {
            adapter?.selectAll()
            viewModel.selectionText.set(adapter?.let {
                context.resources.getQuantityString(R.plurals.selected_count, it.itemCount, it.itemCount)})
        }else {
            adapter?.deselectAll()
            viewModel.selectionText.set(context.resources.getQuantityString(R.plurals.selected_count,0,0))
        }
    }

    private fun onMenuButtonClick(context: Context, view: View) {
        showPopupMenu()
    }

    private fun onEditModeChange(context: Context, editMode: Boolean) {
        viewModel.editMode.set(editMode)
    }

    /**
     * Opens PinCodeSelectVideoActivity; videos chosen there return through
     * SelectEncryptVideoEvent, handled in subscribeToRxEvents.
     */
    private fun onSelectVideoClick(context: Context, view: View) {
        context.startActivity(Intent(this, PinCodeSelectVideoActivity::class.java))
    }

    private fun onCloseClick(context: Context, view: View) {
        onBackPressed()
    }

    /**
     * Collects checked videos the same way as onUnlockSelectedClick; each file is passed to the
     * view model for deletion before onBackPressed runs.
     */
    private fun onRemoveSelectedClick(context: Context, view: View) {
        val checkedList = ArrayList<LocalVideo>()
        for (m in viewModel.encryptedVideos) {
            if (m.isChecked) {
                checkedList += m
            }
        }
        if (checkedList.size > 0) {
            for (m in checkedList) {
                viewModel.deleteVideoFile(m.file)
            }
            onBackPressed()
        } else {
            Snackbar.make(binding.root, context.getString(R.string.f6), -1).show()
        }
    }

    private fun setupRecyclerView() {
        adapter = PinCodeVideoAdapter()
        adapter!!.setMenuClickedListener { view, localVideo ->
            onVideoItemClick(this, view, localVideo)
        }
        // Shares the same observable as the view model, so the adapter can update the selection
        // count that the layout shows.
        adapter!!.quantityText = viewModel.selectionText
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun onVideoItemClick(context: Context, view: View, localVideo: LocalVideo) {
        showVideoContextMenu(view, localVideo)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
    }

    private fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pincode)
        viewModel = ViewModelProvider(this, viewModelFactory)[PinCodeViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Dispatches by view id: delete goes to updateDigits(-1, true) and each digit key to
     * inputDigit with its number. A registered view whose id matches no branch does nothing here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_number_delete -> viewModel.updateDigits(-1,true)
            R.id.tv_number0 -> viewModel.inputDigit(0)
            R.id.tv_number1 -> viewModel.inputDigit(1)
            R.id.tv_number2 -> viewModel.inputDigit(2)
            R.id.tv_number3 -> viewModel.inputDigit(3)
            R.id.tv_number4 -> viewModel.inputDigit(4)
            R.id.tv_number5 -> viewModel.inputDigit(5)
            R.id.tv_number6 -> viewModel.inputDigit(6)
            R.id.tv_number7 -> viewModel.inputDigit(7)
            R.id.tv_number8 -> viewModel.inputDigit(8)
            R.id.tv_number9 -> viewModel.inputDigit(9)
        }
    }

    private fun showPopupMenu() {
        val popupMenu = PopupMenu(this,binding.helpImage)
        popupMenu.menuInflater.inflate(R.menu.f,popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            onPopupMenuItemClick(this,item)
        }
        popupMenu.show()

    }

    /**
     * Only item_edit acts, by switching on edit mode; every item, known or not, is reported as
     * handled.
     */
    private fun onPopupMenuItemClick(context:Context, item: MenuItem):Boolean {
        return when (item.itemId) {
            R.id.item_edit -> {
                viewModel.editMode.set(true)
                true
            }
            else -> true
        }

    }

    /**
     * MenuPopupHelper and MenuBuilder are restricted library APIs, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    private fun showVideoContextMenu(view: View, localVideo: LocalVideo) {
        val popupMenu = androidx.appcompat.widget.PopupMenu(view.context, view)
        popupMenu.menuInflater.inflate(R.menu.g,popupMenu.menu)
        val name = resources.getString(R.string.a5)
        val spannableString = SpannableString(name)
        val foregroundSpan = ForegroundColorSpan(Color.RED)
        // Spans the whole title, 0 to its length, so the delete entry is drawn entirely in red.
        spannableString.setSpan(foregroundSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        popupMenu.menu.findItem(R.id.item_delete).title = spannableString
        // Shows the menu through MenuPopupHelper so that item icons are displayed
        val menuHelper = MenuPopupHelper(this,popupMenu.menu as MenuBuilder, view)
        menuHelper.setForceShowIcon(true)
        menuHelper.show();
        popupMenu.setOnMenuItemClickListener { item ->
            onContextMenuItemClick(this,localVideo,item)
        }
    }

    /**
     * Returns false only for unknown items. Unlock asks first, with a count of 1. To-site posts
     * the video's originalUrl, which may be null, wrapped in a Website, and then closes this
     * screen. Delete asks through showRemoveConfirmDialog, whose first action returns the view
     * unchanged.
     */
    private fun onContextMenuItemClick(context: Context, localVideo: LocalVideo, item: MenuItem):Boolean {
        when (item.itemId) {
            R.id.item_unlocking -> {
                val title = context.resources.getString(R.string.fc,1)
                val positiveButtonText = context.resources.getString(R.string.f9)
                val negativeButtonText = context.resources.getString(R.string.f8)
                showPincodeMultipleConfirmDialog(this, title, positiveButtonText, negativeButtonText, { view -> unlockSingleVideo(localVideo,context,view) })
            }
            R.id.item_to_site-> {
                val website = Website(localVideo.videoInfo?.originalUrl)
                RxBus.instance.post(Event.MainOpenNewWindowEvent(website))
                finish()
            }
            R.id.item_delete -> {
                showRemoveConfirmDialog(this,{ view->view},{ view -> deleteVideoFile(context,localVideo,view)})
            }
            else -> return false
        }
        return true
    }

    /**
     * Same steps as unlockVideos for one video, but the screen stays open.
     */
    private fun unlockSingleVideo(localVideo: LocalVideo, context: Context, view: View) {
        localVideo.videoInfo?.encrypted = false
        viewModel.restoreVideoFile(context, localVideo)
        viewModel.encryptedVideos.remove(localVideo)
        localVideo.videoInfo?.let { viewModel.saveVideoInfo(it) }
        val text = context.getString(R.string.fd, 1)
        Snackbar.make(binding.root, text, -1).show()
    }

    private fun deleteVideoFile(context: Context, localVideo: LocalVideo, view: View) {
        viewModel.deleteVideoFile(localVideo.file)
    }

    /**
     * Moves the PIN row between -5 and +5 pixels horizontally. repeatCount 2 with REVERSE plays
     * three 100 ms passes, -5→5, 5→-5, -5→5, about 300 ms in total.
     */
    fun shakeView() {
       val shake = TranslateAnimation(-5.0f, 5.0f, 0.0f, 0.0f)
        shake.interpolator = OvershootInterpolator()
        shake.duration = 100
        shake.repeatCount = 2
        shake.repeatMode = Animation.REVERSE
        binding.pinLayout.startAnimation(shake)
    }

    /**
     * Loads the up-arrow drawable and paints its opaque pixels with the given colour resource
     * (SRC_ATOP), then sets it only if an action bar exists.
     */
    fun tintNavigationIcon(@ColorRes color: Int) {
        val upArrow = ContextCompat.getDrawable(this, R.drawable.a1)!!
        upArrow.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_ATOP)
        if(supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(upArrow)
        }
    }

    /**
     * Below API 21 nothing changes; there the window has no status bar colour to set.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= 21) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            window.addFlags(Int.MIN_VALUE)
            // statusBarColor only takes effect while the window draws the system bar backgrounds,
            // so the flag is added first.
            window.statusBarColor = color
        }
    }

    /**
     * Back is consumed by edit mode first: it turns edit mode off and unchecks all rows, and only
     * a second back press leaves the screen.
     */
    override fun onBackPressed() {
        if(viewModel.editMode.get()) {
            viewModel.editMode.set(false)
            adapter?.deselectAll()
        }else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxManager.dispose(selectEncryptVideoSubscribe,foregroundSubscribe)
        // Each field is paired with the exact callback object registered on it, as removal needs
        // that instance.
        propertyCallbacks.forEach { (field, callback) -> field.removeOnPropertyChangedCallback(callback) }
    }

}
