/*
 * Keeps InvoiceSettingsViewModel's fully qualified name as a string; it must be updated if that
 * class moves or is renamed.
 */
package com.seldavik.quotationpro.ui.settings.invoice;

public final class InvoiceSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel";

  static InvoiceSettingsViewModel keepFieldType;
}
