package com.vallenix.ui.main.home;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.util.AppUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Assigns BrowserFragment's fields directly, so appUtil, mainActivity and viewModelFactory must
 * stay non-private and reachable from this package.
 */
public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
  /**
   * This string must match the field's qualified name, so rename both together.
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
