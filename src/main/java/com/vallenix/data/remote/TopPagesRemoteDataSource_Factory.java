/*
 * Builds a TopPagesRemoteDataSource by taking a ConfigService from the supplied provider and
 * passing it to the constructor. The static create and newInstance methods build the factory, or
 * the data source itself, without a provider chain.
 */
package com.vallenix.data.remote;

import com.vallenix.data.remote.service.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopPagesRemoteDataSource_Factory implements Factory<TopPagesRemoteDataSource> {


    private final Provider<ConfigService> serviceProvider;

    public TopPagesRemoteDataSource_Factory(Provider<ConfigService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public TopPagesRemoteDataSource get() {
        // The provider is asked again on every call, so each data source gets whatever
        // ConfigService the provider returns at that moment.
        return newInstance(serviceProvider.get());
    }

    public static TopPagesRemoteDataSource_Factory create(Provider<ConfigService> serviceProvider) {
        return new TopPagesRemoteDataSource_Factory(serviceProvider);
    }

    public static TopPagesRemoteDataSource newInstance(ConfigService service) {
        return new TopPagesRemoteDataSource(service);
    }
}
