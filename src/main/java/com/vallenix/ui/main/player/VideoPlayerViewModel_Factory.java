/*
 * Creates VideoPlayerViewModel, which needs no dependencies, so a single shared factory instance
 * serves every caller.
 */
package com.vallenix.ui.main.player;

import dagger.internal.Factory;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  @Override
  public VideoPlayerViewModel get() {
    return newInstance();
  }

  public static VideoPlayerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoPlayerViewModel newInstance() {
    return new VideoPlayerViewModel();
  }

  /**
   * The holder defers building the shared factory until create first reads INSTANCE; JVM class
   * initialization ensures it is built once.
   */
  private static final class InstanceHolder {
    private static final VideoPlayerViewModel_Factory INSTANCE = new VideoPlayerViewModel_Factory();
  }
}
