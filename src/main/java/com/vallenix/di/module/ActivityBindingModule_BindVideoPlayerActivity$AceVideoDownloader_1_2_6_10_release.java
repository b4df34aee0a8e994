/*
 * Declares a Dagger module whose subcomponent injects VideoPlayerActivity; the nested factory
 * takes the activity and returns an injector bound to it.
 */
package com.vallenix.di.module;

import com.vallenix.di.ActivityScoped;
import com.vallenix.ui.main.player.VideoPlayerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module()
public abstract class ActivityBindingModule_BindVideoPlayerActivity$AceVideoDownloader_1_2_6_10_release {

    /**
     * The private constructor blocks instances and outside subclasses.
     */
    private ActivityBindingModule_BindVideoPlayerActivity$AceVideoDownloader_1_2_6_10_release() {}

    @ActivityScoped
    @Subcomponent
    public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {

        @Subcomponent.Factory
         interface Factory extends AndroidInjector.Factory<VideoPlayerActivity> {

        }
    }
}
