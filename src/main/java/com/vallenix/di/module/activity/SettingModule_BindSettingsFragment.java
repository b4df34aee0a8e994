/*
 * Declares a Dagger module whose fragment-scoped subcomponent, created through the nested factory,
 * injects the dependencies of a SettingsFragment.
 */
package com.vallenix.di.module.activity;

import com.vallenix.di.FragmentScoped;
import com.vallenix.ui.main.settings.SettingsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SettingModule_BindSettingsFragment {

  /**
   * The constructor is private, so the module class cannot be instantiated and exists only to
   * carry the subcomponent declaration.
   */
  private SettingModule_BindSettingsFragment() {}

  /** 注入{@link SettingsFragment}的子组件 */
  @FragmentScoped
  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    // 用来实例化子组件的工厂
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
