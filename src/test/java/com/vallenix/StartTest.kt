/*
 * Checks MainActivity's start path and tab switching under Robolectric. The first test builds
 * SplashActivity, runs the looper for 300 ms and builds MainActivity from the intent the splash
 * started; the other tests begin from startMain. Tabs are switched by setting the bottom
 * navigation's selected item, and back presses go through the activity's OnBackPressedDispatcher.
 * Every check compares the list from shown, the classes of the visible fragments.
 */
package com.vallenix

import android.os.Looper
import androidx.fragment.app.Fragment
import com.vallenix.ui.idle
import com.vallenix.ui.main.home.BrowserFragment
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.ui.main.progress.ProgressFragment
import com.vallenix.ui.main.splash.SplashActivity
import com.vallenix.ui.main.video.VideoFragment
import com.vallenix.ui.startMain
import com.vallenix.video.downloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Hidden tabs stay in the fragment manager but fail isVisible, so a list with one class means
     * exactly one tab is on screen.
     */
    private fun shown(main: MainActivity): List<Class<out Fragment>> =
        main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }

    @Test
    fun splashHandsOverToMainActivityShowingTheBrowser() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The intent the splash started is read back rather than launched, and becomes the launch
        // intent for MainActivity below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertEquals(listOf(BrowserFragment::class.java), shown(main))
    }

    @Test
    fun bottomNavigationSwitchesTheThreeScreens() {
        val main = startMain()
        // Setting selectedItemId runs the navigation's selection listener, as a tap would.
        main.dataBinding.bottomNavigation.selectedItemId = R.id.tab_progress
        idle()
        assertEquals(listOf(ProgressFragment::class.java), shown(main))
        main.dataBinding.bottomNavigation.selectedItemId = R.id.tab_video
        idle()
        assertEquals(listOf(VideoFragment::class.java), shown(main))
        main.dataBinding.bottomNavigation.selectedItemId = R.id.tab_browser
        idle()
        assertEquals(listOf(BrowserFragment::class.java), shown(main))
    }

    @Test
    fun backOnAnotherTabReturnsToTheBrowserAndTwiceOnItExits() {
        val main = startMain()
        main.dataBinding.bottomNavigation.selectedItemId = R.id.tab_video
        idle()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(listOf(BrowserFragment::class.java), shown(main))

        // On the browser tab the first back press only shows the c7 toast and the second one
        // finishes the activity, so leaving takes two presses.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.c7), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
