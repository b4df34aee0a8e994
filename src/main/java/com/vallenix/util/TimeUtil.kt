/*
 * Formats a duration in milliseconds as h:mm:ss, or mm:ss when under one hour.
 */
package com.vallenix.util

object TimeUtil {

    fun formatDuration(duration: Long): String {
        // For 3725000 ms this gives hour 1, min 2 and sec 5, so "1:02:05". The hour is never
        // zero-padded, and 65000 ms gives "01:05".
        val hour = (duration / 3600000).toInt()
        val min = (duration % 3600000).toInt() / 60000
        val sec = ((duration % 3600000) % 60000 / 1000).toInt()
        var hours = ""
        if (hour > 0) {
            hours = "$hour:"
        }
        return (hours) + (if (min < 10) "0$min" else "$min") + ":" + (if (sec < 10) "0$sec" else "" + sec)
    }
}
