/*
 * Builds a HistoryRepositoryImpl around a HistoryRepository taken from the supplied provider. The
 * static create and newInstance methods build the factory, or the repository itself, without a
 * provider chain.
 */
package com.vallenix.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepositoryImpl_Factory implements Factory<HistoryRepositoryImpl> {
  private final Provider<HistoryRepository> repositoryProvider;

  public HistoryRepositoryImpl_Factory(Provider<HistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryRepositoryImpl get() {
    // The provider is asked on each get call, so each result wraps whatever repository it returns
    // then.
    return newInstance(repositoryProvider.get());
  }

  public static HistoryRepositoryImpl_Factory create(
      Provider<HistoryRepository> repositoryProvider) {
    return new HistoryRepositoryImpl_Factory(repositoryProvider);
  }

  public static HistoryRepositoryImpl newInstance(HistoryRepository repository) {
    return new HistoryRepositoryImpl(repository);
  }
}
