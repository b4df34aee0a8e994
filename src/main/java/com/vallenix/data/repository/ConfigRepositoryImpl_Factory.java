/*
 * Builds a ConfigRepositoryImpl from two ConfigRepository instances, each taken from its own
 * provider on every get call. The static create and newInstance methods build the factory, or the
 * repository itself, directly.
 */
package com.vallenix.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<ConfigRepository> firstRepositoryProvider;

  private final Provider<ConfigRepository> secondRepositoryProvider;

  public ConfigRepositoryImpl_Factory(Provider<ConfigRepository> firstRepositoryProvider,
      Provider<ConfigRepository> secondRepositoryProvider) {
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Both arguments have the same type, so the compiler cannot catch them being swapped. The
    // first provider must feed the constructor's first parameter and the second provider its
    // second.
    return newInstance(firstRepositoryProvider.get(), secondRepositoryProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(
      Provider<ConfigRepository> firstRepositoryProvider,
      Provider<ConfigRepository> secondRepositoryProvider) {
    return new ConfigRepositoryImpl_Factory(firstRepositoryProvider, secondRepositoryProvider);
  }

  /**
   * Arguments are passed through in the order received; swapping them would swap the two roles
   * inside ConfigRepositoryImpl without any error.
   */
  public static ConfigRepositoryImpl newInstance(ConfigRepository firstRepository,
      ConfigRepository secondRepository) {
    return new ConfigRepositoryImpl(firstRepository, secondRepository);
  }
}
