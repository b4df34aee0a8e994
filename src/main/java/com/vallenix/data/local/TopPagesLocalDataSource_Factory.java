/*
 * Dagger factory for TopPagesLocalDataSource, which takes no dependencies; get() and newInstance
 * both construct a new instance on every call.
 */
package com.vallenix.data.local;

import dagger.internal.Factory;

public final class TopPagesLocalDataSource_Factory implements Factory<TopPagesLocalDataSource> {
  @Override
  public TopPagesLocalDataSource get() {
    return newInstance();
  }

  public static TopPagesLocalDataSource newInstance() {
    return new TopPagesLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final TopPagesLocalDataSource_Factory INSTANCE = new TopPagesLocalDataSource_Factory();
  }
}
