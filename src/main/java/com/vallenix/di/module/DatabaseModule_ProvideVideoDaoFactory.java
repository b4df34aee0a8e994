/*
 * Lets the dependency graph build VideoDao on demand. The database is taken from its provider at
 * each get(), not when the factory is built, so making the factory does not touch the database.
 */
package com.vallenix.di.module;

import com.vallenix.data.local.room.AppDatabase;
import com.vallenix.data.local.room.dao.VideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VideoDao from DatabaseModule.provideVideoDao using the AppDatabase from the provider.
 * It keeps no cached instance, so each get() calls the module again.
 */
public final class DatabaseModule_ProvideVideoDaoFactory implements Factory<VideoDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideVideoDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public VideoDao get() {
    // Each call asks the module again. Whether the same VideoDao comes back depends on the module
    // and on what appDatabaseProvider returns.
    return provideVideoDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideVideoDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideVideoDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static VideoDao provideVideoDao(DatabaseModule instance, AppDatabase appDatabase) {
    // When the value is not null, Preconditions.checkNotNull returns it unchanged, so the check
    // adds nothing to a normal call.
    return Preconditions.checkNotNull(instance.provideVideoDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
