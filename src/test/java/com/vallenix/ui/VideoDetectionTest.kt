/*
 * UI tests for finding a video on a page and handing it to the downloads. A local HTTP server
 * answers size requests, a temporary remote-config file declares which sites are supported, and
 * the extraction cache may hold a site's script. openSupportedPage loads such a page until the
 * download icon turns on. scriptFinds then taps the icon and answers the JavaScript callback with
 * a prepared result. The tests read the format dialog and the VideoInfo values handed over through
 * mainViewModel, and server and cache are reset after every test.
 */
package com.vallenix.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.vallenix.core.domain.ExtractInfo
import com.vallenix.core.library.network.RequestRetryIntercept
import com.vallenix.core.domain.ExtractInfoCache
import com.vallenix.core.domain.JsVideoFormat
import com.vallenix.core.domain.JsVideoResult
import com.vallenix.data.local.model.ExtractStatus
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.remote.FirebaseRemote
import com.vallenix.ui.main.home.BrowserFragment
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.video.downloader.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class VideoDetectionTest {

    private lateinit var server: HttpServer
    private lateinit var main: MainActivity
    private lateinit var fragment: BrowserFragment
    private val handedOver = mutableListOf<VideoInfo>()
    private val page = "http://clips.example/watch?v=7"

    /** A local server that answers the size of a video file. */
    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back later from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/video.mp4") { exchange ->
            exchange.responseHeaders.set("Content-Length", "12345")
            // A length of -1 sends the headers with no body, so the Content-Length of 12345 set by
            // hand is the only size the client learns.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
        // Clearing the cache keeps a script stored by one test from reaching the next test.
        ExtractInfoCache.clear()
    }

    /** The supported sites come from remote config, as the app fetches it at start. */
    private fun remoteConfigSupports(pattern: String) {
        val file = File.createTempFile("remote", ".json")
        // The config value is itself a JSON string, so the list of name and pattern is encoded
        // twice: first into a string, then into the outer map.
        file.writeText(Gson().toJson(mapOf("support_websites_config" to Gson().toJson(listOf(mapOf("name" to "clips", "pattern" to pattern))))))
        System.setProperty(FirebaseRemoteConfig.SETTING, file.path)
        // The property points the fetch at the file only for this call; finally clears it even
        // when the fetch throws, so later code never sees it.
        try {
            FirebaseRemote.fetchRemoteConfig()
        } finally {
            System.clearProperty(FirebaseRemoteConfig.SETTING)
        }
    }

    private fun network(type: Int) {
        val manager = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Makes the connectivity service report one connected, available network of the given
        // type, which the download flow reads as Wi-Fi or mobile data.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** The script that finds a site's video is kept in the extraction cache, not in the tree. */
    private fun openSupportedPage(script: String? = null) {
        remoteConfigSupports("clips\\.example/watch")
        main = startMain()
        // The script is stored after the main screen starts and before the page loads, so
        // detection on that page can find it.
        if (script != null) ExtractInfoCache.put("clips", ExtractInfo("clips", "clips\\.example/watch", script))
        // Registered before the page loads so every VideoInfo handed over is recorded;
        // observeForever needs no lifecycle owner.
        main.mainViewModel.videoInfoEvent.observeForever { handedOver += it }
        fragment = main.browserFragments[0]
        fragment.submitInput(page)
        fragment.pageLoads(page)
        // The icon turns on after work off the main thread, so settle waits in real time, up to
        // its 15 s limit.
        settle { fragment.browserViewModel.navIconEnabled.get() }
    }

    @Test
    fun aPageOfASupportedSiteTurnsTheDownloadIconOn() {
        openSupportedPage()
        assertTrue(fragment.browserViewModel.navIconEnabled.get())
        assertEquals(ExtractStatus.LOADED, fragment.browserViewModel.extractStatus.get())
        assertTrue(fragment.dataBinding.navIcon.isEnabled)

        fragment.pageLoads("http://other.example/")
        settle { !fragment.browserViewModel.navIconEnabled.get() }
        assertFalse(fragment.browserViewModel.navIconEnabled.get())
        assertEquals(ExtractStatus.DISABLE, fragment.browserViewModel.extractStatus.get())
    }

    /** Taps the icon and answers the site's script with this video. */
    private fun scriptFinds(video: JsVideoResult) {
        tap(fragment.dataBinding.navIcon)
        assertEquals(ExtractStatus.LOADING, fragment.browserViewModel.extractStatus.get())
        // The tap makes the fragment evaluate JavaScript. Its last callback is answered directly
        // with the JSON a site script would return.
        val callback = shadowOf(fragment.webView).lastEvaluatedJavascriptCallback
        callback.onReceiveValue(Gson().toJson(video))
        settle { ShadowDialog.getLatestDialog() != null }
    }

    private fun formats(): JsVideoResult {
        val base = "http://127.0.0.1:${server.address.port}"
        // The first format is a direct file on the local server with bitrate 0, so its size must
        // come from the server. The second is an m3u8 list with bitrate 800000, and the clip lasts
        // 60 s.
        return JsVideoResult(title = "A clip", thumbnail = "", duration = 60, formats = listOf(
            JsVideoFormat("720p", 0, "$base/video.mp4", "mp4", "https"),
            JsVideoFormat("480p", 800_000, "$base/list.m3u8", "mp4", "m3u8")))
    }

    private fun dialogRows(): RecyclerView = ShadowDialog.getLatestDialog().findViewById(R.id.rv_video_info)

    @Test
    fun theFormatsFoundAreSizedShownAndTheChosenOneIsHandedToTheDownloads() {
        openSupportedPage(script = "function myFunction(url) {}")
        network(ConnectivityManager.TYPE_WIFI)
        scriptFinds(formats())
        assertTrue(shadowOf(fragment.webView).lastEvaluatedJavascript.endsWith("myFunction(" + Gson().toJson(page) + ")"))

        val rows = dialogRows()
        // 12345 bytes / 1024 = 12.06 KB, the server's Content-Length. 5.72 MB matches 800000 × 60
        // / 8 = 6,000,000 bytes divided by 1024², so the list's size is expected from bitrate and
        // duration.
        assertEquals("12.06 KB", rows.row(0).findViewById<TextView>(R.id.tv_filesize).text.toString())
        assertEquals("5.72 MB", rows.row(1).findViewById<TextView>(R.id.tv_filesize).text.toString())
        // Row 1 is clicked and then row 0, which leaves row 0 chosen. Exactly one video, the 720p
        // one, must then be handed over.
        rows.row(1).performClick()
        rows.row(0).performClick()
        assertTrue(rows.row(0).findViewById<CheckBox>(R.id.cb_select).isChecked)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_download).performClick()
        idle()

        assertEquals(1, handedOver.size)
        val video = handedOver[0]
        assertEquals("http://127.0.0.1:${server.address.port}/video.mp4", video.downloadUrl)
        assertEquals("720p", video.formatId)
        // fileSize must hold the server's Content-Length, so the size request has to have reached
        // the local server.
        assertEquals(12345L, video.fileSize)
        assertEquals(page, video.originalUrl)
        assertEquals("A clip", video.title)
    }

    @Test
    fun onMobileDataTheDownloadWaitsForTheSuggestionToBeConfirmed() {
        openSupportedPage(script = "function myFunction(url) {}")
        network(ConnectivityManager.TYPE_MOBILE)
        scriptFinds(formats())
        // On mobile data the download button alone must hand nothing over. The video follows only
        // after the confirm button of the next dialog.
        dialogRows().row(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_download).performClick()
        idle()
        assertTrue(handedOver.isEmpty())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        idle()
        assertEquals(listOf("720p"), handedOver.map { it.formatId })
    }

    /** Size requests retry on their own; a call canceled while retrying leaves the next one all its tries. */
    @Test
    fun aSizeRequestGetsAllItsTriesAfterAnEarlierOneWasCanceled() {
        // The failures are consumed across both calls. The first call meets "reset", retries and
        // meets "Canceled". The second call starts with the remaining "reset" and passes only if
        // it still gets a retry that reaches the server.
        val failures = ArrayDeque(listOf("reset", "Canceled", "reset"))
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestRetryIntercept(2, RuntimeEnvironment.getApplication()))
            .addInterceptor { chain -> failures.removeFirstOrNull()?.let { throw IOException(it) } ?: chain.proceed(chain.request()) }
            .build()
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/video.mp4").head().build()
        // The first call must end with the "Canceled" failure rather than retry past it.
        assertEquals("Canceled", assertThrows(IOException::class.java) { client.newCall(request).execute() }.message)
        assertEquals("12345", client.newCall(request).execute().header("Content-Length"))
    }

    @Test
    fun withoutAScriptForTheSiteTheIconStopsLoading() {
        openSupportedPage()
        // With no script cached for the site, tapping must move the status to DISABLE rather than
        // leave it at LOADING.
        tap(fragment.dataBinding.navIcon)
        assertEquals(ExtractStatus.DISABLE, fragment.browserViewModel.extractStatus.get())
    }
}
