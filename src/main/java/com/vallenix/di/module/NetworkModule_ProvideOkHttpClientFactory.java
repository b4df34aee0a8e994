/*
 * Provides OkHttpClient by fetching the Application from its provider on each get() and passing it
 * to NetworkModule.provideOkHttpClient. The static create method and provideOkHttpClient let a
 * caller build the factory, or run the provision directly with an Application it already has.
 */
package com.vallenix.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call runs the module method again; no client is cached here.
    return provideOkHttpClient(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, applicationProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Application application) {
    // A null client from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
