/*
 * Exposes KeyModule.provide for SalespersonViewModel as a Dagger Factory of Boolean, with one
 * shared instance because the factory has no state.
 */
package com.seldavik.quotationpro.ui.salesperson;

import dagger.internal.Factory;

public final class SalespersonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SalespersonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class builds that instance when it is first touched, so it is created once, even
    // if the first calls come at the same time.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SalespersonViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SalespersonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalespersonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
