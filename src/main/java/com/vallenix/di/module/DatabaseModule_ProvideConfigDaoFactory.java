/*
 * Supplies ConfigDao to Dagger: each get() pulls an AppDatabase from the held provider and passes
 * it to DatabaseModule.provideConfigDao, which must not return null. The static create method and
 * provideConfigDao let callers build the factory, or run the provision directly with a database
 * they already hold.
 */
package com.vallenix.di.module;

import com.vallenix.data.local.room.AppDatabase;
import com.vallenix.data.local.room.dao.ConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideConfigDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ConfigDao get() {
    // Nothing is cached here: each call asks the provider again and re-runs the module method.
    return provideConfigDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideConfigDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideConfigDaoFactory(module, appDatabaseProvider);
  }

  public static ConfigDao provideConfigDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module throws NullPointerException with this message, so consumers never get
    // a null DAO.
    return Preconditions.checkNotNull(instance.provideConfigDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
