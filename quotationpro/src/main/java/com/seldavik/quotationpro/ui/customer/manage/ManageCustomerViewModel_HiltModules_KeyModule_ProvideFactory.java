/*
 * Exposes the KeyModule flag as a Factory. get boxes the boolean from KeyModule.provide, which
 * always returns true.
 */
package com.seldavik.quotationpro.ui.customer.manage;

import dagger.internal.Factory;

public final class ManageCustomerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageCustomerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded, because the
    // factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageCustomerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ManageCustomerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageCustomerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
