/*
 * Reads and writes app settings in the private "configuration" SharedPreferences. The preferences
 * object is fetched from the application context on every access. Writes use apply, so they return
 * before reaching disk.
 */
package com.vallenix.util

import android.content.Context
import android.content.SharedPreferences
import com.vallenix.DLApplication

object SharePreferenceUtil {

    val downloadOnlyWithWifi: Boolean
        get() = preferences.getBoolean("key_download_only_with_wifi", true)
    /**
     * The default is computed on every read, even when a path is stored, so each read may create
     * the download folder.
     */
    val downloadPath: String?
        get() = preferences.getString("key_download_path", FileUtil().getDownloadDir().absolutePath)
    val pincode: String?
        get() = preferences.getString("key_pincode", "")
    val pincodeFirst: Boolean
        get() = preferences.getBoolean("key_pincode_first", true)
    val userExperience: Boolean
        get() = preferences.getBoolean("key_user_experience", true)

    private val preferences: SharedPreferences
        get() = DLApplication.requireContext().getSharedPreferences("configuration", Context.MODE_PRIVATE)

    fun getString(key: String?, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    /**
     * These generic writers accept any key, including the ones read by the named properties above.
     */
    fun putString(key: String?, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String?, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun setDownloadOnlyWithWifi(downloadOnlyWithWifi: Boolean) {
        preferences.edit().putBoolean("key_download_only_with_wifi", downloadOnlyWithWifi).apply()
    }

    fun setDownloadPath(path: String) {
        preferences.edit().putString("key_download_path", path).apply()
    }

    fun setUserExperience(userExperience: Boolean) {
        preferences.edit().putBoolean("key_user_experience", userExperience).apply()
    }
}
