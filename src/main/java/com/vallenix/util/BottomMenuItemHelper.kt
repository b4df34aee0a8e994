package com.vallenix.util

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Badges on the bottom navigation's tabs: b shows one with a count, a takes it away.
 */
object BottomMenuItemHelper {

    fun b(activity: Activity, navigationView: BottomNavigationView, itemId: Int, content: String) {
        val badge = navigationView.getOrCreateBadge(itemId)
        content.toIntOrNull()?.let { badge.number = it }
        badge.isVisible = true
    }

    fun a(navigationView: BottomNavigationView, itemId: Int) {
        navigationView.removeBadge(itemId)
    }
}
