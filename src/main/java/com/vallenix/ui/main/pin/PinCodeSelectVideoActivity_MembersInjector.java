package com.vallenix.ui.main.pin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes the field directly. The annotation name must follow
 * PinCodeSelectVideoActivity.viewModelFactory if that field is renamed.
 */
public final class PinCodeSelectVideoActivity_MembersInjector implements MembersInjector<PinCodeSelectVideoActivity> {
  @InjectedFieldSignature("com.vallenix.ui.main.pin.PinCodeSelectVideoActivity.viewModelFactory")
  public static void injectViewModelFactory(PinCodeSelectVideoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
