package com.seldavik.quotationpro.ui.proforma_invoice_list.list;

/**
 * See {@link ProformaInvoiceListViewModel_HiltModules.KeyModule#provide()}
 */
public final class ProformaInvoiceListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * String key corresponding to the value type.
   */
  public static String lazyClassKeyName =
      "com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel";

  // Field typed as the keyed class
  static ProformaInvoiceListViewModel keepFieldType;
}
