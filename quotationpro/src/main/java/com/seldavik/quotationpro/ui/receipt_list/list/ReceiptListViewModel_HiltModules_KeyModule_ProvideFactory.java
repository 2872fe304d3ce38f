/*
 * Exposes KeyModule.provide for ReceiptListViewModel as a Dagger Factory of Boolean, with one
 * shared instance because the factory holds no state.
 */
package com.seldavik.quotationpro.ui.receipt_list.list;

import dagger.internal.Factory;

public final class ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder creates that instance on first access, and class initialization ensures it
    // is created only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReceiptListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
