package com.seldavik.quotationpro.ui.proforma_invoice_list.detail;

/**
 * See {@link ProformaInvoiceDetailViewModel_HiltModules.BindsModule#binds(ProformaInvoiceDetailViewModel)}
 */
public final class ProformaInvoiceDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * String key corresponding to the value type.
   */
  public static String lazyClassKeyName =
      "com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailViewModel";

  // Field typed as the keyed class
  static ProformaInvoiceDetailViewModel keepFieldType;
}
