/*
 * Declares a Dagger module holding an activity-scoped subcomponent that injects SplashActivity,
 * with a factory that builds that injector from each activity instance.
 */
package com.vallenix.di.module;

import com.vallenix.di.ActivityScoped;
import com.vallenix.ui.main.splash.SplashActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module()
public abstract class ActivityBindingModule_BindSplashActivity$AceVideoDownloader_1_2_6_10_release {

    /**
     * Private, so the abstract module can never be instantiated.
     */
    private ActivityBindingModule_BindSplashActivity$AceVideoDownloader_1_2_6_10_release() {}

    @ActivityScoped
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Factory
         interface Factory extends AndroidInjector.Factory<SplashActivity> {

        }
    }
}
