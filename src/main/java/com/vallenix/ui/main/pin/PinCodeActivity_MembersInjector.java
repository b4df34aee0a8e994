package com.vallenix.ui.main.pin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets PinCodeActivity.viewModelFactory directly, so that field cannot be private.
 */
public final class PinCodeActivity_MembersInjector implements MembersInjector<PinCodeActivity> {
  @InjectedFieldSignature("com.vallenix.ui.main.pin.PinCodeActivity.viewModelFactory")
  public static void injectViewModelFactory(PinCodeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
