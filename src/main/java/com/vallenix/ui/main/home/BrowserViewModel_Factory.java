/*
 * Builds BrowserViewModel instances for Dagger. The object graph creates one factory holding four
 * providers. Each get() call asks every provider for its current value and hands the results to
 * newInstance, which calls the view model constructor, so every call returns a new view model.
 * Arguments go in the constructor's declared order: config, video, history, then schedulers.
 */
package com.vallenix.ui.main.home;

import com.vallenix.data.repository.ConfigRepository;
import com.vallenix.data.repository.HistoryRepository;
import com.vallenix.data.repository.VideoRepository;
import com.vallenix.util.scheduler.BaseSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<BaseSchedulers> baseSchedulersProvider;

  public BrowserViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<BaseSchedulers> baseSchedulersProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.baseSchedulersProvider = baseSchedulersProvider;
  }

  @Override
  public BrowserViewModel get() {
    // Providers are resolved on each call rather than in the constructor, so an unscoped binding
    // gives each view model its own dependency.
    return newInstance(configRepositoryProvider.get(), videoRepositoryProvider.get(), historyRepositoryProvider.get(), baseSchedulersProvider.get());
  }

  public static BrowserViewModel_Factory create(
      javax.inject.Provider<ConfigRepository> configRepositoryProvider,
      javax.inject.Provider<VideoRepository> videoRepositoryProvider,
      javax.inject.Provider<HistoryRepository> historyRepositoryProvider,
      javax.inject.Provider<BaseSchedulers> baseSchedulersProvider) {
    return new BrowserViewModel_Factory(configRepositoryProvider, videoRepositoryProvider, historyRepositoryProvider, baseSchedulersProvider);
  }

  /**
   * Static so a caller that already holds the four dependencies can build the view model without
   * going through any providers.
   */
  public static BrowserViewModel newInstance(ConfigRepository configRepository,
      VideoRepository videoRepository, HistoryRepository historyRepository,
      BaseSchedulers baseSchedulers) {
    return new BrowserViewModel(configRepository, videoRepository, historyRepository, baseSchedulers);
  }
}
