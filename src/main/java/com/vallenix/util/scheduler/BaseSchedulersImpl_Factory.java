/*
 * Supplies BaseSchedulersImpl to Dagger: create returns one shared factory held by InstanceHolder,
 * and each get() builds a new BaseSchedulersImpl.
 */
package com.vallenix.util.scheduler;

import dagger.internal.Factory;

/**
 * BaseSchedulersImpl takes no dependencies.
 */
public final class BaseSchedulersImpl_Factory implements Factory<BaseSchedulersImpl> {
  @Override
  public BaseSchedulersImpl get() {
    return newInstance();
  }

  public static BaseSchedulersImpl_Factory create() {
    // The holder class loads on first use, so the factory is built once, at the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static BaseSchedulersImpl newInstance() {
    return new BaseSchedulersImpl();
  }

  private static final class InstanceHolder {
    private static final BaseSchedulersImpl_Factory INSTANCE = new BaseSchedulersImpl_Factory();
  }
}
