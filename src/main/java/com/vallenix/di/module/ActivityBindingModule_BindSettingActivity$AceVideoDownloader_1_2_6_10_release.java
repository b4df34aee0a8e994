/*
 * Declares a Dagger module whose activity-scoped subcomponent injects SettingActivity, created per
 * activity instance by the nested factory.
 */
package com.vallenix.di.module;

import com.vallenix.di.ActivityScoped;
import com.vallenix.ui.main.settings.SettingActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module()
public abstract class ActivityBindingModule_BindSettingActivity$AceVideoDownloader_1_2_6_10_release {

    /**
     * The private constructor keeps the module from being instantiated or subclassed elsewhere.
     */
    private ActivityBindingModule_BindSettingActivity$AceVideoDownloader_1_2_6_10_release() {}

    /**
     * AndroidInjector for the SettingActivity
     */
    @ActivityScoped
    @Subcomponent
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {

        @Subcomponent.Factory
         interface Factory extends AndroidInjector.Factory<SettingActivity> {

        }
    }
}
