/*
 * Gives each activity Dagger injection and a map of views keyed by integer.
 */
package com.vallenix.ui.main.base

import android.view.View
import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity: DaggerAppCompatActivity() {

    val views: MutableMap<Int, View> = mutableMapOf()
}
