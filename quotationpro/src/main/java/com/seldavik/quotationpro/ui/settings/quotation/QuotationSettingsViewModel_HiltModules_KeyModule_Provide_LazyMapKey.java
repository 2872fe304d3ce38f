/*
 * Supplies the class-name string keying the KeyModule map entry; the typed field keeps that class
 * referenced.
 */
package com.seldavik.quotationpro.ui.settings.quotation;

public final class QuotationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuotationSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsViewModel";
}
