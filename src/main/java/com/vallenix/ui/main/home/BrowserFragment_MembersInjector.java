/*
 * Fills the injectable fields of a BrowserFragment from four Dagger providers. The object graph
 * calls create once with the providers, then calls injectMembers on each fragment instance. Each
 * call asks every provider for a value through get() and writes it straight into the matching
 * fragment field, so those fields cannot be private. The static inject methods can also be called
 * on their own to set a single field.
 */
package com.vallenix.ui.main.home;

import com.vallenix.ui.main.home.MainActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.util.AppUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<MainActivity> mainActivityProvider;
  private final Provider<AppUtil> appUtilProvider;

  public BrowserFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MainActivity> mainActivityProvider, Provider<AppUtil> appUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.appUtilProvider = appUtilProvider;
  }

  public static MembersInjector<BrowserFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MainActivity> mainActivityProvider, Provider<AppUtil> appUtilProvider) {
    return new BrowserFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mainActivityProvider, appUtilProvider);
  }

  @Override
  public void injectMembers(BrowserFragment instance) {
    // The Android injector is set first, through the DaggerFragment base class's own injector,
    // because that field is declared on the superclass; the fragment's own three fields follow in
    // a fixed order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
    injectAppUtil(instance, appUtilProvider.get());
  }

  /**
   * The annotation string names the BrowserFragment field this setter writes; the direct
   * assignment below needs that field to be visible from this package.
   */
  @InjectedFieldSignature("com.vallenix.ui.main.home.BrowserFragment.appUtil")
  public static void injectAppUtil(BrowserFragment instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }

  @InjectedFieldSignature("com.vallenix.ui.main.home.BrowserFragment.mainActivity")
  public static void injectMainActivity(BrowserFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  @InjectedFieldSignature("com.vallenix.ui.main.home.BrowserFragment.viewModelFactory")
  public static void injectViewModelFactory(BrowserFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
