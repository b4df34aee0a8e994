/*
 * Declares an empty, injectable view model that the splash layout binds to.
 */
package com.vallenix.ui.main.splash

import com.vallenix.ui.main.base.BaseViewModel
import javax.inject.Inject

class SplashViewModel @Inject constructor() : BaseViewModel()
