/*
 * Repeats the BindsModule holder's key string, so both map entries share the same class name.
 */
package com.seldavik.quotationpro.ui.settings.invoice;

public final class InvoiceSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel";

  static InvoiceSettingsViewModel keepFieldType;
}
