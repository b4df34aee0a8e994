/*
 * Builds one shared OkHttpClient and a Retrofit-backed ConfigService on top of it.
 * provideOkHttpClient delegates to createOkHttpClient, which sets timeouts, a Stetho network
 * interceptor and a disk cache under the app cache directory. provideConfigService then wraps that
 * same client in Retrofit with Gson body conversion and RxJava2 call adapters, so ConfigService
 * methods can return RxJava2 types.
 */
package com.vallenix.di.module

import android.app.Application

import com.vallenix.data.remote.service.ConfigService
import com.vallenix.util.Memory
import com.facebook.stetho.okhttp3.StethoInterceptor

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(application: Application): OkHttpClient {
        return createOkHttpClient(application)
    }

    @Provides
    @Singleton
    fun provideConfigService(okHttpClient: OkHttpClient): ConfigService {
        // Retrofit resolves each relative endpoint path against this base URL and rejects a base
        // URL without a trailing slash.
        return Retrofit.Builder()
            .baseUrl("https://www.cdn.example/d/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ConfigService::class.java)
    }

    private fun createOkHttpClient(application: Application): OkHttpClient {
        // As a network interceptor, Stetho sees each real network exchange, including redirects,
        // but not responses served from the cache. Cache takes its size in bytes, here the value
        // from Memory.getMemoryBudget, and stores entries in the "net" folder of the app cache
        // directory.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(StethoInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(
                Cache(
                    File(application.cacheDir, "net"),
                    Memory.getMemoryBudget(application, 0.25f)
                )
            )
            .build()
    }
}
