/*
 * Builds a TopPagesRepositoryImpl from two TopPagesRepository instances, each taken from its own
 * provider on every get call. The static create and newInstance methods build the factory, or the
 * repository itself, directly.
 */
package com.vallenix.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopPagesRepositoryImpl_Factory implements Factory<TopPagesRepositoryImpl> {

    private final Provider<TopPagesRepository> firstRepositoryProvider;

    private final Provider<TopPagesRepository> secondRepositoryProvider;

    public TopPagesRepositoryImpl_Factory(Provider<TopPagesRepository> firstRepositoryProvider,
            Provider<TopPagesRepository> secondRepositoryProvider) {
        this.firstRepositoryProvider = firstRepositoryProvider;
        this.secondRepositoryProvider = secondRepositoryProvider;
    }

    @Override
    public TopPagesRepositoryImpl get() {
        // Both providers yield the same type, so only their order tells them apart. The first
        // provider must feed the constructor's first parameter, and swapping the constructor
        // arguments would compile without any warning.
        return newInstance(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    }

    public static TopPagesRepositoryImpl_Factory create(Provider<TopPagesRepository> firstRepositoryProvider,
            Provider<TopPagesRepository> secondRepositoryProvider) {
        return new TopPagesRepositoryImpl_Factory(firstRepositoryProvider, secondRepositoryProvider);
    }

    public static TopPagesRepositoryImpl newInstance(TopPagesRepository firstRepository, TopPagesRepository secondRepository) {
        // Arguments are passed through unchanged and in order; the constructor's parameter order
        // is the only thing that gives each repository its role.
        return new TopPagesRepositoryImpl(firstRepository, secondRepository);
    }
}
