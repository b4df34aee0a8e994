package com.vallenix

import com.liulishuo.okdownload.OkDownload

/**
 * The application Robolectric creates for each test (it picks Test + the manifest's class). A
 * process starts DLApplication once, but every test starts it anew in one JVM, so OkDownload's
 * process-wide singleton from the previous test is cleared first.
 */
class TestDLApplication : DLApplication() {
    override fun onCreate() {
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
