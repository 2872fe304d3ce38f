/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, with a single shared instance
 * returned by create().
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail;

import dagger.internal.Factory;

public final class ProformaInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide().
    return provide();
  }

  public static ProformaInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProformaInvoiceDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built on the first call to create(), through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final ProformaInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProformaInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
