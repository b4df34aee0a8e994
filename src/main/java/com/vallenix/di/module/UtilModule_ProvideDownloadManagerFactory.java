/*
 * Builds DownloadManager for the graph from the module and the Application. The Application comes
 * from its provider on each get(), and nothing is kept between calls.
 */
package com.vallenix.di.module;

import android.app.Application;
import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DownloadManager from UtilModule.provideDownloadManager; a null result throws
 * NullPointerException.
 */
public final class UtilModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideDownloadManagerFactory(UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    // Each call fetches the Application again and asks the module anew. Whether the same
    // DownloadManager comes back depends on the module.
    return provideDownloadManager(module, applicationProvider.get());
  }

  /**
   * Calling create stores the provider without calling it, so no Application is needed until the
   * first get().
   */
  public static UtilModule_ProvideDownloadManagerFactory create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideDownloadManagerFactory(module, applicationProvider);
  }

  /**
   * The static form takes the Application directly, bypassing applicationProvider.
   */
  public static DownloadManager provideDownloadManager(UtilModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideDownloadManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
