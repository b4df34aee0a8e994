/*
 * Drives a browser tab end to end under Robolectric. Each test starts MainActivity through start,
 * takes the first BrowserFragment and acts on its data-bound views, its WebView's clients and the
 * activity's back dispatcher. shadowOf(webView).lastLoadedUrl and the activity's next started
 * intent show where each action led. Home page rows are written into the app database with raw SQL
 * before the activity starts, so its first load finds them.
 */
package com.vallenix.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.just.agentweb.filechooser.MimeTypeConvertor
import com.vallenix.ui.main.home.BrowserFragment
import com.vallenix.ui.main.home.BrowserViewModel
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.ui.main.webview.BrowserChrome
import com.vallenix.video.downloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BrowserTest {

    private lateinit var main: MainActivity

    /**
     * The intent, when given, is passed on to startMain; the last test uses it to send a URL in.
     */
    private fun start(intent: Intent? = null): BrowserFragment {
        main = startMain(intent)
        return main.browserFragments[0]
    }

    private val BrowserFragment.vm: BrowserViewModel get() = browserViewModel

    @Test
    fun homePageShowsTopSitesAndHistoryAndATapOpensThem() {
        appDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO PageInfo (id, name, link, icon) VALUES (?, ?, ?, ?)",
            arrayOf("1", "Example", "https://example.com/", ""))
        appDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO WebsiteHistory (title, url, time) VALUES (?, ?, ?)", arrayOf("Old page", "https://old.example/", 1))
        val fragment = start()
        val pages = fragment.dataBinding.pageList
        val history = fragment.dataBinding.historyList
        // settle is given the condition that each list holds its one inserted row.
        settle { pages.adapter!!.itemCount == 1 && history.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, pages.visibility)
        tap(pages.row(0))
        assertEquals("https://example.com/", shadowOf(fragment.webView).lastLoadedUrl)
        // Opening a top site switches the tab from its home page to browsing.
        assertTrue(fragment.vm.browsing.get())

        // Setting browsing back to false brings the home page back, so the history list can be
        // tapped.
        fragment.vm.browsing.set(false)
        idle()
        // The tap goes to the row's inner view with this id, not to the row itself.
        tap(history.row(0).findViewById(R.id.browser_recycler_item_website_history_1))
        assertEquals("https://old.example/", shadowOf(fragment.webView).lastLoadedUrl)
    }

    @Test
    fun addressBarSuggestsFromHistoryAndOpensAUrlOrSearchesWords() {
        appDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO WebsiteHistory (title, url, time) VALUES (?, ?, ?)", arrayOf("Kittens", "https://kittens.example/", 1))
        val fragment = start()
        settle { fragment.vm.histories.size == 1 }
        fragment.dataBinding.urlInput.requestFocus()
        fragment.dataBinding.urlInput.setText("kitt")
        settle { fragment.vm.suggestions.isNotEmpty() }
        // "kitt" matches the stored history entry, and the suggestion carries that entry's URL.
        assertEquals(listOf("https://kittens.example/"), fragment.vm.suggestions.map { it.content })

        fragment.dataBinding.urlInput.setText("example.org/page")
        // Enter is sent as a down event and an up event, as a keyboard sends it.
        fragment.dataBinding.urlInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        fragment.dataBinding.urlInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idle()
        assertEquals("http://example.org/page", shadowOf(fragment.webView).lastLoadedUrl)

        fragment.dataBinding.searchInput.setText("funny cats")
        fragment.dataBinding.searchEnterIcon.performClick()
        idle()
        // The space becomes %20 when the words are appended to SEARCH_URL.
        assertEquals(BrowserViewModel.SEARCH_URL + "funny%20cats", shadowOf(fragment.webView).lastLoadedUrl)
        fragment.dataBinding.urlInput.clearFocus()
        // With the field no longer focused, the URL of the loaded page is expected to appear in
        // it.
        fragment.pageLoads("https://www.google.com/search?q=funny%20cats")
        assertEquals("https://www.google.com/search?q=funny%20cats", fragment.dataBinding.urlInput.text.toString())
    }

    @Test
    fun browsingShowsProgressNavigatesAndHandsOtherSchemesAway() {
        val fragment = start()
        fragment.vm.loadUrl("https://a.example/")
        idle()
        val chrome = shadowOf(fragment.webView).webChromeClient as BrowserChrome
        // The chrome client is read back from the WebView and called directly, so BrowserChrome's
        // progress handling is checked without loading a real page.
        chrome.onProgressChanged(fragment.webView, 40)
        idle()
        assertEquals(View.VISIBLE, fragment.dataBinding.progressBar.visibility)
        assertEquals(40, fragment.dataBinding.progressBar.progress)
        chrome.onProgressChanged(fragment.webView, 100)
        idle()
        assertEquals(View.GONE, fragment.dataBinding.progressBar.visibility)

        val client = shadowOf(fragment.webView).webViewClient
        // A resource may load before the view has an address.
        client.onLoadResource(android.webkit.WebView(main), "https://a.example/app.js")
        // An https link stays in the WebView: false lets the WebView load it.
        assertFalse(client.shouldOverrideUrlLoading(fragment.webView, request("https://b.example/")))
        // market: links are handed to another app, as the started intent's scheme shows.
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView, request("market://details?id=app")))
        assertEquals("market", shadowOf(main).nextStartedActivity.data!!.scheme)
        // An .apk link is also handed out, as an intent carrying the same URL.
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView, request("https://c.example/app.apk")))
        assertEquals("https://c.example/app.apk", shadowOf(main).nextStartedActivity.dataString)
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView, request("intent://x")))
        assertEquals(null, shadowOf(main).nextStartedActivity)

        fragment.pageLoads("https://a.example/")
        fragment.pageLoads("https://b.example/")
        // After loading a and then b, back goes to a in the page history instead of leaving the
        // tab.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("https://a.example/", fragment.webView.url)
        // The drawer's home action leaves browsing and shows the top sites again.
        main.findViewById<View>(R.id.home_drawer_left_action_main).performClick()
        idle()
        assertFalse(fragment.vm.browsing.get())
        assertEquals(View.VISIBLE, fragment.dataBinding.pageList.visibility)
    }

    @Test
    fun aPagesFileChooserKeepsAWildcardType() {
        assertEquals(listOf("image/*"), MimeTypeConvertor().get(arrayOf("image/*")))
    }

    /**
     * A minimal main-frame GET request with a user gesture, which is all shouldOverrideUrlLoading
     * is given here.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun unsupportedSiteOffersOtherSitesAndOneOpens() {
        val fragment = start()
        // Loading a YouTube page brings up a dialog that offers other sites.
        fragment.pageLoads("https://www.youtube.com/watch?v=1")
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // The dialog's list is the first child of its fl_content view; the list's second row opens
        // Dailymotion.
        val list = dialog.findViewById<View>(R.id.fl_content).let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        list.row(1).performClick()
        assertEquals("https://www.dailymotion.com", shadowOf(fragment.webView).lastLoadedUrl)
    }

    @Test
    fun menuSharesAndCopiesTheCurrentUrl() {
        val fragment = start()
        fragment.pageLoads("https://shared.example/")
        // RoboMenuItem carries only the item id, which is all the handler is given here.
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://shared.example/", share.getStringExtra(Intent.EXTRA_TEXT))
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_copy_link))
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://shared.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aUrlSentFromAnotherAppOpensInTheCurrentTab() {
        // The package manager resolves this browsable VIEW intent to MainActivity, so the manifest
        // routes https links from other apps there.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://sent.example/")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        // Started with the resolved intent, the first tab loads the URL that was sent.
        val fragment = start(intent.setClassName(target.packageName, target.name))
        idle()
        assertEquals("https://sent.example/", shadowOf(fragment.webView).lastLoadedUrl)
    }
}
