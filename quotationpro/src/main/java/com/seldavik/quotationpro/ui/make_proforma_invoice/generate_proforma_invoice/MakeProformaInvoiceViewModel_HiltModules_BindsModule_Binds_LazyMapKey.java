package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice;

public final class MakeProformaInvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, or lookup by this key fails.
   */
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel";

  // Holds a reference to the view model type that the key name refers to.
  static MakeProformaInvoiceViewModel keepFieldType;
}
