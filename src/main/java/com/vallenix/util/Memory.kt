/*
 * Returns a heap budget in bytes. It takes the app's memory class in MB, using the large class
 * when the manifest sets largeHeap, and scales it by percent. For example, 256 MB at 0.25 gives
 * 67108864.
 */
package com.vallenix.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.annotation.FloatRange

object Memory {

    fun getMemoryBudget(context: Context, @FloatRange percent: Float): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
        return (memoryClass.toLong() * 1024L * 1024L * percent).toLong()
    }

}
