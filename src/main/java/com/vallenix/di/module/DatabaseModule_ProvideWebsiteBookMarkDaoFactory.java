/*
 * Provides WebsiteBookMarkDao by passing an AppDatabase, taken from the provider on each get(), to
 * DatabaseModule.provideWebsiteBookMarkDao. A null result throws, and the static method lets a
 * caller that already has a database skip the provider.
 */
package com.vallenix.di.module;

import com.vallenix.data.local.room.AppDatabase;
import com.vallenix.data.local.room.dao.WebsiteBookMarkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideWebsiteBookMarkDaoFactory implements Factory<WebsiteBookMarkDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideWebsiteBookMarkDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WebsiteBookMarkDao get() {
    // Each call fetches the database afresh and invokes the module method, with no caching at this
    // level.
    return provideWebsiteBookMarkDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideWebsiteBookMarkDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWebsiteBookMarkDaoFactory(module, appDatabaseProvider);
  }

  public static WebsiteBookMarkDao provideWebsiteBookMarkDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // Rejects a null DAO with NullPointerException, because the provision is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideWebsiteBookMarkDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
