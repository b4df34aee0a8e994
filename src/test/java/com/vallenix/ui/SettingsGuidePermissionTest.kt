/*
 * UI tests for the settings screen, the guide pages and the storage-permission dialogs.
 * openSettings reaches settings the way a user does, from the first browser tab's menu item, and
 * keeps the resulting activity in settings. row then finds an entry by its label and clicks the
 * whole row. Dialog flows go through confirmCommonDialog or the latest shown dialog. Preferences,
 * files and the database are read back after each action to check that the screen changed what it
 * claims.
 */
package com.vallenix.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.Switch
import androidx.viewpager.widget.ViewPager
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.ui.main.settings.SettingActivity
import com.vallenix.ui.main.settings.SettingsFragment
import com.vallenix.ui.main.splash.GuideActivity
import com.vallenix.util.SharePreferenceUtil
import com.vallenix.video.downloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SettingsGuidePermissionTest {

    private lateinit var settings: SettingActivity

    private fun openSettings(): SettingActivity {
        val main = startMain()
        // The menu item only asks for the screen to be opened. The started intent is caught and
        // replayed into a fresh SettingActivity, because Robolectric records started activities
        // rather than launching them.
        main.browserFragments[0].onOptionsItemSelected(RoboMenuItem(R.id.action_add_browser_setting))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        idle()
        return settings
    }

    /**
     * The label's text view is found anywhere in the window, and its parent is taken as the
     * clickable row; !! fails the test when no view shows the label.
     */
    private fun row(label: Int) = settings.window.decorView.textView(settings.getString(label))!!.parent as View

    private fun confirmCommonDialog() {
        idle()
        // Presses the right-hand button of the most recent dialog. The idle before it lets the
        // dialog show, and the idle after it lets its action run.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_right).performClick()
        idle()
    }

    @Test
    fun theChosenFolderIsSavedShownAndUsedByTheNextDownload() {
        openSettings()
        val folder = Files.createTempDirectory("chosen").toFile()
        // single() fails unless exactly one SettingsFragment is attached.
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        // Hands the fragment the result a folder picker would return: request code 101 with the
        // chosen path under "path".
        fragment.onActivityResult(101, Activity.RESULT_OK, Intent().putExtra("path", folder.path))
        assertEquals(folder.path, SharePreferenceUtil.downloadPath)
        assertTrue(settings.window.decorView.textView(folder.path) != null)

        val main = startMain()
        val handed = VideoInfo(downloadUrl = "http://127.0.0.1:9/none.mp4", title = "next", ext = "mp4", formatId = "1", originalUrl = "http://p.example/")
        // A new main screen is started, and a video is pushed through its event as a finished
        // extraction would push it. The assertion then expects the saved folder to have been
        // written into that VideoInfo's filePath.
        main.mainViewModel.videoInfoEvent.value = handed
        idle()
        assertEquals(folder.path, handed.filePath)
    }

    @Test
    fun switchesAreSavedAndTheVersionShown() {
        openSettings()
        // Both switches start on, so one click on each row must turn its preference off. The
        // switch view is read too, so the view and the stored value must agree.
        assertTrue(SharePreferenceUtil.downloadOnlyWithWifi)
        row(R.string.settings_wifi_only).performClick()
        assertFalse(SharePreferenceUtil.downloadOnlyWithWifi)
        assertFalse(settings.findViewById<Switch>(R.id.download_network_setting_switch).isChecked)
        assertTrue(SharePreferenceUtil.userExperience)
        row(R.string.settings_user_experience).performClick()
        assertFalse(SharePreferenceUtil.userExperience)
        assertEquals("1.2.6", settings.findViewById<android.widget.TextView>(R.id.tv_version_name).text.toString())
    }

    @Test
    fun cachesAndHistoryAreClearedAfterAsking() {
        // The history row is written with raw SQL before the screen opens, so the clear-history
        // action has something to remove.
        appDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO WebsiteHistory (title, url, time) VALUES (?, ?, ?)", arrayOf("Old", "https://old.example/", 1))
        openSettings()
        val cached = File(settings.cacheDir, "junk").apply { writeText("x") }
        // One plain file and one under WebView/Cache cover the two clearing paths.
        val webCache = File(settings.cacheDir, "WebView/Cache").apply { mkdirs(); File(this, "page").writeText("x") }

        row(R.string.settings_clear_cache).performClick()
        confirmCommonDialog()
        assertFalse(cached.exists())
        assertTrue(settings.window.decorView.showsText(settings.getString(R.string.by)))

        // The general cache clear may have emptied the whole cache folder, so the WebView folder
        // is rebuilt. Otherwise its absence afterwards would prove nothing about the web-cache
        // row.
        File(settings.cacheDir, "WebView/Cache").mkdirs()
        File(webCache, "page").writeText("x")
        row(R.string.settings_clear_web_cache).performClick()
        // No dialog is confirmed here: the web-cache row is expected to remove the WebView folder
        // at once.
        assertFalse(File(settings.cacheDir, "WebView").exists())

        row(R.string.settings_clear_history).performClick()
        confirmCommonDialog()
        // History is cleared away from the main thread, so the test waits in real time for the
        // screen's text before reading the table.
        settle { settings.window.decorView.showsText(settings.getString(R.string.c3)) }
        // blockingFirst takes the DAO's first emission, and offMain keeps the query off the main
        // thread, where Room refuses it.
        val left = offMain { appDatabase().getWebsiteHistoryDao().getAllHistory().blockingFirst() }
        assertTrue(left.isEmpty())
    }

    @Test
    fun guidePagesTermsFeedbackAndUp() {
        openSettings()
        row(R.string.settings_guide).performClick()
        assertEquals(GuideActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        row(R.string.settings_privacy).performClick()
        // Each of these rows hands its page to another activity; only the started intent's data is
        // checked, and nothing is loaded.
        assertEquals("https://www.vendor.example/home/privacy-policy", shadowOf(settings).nextStartedActivity.dataString)
        row(R.string.settings_terms).performClick()
        assertEquals("https://www.vendor.example/home/terms-of-use", shadowOf(settings).nextStartedActivity.dataString)
        row(R.string.settings_feedback).performClick()
        val mail = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)

        // android.R.id.home is the toolbar's up item; selecting it must finish the settings
        // activity.
        settings.supportFragmentManager.fragments.single().onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(settings.isFinishing)

        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val indicator = guide.findViewById<android.widget.TextView>(R.id.tv_indicator)
        assertEquals("1/3", indicator.text.toString())
        // setCurrentItem counts from zero, so item 2 is the third page and the indicator reads
        // 3/3.
        guide.findViewById<ViewPager>(R.id.vp_imageBrowser).setCurrentItem(2, false)
        assertEquals("3/3", indicator.text.toString())
        // The red dot stands on the current page's dot.
        frames()
        // Positions are compared in window coordinates after frames() has let layout run. The red
        // dot's left edge must equal that of the third grey dot.
        fun left(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0]
        val dots = guide.findViewById<android.view.ViewGroup>(R.id.ll_indicator_default)
        val red = guide.findViewById<android.view.ViewGroup>(R.id.ll_indicator_red).getChildAt(0)
        assertEquals(left(dots.getChildAt(2)), left(red))
        guide.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun aDeniedStoragePermissionExplainsOrSendsToTheAppSettings() {
        val main = startMain()
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        // The same request code and denied result are replayed twice; only the rationale flag
        // differs, and it decides which dialog appears. With a rationale, the explaining dialog's
        // permit button must be present and clickable.
        main.onRequestPermissionsResult(16, storage, denied)
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_permit).performClick()
        idle()

        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)
        main.onRequestPermissionsResult(16, storage, denied)
        idle()
        // Without a rationale, the dialog's button must send the user to the app's system details
        // page, addressed by a package: URI.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_go_setting).performClick()
        val settingsPage = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settingsPage.action)
        assertEquals("package:com.vallenix.video.downloader", settingsPage.dataString)
    }
}
