/*
 * Holds the class name string that stands as the lazy map key for BindsModule's
 * InvoiceListViewModel binding.
 */
package com.seldavik.quotationpro.ui.invoice_list.list;

public final class InvoiceListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListViewModel";

  static InvoiceListViewModel keepFieldType;
}
