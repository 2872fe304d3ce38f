/*
 * Holds the fully qualified class name used as the lazy map key for the binds entry, plus a field
 * typed to that class.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail;

public final class InvoiceDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InvoiceDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.receipt_list.detail.InvoiceDetailViewModel";
}
