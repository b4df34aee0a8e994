/*
 * Declares a Dagger module whose activity-scoped subcomponent injects members into MainActivity;
 * the nested factory takes the activity instance and returns an injector bound to it.
 */
package com.vallenix.di.module;

import com.vallenix.di.ActivityScoped;
import com.vallenix.ui.main.home.MainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ActivityBindingModule_BindMainActivity$AceVideoDownloader_1_2_6_10_release {

    /**
     * Private, so the abstract module can never be instantiated or subclassed outside this class.
     */
    private ActivityBindingModule_BindMainActivity$AceVideoDownloader_1_2_6_10_release() {}

    /**
     * AndroidInjector for the MainActivity
     */
    @ActivityScoped
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
         interface Factory extends AndroidInjector.Factory<MainActivity> {

        }
    }
}
