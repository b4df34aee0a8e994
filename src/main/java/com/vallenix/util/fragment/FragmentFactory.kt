/*
 * Abstracts creation of the four main-screen fragments, each returned as a BaseFragment.
 */
package com.vallenix.util.fragment

import com.vallenix.ui.main.base.BaseFragment

interface FragmentFactory {
    fun createBrowserFragment(): BaseFragment
    fun createVideoFragment(): BaseFragment
    fun createProgressFragment(): BaseFragment
    fun createSettingsFragment(): BaseFragment
}
