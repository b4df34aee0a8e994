/*
 * Sets up app-wide services when the process starts. The Dagger injector is built in
 * attachBaseContext, before onCreate, so the lateinit field is already set when
 * applicationInjector is asked for it. onCreate then stores the static context and starts Stetho,
 * the remote config fetch, the OkDownload singleton and activity lifecycle callbacks.
 */
package com.vallenix

import android.content.Context
import androidx.multidex.MultiDex
import com.vallenix.data.remote.FirebaseRemote
import com.vallenix.di.DLActivityLifecycleCallbacks
import com.vallenix.di.component.DaggerAppComponent
import com.facebook.stetho.Stetho
import com.liulishuo.okdownload.OkDownload
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

open class DLApplication : DaggerApplication() {

    private lateinit var androidInjector: AndroidInjector<out DaggerApplication>

    companion object {
        private var appContext: Context? = null

        // 用于非空需求的地方
        fun requireContext(): Context = getContextOrNull()!!

        // 用于可以接受 null 的地方
        fun getContextOrNull(): Context? = appContext
    }


    public override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return androidInjector
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        androidInjector = DaggerAppComponent.builder().setApplication(this).build()
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        Stetho.initializeWithDefaults(this)
        FirebaseRemote.fetchRemoteConfig()
        OkDownload.setSingletonInstance(OkDownload.Builder(applicationContext).build())
        registerActivityLifecycleCallbacks(DLActivityLifecycleCallbacks())
    }

}
