/*
 * Holds the class name used as the lazy map key for the KeyModule entry of MakeInvoiceViewModel.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice;

public final class MakeInvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MakeInvoiceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel";
}
