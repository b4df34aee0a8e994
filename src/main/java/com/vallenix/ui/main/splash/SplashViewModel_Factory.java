/*
 * Supplies SplashViewModel: get and newInstance both run the no-argument constructor, so each call
 * returns a new view model.
 */
package com.vallenix.ui.main.splash;

import dagger.internal.Factory;

/**
 * SplashViewModel takes no dependencies, so one shared factory serves every request.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  @Override
  public SplashViewModel get() {
    return newInstance();
  }

  public static SplashViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashViewModel newInstance() {
    return new SplashViewModel();
  }

  /**
   * Built once, when create first touches the holder class.
   */
  private static final class InstanceHolder {
    private static final SplashViewModel_Factory INSTANCE = new SplashViewModel_Factory();
  }
}
