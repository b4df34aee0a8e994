package com.vallenix.ui.component.binding

/**
 * ViewPager binding adapter.
 */
object ViewPagerBinding
