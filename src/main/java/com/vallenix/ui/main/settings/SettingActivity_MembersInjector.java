/*
 * Fills a SettingActivity's injected state from two providers. injectMembers first sets the
 * Android injector through DaggerAppCompatActivity_MembersInjector, then the fragment factory.
 * create only stores the providers. injectFragmentFactory can set the field on its own, with a
 * value already at hand.
 */
package com.vallenix.ui.main.settings;

import com.vallenix.util.fragment.FragmentFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Assigns SettingActivity.fragmentFactory directly, so the field must stay reachable.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public SettingActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FragmentFactory> fragmentFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FragmentFactory> fragmentFactoryProvider) {
    return new SettingActivity_MembersInjector(androidInjectorProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The Android injector goes in before the activity's own field. Each call takes fresh values
    // from both providers.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Plain assignment, with no null check on the value.
   */
  @InjectedFieldSignature("com.vallenix.ui.main.settings.SettingActivity.fragmentFactory")
  public static void injectFragmentFactory(SettingActivity instance, FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
