/*
 * Matches the BindsModule key holder's string, keeping both PurchaseOrderSettingsViewModel map
 * entries under one class name.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order;

public final class PurchaseOrderSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel";

  static PurchaseOrderSettingsViewModel keepFieldType;
}
