/*
 * Declares a Dagger module whose fragment-scoped subcomponent, created through its nested factory,
 * injects the dependencies of a DownloadingVideoPreviewFragment.
 */
package com.vallenix.di.module.activity;

import com.vallenix.di.FragmentScoped;
import com.vallenix.ui.main.preview.DownloadingVideoPreviewFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class VideoPreviewModule_BindDownloadingVideoPreviewFragment {

  /**
   * The constructor is private, so the module class is never instantiated and only holds the
   * subcomponent declaration.
   */
  private VideoPreviewModule_BindDownloadingVideoPreviewFragment() {}

  /** 注入{@link DownloadingVideoPreviewFragment}的子组件 */
  @FragmentScoped
  @Subcomponent
  public interface DownloadingVideoPreviewFragmentSubcomponent
      extends AndroidInjector<DownloadingVideoPreviewFragment> {

    // 用来实例化子组件的工厂
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadingVideoPreviewFragment> {}
  }
}
