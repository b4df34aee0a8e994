/*
 * Dagger factory for VideoLocalDataSource: each get() asks the provider for a VideoDao and wraps
 * it in a newly constructed data source via newInstance.
 */
package com.vallenix.data.local;

import com.vallenix.data.local.room.dao.VideoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLocalDataSource_Factory implements Factory<VideoLocalDataSource> {
  private final Provider<VideoDao> daoProvider;

  public VideoLocalDataSource_Factory(Provider<VideoDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public VideoLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  /**
   * Only stores the provider; the DAO is not requested until get() runs.
   */
  public static VideoLocalDataSource_Factory create(Provider<VideoDao> daoProvider) {
    return new VideoLocalDataSource_Factory(daoProvider);
  }

  public static VideoLocalDataSource newInstance(VideoDao dao) {
    return new VideoLocalDataSource(dao);
  }
}
