/*
 * Declares a javax.inject scope annotation, kept at runtime, for marking components and their
 * bindings.
 */
package com.vallenix.di

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScoped
