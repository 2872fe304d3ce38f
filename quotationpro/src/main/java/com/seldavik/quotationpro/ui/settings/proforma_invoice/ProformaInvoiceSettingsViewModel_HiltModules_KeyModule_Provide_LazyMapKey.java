/*
 * Same string as the BindsModule key holder, so both map entries for
 * ProformaInvoiceSettingsViewModel carry one class name.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice;

public final class ProformaInvoiceSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel";

  static ProformaInvoiceSettingsViewModel keepFieldType;
}
