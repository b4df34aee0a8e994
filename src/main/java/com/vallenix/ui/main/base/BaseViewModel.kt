package com.vallenix.ui.main.base

import androidx.lifecycle.ViewModel

/**
 * Common supertype for view models; adds nothing beyond ViewModel.
 */
abstract class BaseViewModel: ViewModel()
