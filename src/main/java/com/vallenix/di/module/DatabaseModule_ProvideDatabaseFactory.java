/*
 * Supplies the AppDatabase: get() takes the DLApplication from its provider and calls
 * DatabaseModule.provideAppDatabase, turning a null result into an exception. The DAO factories in
 * this package take an AppDatabase provider, which may be backed by this factory.
 */
package com.vallenix.di.module;

import com.vallenix.DLApplication;
import com.vallenix.data.local.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<DLApplication> dlApplicationProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<DLApplication> dlApplicationProvider) {
    this.module = module;
    this.dlApplicationProvider = dlApplicationProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call runs the module method again, so any single-instance behaviour depends on how this
    // factory is wrapped.
    return provideDatabase(module, dlApplicationProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<DLApplication> dlApplicationProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, dlApplicationProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule instance, DLApplication application) {
    // Throws NullPointerException if provideAppDatabase returns null, because the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
