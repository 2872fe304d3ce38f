/*
 * Supplies the boxed true value that KeyModule contributes for AddInvoiceProductModel, through one
 * shared factory instance.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product;

import dagger.internal.Factory;

public final class AddInvoiceProductModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddInvoiceProductModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddInvoiceProductModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call, so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final AddInvoiceProductModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddInvoiceProductModel_HiltModules_KeyModule_ProvideFactory();
  }
}
