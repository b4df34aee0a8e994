/*
 * Hosts a browser with several tabs, a download-progress screen and a video screen behind a bottom
 * navigation bar, with a left drawer listing the open tabs and a right drawer listing bookmarks.
 * Navigation taps, MainViewModel LiveData events and an RxBus event all end in fragment
 * transactions that hide and show the hosted fragments and keep the tab list, its adapter and the
 * per-tab browser fragments in step. Two lists hold this state: `fragments` keeps the shown
 * browser tab at slot 0 and the other two screens at slots 1 and 2, and `browserFragments` lines
 * up with the adapter's tabs by position. onCreate must build the fragments before the drawer, and
 * the drawer before intent handling, because later steps read `fragments[0]`, `tabAdapter` and
 * `browserFragments`.
 */
package com.vallenix.ui.main.home

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.core.domain.ExtractInfoCache
import com.vallenix.data.local.model.Website
import com.vallenix.data.local.room.entity.WebsiteBookMark
import com.vallenix.databinding.ActivityMainBinding
import com.vallenix.ui.component.adapter.BookmarkAdapter
import com.vallenix.ui.component.adapter.WebsiteTabAdapter
import com.vallenix.ui.component.dialog.showRequestPermissionOpenSettingDialog
import com.vallenix.ui.component.dialog.showRequestPermissionRationalDialog
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.ui.main.base.BaseActivity
import com.vallenix.ui.main.base.BaseFragment
import com.vallenix.util.BottomMenuItemHelper
import com.vallenix.util.Reporter
import com.vallenix.util.fragment.FragmentFactory
import com.vallenix.util.rx.RxBus
import com.vallenix.util.rx.RxManager
import com.vallenix.util.rx.event.Event
import com.vallenix.video.downloader.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Every tab operation assumes that tab position N in `tabs` and in `tabAdapter` maps to
 * `browserFragments[N]`.
 */
class MainActivity : BaseActivity() {
    lateinit var mainViewModel: MainViewModel
    lateinit var dataBinding: ActivityMainBinding
    private lateinit var tabAdapter: WebsiteTabAdapter
    private lateinit var bookmarkAdapter: BookmarkAdapter
    /**
     * Set by openUrlFromIntent just before it selects the browser item, so the listener's browser
     * branch skips toggling the left drawer once. That branch then resets the flag.
     */
    private var ignoreNavigationSelect = false

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in subscribeEvents and disposed in onDestroy, so it must be set before the activity
     * can be destroyed.
     */
    lateinit var mainOpenNewWindowEventSubscribe: Disposable

