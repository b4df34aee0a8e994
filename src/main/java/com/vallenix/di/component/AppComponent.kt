/*
 * Defines the singleton-scoped root Dagger component that injects DLApplication; its builder takes
 * the application instance as a bound value before build() creates the component.
 */
package com.vallenix.di.component

import com.vallenix.DLApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector

import javax.inject.Singleton

@Singleton
@Component
interface AppComponent : AndroidInjector<DLApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setApplication(application: DLApplication): Builder

        fun build(): AppComponent
    }
}
