/*
 * Shows a fullscreen splash screen, then opens MainActivity. onCreate sets the window flags, gets
 * the view model from the injected factory, binds the layout and schedules a Runnable on the main
 * looper. onDestroy removes that Runnable, so it cannot start MainActivity after the splash is
 * gone.
 */
package com.vallenix.ui.main.splash

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.vallenix.databinding.ActivitySplashBinding
import com.vallenix.ui.main.base.BaseActivity
import com.vallenix.ui.main.home.MainActivity
import com.vallenix.video.downloader.R
import javax.inject.Inject

class SplashActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var splashViewModel: SplashViewModel
    private lateinit var binding: ActivitySplashBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Held in one field so the instance given to postDelayed is the same one that removeCallbacks
     * can cancel in onDestroy.
     */
    private val openMain = Runnable { navigateToMain(this) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Immersive sticky fullscreen, drawn behind the system bars
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.statusBarColor = Color.TRANSPARENT
        // Cutout mode exists only from API 28, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        // Reading the lateinit factory throws if injection has not happened by this point.
        splashViewModel = ViewModelProvider(this, viewModelFactory).get(
            SplashViewModel::class.java
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.setViewModel(splashViewModel)
        // Opens MainActivity 300 ms after onCreate, on the main thread, unless the splash is gone by then.
        handler.postDelayed(openMain, 300L)
    }

    override fun onDestroy() {
        handler.removeCallbacks(openMain)
        super.onDestroy()
    }

    private fun navigateToMain(activity: SplashActivity) {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        // Finishing takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        activity.finish()
    }
}
