package com.vallenix.ui.main.base

import androidx.lifecycle.ViewModel

/**
 * Common supertype for view models, with the hooks some of them fill in; each does nothing here.
 */
abstract class BaseViewModel: ViewModel() {

    open fun onStart() {}

    open fun onStop() {}

    open fun load() {}

    open fun release() {}

    open fun clearState() {}
}
