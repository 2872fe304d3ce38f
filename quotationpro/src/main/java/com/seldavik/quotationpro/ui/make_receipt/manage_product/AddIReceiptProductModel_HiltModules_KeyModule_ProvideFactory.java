/*
 * Exposes KeyModule.provide as a Dagger Factory, and get() boxes the constant true result.
 */
package com.seldavik.quotationpro.ui.make_receipt.manage_product;

import dagger.internal.Factory;

public final class AddIReceiptProductModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddIReceiptProductModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddIReceiptProductModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the shared singleton until create() first touches INSTANCE,
   * and class initialization runs only once.
   */
  private static final class InstanceHolder {
    static final AddIReceiptProductModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddIReceiptProductModel_HiltModules_KeyModule_ProvideFactory();
  }
}
