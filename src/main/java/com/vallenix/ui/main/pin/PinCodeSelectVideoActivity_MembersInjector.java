/*
 * Supplies a PinCodeSelectVideoActivity with its Android injector and its view model factory. The
 * graph builds this injector once through create. Each injectMembers call then pulls a fresh value
 * from both providers and assigns them, the superclass's injector first and the activity's own
 * viewModelFactory field second.
 */
package com.vallenix.ui.main.pin;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PinCodeSelectVideoActivity_MembersInjector implements MembersInjector<PinCodeSelectVideoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PinCodeSelectVideoActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PinCodeSelectVideoActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PinCodeSelectVideoActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PinCodeSelectVideoActivity instance) {
    // Delegates to DaggerAppCompatActivity's injector because the androidInjector field lives in
    // that base class; the activity's own field is set after it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The string identifies the exact PinCodeSelectVideoActivity field written by this setter, which
   * callers may also use alone to set just the factory.
   */
  @InjectedFieldSignature("com.vallenix.ui.main.pin.PinCodeSelectVideoActivity.viewModelFactory")
  public static void injectViewModelFactory(PinCodeSelectVideoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
