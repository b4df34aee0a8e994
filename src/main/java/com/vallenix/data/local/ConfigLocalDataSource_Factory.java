/*
 * Dagger factory that makes a ConfigLocalDataSource around a ConfigDao; each get() call fetches
 * the DAO from its provider and constructs a fresh data source through newInstance.
 */
package com.vallenix.data.local;

import com.vallenix.data.local.room.dao.ConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigLocalDataSource_Factory implements Factory<ConfigLocalDataSource> {
  private final Provider<ConfigDao> daoProvider;

  public ConfigLocalDataSource_Factory(Provider<ConfigDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ConfigLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ConfigLocalDataSource_Factory create(Provider<ConfigDao> daoProvider) {
    return new ConfigLocalDataSource_Factory(daoProvider);
  }

  public static ConfigLocalDataSource newInstance(ConfigDao dao) {
    return new ConfigLocalDataSource(dao);
  }
}
