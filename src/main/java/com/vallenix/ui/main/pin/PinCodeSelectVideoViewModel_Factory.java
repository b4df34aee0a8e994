/*
 * Produces PinCodeSelectVideoViewModel objects from three providers. get() reads the file util,
 * schedulers and video repository providers at call time and passes their values to newInstance in
 * the constructor's order. Every call therefore yields a separate view model.
 */
package com.vallenix.ui.main.pin;

import com.vallenix.data.repository.VideoRepository;
import com.vallenix.util.FileUtil;
import com.vallenix.util.scheduler.BaseSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeSelectVideoViewModel_Factory implements Factory<PinCodeSelectVideoViewModel> {
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<BaseSchedulers> baseSchedulersProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public PinCodeSelectVideoViewModel_Factory(Provider<FileUtil> fileUtilProvider,
      Provider<BaseSchedulers> baseSchedulersProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.baseSchedulersProvider = baseSchedulersProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public PinCodeSelectVideoViewModel get() {
    // The order must match the constructor: file util, schedulers, then video repository. Because
    // the three types differ, swapping any two would not compile.
    return newInstance(fileUtilProvider.get(), baseSchedulersProvider.get(), videoRepositoryProvider.get());
  }

  public static PinCodeSelectVideoViewModel_Factory create(
      javax.inject.Provider<FileUtil> fileUtilProvider,
      javax.inject.Provider<BaseSchedulers> baseSchedulersProvider,
      javax.inject.Provider<VideoRepository> videoRepositoryProvider) {
    return new PinCodeSelectVideoViewModel_Factory(fileUtilProvider, baseSchedulersProvider, videoRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies construct the view model directly,
   * bypassing the providers.
   */
  public static PinCodeSelectVideoViewModel newInstance(FileUtil fileUtil,
      BaseSchedulers baseSchedulers, VideoRepository videoRepository) {
    return new PinCodeSelectVideoViewModel(fileUtil, baseSchedulers, videoRepository);
  }
}
