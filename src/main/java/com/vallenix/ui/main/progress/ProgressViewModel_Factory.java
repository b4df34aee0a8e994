/*
 * Builds ProgressViewModel from providers of FileUtil, BaseSchedulers, ProgressRepository and
 * VideoRepository. get reads each provider at call time and hands the values to newInstance, the
 * one place the constructor is called. create only wraps the providers and reads none of them.
 */
package com.vallenix.ui.main.progress;

import com.vallenix.data.repository.ProgressRepository;
import com.vallenix.data.repository.VideoRepository;
import com.vallenix.util.FileUtil;
import com.vallenix.util.scheduler.BaseSchedulers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Providers are ordered as ProgressViewModel's constructor; every get() builds a new view model.
 */
public final class ProgressViewModel_Factory implements Factory<ProgressViewModel> {
  /**
   * Kept as providers so that nothing is fetched until a view model is actually requested.
   */
  private final Provider<FileUtil> fileUtilProvider;
  private final Provider<BaseSchedulers> baseSchedulersProvider;
  private final Provider<ProgressRepository> progressRepositoryProvider;
  private final Provider<VideoRepository> videoRepositoryProvider;

  public ProgressViewModel_Factory(Provider<FileUtil> fileUtilProvider, Provider<BaseSchedulers> baseSchedulersProvider, Provider<ProgressRepository> progressRepositoryProvider, Provider<VideoRepository> videoRepositoryProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.baseSchedulersProvider = baseSchedulersProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public ProgressViewModel get() {
    // All four providers are read before construction. If any of them throws, no view model is
    // built.
    return newInstance(fileUtilProvider.get(), baseSchedulersProvider.get(), progressRepositoryProvider.get(), videoRepositoryProvider.get());
  }

  public static ProgressViewModel_Factory create(Provider<FileUtil> fileUtilProvider, Provider<BaseSchedulers> baseSchedulersProvider, Provider<ProgressRepository> progressRepositoryProvider, Provider<VideoRepository> videoRepositoryProvider) {
    return new ProgressViewModel_Factory(fileUtilProvider, baseSchedulersProvider, progressRepositoryProvider, videoRepositoryProvider);
  }

  /**
   * Builds a view model from values already at hand, with no providers.
   */
  public static ProgressViewModel newInstance(FileUtil fileUtil, BaseSchedulers baseSchedulers, ProgressRepository progressRepository, VideoRepository videoRepository) {
    return new ProgressViewModel(fileUtil, baseSchedulers, progressRepository, videoRepository);
  }
}
