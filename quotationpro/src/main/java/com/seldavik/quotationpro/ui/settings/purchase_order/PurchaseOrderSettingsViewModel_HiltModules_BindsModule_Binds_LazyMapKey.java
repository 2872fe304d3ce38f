/*
 * Holds PurchaseOrderSettingsViewModel's fully qualified name as the string form of its class key.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order;

public final class PurchaseOrderSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel";

  static PurchaseOrderSettingsViewModel keepFieldType;
}
