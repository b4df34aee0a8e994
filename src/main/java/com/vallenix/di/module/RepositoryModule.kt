package com.vallenix.di.module

import dagger.Module

/**
 * Abstract module with no bindings; Dagger never creates an instance.
 */
@Module
abstract class RepositoryModule
