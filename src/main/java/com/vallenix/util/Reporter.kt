package com.vallenix.util

import android.os.Bundle
import com.vallenix.DLApplication
import com.google.firebase.analytics.FirebaseAnalytics

object Reporter {

    fun logEvent(key: String, b: Boolean?) {
        logEventBundle(key, b.toString())
    }

    fun logEventBundle(key: String, s: String?) {
        FirebaseAnalytics.getInstance(DLApplication.requireContext())
            .logEvent(key, Bundle().apply { putString("event", s) })
    }
}
