package com.seldavik.quotationpro.ui.proforma_invoice_list.list;

/**
 * See {@link ProformaInvoiceListViewModel_HiltModules.BindsModule#binds(ProformaInvoiceListViewModel)}
 */
public final class ProformaInvoiceListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * String key corresponding to the value type.
   */
  public static String lazyClassKeyName =
      "com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel";

  // Field typed as the keyed class
  static ProformaInvoiceListViewModel keepFieldType;
}
