/*
 * Builds a BookMarkRepositoryImpl around a BookMarkRepository taken from the supplied provider.
 * The static create and newInstance methods build the factory, or the repository itself, without a
 * provider chain.
 */
package com.vallenix.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookMarkRepositoryImpl_Factory implements Factory<BookMarkRepositoryImpl> {
  private final Provider<BookMarkRepository> repositoryProvider;

  public BookMarkRepositoryImpl_Factory(Provider<BookMarkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookMarkRepositoryImpl get() {
    // The provider is asked once per get call, so each result wraps the repository the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static BookMarkRepositoryImpl_Factory create(
      Provider<BookMarkRepository> repositoryProvider) {
    return new BookMarkRepositoryImpl_Factory(repositoryProvider);
  }

  public static BookMarkRepositoryImpl newInstance(BookMarkRepository repository) {
    return new BookMarkRepositoryImpl(repository);
  }
}
