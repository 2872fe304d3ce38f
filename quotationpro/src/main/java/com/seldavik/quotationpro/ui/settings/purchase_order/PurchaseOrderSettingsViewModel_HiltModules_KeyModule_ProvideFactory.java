/*
 * Turns KeyModule.provide for PurchaseOrderSettingsViewModel into a Boolean factory whose get
 * always returns true; the factory has no state, so one instance is shared.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order;

import dagger.internal.Factory;

public final class PurchaseOrderSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseOrderSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseOrderSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create first runs, so INSTANCE is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final PurchaseOrderSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseOrderSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
