/*
 * Dagger factory for HistoryLocalDataSource: get() resolves a WebsiteHistoryDao from the provider
 * and passes it to newInstance, so each call yields a new object.
 */
package com.vallenix.data.local;

import com.vallenix.data.local.room.dao.WebsiteHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryLocalDataSource_Factory implements Factory<HistoryLocalDataSource> {
  private final Provider<WebsiteHistoryDao> daoProvider;

  public HistoryLocalDataSource_Factory(Provider<WebsiteHistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public HistoryLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static HistoryLocalDataSource_Factory create(Provider<WebsiteHistoryDao> daoProvider) {
    return new HistoryLocalDataSource_Factory(daoProvider);
  }

  /**
   * Builds the data source directly from a given DAO, bypassing the provider.
   */
  public static HistoryLocalDataSource newInstance(WebsiteHistoryDao dao) {
    return new HistoryLocalDataSource(dao);
  }
}
