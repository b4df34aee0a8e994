/*
 * Exercises the browser's history list, bookmarks and tabs through their real views. Tests load
 * pages into a BrowserFragment and act through options items, row clicks, popup menus and dialogs.
 * They read results from the view models and from the URL the WebView shadow last loaded. The
 * drawers report open only after their slide, so drawerOpen draws frames while advancing the main
 * looper. History and bookmark changes are awaited with settle rather than checked at once.
 */
package com.vallenix.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.vallenix.ui.main.home.BrowserFragment
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.video.downloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HistoryBookmarksTabsTest {

    private lateinit var main: MainActivity
    /**
     * The last fragment in the list, which is the newest tab.
     */
    private val browser: BrowserFragment get() = main.browserFragments[main.browserFragments.size - 1]

    /** Lets the drawer's slide run to its end: it moves as frames are drawn. */
    private fun drawerOpen(gravity: Int): Boolean {
        // The pixels are never read; only the drawing matters. Thirty rounds of 50 ms give the
        // slide 1.5 s of looper time.
        val canvas = android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            main.window.decorView.draw(canvas)
        }
        return main.dataBinding.drawerLayout.isDrawerOpen(gravity)
    }

    /**
     * Two loads give two entries, listed newest first. Opening the list and tapping row 1 loads
     * the older page. The row menu deletes the newest, and the delete icon's confirm dialog clears
     * the rest.
     */
    @Test
    fun historyRecordsTitlesListsNewestFirstReopensDeletesAndClears() {
        main = startMain()
        val fragment = main.browserFragments[0]
        fragment.pageLoads("https://first.example/", "First")
        fragment.pageLoads("https://second.example/", "Second")
        val histories = fragment.browserViewModel.histories
        settle { histories.size == 2 }
        assertEquals(listOf("Second", "First"), histories.map { it.title })

        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_history_record))
        idle()
        assertTrue(fragment.browserViewModel.historyVisible.get())
        assertEquals(View.VISIBLE, fragment.dataBinding.historyList.visibility)
        // Row 1 is First because of the newest-first order.
        tap(fragment.dataBinding.historyList.row(1).findViewById(R.id.browser_recycler_item_website_history_1))
        assertEquals("https://first.example/", shadowOf(fragment.webView).lastLoadedUrl)

        // Row menu: delete the newest.
        fragment.dataBinding.historyList.row(0).findViewById<View>(R.id.browser_recycler_item_website_history_4).performClick()
        // Runs the popup's delete item as a tap on it would.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.item_delete, 0)
        settle { histories.size == 1 }
        assertEquals(listOf("First"), histories.map { it.title })

        fragment.browserViewModel.browsing.set(false)
        idle()
        tap(fragment.dataBinding.deleteIcon)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { histories.isEmpty() }
        assertTrue(histories.isEmpty())
    }

    /**
     * A favicon is set before the bookmark is added, and the saved entry's filepath must then
     * exist. The list opens in the END drawer, and a row tap loads the URL. Each long-press dialog
     * action copies, shares, opens a new tab or deletes.
     */
    @Test
    fun bookmarkIsSavedListedOpenedAndItsDialogCopiesSharesOpensAndDeletes() {
        main = startMain()
        val fragment = main.browserFragments[0]
        fragment.pageLoads("https://marked.example/", "Marked")
        shadowOf(fragment.webView).setFavicon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_add_drawer_bookmark))
        val bookMarks = main.mainViewModel.bookMarks
        settle { bookMarks.size == 1 }
        assertEquals("https://marked.example/", bookMarks[0].url)
        assertTrue(File(bookMarks[0].filepath).exists())

        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_bookmark_list))
        assertTrue(drawerOpen(Gravity.END))
        val list = main.dataBinding.drawerRightBinding.bookmarkList
        fragment.browserViewModel.browsing.set(false)
        list.row(0).performClick()
        assertEquals("https://marked.example/", shadowOf(fragment.webView).lastLoadedUrl)

        // Each action gets its own long press and dialog, with an idle after each so the dialog
        // and the action's result are in place.
        fun dialogAction(id: Int) {
            list.row(0).performLongClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
            idle()
        }
        dialogAction(R.id.tv_bookmark_copy)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://marked.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())
        dialogAction(R.id.tv_bookmark_share)
        assertEquals("https://marked.example/", shadowOf(main).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        dialogAction(R.id.tv_bookmark_open_new_label)
        // Opening in a new tab adds a second BrowserFragment.
        assertEquals(2, main.browserFragments.size)
        dialogAction(R.id.tv_bookmark_delete)
        settle { bookMarks.isEmpty() }
        assertTrue(bookMarks.isEmpty())
    }

    /**
     * The title text shows the tab's number and opens the START drawer. The add button creates tab
     * 2 and shows it, rows switch tabs, and a row's remove icon closes a tab. The long-press
     * dialog closes every other tab. After each close, the fragment manager must hold exactly the
     * tabs in browserFragments.
     */
    @Test
    fun tabsOpenSwitchAndClose() {
        main = startMain()
        val first = main.browserFragments[0]
        assertEquals("1", first.dataBinding.titleText.text.toString())
        first.dataBinding.titleText.performClick()
        assertTrue(drawerOpen(Gravity.START))

        main.findViewById<View>(R.id.home_drawer_left_action_add).performClick()
        idle()
        assertEquals(2, main.browserFragments.size)
        val second = browser
        assertTrue(second.isVisible)
        assertFalse(first.isVisible)
        assertEquals("2", second.dataBinding.titleText.text.toString())

        val tabs = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tabs_rv)
        tabs.row(0).performClick()
        idle()
        assertTrue(first.isVisible)
        assertFalse(second.isVisible)

        // Closing the other, unselected tab leaves this one shown.
        tabs.row(1).findViewById<View>(R.id.tab_remove).performClick()
        idle()
        assertEquals(listOf(first), main.browserFragments)
        assertTrue(first.isVisible)
        // Closing must remove the fragment itself, not only the list entry.
        assertEquals(listOf(first), main.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>())

        main.findViewById<View>(R.id.home_drawer_left_action_add).performClick()
        idle()
        // Row 0 is the first tab. Closing the others leaves one tab, and the adapter count shows
        // the list followed.
        tabs.row(0).performLongClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_close_other_bookmark).performClick()
        idle()
        assertEquals(1, main.browserFragments.size)
        assertTrue(main.browserFragments[0].isVisible)
        assertEquals(main.browserFragments, main.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>())
        assertEquals(1, tabs.adapter!!.itemCount)
    }
}
