/*
 * Creates PinCodeViewModel instances. Three providers are stored at construction. get() resolves
 * them in the order file util, schedulers, video repository and forwards the values through
 * newInstance to the constructor. Nothing is cached here, so each call returns a new view model.
 */
package com.vallenix.ui.main.pin;

import com.vallenix.data.repository.VideoRepository;
import com.vallenix.util.FileUtil;
import com.vallenix.util.scheduler.BaseSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeViewModel_Factory implements Factory<PinCodeViewModel> {
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<BaseSchedulers> baseSchedulersProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public PinCodeViewModel_Factory(Provider<FileUtil> fileUtilProvider,
      Provider<BaseSchedulers> baseSchedulersProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.baseSchedulersProvider = baseSchedulersProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public PinCodeViewModel get() {
    // Providers are queried only now, so the dependencies reflect whatever each binding supplies
    // at the moment a view model is requested.
    return newInstance(fileUtilProvider.get(), baseSchedulersProvider.get(), videoRepositoryProvider.get());
  }

  public static PinCodeViewModel_Factory create(
      javax.inject.Provider<FileUtil> fileUtilProvider,
      javax.inject.Provider<BaseSchedulers> baseSchedulersProvider,
      javax.inject.Provider<VideoRepository> videoRepositoryProvider) {
    return new PinCodeViewModel_Factory(fileUtilProvider, baseSchedulersProvider, videoRepositoryProvider);
  }

  /**
   * Static entry point that builds the view model from values already in hand, with no providers
   * involved.
   */
  public static PinCodeViewModel newInstance(FileUtil fileUtil, BaseSchedulers baseSchedulers,
      VideoRepository videoRepository) {
    return new PinCodeViewModel(fileUtil, baseSchedulers, videoRepository);
  }
}
