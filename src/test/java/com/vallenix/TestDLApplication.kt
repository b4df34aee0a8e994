/*
 * Prepares each test's application. onCreate resets two static caches by reflection, registers a
 * media store provider and then runs DLApplication's own start. MediaStoreProvider answers the
 * app's media store calls without storing anything.
 */
package com.vallenix

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.liulishuo.okdownload.OkDownload
import org.robolectric.Robolectric

/**
 * The application Robolectric creates for each test (it picks Test + the manifest's class). A
 * process starts DLApplication once, but every test starts it anew in one JVM, so OkDownload's
 * process-wide singleton and FileProvider's cache of folders (they move from test to test) are
 * cleared first.
 */
class TestDLApplication : DLApplication() {
    override fun onCreate() {
        // With the static singleton set to null, the next OkDownload.with call builds a new
        // instance from this test's context.
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The media store a device has, which the app tells about files it renames or deletes.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Runs last, so the app's setup finds the caches cleared and the provider registered.
        super.onCreate()
    }
}

/** A media store that keeps nothing: deletes and inserts succeed, queries find nothing. */
class MediaStoreProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    /**
     * Inserts return the URI they were given, so callers see a row; delete and update below report
     * 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = uri
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
