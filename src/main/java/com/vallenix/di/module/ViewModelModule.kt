/*
 * Declares an abstract Dagger module that contributes no bindings as written.
 */
package com.vallenix.di.module

import dagger.Module

@Module
abstract class ViewModelModule
