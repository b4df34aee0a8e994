/*
 * Gives the graph a Factory for SystemUtil that delegates to the module with no inputs.
 */
package com.vallenix.di.module;

import com.vallenix.util.SystemUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SystemUtil with no dependencies. Nothing is cached, so each get() invokes
 * provideSystemUtil again, and a null result throws NullPointerException.
 */
public final class UtilModule_ProvideSystemUtilFactory implements Factory<SystemUtil> {
  private final UtilModule module;

  public UtilModule_ProvideSystemUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public SystemUtil get() {
    return provideSystemUtil(module);
  }

  public static UtilModule_ProvideSystemUtilFactory create(UtilModule module) {
    return new UtilModule_ProvideSystemUtilFactory(module);
  }

  /**
   * It is static, so a component can call the module directly. A null result still throws, as it
   * does through get().
   */
  public static SystemUtil provideSystemUtil(UtilModule instance) {
    return Preconditions.checkNotNull(instance.provideSystemUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
