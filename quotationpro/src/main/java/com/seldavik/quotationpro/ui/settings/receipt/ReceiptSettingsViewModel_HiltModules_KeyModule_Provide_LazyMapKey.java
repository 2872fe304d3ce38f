/*
 * Supplies the class-name string keying the KeyModule map entry; the typed field keeps that class
 * referenced.
 */
package com.seldavik.quotationpro.ui.settings.receipt;

public final class ReceiptSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReceiptSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.receipt.ReceiptSettingsViewModel";
}
