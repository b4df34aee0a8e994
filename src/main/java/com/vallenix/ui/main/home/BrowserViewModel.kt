/*
 * Holds the browser screen's observable state and turns typed text and page callbacks into it.
 * Text goes through search to loadUrl, which changes urlToLoad to ask for a load. onPageStarted,
 * onPageFinished and onResourceLoaded then keep inputUrl in step and write the history.
 * Suggestions need both calls: refresh fills the histories list they are drawn from, and
 * onViewAttached subscribes to inputSubject. extractUrl checks each address against the supported
 * sites, and applyVideoInfo passes on a video only for the page still shown. Storage work runs on
 * the io scheduler and list updates on the main thread; release ends all of it.
 */
package com.vallenix.ui.main.home

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.PopupMenu
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import com.vallenix.core.domain.ExtractInfo
import com.vallenix.core.domain.ExtractInfoCache
import com.vallenix.data.local.model.ExtractStatus
import com.vallenix.data.local.model.Suggestion
import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.data.local.room.entity.VideoFormat
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.local.room.entity.WebsiteHistory
import com.vallenix.data.repository.ConfigRepository
import com.vallenix.data.repository.HistoryRepository
import com.vallenix.data.repository.VideoRepository
import com.vallenix.ui.main.base.BaseViewModel
import com.vallenix.util.RegexUtil
import com.vallenix.util.SingleLiveEvent
import com.vallenix.util.scheduler.BaseSchedulers
import com.vallenix.video.downloader.R
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * State of one browser tab: the address, the page being loaded, the home page's top sites and
 * history, suggestions while typing, and the video found on a supported site.
 */
class BrowserViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val videoRepository: VideoRepository,
    private val historyRepository: HistoryRepository,
    private val schedulers: BaseSchedulers
) : BaseViewModel() {

    val progress = ObservableInt(0)
    val progressVisible = ObservableBoolean(false)
    val loading = ObservableBoolean(false)
    val navIconEnabled = ObservableBoolean(false)
    val navIconRes = ObservableInt(R.drawable.ic_nav_download)
    val extractStatus = ObservableField(ExtractStatus.DISABLE)
    val suggestions: ObservableList<Suggestion> = ObservableArrayList()
    val histories: ObservableList<WebsiteHistory> = ObservableArrayList()
    val pages: ObservableList<PageInfo> = ObservableArrayList()

    /** The address shown in the bar: the page loaded, or "" on the home page. */
    val inputUrl = ObservableField("")
    /**
     * A change here is the signal to load a page. loadUrl forces a notification even for an
     * unchanged address.
     */
    val urlToLoad = ObservableField<String>()
    val extractInfo = ObservableField<ExtractInfo>()
    /** True while a page is open; false shows the home page. */
    val browsing = ObservableBoolean(false)
    /** True while the history list is shown over the page. */
    val historyVisible = ObservableBoolean(false)
    /**
     * True exactly while the history item's popup menu is up.
     */
    val historyMenuVisible = ObservableBoolean(false)
    /**
     * Text becomes a suggestion lookup only once onViewAttached has subscribed. A PublishSubject
     * keeps nothing, so text pushed earlier is lost.
     */
    val inputSubject: Subject<String> = PublishSubject.create()
    val hideKeyboardEvent = SingleLiveEvent<Boolean>()
    val videoInfoEvent = SingleLiveEvent<VideoInfo>()
    val forwardVideoEvent = SingleLiveEvent<VideoInfo>()

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that refresh can replace one subscription without ending the
     * others.
     */
    private var historyDisposable: Disposable? = null
    private var pagesDisposable: Disposable? = null
    /**
     * Page titles by exact address, filled by updateTitle and read when a page finishes.
     */
    private val titles = mutableMapOf<String, String>()

    /**
     * Suggestions come from the history: the pages whose address or title holds the typed text.
     */
    fun onViewAttached() {
        // Each result replaces the whole suggestion list on the main thread. An error is printed
        // and ends this subscription, so later text gives no suggestions until onViewAttached runs
        // again.
        disposables.add(inputSubject
            .map { text -> suggestionsFor(text) }
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainThreadScheduler)
            .subscribe({
                suggestions.clear()
                suggestions.addAll(it)
            }) { it.printStackTrace() })
    }

    private fun suggestionsFor(text: String): List<Suggestion> {
        // Blank text gives no suggestions. So does text equal to the address already shown, such
        // as the bar just filled by loadUrl.
        if (text.isBlank() || text == inputUrl.get()) return emptyList()
        // A copy of histories is filtered, so main-thread changes to the list do not disturb the
        // walk. Matching ignores case: "tube" matches the title "MyTube". distinct drops repeats
        // before take keeps at most MAX_SUGGESTIONS, in list order.
        return histories.toList()
            .filter { it.url.contains(text, true) || it.title.contains(text, true) }
            .map { Suggestion(it.url) }
            .distinct()
            .take(MAX_SUGGESTIONS)
    }

    /**
     * Returns to the home page with the download icon off. The address and the lists are left as
     * they are.
     */
    fun loadInitialState() {
        browsing.set(false)
        historyVisible.set(false)
        extractStatus.set(ExtractStatus.DISABLE)
        navIconEnabled.set(false)
    }

    /**
     * Follows the history (newest first) and the top sites; each list updates when its table
     * changes.
     */
    fun refresh() {
        // The old subscription is ended first, so a second refresh leaves one writer per list
        // rather than two.
        historyDisposable?.dispose()
        historyDisposable = historyRepository.getHistories()
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainThreadScheduler)
            .subscribe({
                // Each emission replaces the list whole.
                histories.clear()
                histories.addAll(it)
            }) { it.printStackTrace() }
        pagesDisposable?.dispose()
        // The top sites follow the same replace-on-emit pattern as the history above.
        pagesDisposable = configRepository.getTopPages()
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainThreadScheduler)
            .subscribe({
                pages.clear()
                pages.addAll(it)
            }) { it.printStackTrace() }
    }

    /**
     * A web address opens as it is (with "http://" added when it has no scheme); other words are
     * searched for.
     */
    fun search(text: String) {
        val input = text.trim()
        // Blank input does nothing, and the page and address stay as they were.
        if (input.isEmpty()) return
        val url = when {
            input.startsWith("http://") || input.startsWith("https://") -> input
            RegexUtil.isUrl(input) -> "http://$input"
            else -> SEARCH_URL + Uri.encode(input)
        }
        loadUrl(url)
    }

    fun load(content: String) {
        search(content)
    }

    fun loadUrl(url: String) {
        // Shows the page view and hides the history, keyboard and suggestions before the address
        // changes. The bar shows url at once, before any page callback arrives.
        browsing.set(true)
        historyVisible.set(false)
        hideKeyboardEvent.value = true
        clearSuggestions()
        inputUrl.set(url)
        // ObservableField.set does nothing for an equal value, so reloading the same address needs
        // notifyChange to signal again.
        if (urlToLoad.get() == url) urlToLoad.notifyChange() else urlToLoad.set(url)
    }

    fun onPageStarted(url: String) {
        // The bar follows the address the page reports, which can differ from the one asked for.
        inputUrl.set(url)
        progressVisible.set(true)
    }

    /**
     * The page is recorded in the history, with its title when the page has given one.
     */
    fun onPageFinished(url: String) {
        progressVisible.set(false)
        inputUrl.set(url)
        // The title comes from updateTitle for this exact address, or falls back to url itself.
        // The time is wall-clock milliseconds.
        val history = WebsiteHistory(title = titles[url] ?: url, url = url, time = System.currentTimeMillis())
        // The insert is fire-and-forget: a failure is only printed.
        runOnIo { historyRepository.insertHistory(history) }
    }

    /** A page that changes its address without loading again (one-page sites). */
    fun onResourceLoaded(url: String) {
        // Acts only while a page is open and the address has changed, so the home page's empty bar
        // is never overwritten.
        if (browsing.get() && url != inputUrl.get()) {
            inputUrl.set(url)
        }
    }

    fun updateTitle(url: String, title: String) {
        // The title is stored under the exact url. onPageFinished for a differently written
        // address, for example with a trailing slash, will not find it.
        titles[url] = title
        runOnIo { historyRepository.recordHistory(url, title) }
    }

    /**
     * Looks the address up in the supported sites; on a match the download icon turns on.
     */
    fun extractUrl(url: String) {
        // firstElement takes only the current list, so later changes to the supported sites do not
        // rerun this check. The first page whose pattern matches wins. Its ExtractInfo is reused
        // from ExtractInfoCache by page name, or created and cached on first use.
        disposables.add(configRepository.getSupportedPages()
            .firstElement()
            .map { pages -> pages.firstOrNull { page -> matches(page.pattern, url) }?.let { page ->
                ExtractInfoCache.get(page.name) ?: ExtractInfo(type = page.name, regex = page.pattern)
                    .also { ExtractInfoCache.put(page.name, it) }
            } ?: NO_EXTRACT }
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainThreadScheduler)
            .subscribe({ info ->
                if (info === NO_EXTRACT) {
                    navIconEnabled.set(false)
                    extractInfo.set(null)
                } else {
                    navIconEnabled.set(true)
                    // Setting an equal value would not notify, so a repeated match still signals
                    // through notifyChange.
                    if (extractInfo.get() == info) extractInfo.notifyChange() else extractInfo.set(info)
                }
            }) { it.printStackTrace() })
    }

    /**
     * Checks another address against a known site's pattern with the same rules as extractUrl.
     */
    fun matchesExtract(url: String, info: ExtractInfo): Boolean = matches(info.regex, url)

    private fun matches(pattern: String?, url: String): Boolean =
        !pattern.isNullOrEmpty() && try {
            Regex(pattern).containsMatchIn(url)
        } catch (e: Exception) {
            false
        }

    /**
     * The video found on the page at url; it is offered only while that page is still open.
     */
    fun applyVideoInfo(url: String, videoInfo: VideoInfo) {
        // A result for a page the user has left is dropped, for example when the bar now shows
        // another address.
        if (url != inputUrl.get()) return
        // The page address is written into the caller's own VideoInfo object.
        videoInfo.originalUrl = url
        videoInfoEvent.value = videoInfo
    }

    fun openHistoryMenu(view: View, item: WebsiteHistory) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.menuInflater.inflate(R.menu.history_item, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.item_open -> loadUrl(item.url)
                // Open loads at once, while delete runs on the io scheduler.
                R.id.item_delete -> runOnIo { historyRepository.deleteHistory(item) }
            }
            // Returning true marks every item as handled.
            true
        }
        // Cleared on any dismissal, whether from an item tap or from touching outside.
        popupMenu.setOnDismissListener { historyMenuVisible.set(false) }
        historyMenuVisible.set(true)
        popupMenu.show()
    }

    fun clearSuggestions() {
        suggestions.clear()
    }

    fun clearHistory() {
        runOnIo { historyRepository.clearHistory() }
    }

    /**
     * One download for the chosen format: its address, extension, size and name, with the page it
     * came from.
     */
    fun downloadVideo(format: VideoFormat, videoInfo: VideoInfo, context: Context) {
        // Page data comes from videoInfo: title, thumbnail, duration and source page. Everything
        // about the file comes from format.
        forwardVideoEvent.value = VideoInfo(
            downloadUrl = format.url,
            title = videoInfo.title,
            ext = format.ext,
            thumbnail = videoInfo.thumbnail,
            duration = videoInfo.duration,
            originalUrl = videoInfo.originalUrl,
            fileName = format.formatNewName,
            formatId = format.formatId,
            videoFormat = format,
            fileSize = format.fileSize
        )
    }

    /**
     * Ends every subscription. clear rather than dispose keeps disposables usable, so
     * onViewAttached and refresh can subscribe again afterwards.
     */
    override fun release() {
        historyDisposable?.dispose()
        pagesDisposable?.dispose()
        disposables.clear()
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    private fun runOnIo(action: () -> Unit) {
        // Fire-and-forget: errors are only printed. Work not yet started is dropped if release
        // runs first.
        disposables.add(Completable.fromAction(action)
            .subscribeOn(schedulers.ioScheduler)
            .subscribe({}) { it.printStackTrace() })
    }

    companion object {
        /**
         * The URI-encoded query is appended directly after "q=".
         */
        const val SEARCH_URL = "https://www.google.com/search?q="
        private const val MAX_SUGGESTIONS = 8
        private val NO_EXTRACT = ExtractInfo()
    }
}
