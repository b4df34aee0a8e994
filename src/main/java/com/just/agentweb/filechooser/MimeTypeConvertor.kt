/*
 * Converts file-chooser accept entries into MIME types. Entries that already match type/subtype
 * are passed through unchanged, and any other entry is looked up by its extension in the platform
 * MimeTypeMap.
 */
package com.just.agentweb.filechooser

import android.webkit.MimeTypeMap

class MimeTypeConvertor {

    @Suppress("unused")
    fun get(acceptTypes: Array<String>?): List<String> {
        //用于存放MIME类型
        val mimeTypes = mutableListOf<String>()
        ///根据后缀名找到对应的MIME类型
        acceptTypes ?: return mimeTypes
        for (item in acceptTypes) {
            // For example, ".PDF" fails the pattern, so it is looked up as "pdf". Entries with an
            // unknown extension are dropped.
            if (!isValidMimeType(item)) {
                val mimeType = getMimeType(item)
                if (mimeType != null) {
                    mimeTypes.add(mimeType)
                }
                continue
            }
            mimeTypes.add(item)
        }
        return mimeTypes
    }

    fun getMimeType(filePath: String): String? {
        val extension = filePath.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    fun isValidMimeType(input: String): Boolean {
        // MIME Type的正则表达式规范
        val regex = "^[a-z]+/[a-z0-9!#$&^_.+*-]+$".toRegex()
        return regex.matches(input)
    }
}
