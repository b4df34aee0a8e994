/*
 * Shows or removes a number badge on a BottomNavigationView tab, keyed by the item's menu id.
 */
package com.vallenix.util

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Badges on the bottom navigation's tabs: showBadge shows one with a count, removeBadge takes it
 * away.
 */
object BottomMenuItemHelper {

    fun showBadge(activity: Activity, navigationView: BottomNavigationView, itemId: Int, content: String) {
        val badge = navigationView.getOrCreateBadge(itemId)
        // getOrCreateBadge reuses a tab's existing badge. Non-numeric content such as "new"
        // therefore keeps the earlier number and only makes the badge visible.
        content.toIntOrNull()?.let { badge.number = it }
        badge.isVisible = true
    }

    fun removeBadge(navigationView: BottomNavigationView, itemId: Int) {
        navigationView.removeBadge(itemId)
    }
}
