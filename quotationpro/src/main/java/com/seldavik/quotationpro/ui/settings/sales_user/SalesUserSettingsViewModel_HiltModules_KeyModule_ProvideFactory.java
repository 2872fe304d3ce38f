/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so get() and provide() both yield
 * true. create() returns one shared instance held in InstanceHolder, which the JVM initializes
 * only on first use.
 */
package com.seldavik.quotationpro.ui.settings.sales_user;

import dagger.internal.Factory;

public final class SalesUserSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SalesUserSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SalesUserSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SalesUserSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalesUserSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
