/*
 * Provides WebsiteHistoryDao by fetching an AppDatabase from the provider on each get() and
 * passing it to DatabaseModule.provideWebsiteHistoryDao. The method names differ:
 * provideHistoryDao here delegates to provideWebsiteHistoryDao on the module.
 */
package com.vallenix.di.module;

import com.vallenix.data.local.room.AppDatabase;
import com.vallenix.data.local.room.dao.WebsiteHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHistoryDaoFactory implements Factory<WebsiteHistoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideHistoryDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WebsiteHistoryDao get() {
    // The database is fetched when get() is called, not when the factory is built, so the provider
    // can be supplied before the database exists.
    return provideHistoryDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHistoryDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideHistoryDaoFactory(module, appDatabaseProvider);
  }

  public static WebsiteHistoryDao provideHistoryDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null DAO from the module causes a NullPointerException here rather than a silent null
    // later.
    return Preconditions.checkNotNull(instance.provideWebsiteHistoryDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
