/*
 * Runs one in-app browser page: a home view with top pages, history and URL/search boxes, plus an
 * AgentWeb-wrapped WebView that shows sites. Typed text reaches browserViewModel through the
 * shared text watcher and key listener, and the fragment loads whatever URL the view model puts in
 * urlToLoad. WebView callbacks report page start, finish and resource loads back to the view
 * model. Each new URL in inputUrl triggers extractUrl, and a matching extractInfo marks extraction
 * as loaded. Tapping the nav icon runs the site's script in the page, sizes the resulting formats
 * off the main thread and hands the VideoInfo back for the download dialog, while the loading and
 * pageFinished flags decide what the toolbar icons do.
 */
package com.vallenix.ui.main.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallenix.core.domain.JsVideoResult
import com.vallenix.core.library.network.HttpClient
import com.vallenix.data.local.model.ExtractStatus
import com.vallenix.data.local.model.Website
import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.data.local.room.entity.ProtocolType
import com.vallenix.data.local.room.entity.VideoFormat
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.local.room.entity.WebsiteBookMark
import com.vallenix.data.local.room.entity.toProtocolType
import com.vallenix.databinding.FragmentBrowserBinding
import com.vallenix.ui.component.adapter.DownloadVideoAdapter
import com.vallenix.ui.component.adapter.SuggestionAdapter
import com.vallenix.ui.component.adapter.TopPageAdapter
import com.vallenix.ui.component.adapter.WebsiteHistoryAdapter
import com.vallenix.ui.component.adapter.YoutubeAdapter
import com.vallenix.ui.component.dialog.showNetworkSuggestionDialog
import com.vallenix.ui.component.dialog.showRenameVideoDialog
import com.vallenix.ui.component.dialog.common.BaseDialogFragment
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.ui.main.base.BaseFragment
import com.vallenix.ui.main.settings.SettingActivity
import com.vallenix.ui.main.splash.GuideActivity
import com.vallenix.ui.main.webview.BrowserChrome
import com.vallenix.ui.main.webview.BrowserSetting
import com.vallenix.ui.main.webview.CustomWebUIController
import com.vallenix.util.AppUtil
import com.vallenix.util.FileUtil
import com.vallenix.util.NetworkUtil
import com.vallenix.util.RegexUtil
import com.vallenix.util.sputil.SPCode
import com.vallenix.util.sputil.SPUtils
import com.vallenix.video.downloader.R
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.NestedScrollAgentWebView
import com.just.agentweb.WebViewClient

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrowserFragment : BaseFragment() {

    companion object {
        fun newInstance(): BrowserFragment {
            return BrowserFragment()
        }
    }

    /**
     * Factory used in onCreateView to obtain the fragment-scoped BrowserViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Host activity; supplies the shared mainViewModel, the browserFragments count and the context
     * for dialogs and permission requests.
     */
    @Inject
    lateinit var mainActivity: MainActivity

    @Inject
    lateinit var appUtil: AppUtil

    /**
     * Assigned in onCreateView; the watchers and WebView callbacks that touch it only fire after
     * that.
     */
    lateinit var dataBinding: FragmentBrowserBinding

    /**
     * Fragment-scoped view model; the adapters, layout binding and BrowserChrome all receive this
     * same instance.
     */
    lateinit var browserViewModel: BrowserViewModel

    /**
     * Shared with the activity, so events set here (bookmarks, new tabs, video info) are handled
     * outside this fragment.
     */
    private lateinit var mainViewModel: MainViewModel

    private lateinit var topPageAdapter: TopPageAdapter

    private lateinit var suggestionAdapter: SuggestionAdapter

    private lateinit var websiteHistoryAdapter: WebsiteHistoryAdapter

    /**
     * Set in onViewCreated; until then submitInput stores its text in pendingInput instead of
     * searching.
     */
    private var viewCreated = false

    /**
     * Built at the end of onCreateView; every WebView call in this fragment goes through
     * agentWeb.webCreator.webView.
     */
    lateinit var agentWeb: AgentWeb

    /**
     * Together with pageFinished this decides the toolbar icons: while loading is true and
     * pageFinished is false, the refresh icon reloads and the delete icon stops loading; otherwise
     * they re-run the search or clear the text.
     */
    private var loading = false

    private var pageFinished = false

    /**
     * Last URL sent for extraction. It blocks a second extractUrl call for the same URL and is the
     * key that extractInfo and script results are matched against.
     */
    private var currentUrl: String = ""

    /**
     * Text given to submitInput before the view existed; onViewCreated replays it once and then
     * empties it.
     */
    private var pendingInput: String = ""

    /**
     * Shared by urlInput and searchInput. Each edit clears old suggestions before pushing the new
     * text to inputSubject, so stale entries never show beside the new query.
     */
    private val inputWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            browserViewModel.clearSuggestions()
            browserViewModel.inputSubject.onNext(text)
            // Empty text hides both icons. Non-empty text shows the delete icon only while the
            // refresh icon is hidden, so a finished page keeps its refresh button while the user
            // edits.
            if (TextUtils.isEmpty(text)) {
                dataBinding.closeRefreshIcon.visibility = View.GONE
                dataBinding.closeDeleteIcon.visibility = View.GONE
            } else {
                if (dataBinding.closeRefreshIcon.visibility == View.GONE) {
                    dataBinding.closeDeleteIcon.visibility = View.VISIBLE
                }
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Consumes both the down and up events of Enter so the box never gets a raw newline, but
     * searches only on ACTION_DOWN so one press runs one search.
     */
    private val keyListener = View.OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            val editText = v as EditText
            if (event.action == KeyEvent.ACTION_DOWN) browserViewModel.search(editText.text.toString())
            true
        } else {
            false
        }
    }

    /**
     * Reports navigation to browserViewModel, keeps the toolbar icons in step with page state and
     * sends every link through shouldInterceptUrl.
     */
    private val webViewClient = object : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Each overload acts only on its own API level, below N here and N or above in the
            // request overload, so every navigation is checked exactly once.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                handleOverride(view, url)
            } else {
                false
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val url = request!!.url.toString()
                handleOverride(view!!, url)
            } else {
                false
            }
        }

        private fun handleOverride(view: WebView, url: String): Boolean {
            return shouldInterceptUrl(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
            super.onReceivedSslError(view, handler, e)
        }

        // A blank URL returns before any state changes and also skips the super call.
        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            if (TextUtils.isEmpty(url)) return
            view.url?.let {
                browserViewModel.onPageStarted(it)
            }
            // Opening a page on one of the three video sites checked here pops up the
            // suggested-sites dialog.
            if (RegexUtil.isYoutubeUrl(view.url) || RegexUtil.isVimeoUrl(view.url) ||
                RegexUtil.isDailymotionUrl(view.url)) {
                showSuggestedSites()
            }
            loading = true
            pageFinished = false
            // While a page loads, the delete icon is shown and acts as a stop button (see
            // closeDeleteIcon's listener).
            dataBinding.closeRefreshIcon.visibility = View.GONE
            dataBinding.closeDeleteIcon.visibility = View.VISIBLE
            super.onPageStarted(view, url, bitmap)
        }

        // Marks the page done and swaps the stop icon for refresh before telling the view model
        // which URL finished.
        override fun onPageFinished(view: WebView, url: String) {
            if (TextUtils.isEmpty(url)) return
            pageFinished = true
            loading = false
            dataBinding.closeRefreshIcon.visibility = View.VISIBLE
            dataBinding.closeDeleteIcon.visibility = View.GONE
            browserViewModel.onPageFinished(view.url!!)
            super.onPageFinished(view, url)
        }

        override fun doUpdateVisitedHistory(view: WebView?, s: String?, z: Boolean) {
            super.doUpdateVisitedHistory(view, s, z)

        }


        // Passes the page's own URL, not the resource URL, so the view model sees which page is
        // fetching resources.
        override fun onLoadResource(view: WebView, url: String) {
            view.url?.let { browserViewModel.onResourceLoaded(it) }
            super.onLoadResource(view, url)
        }
    }

    /**
     * Copies the view model's current inputUrl as plain text with no label.
     */
    private fun copyLink() {
        val clipboard: ClipboardManager =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText(null, browserViewModel.inputUrl.get())
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Clearing focus first means the focus listener swaps the delete icon back to refresh before
     * the keyboard is hidden.
     */
    private fun observeHideKeyboard() {
        browserViewModel.hideKeyboardEvent.observe(viewLifecycleOwner, Observer { hide ->
            if (hide == true) {
                dataBinding.urlInput.clearFocus()
                appUtil.hideKeyboard(dataBinding.urlInput)
            }
        })
    }

    /**
     * Builds a fresh download dialog for every VideoInfo emitted. The picked formats, the custom
     * name and the dialog reference live in locals that the click listeners capture.
     */
    private fun observeVideoInfo() {
        browserViewModel.videoInfoEvent.observe(viewLifecycleOwner, Observer { videoInfo ->
            activity?.runOnUiThread {
                val formatIds = CopyOnWriteArrayList<VideoFormat>()
                var customName = ""
                var downloadVideoInfoDialog: BaseDialogFragment? = null
                val contentView = LayoutInflater.from(context).inflate(R.layout.aw, null)
                // Wi-Fi gets one network icon; mobile data and no connection share the other.
                if (NetworkUtil.isConnected(requireContext())) {
                    if (NetworkUtil.isWifi(requireContext())) {
                        contentView.findViewById<ImageView>(R.id.network_type).setImageResource(R.drawable.cf)
                    } else {
                        contentView.findViewById<ImageView>(R.id.network_type).setImageResource(R.drawable.ce)
                    }
                } else {
                    contentView.findViewById<ImageView>(R.id.network_type).setImageResource(R.drawable.ce)
                }
                Glide.with(requireContext()).load(videoInfo.thumbnail)
                    .placeholder(R.drawable.cg)
                    .into(contentView.findViewById<ImageView>(R.id.iv_thumbnail))
                contentView.findViewById<TextView>(R.id.tv_filename).text = videoInfo.title
                // The rename dialog is seeded with the custom name once one is set, else with the
                // title; its callback receives the EditText and stores the trimmed text as the new
                // name.
                contentView.findViewById<TextView>(R.id.tv_rename).setOnClickListener {
                    showRenameVideoDialog(mainActivity, appUtil,
                        if (TextUtils.isEmpty(customName)) {
                            videoInfo.title
                        } else {
                            customName
                        },
                        View.OnClickListener {
                            customName = (it as EditText).text.toString().trim()
                            contentView.findViewById<TextView>(R.id.tv_filename).text = customName
                        })
                }
                val recyclerView: RecyclerView = contentView.findViewById(R.id.rv_video_info)
                val adapter = DownloadVideoAdapter(videoInfo)
                val layoutManager = LinearLayoutManager(context)
                layoutManager.setOrientation(RecyclerView.VERTICAL)
                recyclerView.adapter = adapter
                recyclerView.layoutManager = layoutManager
                // Checkboxes map to formats by adapter position. Checking rows 0 and 2 leaves
                // formats[0] and formats[2] in formatIds, and unchecking row 0 removes formats[0].
                adapter.setOnCheckedListener(object : DownloadVideoAdapter.OnCheckedListener {
                    override fun onChecked(isChecked: Boolean, position: Int) {
                        if (isChecked) {
                            formatIds.add(videoInfo.formats[position])
                        } else {
                            formatIds.remove(videoInfo.formats[position])
                        }
                    }
                })
                // Off Wi-Fi the download waits for a confirmation dialog whose first button only
                // closes the download dialog and whose second runs the same download loop as the
                // Wi-Fi branch.
                contentView.findViewById<ConstraintLayout>(R.id.btn_download).setOnClickListener {
                    if (!NetworkUtil.isWifi(mainActivity.applicationContext)) {
                        showNetworkSuggestionDialog(mainActivity,
                            View.OnClickListener {
                                downloadVideoInfoDialog?.dismiss()
                            },
                            View.OnClickListener {
                                // With nothing checked the loop does nothing and the dialog just
                                // closes; a set custom name overwrites formatNewName on every
                                // picked format.
                                for (item in formatIds) {
                                    if (!TextUtils.isEmpty(customName)) {
                                        item.formatNewName = customName
                                    }
                                    browserViewModel.downloadVideo(item, videoInfo, requireContext())
                                }
                                downloadVideoInfoDialog?.dismiss()
                            })
                    } else {
                        for (item in formatIds) {
                            if (!TextUtils.isEmpty(customName)) {
                                item.formatNewName = customName
                            }
                            browserViewModel.downloadVideo(item, videoInfo, requireContext())
                        }
                        downloadVideoInfoDialog?.dismiss()
                    }
                }
                // The listeners above read downloadVideoInfoDialog only when clicked, and by then
                // it holds this dialog, so dismiss() reaches it.
                downloadVideoInfoDialog = CommonDialog.Builder(context)
                    .setCustomView(contentView)
                    .hideBottomBar()
                    .setBottomStyle()
                    .create()
                (downloadVideoInfoDialog as CommonDialog).showDialog(mainActivity)
            }
        })
    }

    /**
     * Compares a new extractInfo against currentUrl. A result for a page the user has already left
     * never marks extraction as loaded, and a non-matching one changes nothing.
     */
    private fun observeExtractInfo() {
        browserViewModel.extractInfo.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                val info = browserViewModel.extractInfo.get() ?: return
                if (browserViewModel.matchesExtract(currentUrl, info)) {
                    browserViewModel.extractStatus.set(ExtractStatus.LOADED)
                }
            }
        })
    }

    /**
     * A null value is ignored; any other value is loaded straight into the WebView.
     */
    private fun observeUrlToLoad() {
        browserViewModel.urlToLoad.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val url = browserViewModel.urlToLoad.get() ?: return
                agentWeb.webCreator.webView.loadUrl(url)
            }
        })
    }

    /**
     * Relays video info from this fragment's view model to the activity-wide MainViewModel.
     */
    private fun observeVideoInfoEvent() {
        browserViewModel.forwardVideoEvent.observe(viewLifecycleOwner, Observer {
            mainViewModel.videoInfoEvent.setValue(it)
        })
    }

    /**
     * Keeps the URL box in sync with inputUrl and starts extraction for each new, valid page URL.
     */
    private fun observeCurrentUrl() {
        browserViewModel.inputUrl.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            @SuppressLint("VisibleForTests")
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val url = browserViewModel.inputUrl.get()
                // Text is written only while the box is unfocused, so a page update never replaces
                // what the user is typing.
                if (!dataBinding.urlInput.isFocused) {
                    dataBinding.urlInput.setText(url)
                }
                // Extraction is skipped for null, empty, unchanged or non-URL values; only a new
                // URL resets the nav icon to disabled before requesting its extract info.
                if (url == null) return
                if (TextUtils.isEmpty(url)) return
                if ((url == currentUrl)) return
                if (!RegexUtil.isUrl(url)) return
                currentUrl = url
                browserViewModel.extractStatus.set(ExtractStatus.DISABLE)
                browserViewModel.extractUrl(url)
            }

        })
    }

    /**
     * Returning true stops the WebView from loading the URL. A market URL is handed to the system
     * as an intent; if that throws, the non-http check below still blocks it.
     */
    private fun shouldInterceptUrl(view: WebView, url: String): Boolean {
        if (url.startsWith("market://")) {
            try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                view.context.startActivity(intent)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith(".apk") || url.contains(".apk?")) {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
        // Any scheme other than http and https, such as tel: or intent:, is swallowed without
        // loading.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return true
        }
        return false
    }

    private fun initPlaceholder() {

    }

    /**
     * Returns to the home view. The browsing callback set in onViewCreated then fires finishEvent,
     * refreshes and rebuilds the menu.
     */
    private fun resetInput() {
        browserViewModel.browsing.set(false)
        browserViewModel.extractStatus.set(ExtractStatus.DISABLE)
        browserViewModel.inputUrl.set("")
    }

    /**
     * Shares the current inputUrl as plain text with ACTION_SEND.
     */
    private fun shareUrl() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, browserViewModel.inputUrl.get())
        }
        startActivity(shareIntent)
    }

    /**
     * Shows a dialog with a three-column grid of fixed suggested sites. The RecyclerView is null
     * when no activity is attached, and then the dialog gets a null custom view.
     */
    fun showSuggestedSites() {
        val adapter = YoutubeAdapter(arrayListOf(), browserViewModel)
        val recyclerView = activity?.let {
            RecyclerView(it)
        }
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Converts a dp value to pixels, rounding to nearest: at density 2.0, 39 * 2 + 0.5 = 78.5,
        // which truncates to 78 px.
        layoutParams.setMargins(0, 0, 0, (39 * requireContext().resources.displayMetrics.density + 0.5f).toInt())
        recyclerView?.layoutParams = layoutParams
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        recyclerView?.adapter = adapter
        val list = arrayListOf<PageInfo>()
        list.add(PageInfo(name = "Vimeo", link = "https://vimeo.com/watch"))
        list.add(PageInfo(name = "Dailymotion", link = "https://www.dailymotion.com"))
        adapter.setVideos(list)
        CommonDialog.Builder(context)
            .setTitleRes(R.string.ge)
            .setMessageRes(R.string.gc)
            .setCustomView(recyclerView)
            .hideBottomBar()
            .create()
            .showDialog(activity)
    }

    /**
     * Despite the name, it shows the number of entries in mainActivity.browserFragments.
     */
    fun updateDownloadCount() {
        dataBinding.titleText.text = mainActivity.browserFragments.size.toString()
    }

    /**
     * Searches immediately only when the view exists and the input is non-empty; otherwise the
     * text is kept and onViewCreated replays it.
     */
    fun submitInput(input: String) {
        if (viewCreated && !TextUtils.isEmpty(input)) {
            browserViewModel.search(input)
        } else {
            pendingInput = input
        }
    }

    /**
     * Back steps out of the history panel first, then through WebView history, then from browsing
     * to home. Returning false lets the host handle the press.
     */
    override fun onBackPressed(): Boolean {
        if (browserViewModel.historyVisible.get()) {
            browserViewModel.historyVisible.set(false)
            return true
        }
        if (agentWeb.webCreator.webView.canGoBack()) {
            agentWeb.webCreator.webView.goBack()
            return true
        }
        if (browserViewModel.browsing.get()) {
            resetInput()
            return true
        }
        return false
    }

    /**
     * Clears first so entries added by the activity or another fragment don't pile up next to this
     * menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.b, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view models are created before the adapters because each adapter is built with
        // browserViewModel.
        mainViewModel = mainActivity.mainViewModel
        browserViewModel = ViewModelProvider(this, viewModelFactory).get(BrowserViewModel::class.java)
        topPageAdapter = TopPageAdapter(arrayListOf(), browserViewModel)
        suggestionAdapter = SuggestionAdapter(requireActivity(), arrayListOf(), browserViewModel)
        websiteHistoryAdapter = WebsiteHistoryAdapter(arrayListOf(), browserViewModel)
        dataBinding = FragmentBrowserBinding.inflate(inflater, container, false)
        dataBinding.browserViewModel = browserViewModel
        dataBinding.mainViewModel = mainActivity.mainViewModel
        // Top pages show in a four-column grid and history as a vertical list.
        dataBinding.pageList.layoutManager = GridLayoutManager(context, 4)
        dataBinding.pageList.adapter = topPageAdapter
        dataBinding.historyList.layoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        dataBinding.historyList.adapter = websiteHistoryAdapter
        (activity as AppCompatActivity).setSupportActionBar(dataBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
        dataBinding.toolbar.overflowIcon = resources.getDrawable(R.drawable.dy)
        setHasOptionsMenu(true)
        // Both input boxes share one suggestion adapter, key listener and text watcher, so they
        // behave the same way.
        dataBinding.urlInput.setAdapter(suggestionAdapter)
        dataBinding.urlInput.setOnKeyListener(keyListener)
        dataBinding.urlInput.addTextChangedListener(inputWatcher)
        dataBinding.searchInput.setAdapter(suggestionAdapter)
        dataBinding.searchInput.setOnKeyListener(keyListener)
        dataBinding.searchInput.addTextChangedListener(inputWatcher)
        dataBinding.searchEnterIcon.setOnClickListener {
            browserViewModel.search(dataBinding.searchInput.text.toString())
        }
        // On focus the refresh icon is hidden. If text is present the state is marked finished, so
        // the delete icon clears the text rather than stopping a load. On blur the delete icon
        // goes away and refresh returns if there is text.
        dataBinding.urlInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                dataBinding.closeRefreshIcon.visibility = View.GONE
                if (!TextUtils.isEmpty((v as EditText).text.toString())) {
                    loading = false
                    pageFinished = true
                    dataBinding.closeDeleteIcon.visibility = View.VISIBLE
                }
            } else {
                dataBinding.closeDeleteIcon.visibility = View.GONE
                if (!TextUtils.isEmpty((v as EditText).text.toString())) {
                    dataBinding.closeRefreshIcon.visibility = View.VISIBLE
                }
            }
        }
        dataBinding.closeButton.setOnClickListener {
            resetInput()
        }
        dataBinding.deleteIcon.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.a5)
                .setMessage(R.string.be)
                .setNegativeButton(R.string.a1) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.d9) { _, _ ->
                    browserViewModel.clearHistory()
                }
                .create()
                .show()
        }
        // Does nothing when inputUrl is empty. Mid-load it reloads the WebView; otherwise it
        // searches the text now in the box.
        dataBinding.closeRefreshIcon.setOnClickListener {
            if (!TextUtils.isEmpty(browserViewModel.inputUrl.get())) {
                if (loading && !pageFinished) {
                    agentWeb.webCreator.webView.reload()
                } else {
                    browserViewModel.search(dataBinding.urlInput.text.toString())
                }
            }
        }
        // Stops a page that is still loading; otherwise clears the URL box, which makes the text
        // watcher hide both icons.
        dataBinding.closeDeleteIcon.setOnClickListener {
            if (loading && !pageFinished) {
                agentWeb.webCreator.webView.stopLoading()
            } else {
                dataBinding.urlInput.setText("")
            }
        }
        // Reads the stored guide-page flag and copies it into the shared view model's
        // showGuidePage.
        val showGuidePage = SPUtils.default.getBoolean(SPCode.Def.getShowGuidePageKey())
        dataBinding.mainViewModel?.showGuidePage?.set(showGuidePage)
        // Below API 33 without the storage permission, a tap only requests it; extraction runs on
        // a later tap. From API 33 on it never asks.
        dataBinding.navIcon.setOnClickListener {
            if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            {
                ActivityCompat.requestPermissions(
                    mainActivity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    16)
            } else {
                // Marks extraction as loading; it ends as LOADED or DISABLE on every path below.
                browserViewModel.extractStatus.set(ExtractStatus.LOADING)
                val info = browserViewModel.extractInfo.get()
                // No script for this site means nothing can be extracted, so the icon is disabled
                // again.
                if (info?.jsCode != null) {
                    // Runs the site's extraction script on the page and turns its JSON result into a VideoInfo
                    agentWeb.webCreator.webView.evaluateJavascript(info.jsCode!! +
                            " myFunction(" + Gson().toJson(currentUrl) + ")") {
                        try {
                            // The callback gets the script result as JSON text; a result of "null"
                            // parses to null and disables extraction, and malformed JSON lands in
                            // the catch.
                            val jsVideoResult = Gson().fromJson(it, JsVideoResult::class.java)
                            if (jsVideoResult != null) {
                                val formats = jsVideoResult.formats
                                val videoFormats = ArrayList<VideoFormat>()
                                // Each format's resolution serves as both its id and its
                                // description.
                                for (format in formats) {
                                    val videoFormat = VideoFormat().apply {
                                        formatId = format.resolution
                                        url = format.url
                                        formatDesc = format.resolution
                                        this.ext = format.ext
                                        protocol = format.protocol.toProtocolType()
                                        this.bitrate = format.bitrate
                                    }
                                    videoFormats.add(videoFormat)
                                }
                                // Titles are cut to their first 50 characters, so an 80-character
                                // title keeps only its first 50.
                                val videoInfo = VideoInfo(
                                    title = jsVideoResult.title.take(50),
                                    thumbnail = jsVideoResult.thumbnail,
                                    originalUrl = currentUrl,
                                    duration = jsVideoResult.duration,
                                    formats = ArrayList(videoFormats)
                                )
                                // Sizes every format at once on the IO dispatcher and waits for
                                // all of them before going back to the main thread to publish the
                                // result.
                                CoroutineScope(Dispatchers.IO).launch {
                                     videoInfo.formats.map { format ->
                                        async {
                                            when (format.protocol) {
                                                // Direct HTTP(S) formats are sized from the
                                                // Content-Length header of a header request; a
                                                // missing or non-numeric header gives 0.
                                                ProtocolType.HTTP, ProtocolType.HTTPS -> {
                                                    val restClient = HttpClient.getInstance(requireContext())
                                                    val headers = restClient.requestHeaders(format.url)
                                                    val fileSize = headers?.get("Content-Length")?.toLongOrNull()
                                                    if (fileSize != null) {
                                                        format.fileSize = fileSize
                                                    } else {
                                                        format.fileSize = 0
                                                    }
                                                }
                                                // Playlist formats are estimated from duration and
                                                // bitrate: duration 120 and bitrate 800000 give 120
                                                // * 800000 / 8 = 12000000.
                                                ProtocolType.M3U8, ProtocolType.M3U8_NATIVE -> {
                                                    format.fileSize =
                                                        videoInfo.duration * format.bitrate / 8
                                                }
                                                else -> {

                                                }
                                            }
                                        }
                                    }.awaitAll()
                                    // Status and VideoInfo are set on the main thread, tagged with
                                    // currentUrl as it stands when the sizing finishes.
                                    withContext(Dispatchers.Main) {
                                        browserViewModel.extractStatus.set(ExtractStatus.LOADED)
                                        browserViewModel.applyVideoInfo(currentUrl, videoInfo)
                                    }
                                }
                            } else {
                                browserViewModel.extractStatus.set(ExtractStatus.DISABLE)
                            }
                        } catch (e: Exception) {
                            Log.e("extract", "convert videoInfo error", e)
                            browserViewModel.extractStatus.set(ExtractStatus.DISABLE)
                        }

                    }
                } else {
                    browserViewModel.extractStatus.set(ExtractStatus.DISABLE)
                }
            }
        }

        // Embeds the WebView in frameContainer with -1 by -1 layout params, i.e. MATCH_PARENT in
        // both directions, and wires in the client, chrome client and settings above.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(dataBinding.frameContainer, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setAgentWebWebSettings(BrowserSetting())
            .setMainFrameErrorView(R.layout.ad, -1)
            .setWebChromeClient(BrowserChrome(browserViewModel, this))
            .setWebViewClient(webViewClient)
            .setAgentWebUIController(CustomWebUIController())
            .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
            .setWebView(NestedScrollAgentWebView(requireContext()))
            .createAgentWeb()
            .ready().get()

        return dataBinding.root
    }

    /**
     * The WebView is destroyed before the view goes away, and the view model is released last.
     */
    override fun onDestroyView() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
        browserViewModel.release()
    }

    /**
     * Fragments share the activity's support action bar, so a fragment that becomes visible again
     * reclaims it with its own toolbar and refreshes the count.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (activity as AppCompatActivity).setSupportActionBar(dataBinding.toolbar)
            dataBinding.titleText.text = mainActivity.browserFragments.size.toString()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_drawer_bookmark -> {
                // A page with no URL cannot be bookmarked. Its favicon, if any, is saved under
                // filesDir/bookmarks_icon with the current time in milliseconds as the file name;
                // without one the path is empty.
                if (!TextUtils.isEmpty(agentWeb.webCreator.webView.url)) {
                    val path = if (agentWeb.webCreator.webView.favicon != null) {
                        val iconPath = requireContext().filesDir.absolutePath + "/bookmarks_icon/" + System.currentTimeMillis()
                        val fileUtil = FileUtil()
                        fileUtil.saveBitmap(agentWeb.webCreator.webView.favicon!!, iconPath)
                        iconPath
                    } else {
                        ""
                    }
                    mainViewModel.bookMarkEvent.setValue(
                        WebsiteBookMark(
                        title = agentWeb.webCreator.webView.title!!,
                        url = agentWeb.webCreator.webView.url!!,
                        filepath = path,
                        time = System.currentTimeMillis()
                    )
                    )
                }
            }
            // A Website with an empty URL is sent as the new-tab request.
            R.id.action_add_drawer_tab -> mainViewModel.openWebsiteEvent.setValue(Website(""))
            R.id.action_add_browser_setting -> startActivity(
                Intent(
                    context,
                    SettingActivity::class.java
                )
            )
            R.id.action_guide -> startActivity(Intent(activity, GuideActivity::class.java))
            R.id.action_bookmark_list -> mainViewModel.backEvent.call()
            R.id.action_history_record -> browserViewModel.historyVisible.set(true)
            R.id.action_share -> shareUrl()
            R.id.action_copy_link -> copyLink()
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPause() {
        agentWeb.webCreator.webView.onPause()
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Calls MenuBuilder's setOptionalIconsVisible through reflection so overflow items show
        // their icons; if the call fails, the menu shows without icons.
        if (menu.javaClass == MenuBuilder::class.java) {
            try {
                val method = menu.javaClass.getDeclaredMethod(
                    "setOptionalIconsVisible", Boolean::class.javaPrimitiveType
                )
                method.isAccessible = true
                method.invoke(menu, true)
            } catch (e: Exception) {
            }
        }
        // The settings and guide entries appear only on the home view, not while a page is shown.
        val onHomePage = !browserViewModel.browsing.get()
        menu.findItem(R.id.action_add_browser_setting).isVisible = onHomePage
        menu.findItem(R.id.action_guide).isVisible = onHomePage
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * When not browsing, the home content is refreshed every time the fragment returns.
     */
    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
        if (!browserViewModel.browsing.get()) {
            browserViewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first so that replaying pendingInput at the end actually searches instead of storing
        // the text again.
        viewCreated = true
        browserViewModel.onViewAttached()
        browserViewModel.refresh()
        initPlaceholder()
        // Observers are attached before loadInitialState runs.
        observeHideKeyboard()
        observeVideoInfo()
        observeVideoInfoEvent()
        observeCurrentUrl()
        observeUrlToLoad()
        observeExtractInfo()
        updateDownloadCount()
        dataBinding.titleText.setOnClickListener {
            mainViewModel.dismissEvent.call()
        }
        // Leaving browsing mode finishes the page flow and refreshes the home content; any change
        // rebuilds the menu so onPrepareOptionsMenu updates item visibility.
        browserViewModel.browsing.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (!browserViewModel.browsing.get()) {
                    mainViewModel.finishEvent.call()
                    browserViewModel.refresh()
                }
                requireActivity().invalidateOptionsMenu()
            }

        })
        browserViewModel.loadInitialState()
        // Replayed after loadInitialState so a search queued before the view existed replaces the
        // initial state.
        if (!TextUtils.isEmpty(pendingInput)) {
            submitInput(pendingInput)
            pendingInput = ""
        }
    }

    /**
     * Sends the page's URL, title and new icon to the shared view model as a Website, with true as
     * its fourth argument.
     */
    fun onReceivedIcon(view: WebView, icon: Bitmap) {
        mainViewModel.selectWebsiteEvent.setValue(
            Website(
                view.url,
                view.title,
                icon,
                true
            )
        )
    }

    fun onReceivedTitle(view: WebView, title: String) {
        // Skips the update unless the view has both a URL and a title; the title passed in is the
        // one stored.
        if (!TextUtils.isEmpty(view.url) && !TextUtils.isEmpty(view.title)) {
            browserViewModel.updateTitle(view.url!!, title)
        }
    }

}
