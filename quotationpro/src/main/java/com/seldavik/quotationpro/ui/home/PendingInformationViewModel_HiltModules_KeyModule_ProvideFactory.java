/*
 * Exposes KeyModule's true flag as a Dagger Boolean factory; create() always returns one
 * holder-initialised instance, and get() boxes the primitive from KeyModule.provide().
 */
package com.seldavik.quotationpro.ui.home;

import dagger.internal.Factory;

public final class PendingInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PendingInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PendingInformationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create() first touches it, so the single instance is built on demand.
   */
  private static final class InstanceHolder {
    static final PendingInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PendingInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
