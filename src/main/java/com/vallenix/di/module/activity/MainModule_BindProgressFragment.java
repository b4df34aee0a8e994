/*
 * Declares a Dagger module whose fragment-scoped subcomponent, made by its nested factory, injects
 * the dependencies of a ProgressFragment.
 */
package com.vallenix.di.module.activity;

import com.vallenix.di.FragmentScoped;
import com.vallenix.ui.main.progress.ProgressFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainModule_BindProgressFragment {

  /**
   * The constructor is private, so the module class is never instantiated and serves only as a
   * container for the subcomponent below.
   */
  private MainModule_BindProgressFragment() {}

  /** 注入{@link ProgressFragment}的子组件 */
  @FragmentScoped
  @Subcomponent
  public interface ProgressFragmentSubcomponent extends AndroidInjector<ProgressFragment> {

    // 用来实例化子组件的工厂
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProgressFragment> {}
  }
}
