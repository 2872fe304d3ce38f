/*
 * Holds the class name string that stands as the lazy map key for KeyModule's
 * InvoiceDetailViewModel entry.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail;

public final class InvoiceDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailViewModel";

  static InvoiceDetailViewModel keepFieldType;
}
