/*
 * Shared helpers for the Robolectric UI tests: they drive the paused main looper, start the main
 * activity, fake what a WebView reports, and reach into lists, popups and view trees. Most tests
 * call startMain first, then push events through helpers such as pageLoads or tap, and let posted
 * work run with idle, frames or settle before asserting. idle runs only what is already queued.
 * frames also moves the looper clock by 100 ms. settle keeps stepping in real time, so work
 * finishing on other threads can post back.
 */
package com.vallenix.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.DLApplication
import com.vallenix.data.local.room.AppDatabase
import com.vallenix.di.module.DatabaseModule
import com.vallenix.ui.main.home.BrowserFragment
import com.vallenix.ui.main.home.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers the UI tests share: running the main looper, starting the main screen, fake pages. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs the main looper until the condition holds, while Room and Rx work on their threads; the
 * looper's clock moves with real time, so timed callbacks (OkDownload's 1 s progress) come.
 */
fun settle(until: () -> Boolean = { true }) {
    // The 15 s deadline only bounds the wait: when it passes, the loop just returns, and the
    // caller's next assertion is what fails. The do-while runs at least one 20 ms step even when
    // the condition already holds.
    val end = System.currentTimeMillis() + 15000
    do {
        // Sleeping for real lets background threads progress, while idleFor advances the looper's
        // clock by the same 20 ms so delayed messages come due.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    } while (!until() && System.currentTimeMillis() < end)
}

fun startMain(intent: Intent? = null): MainActivity {
    val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
    else Robolectric.buildActivity(MainActivity::class.java, intent)
    // setup() takes the activity from create through resume and makes it visible; idle then drains
    // what those callbacks posted.
    val main = controller.setup().get()
    idle()
    return main
}

/** Runs the block on another thread and waits for it: Room refuses queries on the main thread. */
fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

fun appDatabase(): AppDatabase =
    DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication() as DLApplication)

val BrowserFragment.webView: WebView get() = agentWeb.webCreator.webView

/** What the WebView reports while it loads a page. */
fun BrowserFragment.pageLoads(url: String, title: String? = null) {
    // The URL is pushed into the shadow's history before the callbacks, so the WebView already
    // reports the page when onPageStarted and onPageFinished run. A title is reported only when
    // one is given, between the two.
    val client = shadowOf(webView).webViewClient
    shadowOf(webView).pushEntryToHistory(url)
    client.onPageStarted(webView, url, null)
    if (title != null) shadowOf(webView).webChromeClient.onReceivedTitle(webView, title)
    client.onPageFinished(webView, url)
    idle()
}

/** Lets a few frames pass, so the screen lays out what changed. */
fun frames() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

/** Taps a control as a user would, once the screen is drawn: it must show on it, with a size. */
fun tap(view: View) {
    frames()
    // Fails with the view's own description when it is hidden or not yet laid out, so a control a
    // user could not reach is never clicked.
    org.junit.Assert.assertTrue("$view is not shown", view.isShown && view.width > 0 && view.height > 0)
    view.performClick()
}

/** The threads the list changes on from now, as they come. */
fun <T> androidx.databinding.ObservableList<T>.threadsChangingIt(): Set<Thread> {
    // The set is synchronized because the callback may add from whatever thread changes the list
    // while the test reads it. It is returned live and keeps filling, since the callback is never
    // removed.
    val threads = java.util.Collections.synchronizedSet(mutableSetOf<Thread>())
    addOnListChangedCallback(object : androidx.databinding.ObservableList.OnListChangedCallback<androidx.databinding.ObservableList<T>>() {
        override fun onChanged(sender: androidx.databinding.ObservableList<T>) { threads += Thread.currentThread() }
        // Every range callback funnels into onChanged, so only the thread is recorded, not the
        // kind of change.
        override fun onItemRangeChanged(sender: androidx.databinding.ObservableList<T>, start: Int, count: Int) = onChanged(sender)
        override fun onItemRangeInserted(sender: androidx.databinding.ObservableList<T>, start: Int, count: Int) = onChanged(sender)
        override fun onItemRangeMoved(sender: androidx.databinding.ObservableList<T>, from: Int, to: Int, count: Int) = onChanged(sender)
        override fun onItemRangeRemoved(sender: androidx.databinding.ObservableList<T>, start: Int, count: Int) = onChanged(sender)
    })
    return threads
}

/** Lays the list out so its rows exist, and gives row n. */
fun RecyclerView.row(n: Int): View {
    // Width is exactly 1000 px and height at most 2000 px. getChildAt counts attached children, so
    // n matches adapter position n only while the list is at its top and that row fits in those
    // 2000 px.
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1000, 2000)
    return getChildAt(n)
}

/** Picks an item of the popup menu the activity shows last (menus shown with MenuPopupHelper). */
fun android.app.Activity.pickPopupItem(id: Int) {
    idle()
    val content: View = shadowOf(application).latestPopupWindow.contentView
    // The popup's content is either the menu's ListView itself or a group whose first child is
    // that list.
    val list = content as? android.widget.ListView ?: (content as android.view.ViewGroup).getChildAt(0) as android.widget.ListView
    val adapter = list.adapter as androidx.appcompat.view.menu.MenuAdapter
    // first throws NoSuchElementException when no item carries this id, which fails the calling
    // test.
    val position = (0 until adapter.count).first { adapter.getItem(it).itemId == id }
    // Clicking by position runs the menu's item listener without needing the row view, hence the
    // null view.
    list.performItemClick(null, position, adapter.getItemId(position))
    idle()
}

/** Whether a text view of a window shows this text (a snackbar's, say). */
fun View.showsText(text: String): Boolean = textView(text) != null

/** The first text view under this view that shows this text. */
fun View.textView(text: String): android.widget.TextView? = when (this) {
    is android.widget.TextView -> takeIf { it.text.toString() == text }
    is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
    else -> null
}
