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
public final class UtilModule_BindDownloadManagerFactory implements Factory<DownloadManager> {
  private UtilModule module;

  private Provider<Application> applicationProvider;

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, applicationProvider.get());
  }

  /**
   * The static form takes the Application directly, bypassing applicationProvider.
   */
  public static DownloadManager provideDownloadManager(UtilModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideDownloadManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
