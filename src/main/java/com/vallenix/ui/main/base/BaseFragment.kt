/*
 * Gives fragments Dagger injection, a required back-press hook, and an integer-keyed view map
 * emptied whenever the fragment's view is destroyed.
 */
package com.vallenix.ui.main.base

import android.view.View
import dagger.android.support.DaggerFragment

abstract class BaseFragment: DaggerFragment() {

    val views: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    abstract fun onBackPressed(): Boolean

    open fun clearViews() {
        views.clear()
    }
}
