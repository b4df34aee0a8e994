/*
 * Provides ProgressDao: get() fetches an AppDatabase from the provider and hands it to
 * DatabaseModule.provideProgressDao. The static provideProgressDao applies the same null check
 * when called directly with an existing database.
 */
package com.vallenix.di.module;

import com.vallenix.data.local.room.AppDatabase;
import com.vallenix.data.local.room.dao.ProgressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProgressDaoFactory implements Factory<ProgressDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideProgressDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProgressDao get() {
    // Nothing is cached here; a new module call happens on every get().
    return provideProgressDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideProgressDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // Same result as calling the constructor, which keeps the call sites uniform.
    return new DatabaseModule_ProvideProgressDaoFactory(module, appDatabaseProvider);
  }

  public static ProgressDao provideProgressDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideProgressDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
