/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, with a single shared instance
 * returned by create().
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list;

import dagger.internal.Factory;

public final class ProformaInvoiceListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide().
    return provide();
  }

  public static ProformaInvoiceListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProformaInvoiceListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built on the first call to create(), through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final ProformaInvoiceListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProformaInvoiceListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
