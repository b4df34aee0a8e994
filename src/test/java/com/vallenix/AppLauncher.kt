/*
 * Drives the start path by hand. It builds SplashActivity, runs the main looper past its 300 ms
 * wait and reads the intent the splash started. It then builds that activity with the same intent
 * and draws its window into a bitmap, which is saved as a PNG.
 */
package com.vallenix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.vallenix.ui.main.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in Robolectric from its launcher, lets the splash hand over to the main screen,
 * and saves a picture of that screen under target/. Not a test: the README's start command runs
 * it on its own (`mvn test -Dtest=AppLauncher`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val intent = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val launched = Class.forName(intent.component!!.className) as Class<android.app.Activity>
        val main = Robolectric.buildActivity(launched, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = main.window.decorView
        // createBitmap rejects a width or height of 0, so a window that was never laid out still
        // yields a 1 by 1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The NATIVE graphics mode set on the class is what makes this draw produce real pixels.
        root.draw(Canvas(bitmap))
        val file = File("target/app-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${main.javaClass.name}; screen saved to ${file.path}")
    }
}
