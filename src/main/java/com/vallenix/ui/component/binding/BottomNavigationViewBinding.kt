package com.vallenix.ui.component.binding

/**
 * BottomNavigationView binding adapter.
 */
object BottomNavigationViewBinding
