/*
 * Builds VideoViewModel objects for Dagger. get() resolves the three providers and passes their
 * values to newInstance, which calls the constructor. create only wraps the providers, so nothing
 * is resolved until get() runs.
 */
package com.vallenix.ui.main.video;

import com.vallenix.data.repository.VideoRepository;
import com.vallenix.util.FileUtil;
import com.vallenix.util.scheduler.BaseSchedulers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Providers are ordered as VideoViewModel's constructor; every get() builds a new view model.
 */
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<FileUtil> fileUtilProvider;
  private final Provider<BaseSchedulers> baseSchedulersProvider;
  private final Provider<VideoRepository> videoRepositoryProvider;

  public VideoViewModel_Factory(Provider<FileUtil> fileUtilProvider, Provider<BaseSchedulers> baseSchedulersProvider, Provider<VideoRepository> videoRepositoryProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.baseSchedulersProvider = baseSchedulersProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // Nothing is cached here: two get() calls resolve all three providers twice and return two
    // separate view models.
    return newInstance(fileUtilProvider.get(), baseSchedulersProvider.get(), videoRepositoryProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<FileUtil> fileUtilProvider, Provider<BaseSchedulers> baseSchedulersProvider, Provider<VideoRepository> videoRepositoryProvider) {
    return new VideoViewModel_Factory(fileUtilProvider, baseSchedulersProvider, videoRepositoryProvider);
  }

  /**
   * Takes ready values rather than providers, so a caller can build a view model without going
   * through this factory's fields.
   */
  public static VideoViewModel newInstance(FileUtil fileUtil, BaseSchedulers baseSchedulers, VideoRepository videoRepository) {
    return new VideoViewModel(fileUtil, baseSchedulers, videoRepository);
  }
}
