/*
 * Gives the graph a Factory for AppUtil that delegates straight to the module.
 */
package com.vallenix.di.module;

import com.vallenix.util.AppUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppUtil from UtilModule.provideAppUtil with no dependencies. Each get() calls the
 * module again, and a null result throws NullPointerException.
 */
public final class UtilModule_ProvideAppUtilFactory implements Factory<AppUtil> {
  private final UtilModule module;

  public UtilModule_ProvideAppUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public AppUtil get() {
    return provideAppUtil(module);
  }

  public static UtilModule_ProvideAppUtilFactory create(UtilModule module) {
    return new UtilModule_ProvideAppUtilFactory(module);
  }

  /**
   * It is static, so a component can call the module without building this factory, and it applies
   * the same null check as get().
   */
  public static AppUtil provideAppUtil(UtilModule instance) {
    return Preconditions.checkNotNull(instance.provideAppUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
