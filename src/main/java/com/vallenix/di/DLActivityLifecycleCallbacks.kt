/*
 * The count is right only if these callbacks are registered before any activity starts, because it
 * begins at zero.
 */
package com.vallenix.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.vallenix.util.rx.RxBus
import com.vallenix.util.rx.event.Event

/**
 * Counts started activities and tells the app when it comes to the foreground (the first one
 * starts) or goes to the background (the last one stops).
 */
class DLActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Lifecycle callbacks arrive on the main thread, so a plain counter is enough.
     */
    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        // Moving from one activity to another starts the new one before stopping the old one. The
        // count goes 1, 2, 1, and neither event fires.
        startedActivities++
        if (startedActivities == 1) {
            RxBus.instance.post(Event.APPForegroundEvent(true))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities == 0) {
            RxBus.instance.post(Event.APPForegroundEvent(false))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
