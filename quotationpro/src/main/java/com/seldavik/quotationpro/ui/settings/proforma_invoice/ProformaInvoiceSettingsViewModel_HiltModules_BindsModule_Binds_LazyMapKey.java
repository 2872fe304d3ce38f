/*
 * Stores ProformaInvoiceSettingsViewModel's fully qualified name as a string; it must follow the
 * class if it moves.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice;

public final class ProformaInvoiceSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel";

  static ProformaInvoiceSettingsViewModel keepFieldType;
}
