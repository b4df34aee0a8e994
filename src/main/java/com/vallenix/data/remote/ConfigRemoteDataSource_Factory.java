/*
 * Builds a ConfigRemoteDataSource by taking a ConfigService from the supplied provider and passing
 * it to the constructor. The static create and newInstance methods build the factory, or the data
 * source itself, without a provider chain.
 */
package com.vallenix.data.remote;

import com.vallenix.data.remote.service.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRemoteDataSource_Factory implements Factory<ConfigRemoteDataSource> {
  private final Provider<ConfigService> serviceProvider;

  public ConfigRemoteDataSource_Factory(Provider<ConfigService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ConfigRemoteDataSource get() {
    // The provider is asked again on every call, so each result wraps whatever ConfigService the
    // provider returns at that moment.
    return newInstance(serviceProvider.get());
  }

  public static ConfigRemoteDataSource_Factory create(Provider<ConfigService> serviceProvider) {
    return new ConfigRemoteDataSource_Factory(serviceProvider);
  }

  public static ConfigRemoteDataSource newInstance(ConfigService service) {
    return new ConfigRemoteDataSource(service);
  }
}
