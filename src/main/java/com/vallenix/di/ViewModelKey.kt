package com.vallenix.di

import dagger.MapKey

/**
 * Marks provider functions whose results Dagger gathers into a keyed map.
 */
@Target(AnnotationTarget.FUNCTION)
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey
