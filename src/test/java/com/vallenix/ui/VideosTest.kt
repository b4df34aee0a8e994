/*
 * UI tests for the downloaded-videos tab and the players it opens. downloaded writes a file into
 * the download folder and inserts its finished VideoInfo row off the main thread. openVideoTab
 * starts the main screen and switches to the tab, and the tests wait with settle until the list's
 * adapter holds the expected count. Rows are reached through row, which lays the RecyclerView out
 * first, and per-row actions go through the row's popup menu via pickPopupItem. Players are
 * started by replaying the intents that the list or the main screen fires.
 */
package com.vallenix.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.ui.main.player.VideoPlayerActivity
import com.vallenix.ui.main.player.VideoPlayerFragment
import com.vallenix.ui.main.player.VideoPlayerViewModel
import com.vallenix.ui.main.player.gsyplayer.VLPlayerActivity
import com.vallenix.ui.main.player.gsyplayer.VLVideoPlayer
import com.vallenix.ui.main.player.gsyplayer.VideoPlayerBean
import com.vallenix.ui.main.preview.DownloadingVideoPreviewActivity
import com.vallenix.util.FileUtil
import com.vallenix.video.downloader.R
import androidx.lifecycle.ViewModelProvider
import com.vallenix.ui.main.video.VideoFragment
import com.vallenix.ui.main.video.VideoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideosTest {

    private lateinit var main: MainActivity
    /**
     * A getter, so each use asks FileUtil for the download folder again.
     */
    private val folder: File get() = FileUtil().getDownloadDir()

    /** A finished download: its file in the download folder and its row in the database. */
    private fun downloaded(name: String, encrypted: Boolean = false): File {
        // 2048 bytes filled with 0..255 over and over, because toByte wraps at 256, so the file is
        // never empty.
        val file = File(folder, "$name.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // fileName is stored without the extension while the file on disk is name.mp4. The list is
        // expected to show the name with .mp4, as shownNames reads it.
        val info = VideoInfo(downloadUrl = "http://v.example/$name.mp4", title = name, ext = "mp4", fileName = name,
            filePath = folder.path, completed = true, encrypted = encrypted, originalUrl = "http://page.example/$name")
        // Room refuses main-thread queries, hence offMain.
        offMain { appDatabase().getVideoDao().insertVideo(info) }
        return file
    }

    private fun list(): RecyclerView = main.findViewById(R.id.fragment_video_2)

    private fun openVideoTab() {
        main = startMain()
        main.dataBinding.bottomNavigation.selectedItemId = R.id.tab_video
        idle()
    }

    private fun shownNames(): List<String> {
        // Called only for its layout side effect, so that childCount and getChildAt below see the
        // rows.
        list().row(0)
        return (0 until list().childCount).map { list().getChildAt(it).findViewById<android.widget.TextView>(R.id.item_video_2).text.toString() }
    }

    /** Picks an item of the row's popup menu. */
    private fun menuItem(row: Int, id: Int) {
        // Clicking this view of the row shows the popup that pickPopupItem then reads and clicks.
        list().row(row).findViewById<View>(R.id.item_video_4).performClick()
        main.pickPopupItem(id)
    }

    @Test
    fun theListShowsFinishedVideosWhoseFilesExistOrTheEmptyState() {
        openVideoTab()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
        // The recorder is attached before anything loads, so every later change of the list the
        // screen binds to is captured.
        val changedOn = ViewModelProvider(fragment, fragment.viewModelFactory)[VideoViewModel::class.java].getVideos().threadsChangingIt()
        settle()
        // The empty-state image's parent is the container that must be shown while there are no
        // videos.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_empty).let { (it.parent as View).visibility })
        downloaded("alpha")
        // Three rows are inserted: a plain one, an encrypted one, and one whose file is deleted at
        // once. Only the plain one must appear.
        downloaded("hidden", encrypted = true)
        downloaded("gone").delete()
        main.dataBinding.bottomNavigation.selectedItemId = R.id.tab_browser
        idle()
        // Switching tabs and calling onResume on every fragment makes the list load again after
        // rows were inserted without its knowledge.
        main.supportFragmentManager.fragments.forEach { it.onResume() }
        settle { list().adapter!!.itemCount == 1 }
        assertEquals(listOf("alpha.mp4"), shownNames())
        // The bound list changes on the main thread only.
        assertEquals(setOf(android.os.Looper.getMainLooper().thread), changedOn)
    }

    @Test
    fun renameChecksTheNameAndRenamesTheFile() {
        downloaded("alpha")
        downloaded("beta")
        openVideoTab()
        settle { list().adapter!!.itemCount == 2 }
        // The row index is taken from the shown order, so no order of the list is assumed.
        val row = shownNames().indexOf("alpha.mp4")

        fun rename(to: String) {
            menuItem(row, R.id.item_rename)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.et_name).setText(to)
            dialog.findViewById<View>(R.id.confirm).performClick()
            idle()
        }
        // An empty name and the other video's name each expect their own toast text, and only then
        // is a free name tried.
        rename("")
        assertEquals(main.getString(R.string.g9), ShadowToast.getTextOfLatestToast())
        rename("beta")
        assertEquals(main.getString(R.string.g8), ShadowToast.getTextOfLatestToast())
        rename("gamma")
        settle()
        assertTrue(File(folder, "gamma.mp4").exists())
        assertFalse(File(folder, "alpha.mp4").exists())
        // The database row is read back to check that the stored fileName follows the renamed
        // file.
        assertTrue(offMain { appDatabase().getVideoDao().getAllVideos() }.any { it.fileName == "gamma" })
    }

    @Test
    fun deleteShareCopyPathAndGoToSite() {
        val file = downloaded("alpha")
        openVideoTab()
        settle { list().adapter!!.itemCount == 1 }

        menuItem(0, R.id.item_share)
        val chooser = shadowOf(main).nextStartedActivity
        // Share goes through a chooser, and the actual send intent sits inside it as EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The stream is a content URI from the app's file provider that maps the external
        // Download/VideoDownloaderVD folder.
        assertEquals("content://com.vallenix.video.downloader.provider/external/Download/VideoDownloaderVD/alpha.mp4",
            share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())

        menuItem(0, R.id.item_downloaded_directory)
        val pathDialog = ShadowDialog.getLatestDialog()
        assertEquals(file.absolutePath, pathDialog.findViewById<android.widget.TextView>(R.id.msg).text.toString())
        pathDialog.findViewById<View>(R.id.copy).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(file.absolutePath, clipboard.primaryClip!!.getItemAt(0).text.toString())

        menuItem(0, R.id.item_to_site)
        // Going to the site opens a second browser tab whose address field holds the video's
        // originalUrl.
        assertEquals(2, main.browserFragments.size)
        assertEquals("http://page.example/alpha", main.browserFragments[1].browserViewModel.inputUrl.get())

        // The previous step switched to a browser tab, so the video tab is selected again before
        // its list is used.
        main.dataBinding.bottomNavigation.selectedItemId = R.id.tab_video
        idle()
        menuItem(0, R.id.item_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        // Deleting asks for confirmation first; after it, both the file and the database row must
        // be gone.
        settle { list().adapter!!.itemCount == 0 }
        assertFalse(file.exists())
        assertTrue(offMain { appDatabase().getVideoDao().getAllVideos() }.isEmpty())
    }

    @Test
    fun editModeSelectsAllAndDeletes() {
        val one = downloaded("one")
        val two = downloaded("two")
        openVideoTab()
        settle { list().adapter!!.itemCount == 2 }
        val screen = (list().parent as View)
        // tap is used rather than performClick, so every edit-mode control must actually be shown
        // with a size.
        tap(screen.findViewById(R.id.iv_right))
        idle()
        // A tap on a row's check box selects it, as a tap on the row does.
        tap(list().row(0).findViewById(R.id.cb_delete))
        idle()
        val count = screen.findViewById<android.widget.TextView>(R.id.home_include_downloaded_edit_titlebar_1)
        assertEquals("1 selected", count.text.toString())
        // The second title-bar control selects every row, moving the count from 1 to 2 selected.
        tap(screen.findViewById(R.id.home_include_downloaded_edit_titlebar_2))
        idle()
        assertEquals("2 selected", count.text.toString())
        tap(screen.findViewById(R.id.iv_delete))
        settle { list().adapter!!.itemCount == 0 }
        assertFalse(one.exists() || two.exists())
    }

    @Test
    fun aTapPlaysTheListFromThatVideoAndThePlayerGoesToTheNext() {
        downloaded("one")
        downloaded("two")
        openVideoTab()
        settle { list().adapter!!.itemCount == 2 }
        val names = shownNames()
        // Row 0 is tapped, so the player must start at position 0 with all videos in the shown
        // order.
        list().row(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VLPlayerActivity::class.java.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val beans = intent.getSerializableExtra("video_urls") as ArrayList<VideoPlayerBean>
        // The titles drop the .mp4 suffix that the list shows.
        assertEquals(names.map { it.removeSuffix(".mp4") }, beans.map { it.videoTitle })
        assertEquals(0, intent.getIntExtra("video_position", -1))

        // The started intent is replayed into a real player activity, because Robolectric only
        // records it.
        val player = Robolectric.buildActivity(VLPlayerActivity::class.java, intent).setup().get()
        val view = player.findViewById<VLVideoPlayer>(R.id.vl_player)
        assertEquals(names[0].removeSuffix(".mp4"), view.titleTextView.text.toString())
        // Next must move to index 1 and set the player's url to the second file's full path in the
        // download folder.
        view.actionNext.performClick()
        assertEquals(1, view.currentIndex)
        assertEquals(File(folder, names[1]).path, view.url)
        view.fullscreenButton.performClick()
        assertEquals(0, player.requestedOrientation)
    }

    @Test
    fun aVideoThatCannotBePlayedClosesThePlayer() {
        // The main screen serves only as the intent's context, and the listed file does not exist.
        val intent = Intent(startMain(), VLPlayerActivity::class.java)
            .putExtra("video_urls", arrayListOf(VideoPlayerBean(File(folder, "missing.mp4").path, "missing")))
            .putExtra("video_position", 0)
        val player = Robolectric.buildActivity(VLPlayerActivity::class.java, intent).setup().get()
        // A file that cannot be played must give a toast and finish the player.
        assertEquals(player.getString(R.string.gb), ShadowToast.getTextOfLatestToast())
        assertTrue(player.isFinishing)
    }

    @Test
    fun thePlatformPlayerAndTheDownloadPreviewGetTheirAddress() {
        val file = downloaded("alpha")
        val intent = Intent(startMain(), VideoPlayerActivity::class.java)
            .putExtra("video_url", file.path).putExtra("video_name", "alpha")
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        idle()
        val fragment = player.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().single()
        val model = ViewModelProvider(fragment, fragment.viewModelFactory)[VideoPlayerViewModel::class.java]
        // The video_url extra must reach the fragment's view model unchanged.
        assertEquals(file.path, model.videoUrl.get())
        // The toolbar shows at the top, and its navigation icon closes the player.
        val toolbar = fragment.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.fragment_player_2)
        assertTrue(toolbar.getGlobalVisibleRect(android.graphics.Rect()))
        // The toolbar's only ImageButton child is its navigation icon, and tap also checks that it
        // is shown.
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton })
        assertTrue(player.isFinishing)

        val preview = Robolectric.buildActivity(DownloadingVideoPreviewActivity::class.java,
            Intent().putExtra("VIDEO_URL", "http://v.example/stream.mp4")).setup().get()
        idle()
        val web = preview.findViewById<android.webkit.WebView>(R.id.webView)
        // The preview must load the VIDEO_URL extra straight into its WebView.
        assertEquals("http://v.example/stream.mp4", shadowOf(web).lastLoadedUrl)
    }
}
