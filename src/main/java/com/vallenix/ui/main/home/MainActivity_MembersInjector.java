package com.vallenix.ui.main.home;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.util.fragment.FragmentFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes MainActivity's fragmentFactory and viewModelFactory fields directly, so both must stay
 * visible within this package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Keep this string identical to the field's qualified name.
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
