/*
 * Provides ConfigService: get() takes an OkHttpClient from its provider and passes it to
 * NetworkModule.provideConfigService, failing on a null result. The client dependency could be
 * supplied by NetworkModule_ProvideOkHttpClientFactory, which produces OkHttpClient from the same
 * module.
 */
package com.vallenix.di.module;

import com.vallenix.data.remote.service.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideConfigServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigService get() {
    // The client is requested at call time, so each get() may build the service from whatever
    // instance the provider returns.
    return provideConfigService(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideConfigServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideConfigServiceFactory(module, okHttpClientProvider);
  }

  public static ConfigService provideConfigService(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideConfigService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
