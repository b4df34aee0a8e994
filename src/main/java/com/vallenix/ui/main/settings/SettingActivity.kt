/*
 * Shows the settings screen by placing a fragment from the injected FragmentFactory into the
 * container of layout a9.
 */
package com.vallenix.ui.main.settings

import android.os.Bundle
import android.view.View
import com.vallenix.ui.main.base.BaseActivity
import com.vallenix.util.fragment.FragmentFactory
import com.vallenix.video.downloader.R
import javax.inject.Inject

/**
 * Activity which hosts the settings fragment
 */
class SettingActivity : BaseActivity() {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a9)
        showSettingsFragment()
    }

    private fun showSettingsFragment() {
        // replace runs on every onCreate, so a recreated activity swaps in a fresh settings
        // fragment instead of stacking a second one.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragmentFactory.createSettingsFragment())
            commit()
        }
    }

    val viewCache = mutableMapOf<Int, View>()
}
