/*
 * Dagger factory that builds a new ProgressLocalDataSource on every get(), supplying the
 * ProgressDao fetched from the stored provider at that moment.
 */
package com.vallenix.data.local;

import com.vallenix.data.local.room.dao.ProgressDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressLocalDataSource_Factory implements Factory<ProgressLocalDataSource> {
  private final Provider<ProgressDao> daoProvider;

  public ProgressLocalDataSource_Factory(Provider<ProgressDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ProgressLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  /**
   * Wraps a provider in a new factory; no instance is built until get() is called.
   */
  public static ProgressLocalDataSource_Factory create(Provider<ProgressDao> daoProvider) {
    return new ProgressLocalDataSource_Factory(daoProvider);
  }

  public static ProgressLocalDataSource newInstance(ProgressDao dao) {
    return new ProgressLocalDataSource(dao);
  }
}
