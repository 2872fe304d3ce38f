package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product;

public final class AddProformaInvoiceProductModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, or lookup by this key fails.
   */
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel";

  // Holds a reference to the view model type that the key name refers to.
  static AddProformaInvoiceProductModel keepFieldType;
}
