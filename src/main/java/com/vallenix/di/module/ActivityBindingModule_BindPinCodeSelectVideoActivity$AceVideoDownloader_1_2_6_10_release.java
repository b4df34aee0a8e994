/*
 * Declares a Dagger module holding the subcomponent that injects PinCodeSelectVideoActivity; its
 * factory turns each activity instance into an injector for that instance.
 */
package com.vallenix.di.module;

import com.vallenix.di.ActivityScoped;
import com.vallenix.ui.main.pin.PinCodeSelectVideoActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ActivityBindingModule_BindPinCodeSelectVideoActivity$AceVideoDownloader_1_2_6_10_release {

    /**
     * Private, so no instance of the module is ever made.
     */
    private ActivityBindingModule_BindPinCodeSelectVideoActivity$AceVideoDownloader_1_2_6_10_release() {}

    @ActivityScoped
    @Subcomponent
    public interface PinCodeSelectVideoActivitySubcomponent extends AndroidInjector<PinCodeSelectVideoActivity> {

        /**
         * Dagger implements this factory, so no factory method needs to be declared here.
         */
        @Subcomponent.Factory
         interface Factory extends AndroidInjector.Factory<PinCodeSelectVideoActivity> {

        }
    }
}