    /**
     * Always three entries once set up: slot 0 is the browser fragment now in use, and slots 1 and
     * 2 are the progress and video fragments. Every tab switch removes slot 0 and inserts the new
     * fragment at slot 0, so the size stays three.
     */
    private val fragments = ArrayList<BaseFragment>(3)
    /**
     * One fragment per open tab, in the same order as the tab list, so a tab position indexes this
     * list directly.
     */
    val browserFragments = ArrayList<BrowserFragment>()


    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        onNavigationItemSelected(item)
    }

    /**
     * Back is handled in order: an open right drawer closes first, then an open left drawer, then
     * a non-browser screen returns to the first menu item. Only on the browser screen with both
     * drawers closed does the press count toward exiting.
     */
    private fun handleBack() {
        if (dataBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            dataBinding.drawerLayout.closeDrawer(GravityCompat.END, true)
        } else if (dataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            dataBinding.drawerLayout.closeDrawer(GravityCompat.START, true)
        } else if (mainViewModel.tabIndex.value != null && mainViewModel.tabIndex.value != 0) {
            // Selecting the item runs the navigation listener, which is what updates tabIndex;
            // tabIndex is not set directly here.
            dataBinding.bottomNavigation.setSelectedItemId(dataBinding.bottomNavigation.getMenu().getItem(0).getItemId())
        } else {
            exitOnSecondBackPress()
        }
    }

    // A second back press within two seconds finishes the activity
    private fun exitOnSecondBackPress() {
        // lastBackPressTime starts at 0, so the first press always lands here. For example, a
        // press at 10,000 ms is recorded and a toast is shown; a second press at 11,500 ms differs
        // by 1,500 and finishes, while one at 12,500 ms differs by 2,500 and only restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            Toast.makeText(this, R.string.c7, Toast.LENGTH_SHORT).show()
        } else {
            finish()
        }
    }

    /**
     * Holds the time of the last press that showed the toast; it is updated only in the first
     * branch.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Offers copy, delete, share and open-in-new-tab actions for one bookmark in a dialog built
     * around the inflated action layout.
     */
    private fun showBookmarkDialog(context: Context, mark: WebsiteBookMark) {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_bookmarks_action, null)
        // Declared before the listeners so their lambdas can capture it. It is assigned further
        // down, and a tap can only happen after the dialog is shown, by which point it is set.
        var dialog: CommonDialog? = null
        view.findViewById<TextView>(R.id.tv_bookmark_copy)
            .setOnClickListener {
                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A null label is passed, so only the bookmark URL is placed on the clipboard as
                // plain text.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, mark.url))
                dialog?.dismiss()
                dataBinding.drawerLayout.closeDrawers()
            }
        view.findViewById<TextView>(R.id.tv_bookmark_delete)
            .setOnClickListener {
                // Delete leaves the drawers open, unlike the other actions, so the bookmark list
                // stays visible after removal.
                mainViewModel.deleteBookMark(mark)
                dialog?.dismiss()
            }
        view.findViewById<TextView>(R.id.tv_bookmark_share)
            .setOnClickListener {
                // A generic ACTION_SEND with a text/plain type lets the system offer any app that
                // accepts shared text.
                val sharingIntent: Intent = Intent(Intent.ACTION_SEND)
                sharingIntent.setType("text/plain")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, mark.url)
                startActivity(sharingIntent)
                dialog?.dismiss()
                dataBinding.drawerLayout.closeDrawers()
            }
        view.findViewById<TextView>(R.id.tv_bookmark_open_new_label)
            .setOnClickListener {
                // Opens the bookmark in a new tab; a tap on the bookmark itself opens it in this one.
                mainViewModel.openWebsiteEvent.setValue(Website(mark.url))
                dialog?.dismiss()
                dataBinding.drawerLayout.closeDrawers()
            }
        // Built only after every listener is attached to the custom view; creating it assigns the
        // variable the listeners read.
        dialog = CommonDialog.Builder(context)
            .setCustomView(view)
            .setTitleRes(R.string.fr)
            .hideBottomBar()
            .create()
        dialog.showDialog(this)

    }

    /**
     * `list` is the same `tabs` list that the tab adapter shows, so removing items here changes
     * the adapter's data before setTabs refreshes the view.
     */
    private fun showCloseTabsDialog(context: Context, list: ArrayList<Website>) {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.layout_home_drawer_left_item_tabs_action, null)
        var dialog: CommonDialog? = null
        view.findViewById<TextView>(R.id.tv_close_bookmark)
            .setOnClickListener {
                // Read at tap time, so the tab closed is whichever one is selected when the action
                // is chosen.
                val selectedPosition: Int = tabAdapter.selectedPosition
                closeTab(selectedPosition, list)
                dialog?.dismiss()
            }

        // Read when the dialog opens. The close-others action keeps this fragment and removes all
        // the rest.
        val selectedPosition: Int = tabAdapter.selectedPosition
        val browserFragment: BrowserFragment = browserFragments.get(selectedPosition)
        view.findViewById<TextView>(R.id.tv_close_other_bookmark)
            .setOnClickListener {
                // Only tabs whose selected flag equals false are removed; the selected tab stays
                // in the list.
                val tabIterator: MutableListIterator<Website> = list.listIterator()
                while (tabIterator.hasNext()) {
                    if (tabIterator.next().selected == false) {
                        tabIterator.remove()
                    }
                }
                // All the other fragments are dropped from browserFragments and removed from the
                // manager in one transaction, so both lists end with the single kept tab at index
                // 0.
                val fragmentIterator: MutableListIterator<BrowserFragment> = browserFragments.listIterator()
                val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                while (fragmentIterator.hasNext()) {
                    val fragment = fragmentIterator.next()
                    if (fragment != browserFragment) {
                        fragmentIterator.remove()
                        fragmentTransaction.remove(fragment)
                    }
                }
                fragmentTransaction.commit()
                // Refreshes the kept tab's download count now that it is the only one left.
                browserFragment.updateDownloadCount()
                tabAdapter.setTabs(list)
                dialog?.dismiss()
            }
        dialog = CommonDialog.Builder(context)
            .setCustomView(view)
            .setTitleRes(R.string.cf)
            .hideBottomBar()
            .create()
        dialog.showDialog(this)

    }


    /**
     * An intent carrying "downloading_complete" switches the bottom bar: true selects the video
     * item and false selects the progress item. Any other intent is treated as a possible URL to
     * open.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.hasExtra("downloading_complete")) {
            dataBinding.bottomNavigation.setSelectedItemId(if (intent.getBooleanExtra(
                    "downloading_complete",
                    false
                )
            ) R.id.tab_video else R.id.tab_progress)
        } else {
            openUrlFromIntent(intent)
        }
    }

    private fun openUrlFromIntent(intent: Intent) {
        // Logged before the null check, so intents with and without data are both reported.
        Reporter.logEvent("from_intent", !TextUtils.isEmpty(intent.getDataString()))
        val dataString = intent.getDataString() ?: return
        // Must be set before setSelectedItemId, which calls the listener synchronously. Otherwise
        // opening a link could also toggle the left drawer.
        ignoreNavigationSelect = true
        dataBinding.bottomNavigation.setSelectedItemId(R.id.tab_browser)
        // The URL is loaded into the tab selected in the adapter, not into a new tab.
        val selectedPosition = tabAdapter.selectedPosition
        browserFragments.get(selectedPosition).submitInput(dataString)
    }


    /**
     * Closes the tab at selectedPosition and shows a replacement. It expects fragments[0] to be
     * the browser fragment now in use, which this method hides and takes out of slot 0; each
     * branch then puts a fragment back at slot 0.
     */
    private fun closeTab(selectedPosition: Int, list: ArrayList<Website>) {
        dataBinding.drawerLayout.closeDrawer(Gravity.LEFT)
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.hide(fragments[0])
        val fragmentToClose = browserFragments[selectedPosition]
        fragments.removeAt(0)

        // True when the tab being closed is the only one, whatever its position.
        val isFirst = list.size == 1
        val isLast = selectedPosition == list.size - 1
        if (isFirst) {
            // A blank selected tab is added before the removal, so the list is never empty. A
            // single tab [A] becomes [A, blank], then [blank].
            list.add(Website("", selected = true))
            list.removeAt(selectedPosition)
            tabAdapter.setTabs(list)

            val fragment = fragmentFactory.createBrowserFragment()
            // The new fragment is appended and the closed one removed afterwards, so
            // browserFragments ends as [new], matching the one remaining tab.
            browserFragments.add(fragment as BrowserFragment)
            fragments.add(0, fragment)
            fragmentTransaction.add(dataBinding.fragmentContainer.id, fragment)
            fragmentTransaction.remove(fragmentToClose)
            fragmentTransaction.commit()
            browserFragments.remove(fragmentToClose)
        } else if (isLast) {
            // For the last tab, the previous tab takes the selection. With tabs [A, B, C] and C
            // selected at 2, B becomes selected and the list becomes [A, B]. The remaining
            // fragments are [fA, fB], and the selected index 1 gives fB.
            val newPosition = selectedPosition - 1
            // If the closed tab was not the selected one, the selection flag stays where it was
            // and that tab's fragment is shown.
            if (list[selectedPosition].selected == true) {
                list[newPosition].selected = true
            }
            list.removeAt(selectedPosition)
            tabAdapter.setTabs(list)

            // The fragment of the tab that stays selected is shown, looked up among the ones left.
            val currentBrowserFragment = browserFragments.filter { it != fragmentToClose }[list.indexOfFirst { it.selected == true }]
            fragments.add(0, currentBrowserFragment)
            fragmentTransaction.remove(fragmentToClose)
            fragmentTransaction.show(currentBrowserFragment)
            fragmentTransaction.commit()
            browserFragments.remove(fragmentToClose)
            // Refreshes the download count on the fragment that is now shown.
            currentBrowserFragment.updateDownloadCount()
        } else {
            // For a tab before the end, the next tab takes the selection. With [A, B, C] and A
            // selected at 0, B becomes selected and the list becomes [B, C]. The remaining
            // fragments are [fB, fC], and index 0 gives fB.
            val newPosition = selectedPosition + 1
            if (list[selectedPosition].selected == true) {
                list[newPosition].selected = true
            }
            list.removeAt(selectedPosition)
            tabAdapter.setTabs(list)

            val currentBrowserFragment = browserFragments.filter { it != fragmentToClose }[list.indexOfFirst { it.selected == true }]
            fragments.add(0, currentBrowserFragment)
            fragmentTransaction.remove(fragmentToClose)
            fragmentTransaction.show(currentBrowserFragment)
            fragmentTransaction.commit()
            browserFragments.remove(fragmentToClose)
            currentBrowserFragment.updateDownloadCount()
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE only below Android 11 and only when it is not granted yet.
     * Request code 16 is the one onRequestPermissionsResult checks.
     */
    private fun requestStoragePermission() {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.R) && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                16
            )
        }
    }

    /**
     * Wires four view-model events to the bottom bar: tabSelectEvent and pageEvent put their value
     * as badge text on the progress and video items, while showDialogEvent and exitEvent clear
     * those badges.
     */
    private fun observeBadges() {
        mainViewModel.tabSelectEvent.observe(this) { content ->
            BottomMenuItemHelper.showBadge(
                this@MainActivity,
                dataBinding.bottomNavigation,
                R.id.tab_progress,
                "" + content
            )
        }
        mainViewModel.showDialogEvent.observe(this) {
            BottomMenuItemHelper.removeBadge(dataBinding.bottomNavigation, R.id.tab_progress)
        }
        mainViewModel.pageEvent.observe(this) { content ->
            BottomMenuItemHelper.showBadge(
                this@MainActivity,
                dataBinding.bottomNavigation,
                R.id.tab_video,
                "" + content
            )
        }
        mainViewModel.exitEvent.observe(this) {
            BottomMenuItemHelper.removeBadge(dataBinding.bottomNavigation, R.id.tab_video)
        }
    }


    /**
     * The adapter starts empty, and loadBookMarks asks the view model for the stored bookmarks.
     * Events on bookMarkEvent are copied field by field into a new WebsiteBookMark and passed to
     * insertBookMark.
     */
    private fun setupBookmarks() {
        bookmarkAdapter = BookmarkAdapter(ArrayList(0))
        val layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        dataBinding.drawerRightBinding.bookmarkList.setLayoutManager(layoutManager)
        dataBinding.drawerRightBinding.bookmarkList.setAdapter(bookmarkAdapter)
        mainViewModel.loadBookMarks()

        mainViewModel.bookMarkEvent.observe(this) { content ->
            mainViewModel.insertBookMark(
                WebsiteBookMark(
                    title = content.title,
                    url = content.url,
                    filepath = content.filepath,
                    time = content.time
                )
            )
        }

        bookmarkAdapter.setOnItemClickListener(object : BookmarkAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, websiteBookMark: WebsiteBookMark) {
                // A tap loads the bookmark into the selected tab's fragment, looked up by the
                // adapter's selected position.
                val selectedPosition = tabAdapter.selectedPosition
                browserFragments[selectedPosition].submitInput(websiteBookMark.url)
                dataBinding.drawerLayout.closeDrawers()
            }

            override fun onItemLongClick(
                pos: Int,
                context: Context,
                websiteBookMark: WebsiteBookMark
            ) {
                showBookmarkDialog(context, websiteBookMark)
            }
        })
    }

    private fun setupNavigationStyle() {
        dataBinding.bottomNavigation.setItemTextAppearanceActive(R.style.t1)
        dataBinding.bottomNavigation.setItemTextAppearanceInactive(R.style.t2)
        // A null tint list lets the menu icons draw with their own colors instead of a tint.
        dataBinding.bottomNavigation.setItemIconTintList(null)
    }


    /**
     * Builds the left-drawer tab list and its buttons. The `tabs` list created here is captured by
     * every handler below, by the tab dialogs and by closeTab, and each change is followed by
     * setTabs. It starts with one blank selected tab to match the single browser fragment that
     * setupFragments creates.
     */
    private fun setupDrawer() {
        dataBinding.drawerLayout.setDrawerElevation(0f)
        mainViewModel.dismissEvent.observe(this) {
            // Opens the left drawer on dismissEvent only if it is not already open; backEvent
            // below does the same for the right drawer.
            runOnUiThread(Runnable {
                if (!dataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    dataBinding.drawerLayout.openDrawer(GravityCompat.START, true)
                }
            })
        }
        mainViewModel.backEvent.observe(this) {
            runOnUiThread(Runnable {
                if (!dataBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    dataBinding.drawerLayout.openDrawer(GravityCompat.END, true)
                }
            })
        }
        val tabs = ArrayList<Website>()
        tabs.add(Website("", selected = true))
        tabAdapter =
            WebsiteTabAdapter(tabs)
        val tabsRV: RecyclerView = dataBinding.overlayLayout.findViewById(R.id.tabs_rv)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        tabsRV.setLayoutManager(layoutManager)
        tabsRV.setAdapter(tabAdapter)

        tabAdapter.setOnItemClickListener(object : WebsiteTabAdapter.OnItemClickListener {
            override fun onItemLongClick(pos: Int, context: Context) {
                showCloseTabsDialog(context, tabs)
            }

            // Switching tabs swaps slot 0 of `fragments` for browserFragments[pos] and hides the
            // old fragment in the same transaction. This relies on tab positions and fragment
            // positions matching.
            override fun onItemClick(pos: Int) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                val nextFragment = browserFragments.get(pos)
                val currentFragment = fragments[0]
                fragmentTransaction.hide(currentFragment)
                fragments.removeAt(0)
                fragments.add(0, nextFragment)
                fragmentTransaction.show(nextFragment)
                fragmentTransaction.commit()
                dataBinding.drawerLayout.closeDrawers()
            }

            override fun onItemRemove(pos: Int) {
                closeTab(pos, tabs)
            }
        })
        // A new tab is appended to the end of both `tabs` and browserFragments, so positions keep
        // matching. It becomes the only selected tab, and its fragment replaces slot 0 and is
        // shown while the previous one is hidden.
        mainViewModel.openWebsiteEvent.observe(this) { content ->
            tabAdapter.clearSelection()
            content.selected = true
            tabs.add(content!!)
            tabAdapter.setTabs(tabs)

            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val nextFragment =
                fragmentFactory.createBrowserFragment() as BrowserFragment


            // The URL is handed to the fragment before the transaction adds it. A blank URL from
            // the add button passes through here too.
            nextFragment.submitInput(content.url!!)
            browserFragments.add(nextFragment)
            fragmentTransaction.hide(fragments[0])
            fragments.removeAt(0)
            fragments.add(0, nextFragment)
            fragmentTransaction.add(
                dataBinding.fragmentContainer.id,
                nextFragment
            )
            fragmentTransaction.commit()
        }
        // Replaces the tab entry that belongs to the fragment now in use with the website from the
        // event. If that fragment is not found in browserFragments, nothing is replaced, but the
        // adapter is still refreshed.
        mainViewModel.selectWebsiteEvent.observe(this) { content ->
            val indexToReplace: Int = browserFragments.indexOf(fragments[0])
            if (indexToReplace != -1) {
                tabs.set(indexToReplace, content!!)
            }
            tabAdapter.setTabs(tabs)
        }
        // Clears the selected tab's title and URL and gives it the default icon, so the tab list
        // shows it as blank.
        mainViewModel.finishEvent.observe(this) {
            runOnUiThread(Runnable {
                val currentWebsite = tabs[tabAdapter.selectedPosition]
                currentWebsite.title = ""
                currentWebsite.url = ""
                currentWebsite.favicon = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ea
                )
                tabAdapter.setTabs(tabs)
            })
        }
        val backButton: AppCompatImageView = dataBinding.overlayLayout.findViewById(R.id.home_drawer_left_action_back)
        backButton.setOnClickListener {
            // Goes through the back dispatcher, so the callback registered in subscribeEvents
            // decides what the press does before the drawers close.
            onBackPressedDispatcher.onBackPressed()
            dataBinding.drawerLayout.closeDrawers()
        }
        val mainButton: AppCompatImageView = dataBinding.overlayLayout.findViewById(R.id.home_drawer_left_action_main)
        // Clears the current tab's WebView cache, including disk files, and sets the browser view
        // model's browsing flag to false.
        mainButton.setOnClickListener {
            val fragment = fragments[0] as BrowserFragment
            fragment.agentWeb.getWebCreator().getWebView().clearCache(true)
            fragment.browserViewModel.browsing.set(false)
            dataBinding.drawerLayout.closeDrawers()
        }
        val forwardButton: AppCompatImageView = dataBinding.overlayLayout.findViewById(R.id.home_drawer_left_action_forward)
        forwardButton.setOnClickListener {
            val webView = (fragments[0] as BrowserFragment).agentWeb.getWebCreator().getWebView()
            // Moves forward only when the WebView has forward history. Otherwise nothing happens
            // and the drawer stays open.
            if (webView.canGoForward()) {
                webView.goForward()
                dataBinding.drawerLayout.closeDrawers()
            }
        }
        val addButton: AppCompatImageView = dataBinding.overlayLayout.findViewById(R.id.home_drawer_left_action_add)
        addButton.setOnClickListener {
            // Posting a blank Website goes through the openWebsiteEvent observer above, which
            // creates the new tab and its fragment.
            mainViewModel.openWebsiteEvent.setValue(Website(""))
            dataBinding.drawerLayout.closeDrawers()
        }
        val tabsActionButton: ImageView =
            dataBinding.overlayLayout.findViewById<View>(com.vallenix.R.id.f)
                .findViewById(R.id.tabs_action)
        tabsActionButton.setOnClickListener { v ->
            showCloseTabsDialog(v.getContext(), tabs)
        }
    }

    /**
     * Removes any fragments the manager already holds, such as ones restored after recreation, so
     * only the fragments created here are hosted. The progress and video fragments are then added
     * hidden and the browser fragment last, all in one commit, so the browser is the only one
     * shown.
     */
    private fun setupFragments() {
        for (fragment in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        val browserFragment = fragmentFactory.createBrowserFragment() as BrowserFragment

        browserFragments.add(browserFragment)

        fragments.add(browserFragment)
        fragments.add(fragmentFactory.createProgressFragment())
        fragments.add(fragmentFactory.createVideoFragment())

        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(
            dataBinding.fragmentContainer.id,
            fragments[1]
        ).hide(fragments[1])
        fragmentTransaction.add(
            dataBinding.fragmentContainer.id,
            fragments[2]
        ).hide(fragments[2])
        fragmentTransaction.add(dataBinding.fragmentContainer.id, browserFragment).commit()
        // Each tabIndex change hides all three slots and shows the chosen one. The drawers can be
        // swiped open only on the browser slot (0); a value outside 0 to 2 leaves every slot
        // hidden.
        mainViewModel.tabIndex.observe(this) { content ->
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()

            for (fragment in fragments) {
                fragmentTransaction.hide(fragment)
            }
            when (content!!) {
                0 -> {
                    fragmentTransaction.show(fragments[0])
                    dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }

                1 -> {
                    fragmentTransaction.show(fragments[1])
                    dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }

                2 -> {
                    fragmentTransaction.show(fragments[2])
                    dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
            }

            fragmentTransaction.commit()
        }
    }

    /**
     * New-window requests from RxBus are handled on the main thread, because openNewWindow changes
     * views and LiveData values.
     */
    private fun subscribeEvents() {
        mainOpenNewWindowEventSubscribe = RxBus.instance
            .ofType(
                Event.MainOpenNewWindowEvent::class.java
            )
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe { event -> openNewWindow(event!!.website) }
        // For tabs 0 to 2, handleBack runs only when that tab's fragment returns false from
        // onBackPressed(). A true result takes the back press without further action. A null or
        // other tabIndex goes straight to handleBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentTab = mainViewModel.tabIndex.value
                if (currentTab == 0 ||
                    currentTab == 1 ||
                    currentTab == 2
                ) {
                    // tabIndex indexes `fragments` directly, so index 0 asks the browser fragment
                    // now in use rather than the first tab.
                    if (!fragments[mainViewModel.tabIndex.value!!].onBackPressed()) {
                        handleBack()
                    }
                } else {
                    handleBack()
                }
            }
        })
    }

    /**
     * Progress and video set tabIndex to 1 and 2. Browser always sets tabIndex to 0 as well:
     * tapping it while already on the browser, or before any selection, toggles the left drawer,
     * and an open right drawer is closed without animation before the left one opens. Coming from
     * another screen it only switches. Returning true keeps the tapped item shown as selected.
     */
    private fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        if (itemId != R.id.tab_browser) {
            if (itemId == R.id.tab_progress) {
                mainViewModel.tabIndex.setValue(1)
            } else if (itemId == R.id.tab_video) {
                mainViewModel.tabIndex.setValue(2)
            }
        } else {
            if (ignoreNavigationSelect) {
                ignoreNavigationSelect = false // reset
            } else if (mainViewModel.tabIndex.value == null || mainViewModel.tabIndex.value == 0) {
                if (dataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    dataBinding.drawerLayout.closeDrawer(GravityCompat.START, true)
                } else if (dataBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    dataBinding.drawerLayout.closeDrawer(GravityCompat.END, false)
                    dataBinding.drawerLayout.openDrawer(GravityCompat.START, true)
                } else {
                    dataBinding.drawerLayout.openDrawer(GravityCompat.START, true)
                }
            }
            mainViewModel.tabIndex.setValue(0)
        }
        return true
    }


    /**
     * Switches to the browser slot before posting the website, so the new tab's fragment is
     * created while the browser screen is being shown.
     */
    fun openNewWindow(website: Website) {
        dataBinding.bottomNavigation.setSelectedItemId(R.id.tab_browser)
        mainViewModel.openWebsiteEvent.setValue(website)
    }

    /**
     * Order matters here: setupFragments fills `fragments` before the navigation listener can use
     * them, and setupDrawer creates tabAdapter and the `tabs` list before handleIntent reads the
     * selected position.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        mainViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[MainViewModel::class.java]
        setupFragments()
        dataBinding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener)
        dataBinding.setViewModel(mainViewModel)
        requestStoragePermission()
        setupDrawer()
        setupBookmarks()
        setupNavigationStyle()
        observeBadges()
        handleIntent(intent!!)
        subscribeEvents()
        ExtractInfoCache.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxManager.dispose(mainOpenNewWindowEventSubscribe)
    }

    /**
     * Intents delivered to the running activity are routed the same way as the launching intent in
     * onCreate.
     */
    protected override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent!!)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 16) {
            // An empty result array, as returned when the request is cancelled, is treated as a
            // denial.
            if (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // While the system still allows asking, the rationale dialog's action requests
                // again. Otherwise the other dialog leads to this app's details page in system
                // settings, where the permission can be granted by hand.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    showRequestPermissionRationalDialog(this) { requestStoragePermission() }
                } else {
                    showRequestPermissionOpenSettingDialog(this) {
                        val intent: Intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        val uri: Uri = Uri.parse(
                            "package:" +
                                    applicationContext.packageName
                        )
                        intent.data = uri
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
