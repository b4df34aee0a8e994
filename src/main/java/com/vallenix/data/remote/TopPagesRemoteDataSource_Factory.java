package com.vallenix.data.remote;

import com.vallenix.data.remote.service.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a TopPagesRemoteDataSource from a ConfigService provider.
 */
public final class TopPagesRemoteDataSource_Factory implements Factory<TopPagesRemoteDataSource> {


    private Provider<ConfigService> serviceProvider;

    @Override
    public TopPagesRemoteDataSource get() {
        return newInstance(serviceProvider.get());
    }

    /**
     * Builds directly from a given service, with no provider.
     */
    public static TopPagesRemoteDataSource newInstance(ConfigService service) {
        return new TopPagesRemoteDataSource(service);
    }
}
