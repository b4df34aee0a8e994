/*
 * Declares a Dagger module holding an activity-scoped subcomponent that injects
 * DownloadingVideoPreviewActivity, plus a factory that dagger.android calls with each activity
 * instance to build the injector for it.
 */
package com.vallenix.di.module;

import com.vallenix.di.ActivityScoped;
import com.vallenix.ui.main.preview.DownloadingVideoPreviewActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ActivityBindingModule_BindDownloadingVideoPreviewActivity$AceVideoDownloader_1_2_6_10_release {

    /**
     * The private constructor stops the abstract module from being instantiated or subclassed
     * elsewhere.
     */
    private ActivityBindingModule_BindDownloadingVideoPreviewActivity$AceVideoDownloader_1_2_6_10_release() {}

    @ActivityScoped
    @Subcomponent
    public interface DownloadingVideoPreviewActivitySubcomponent extends AndroidInjector<DownloadingVideoPreviewActivity> {

        @Subcomponent.Factory
         interface Factory extends AndroidInjector.Factory<DownloadingVideoPreviewActivity> {

        }
    }
}
