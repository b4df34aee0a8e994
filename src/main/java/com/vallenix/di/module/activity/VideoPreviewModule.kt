/*
 * Declares an abstract Dagger module that contributes no bindings as written.
 */
package com.vallenix.di.module.activity

import dagger.Module

@Module
abstract class VideoPreviewModule {

}
