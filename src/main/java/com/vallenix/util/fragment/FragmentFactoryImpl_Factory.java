/*
 * Supplies FragmentFactoryImpl to Dagger: create returns one shared factory, and each get() builds
 * a new FragmentFactoryImpl.
 */
package com.vallenix.util.fragment;

import dagger.internal.Factory;

/**
 * FragmentFactoryImpl takes no dependencies.
 */
public final class FragmentFactoryImpl_Factory implements Factory<FragmentFactoryImpl> {
  @Override
  public FragmentFactoryImpl get() {
    return newInstance();
  }

  public static FragmentFactoryImpl_Factory create() {
    // InstanceHolder is initialized on first use, so the shared factory is built at the first
    // create call.
    return InstanceHolder.INSTANCE;
  }

  public static FragmentFactoryImpl newInstance() {
    return new FragmentFactoryImpl();
  }

  private static final class InstanceHolder {
    private static final FragmentFactoryImpl_Factory INSTANCE = new FragmentFactoryImpl_Factory();
  }
}
