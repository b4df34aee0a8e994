/*
 * Gives the graph a Factory for FileUtil that delegates to the module with no inputs.
 */
package com.vallenix.di.module;

import com.vallenix.util.FileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FileUtil with no dependencies. Nothing is cached, so each get() invokes
 * provideFileUtil, and a null result throws NullPointerException.
 */
public final class UtilModule_ProvideFileUtilFactory implements Factory<FileUtil> {
  private final UtilModule module;

  public UtilModule_ProvideFileUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public FileUtil get() {
    return provideFileUtil(module);
  }

  public static UtilModule_ProvideFileUtilFactory create(UtilModule module) {
    return new UtilModule_ProvideFileUtilFactory(module);
  }

  /**
   * It is static, so a component can call the module without an instance of this factory. The null
   * check matches the one in get().
   */
  public static FileUtil provideFileUtil(UtilModule instance) {
    return Preconditions.checkNotNull(instance.provideFileUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
