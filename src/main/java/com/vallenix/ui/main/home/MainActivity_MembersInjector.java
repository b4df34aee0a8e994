/*
 * Writes three injected fields of a MainActivity. After create stores the providers, injectMembers
 * is called for each activity instance. It assigns, in order, the Android injector held by the
 * DaggerAppCompatActivity base class, the fragment factory, and the ViewModelProvider.Factory.
 * Each value comes from a provider's get() at injection time, not when this injector is built.
 */
package com.vallenix.ui.main.home;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.util.fragment.FragmentFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<FragmentFactory> fragmentFactoryProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FragmentFactory> fragmentFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FragmentFactory> fragmentFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, fragmentFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class field goes through DaggerAppCompatActivity's own members injector because the
    // field belongs to that superclass, not to MainActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation string names the MainActivity field written here, and that field must be
   * reachable from this package for the plain assignment to compile.
   */
  @InjectedFieldSignature("com.vallenix.ui.main.home.MainActivity.fragmentFactory")
  public static void injectFragmentFactory(MainActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  @InjectedFieldSignature("com.vallenix.ui.main.home.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
