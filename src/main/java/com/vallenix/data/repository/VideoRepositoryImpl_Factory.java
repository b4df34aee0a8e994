/*
 * Builds a VideoRepositoryImpl around a VideoRepository taken from the supplied provider. The
 * static create and newInstance methods build the factory, or the repository itself, without a
 * provider chain.
 */
package com.vallenix.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepositoryImpl_Factory implements Factory<VideoRepositoryImpl> {
  private final Provider<VideoRepository> repositoryProvider;

  public VideoRepositoryImpl_Factory(Provider<VideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoRepositoryImpl get() {
    // The provider is asked on each get call, so each result wraps whatever repository it returns
    // then.
    return newInstance(repositoryProvider.get());
  }

  public static VideoRepositoryImpl_Factory create(
      Provider<VideoRepository> repositoryProvider) {
    return new VideoRepositoryImpl_Factory(repositoryProvider);
  }

  public static VideoRepositoryImpl newInstance(VideoRepository repository) {
    return new VideoRepositoryImpl(repository);
  }
}
