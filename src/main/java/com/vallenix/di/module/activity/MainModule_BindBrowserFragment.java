/*
 * Declares a Dagger module holding a fragment-scoped subcomponent that injects the dependencies of
 * a BrowserFragment once its nested factory creates it.
 */
package com.vallenix.di.module.activity;

import com.vallenix.di.FragmentScoped;
import com.vallenix.ui.main.home.BrowserFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainModule_BindBrowserFragment {

  /**
   * The constructor is private, so this holder class is never instantiated and only carries the
   * nested declarations.
   */
  private MainModule_BindBrowserFragment() {}

  /** 注入{@link BrowserFragment}的子组件 */
  @FragmentScoped
  @Subcomponent
  public interface BrowserFragmentSubcomponent extends AndroidInjector<BrowserFragment> {

    // 用来实例化子组件的工厂
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrowserFragment> {}
  }
}
