/*
 * Frees cache storage by deleting the contents of both cache folders, while the folders themselves
 * stay.
 */
package com.vallenix.util

import android.content.Context

class SystemUtil {

    /**
     * Deletes everything in the app's cache folders, internal and external.
     */
    fun clearCache(context: Context?) {
        context ?: return
        // A null folder or a null listing is skipped.
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
