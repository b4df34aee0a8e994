/*
 * Declares a javax.inject qualifier, kept at runtime, that tells apart bindings of the same type.
 */
package com.vallenix.di.qualifier

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
