/*
 * Supplies the boxed true that KeyModule contributes for MakeProformaInvoiceViewModel, through a
 * single factory instance shared by all callers.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice;

import dagger.internal.Factory;

public final class MakeProformaInvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MakeProformaInvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MakeProformaInvoiceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is set when the holder class is first touched, which is the first
   * create() call.
   */
  private static final class InstanceHolder {
    static final MakeProformaInvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MakeProformaInvoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
