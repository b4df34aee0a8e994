/*
 * Supplies SettingsViewModel: get and newInstance both call the no-argument constructor, so each
 * call returns a new view model.
 */
package com.vallenix.ui.main.settings;

import dagger.internal.Factory;

/**
 * SettingsViewModel takes no dependencies, so one shared factory serves every request.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  @Override
  public SettingsViewModel get() {
    return newInstance();
  }

  public static SettingsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsViewModel newInstance() {
    return new SettingsViewModel();
  }

  /**
   * The holder class is initialised on the first create call, so the shared factory is built once,
   * on first use, by the JVM's class initialisation.
   */
  private static final class InstanceHolder {
    private static final SettingsViewModel_Factory INSTANCE = new SettingsViewModel_Factory();
  }
}
