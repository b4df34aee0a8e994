/*
 * Sends Firebase Analytics events that each carry one string parameter named "event". A null
 * Boolean is sent as the text "null".
 */
package com.vallenix.util

import android.os.Bundle
import com.vallenix.DLApplication
import com.google.firebase.analytics.FirebaseAnalytics

object Reporter {

    fun logEvent(key: String, value: Boolean?) {
        logEventBundle(key, value.toString())
    }

    fun logEventBundle(key: String, value: String?) {
        FirebaseAnalytics.getInstance(DLApplication.requireContext())
            .logEvent(key, Bundle().apply { putString("event", value) })
    }
}
