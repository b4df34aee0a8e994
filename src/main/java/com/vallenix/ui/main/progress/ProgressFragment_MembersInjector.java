/*
 * Fills a ProgressFragment's injected fields from three providers. injectMembers first sets the
 * Android injector through DaggerFragment_MembersInjector, then the view model factory, then
 * MainActivity. It takes a fresh value from each provider on every call. create only stores the
 * providers. The static inject methods can each set one field on their own, with a value already
 * at hand. Because the fields are written by plain assignment, they must be visible from this
 * package.
 */
package com.vallenix.ui.main.progress;

import androidx.lifecycle.ViewModelProvider;
import com.vallenix.ui.main.home.MainActivity;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Assigns ProgressFragment's viewModelFactory and mainActivity fields directly.
 */
public final class ProgressFragment_MembersInjector implements MembersInjector<ProgressFragment> {
  /**
   * Providers are read only in injectMembers, so what each fragment receives depends on the
   * providers' scope.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<MainActivity> mainActivityProvider;

  public ProgressFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MainActivity> mainActivityProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<ProgressFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MainActivity> mainActivityProvider) {
    return new ProgressFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mainActivityProvider);
  }

  /**
   * If a provider throws, the run stops midway and later fields stay unset. Nothing here checks
   * for null values.
   */
  @Override
  public void injectMembers(ProgressFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
  }

  /**
   * Names the exact field this method writes.
   */
  @InjectedFieldSignature("com.vallenix.ui.main.progress.ProgressFragment.viewModelFactory")
  public static void injectViewModelFactory(ProgressFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.vallenix.ui.main.progress.ProgressFragment.mainActivity")
  public static void injectMainActivity(ProgressFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
