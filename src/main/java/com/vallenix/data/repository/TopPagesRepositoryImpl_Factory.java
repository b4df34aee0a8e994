package com.vallenix.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TopPagesRepositoryImpl, built from two repositories of the same type.
 */
public final class TopPagesRepositoryImpl_Factory implements Factory<TopPagesRepositoryImpl> {

    private Provider<TopPagesRepository> firstRepositoryProvider;

    private Provider<TopPagesRepository> secondRepositoryProvider;

    @Override
    public TopPagesRepositoryImpl get() {
        return newInstance(firstRepositoryProvider.get(), secondRepositoryProvider.get());
    }

    /**
     * Argument order sets each repository's role. The compiler cannot catch a swap.
     */
    public static TopPagesRepositoryImpl newInstance(TopPagesRepository firstRepository, TopPagesRepository secondRepository) {
        return new TopPagesRepositoryImpl(firstRepository, secondRepository);
    }
}
