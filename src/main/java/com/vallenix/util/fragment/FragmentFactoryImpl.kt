/*
 * Injectable implementation that builds each fragment through that class's newInstance. The
 * narrower return types still satisfy the interface, because Kotlin allows covariant return types
 * on overrides.
 */
package com.vallenix.util.fragment

import com.vallenix.ui.main.home.BrowserFragment
import com.vallenix.ui.main.progress.ProgressFragment
import com.vallenix.ui.main.settings.SettingsFragment
import com.vallenix.ui.main.video.VideoFragment
import javax.inject.Inject

class FragmentFactoryImpl @Inject constructor() : FragmentFactory {
    override fun createBrowserFragment(): BrowserFragment = BrowserFragment.newInstance()

    override fun createProgressFragment(): ProgressFragment = ProgressFragment.newInstance()

    override fun createSettingsFragment(): SettingsFragment = SettingsFragment.newInstance()

    override fun createVideoFragment(): VideoFragment = VideoFragment.newInstance()
}
