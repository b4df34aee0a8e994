/*
 * Declares a Dagger module holding a fragment-scoped subcomponent that injects a
 * VideoPlayerFragment's dependencies once the nested factory has created it.
 */
package com.vallenix.di.module.activity;

import com.vallenix.di.FragmentScoped;
import com.vallenix.ui.main.player.VideoPlayerFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class VideoPlayerModule_BindVideoPlayerFragment {

  /**
   * The constructor is private, so the module class is never instantiated and only carries the
   * nested subcomponent and factory.
   */
  private VideoPlayerModule_BindVideoPlayerFragment() {}

  /** 注入{@link VideoPlayerFragment}的子组件 */
  @FragmentScoped
  @Subcomponent
  public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {

    // 用来实例化子组件的工厂
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoPlayerFragment> {}
  }
}
