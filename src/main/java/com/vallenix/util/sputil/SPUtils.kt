/*
 * Keeps one wrapper per SharedPreferences file name. getOrCreate opens the file in private mode
 * through the application context on the first request for a name and reuses that instance
 * afterwards. default resolves its name from SPCode.Def. Reads are boolean only.
 */
package com.vallenix.util.sputil

import android.content.Context
import android.content.SharedPreferences
import androidx.collection.SimpleArrayMap
import com.vallenix.DLApplication

class SPUtils {

    private val preferences: SharedPreferences

    /**
     * Private, so every instance is created through getOrCreate and lands in the cache.
     */
    private constructor(name: String) {
        preferences = DLApplication.requireContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private fun readBoolean(key: String, value: Boolean): Boolean {
        return preferences.getBoolean(key, value)
    }

    /**
     * @param key key
     * @return 获取boolean值
     */
    fun getBoolean(key: String): Boolean {
        // A key that was never written reads as false.
        return readBoolean(key, false)
    }

    companion object {
        /**
         * SPUtils实例缓存
         */
        private val instances = SimpleArrayMap<String, SPUtils>()

        /**
         * 从存储的ArrayMap中获取实例
         * @param name 文件名称
         * @return SPUtils 实例
         */
        private fun getOrCreate(name: String): SPUtils {
            // Whitespace-only names such as "  " are rejected here, before any file is opened.
            if (isBlank(name)) {
                throw NullPointerException("sp Name can not Empty!!!")
            }
            var spUtils: SPUtils?
            spUtils = instances[name]
            if (spUtils == null) {
                spUtils = SPUtils(name)
                instances.put(name, spUtils)
            }
            return spUtils
        }

        private fun isBlank(cs: CharSequence?): Boolean {
            if (cs == null) {
                return true
            }
            val sz = cs.length
            // Returns false at the first non-whitespace character, so " a" is not blank.
            for (i in 0 until sz) {
                if (!Character.isWhitespace(cs[i])) {
                    return false
                }
            }
            return true
        }

        /**
         * @return 获取默认的SPUtils实例
         */
        val default: SPUtils
            get() = getOrCreate(SPCode.Def.getDefaultValue())
    }

}
