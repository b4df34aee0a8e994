/*
 * Checks connectivity through the ConnectivityManager's active network info. isNetworkAvailable
 * just forwards to isConnected and is @JvmStatic for Java callers.
 */
package com.vallenix.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtil {
    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

        fun isConnected(context: Context): Boolean =
            connectivityManager(context).activeNetworkInfo?.isConnected == true

        fun isWifi(context: Context): Boolean {
            val info = connectivityManager(context).activeNetworkInfo
            // True only for a connected Wi-Fi network: a connected mobile network, or no network
            // at all, gives false.
            return info?.isConnected == true && info.type == ConnectivityManager.TYPE_WIFI
        }

        private fun connectivityManager(context: Context) =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
