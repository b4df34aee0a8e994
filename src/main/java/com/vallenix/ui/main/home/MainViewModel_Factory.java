/*
 * Creates a MainViewModel from a schedulers provider and a bookmark repository provider. get()
 * resolves both providers and passes the values to newInstance, schedulers first and repository
 * second, to match the view model constructor. Each call builds a new instance.
 */
package com.vallenix.ui.main.home;

import com.vallenix.data.repository.BookMarkRepository;
import com.vallenix.util.scheduler.BaseSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<BaseSchedulers> baseSchedulersProvider;

  private final Provider<BookMarkRepository> bookMarkRepositoryProvider;

  public MainViewModel_Factory(Provider<BaseSchedulers> baseSchedulersProvider,
      Provider<BookMarkRepository> bookMarkRepositoryProvider) {
    this.baseSchedulersProvider = baseSchedulersProvider;
    this.bookMarkRepositoryProvider = bookMarkRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(baseSchedulersProvider.get(), bookMarkRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      javax.inject.Provider<BaseSchedulers> baseSchedulersProvider,
      javax.inject.Provider<BookMarkRepository> bookMarkRepositoryProvider) {
    return new MainViewModel_Factory(baseSchedulersProvider, bookMarkRepositoryProvider);
  }

  /**
   * Static so the view model can be built without a factory when both dependencies are already at
   * hand.
   */
  public static MainViewModel newInstance(BaseSchedulers baseSchedulers,
      BookMarkRepository bookMarkRepository) {
    return new MainViewModel(baseSchedulers, bookMarkRepository);
  }
}
