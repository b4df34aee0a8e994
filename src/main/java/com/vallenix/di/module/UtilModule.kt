/*
 * Provides singleton utility objects and the system DownloadManager. AppUtil, SystemUtil and
 * FileUtil are built with no-argument constructors, so one instance of each is shared by
 * everything the component injects.
 */
package com.vallenix.di.module

import android.app.Application
import android.app.DownloadManager
import android.content.Context

import com.vallenix.util.AppUtil
import com.vallenix.util.FileUtil
import com.vallenix.util.SystemUtil

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UtilModule {

    @Singleton
    @Provides
    fun provideAppUtil(): AppUtil {
        return AppUtil()
    }

    @Singleton
    @Provides
    fun provideSystemUtil(): SystemUtil {
        return SystemUtil()
    }

    @Singleton
    @Provides
    fun provideFileUtil(): FileUtil {
        return FileUtil()
    }

    @Singleton
    @Provides
    fun provideDownloadManager(application: Application): DownloadManager {
        // This is looked up once from the application context and then reused. The cast throws if
        // the lookup returns null.
        return application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
}
