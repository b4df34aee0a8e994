/*
 * Declares a Dagger module with an activity-scoped subcomponent that injects PinCodeActivity,
 * built for each activity instance through its nested AndroidInjector factory.
 */
package com.vallenix.di.module;

import com.vallenix.di.ActivityScoped;
import com.vallenix.ui.main.pin.PinCodeActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ActivityBindingModule_BindPinCodeActivity$AceVideoDownloader_1_2_6_10_release {

    /**
     * The private constructor blocks instances and outside subclasses of the module.
     */
    private ActivityBindingModule_BindPinCodeActivity$AceVideoDownloader_1_2_6_10_release() {}

    @ActivityScoped
    @Subcomponent
    public interface PinCodeActivitySubcomponent extends AndroidInjector<PinCodeActivity> {

        @Subcomponent.Factory
         interface Factory extends AndroidInjector.Factory<PinCodeActivity> {

        }
    }
}
