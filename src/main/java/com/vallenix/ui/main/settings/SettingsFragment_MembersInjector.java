/*
 * Fills a SettingsFragment from five providers. On each call, injectMembers reads every provider
 * once and sets the Android injector, SystemUtil, HistoryRepository, the schedulers and the view
 * model factory, in that order. Each static method sets one field and can be used alone. create
 * only stores the providers. All fields are written by plain assignment, so they must be visible
 * from this package.
 */
package com.vallenix.ui.main.settings;

import androidx.lifecycle.ViewModelProvider;
import com.vallenix.data.repository.HistoryRepository;
import com.vallenix.util.SystemUtil;
import com.vallenix.util.scheduler.BaseSchedulers;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Assigns SettingsFragment's injected fields directly; injectSchedulers fills baseSchedulers.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are read only in injectMembers, so building this injector fetches no dependency.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<SystemUtil> systemUtilProvider;
  private final Provider<HistoryRepository> historyRepositoryProvider;
  private final Provider<BaseSchedulers> schedulersProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SystemUtil> systemUtilProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<BaseSchedulers> schedulersProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemUtilProvider = systemUtilProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SystemUtil> systemUtilProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<BaseSchedulers> schedulersProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, systemUtilProvider, historyRepositoryProvider, schedulersProvider, viewModelFactoryProvider);
  }

  /**
   * If a provider throws, the run stops there and the fields after it stay unset.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSystemUtil(instance, systemUtilProvider.get());
    injectHistoryRepository(instance, historyRepositoryProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.vallenix.ui.main.settings.SettingsFragment.systemUtil")
  public static void injectSystemUtil(SettingsFragment instance, SystemUtil systemUtil) {
    instance.systemUtil = systemUtil;
  }

  @InjectedFieldSignature("com.vallenix.ui.main.settings.SettingsFragment.historyRepository")
  public static void injectHistoryRepository(SettingsFragment instance, HistoryRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }

  @InjectedFieldSignature("com.vallenix.ui.main.settings.SettingsFragment.baseSchedulers")
  public static void injectSchedulers(SettingsFragment instance, BaseSchedulers schedulers) {
    instance.baseSchedulers = schedulers;
  }

  @InjectedFieldSignature("com.vallenix.ui.main.settings.SettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
