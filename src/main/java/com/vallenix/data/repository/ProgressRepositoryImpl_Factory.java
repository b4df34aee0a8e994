/*
 * Builds a ProgressRepositoryImpl around a ProgressRepository taken from the supplied provider.
 * The static create and newInstance methods build the factory, or the repository itself, without a
 * provider chain.
 */
package com.vallenix.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressRepositoryImpl_Factory implements Factory<ProgressRepositoryImpl> {
  private final Provider<ProgressRepository> repositoryProvider;

  public ProgressRepositoryImpl_Factory(Provider<ProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProgressRepositoryImpl get() {
    // The provider is asked on each get call, so each result wraps whatever repository it returns
    // then.
    return newInstance(repositoryProvider.get());
  }

  public static ProgressRepositoryImpl_Factory create(
      Provider<ProgressRepository> repositoryProvider) {
    return new ProgressRepositoryImpl_Factory(repositoryProvider);
  }

  public static ProgressRepositoryImpl newInstance(ProgressRepository repository) {
    return new ProgressRepositoryImpl(repository);
  }
}
