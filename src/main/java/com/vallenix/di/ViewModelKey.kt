/*
 * Declares a Dagger map key that keys function bindings by a ViewModel subclass, so they can be
 * gathered into a class-to-ViewModel map.
 */
package com.vallenix.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
