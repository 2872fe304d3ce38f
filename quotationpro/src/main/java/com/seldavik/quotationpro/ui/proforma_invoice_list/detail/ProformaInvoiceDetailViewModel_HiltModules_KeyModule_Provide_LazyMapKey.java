package com.seldavik.quotationpro.ui.proforma_invoice_list.detail;

/**
 * See {@link ProformaInvoiceDetailViewModel_HiltModules.KeyModule#provide()}
 */
public final class ProformaInvoiceDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * String key corresponding to the value type.
   */
  public static String lazyClassKeyName =
      "com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailViewModel";

  // Field typed as the keyed class
  static ProformaInvoiceDetailViewModel keepFieldType;
}
