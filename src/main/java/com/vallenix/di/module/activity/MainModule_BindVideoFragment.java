/*
 * Declares a Dagger module with a fragment-scoped subcomponent that its nested factory builds to
 * inject a VideoFragment.
 */
package com.vallenix.di.module.activity;

import com.vallenix.di.FragmentScoped;
import com.vallenix.ui.main.video.VideoFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainModule_BindVideoFragment {

  /**
   * The constructor is private, so the module class is never instantiated and only carries the
   * nested subcomponent.
   */
  private MainModule_BindVideoFragment() {}

  /** 注入{@link VideoFragment}的子组件 */
  @FragmentScoped
  @Subcomponent
  public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {

    // 用来实例化子组件的工厂
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoFragment> {}
  }
}
